/*
 * Builds a four-entry Skeleton array for a SpiderAnimation subclass by overriding createSkeletons,
 * and the constructor hands its string straight to the superclass. Each entry is made with new
 * Skeleton(), and every field and limb the method touches is then set from literal constants. Each
 * call therefore returns a new array of new objects.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class ClimbPoseA extends SpiderAnimation {
    ClimbPoseA(String text) {
        super(text);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // The array length fixes how many skeletons this pose yields. Adding an entry means
        // raising this size and filling the new index, because an unfilled slot stays null.
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        // All four entries use restPosition (0, .7) and rotation 0. Only the Segment first values
        // and the limb angles set the entries apart.
        skeletons[0].restPosition = new PointF(0, .7F);
        // In every entry the second Segment argument is 0.5 for kneeBoneK and 1 for kneeBoneL, and
        // the third argument is null.
        skeletons[0].kneeBoneK = new Segment(1.623156F, 0.5F, null);
        skeletons[0].kneeBoneL = new Segment(3.01942F, 1F, null);
        skeletons[0].limbM.setAngles(5.707227F, 5.707227F, 1.48353F);
        skeletons[0].limbN.setAngles(0.750492F, 0.017453F, 1.518436F);
        skeletons[0].limbO.setAngles(5.707227F, 5.5676F, 1.570796F);
        skeletons[0].limbP.setAngles(0.645772F, 0.279253F, 1.570796F);
        // limbM gets 0.54 as its first size while limbN, limbO and limbP get 0.5. The second and
        // third sizes are 0.4 and 0.2 for all four limbs.
        skeletons[0].limbM.setSize(0.54F, 0.4F, 0.2F);
        skeletons[0].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbP.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .7F);
        skeletons[1].kneeBoneK = new Segment(1.692969F, 0.5F, null);
        skeletons[1].kneeBoneL = new Segment(3.333579F, 1F, null);
        skeletons[1].limbM.setAngles(0.05236F, 0.837758F, 0.907571F);
        skeletons[1].limbN.setAngles(6.161012F, 4.729842F, 0F);
        skeletons[1].limbO.setAngles(0.05236F, 5.218534F, 5.689774F);
        skeletons[1].limbP.setAngles(5.550147F, 5.113815F, 1.22173F);
        skeletons[1].limbM.setSize(0.54F, 0.4F, 0.2F);
        skeletons[1].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbP.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0, .7F);
        skeletons[2].kneeBoneK = new Segment(1.570796F, 0.5F, null);
        skeletons[2].kneeBoneL = new Segment(3.176499F, 1F, null);
        skeletons[2].limbM.setAngles(0.890118F, 0F, 1.48353F);
        skeletons[2].limbN.setAngles(5.5676F, 5.61996F, 1.256637F);
        skeletons[2].limbO.setAngles(0.785398F, 0F, 1.48353F);
        skeletons[2].limbP.setAngles(5.77704F, 5.497787F, 1.570796F);
        skeletons[2].limbM.setSize(0.54F, 0.4F, 0.2F);
        skeletons[2].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbP.setSize(0.5F, 0.4F, 0.2F);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0, .7F);
        skeletons[3].kneeBoneK = new Segment(1.692969F, 0.5F, null);
        skeletons[3].kneeBoneL = new Segment(2.844887F, 1F, null);
        skeletons[3].limbM.setAngles(0F, 4.747295F, 5.77704F);
        skeletons[3].limbN.setAngles(6.161012F, 5.88176F, 1.256637F);
        skeletons[3].limbO.setAngles(0F, 4.782202F, 5.689774F);
        skeletons[3].limbP.setAngles(6.126106F, 5.61996F, 1.22173F);
        skeletons[3].limbM.setSize(0.54F, 0.4F, 0.2F);
        skeletons[3].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[3].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[3].limbP.setSize(0.5F, 0.4F, 0.2F);
        return skeletons;
    }
}
