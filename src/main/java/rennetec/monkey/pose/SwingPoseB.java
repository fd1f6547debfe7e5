/*
 * Overrides createSkeletons to return two Skeleton entries built from literal constants, passing
 * the constructor's string to SpiderAnimation. The values match entries 2 and 3 of SwingPoseA one
 * for one, but each call here builds its own Skeleton and Segment objects.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SwingPoseB extends SpiderAnimation {
    SwingPoseB(String text) {
        super(text);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[2];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .7F);
        // Both entries share kneeBoneK 3.141593 and kneeBoneL 3.080453, so the two entries differ
        // only in limb angles.
        skeletons[0].kneeBoneK = new Segment(3.141593F, 0.5F, null);
        skeletons[0].kneeBoneL = new Segment(3.080453F, 1F, null);
        skeletons[0].limbM.setAngles(5.532694F, 3.833182F, 4.468043F);
        skeletons[0].limbN.setAngles(0.698132F, 2.386696F, 1.884956F);
        skeletons[0].limbO.setAngles(5.654867F, 6.195919F, 5.588074F);
        skeletons[0].limbP.setAngles(0.628319F, 6.248279F, 0.855211F);
        skeletons[0].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbP.setSize(0.5F, 0.4F, 0.2F);

        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .7F);
        skeletons[1].kneeBoneK = new Segment(3.141593F, 0.5F, null);
        skeletons[1].kneeBoneL = new Segment(3.080453F, 1F, null);
        // Entry 1 changes only the first angle of limbM and limbN, while limbO and limbP get three
        // new angles each.
        skeletons[1].limbM.setAngles(5.480334F, 3.833182F, 4.468043F);
        skeletons[1].limbN.setAngles(0.820305F, 2.386696F, 1.884956F);
        skeletons[1].limbO.setAngles(5.72468F, 6.283185F, 5.270895F);
        skeletons[1].limbP.setAngles(0.610865F, 6.126106F, 0.977384F);
        skeletons[1].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbP.setSize(0.5F, 0.4F, 0.2F);
        return skeletons;
    }
}
