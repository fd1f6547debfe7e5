/*
 * Builds a new array of four Skeleton poses for SpiderAnimation on each createSkeletons call. Each
 * pose sets a rotation, a rest position, two knee Segments, and angles and scales for limbM to
 * limbP. It sets no holdFrames or easings of its own.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class ArmRaiseAnimation extends SpiderAnimation {
    ArmRaiseAnimation(String debug_name){
        super(debug_name);

    }
    /**
     * limbM to limbP are used right after new Skeleton() without being assigned, so the Skeleton
     * constructor must create them. The knee Segments are built here instead and replace whatever
     * those fields held.
     */
    @Override
    protected Skeleton[] createSkeletons(){
        Skeleton[] skeletons = new Skeleton[4];

        // Pose 0 has the same limbO and limbP angles and kneeBoneL as pose 0 of IdleAnimation.
        // Only limbM, limbN and kneeBoneK differ from that pose.
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.281219f, 0.5f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[0].limbM.setAngles(-1.570796f, 4.468043f, 4.34587f);
        skeletons[0].limbN.setAngles(0.0f, 5.846853f, 2.356194f);
        skeletons[0].limbO.setAngles(-1.570796f, 0.0f, -1.570796f);
        skeletons[0].limbP.setAngles(1.570796f, 0.0f, 1.570796f);
        skeletons[0].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbP.setScale(0.50f, 0.40f, 0.20f);

        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, 0.7f);
        // In all four poses kneeBoneL stays at 3.141593 and 1.0. kneeBoneK changes only its first
        // argument: 3.281219, 2.792527, 3.420845 and then 2.984513.
        skeletons[1].kneeBoneK = new Segment(2.792527f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[1].limbM.setAngles(3.508112f, 3.560472f, 2.513274f);
        skeletons[1].limbN.setAngles(1.570796f, 0.0f, 2.356194f);
        skeletons[1].limbO.setAngles(4.380776f, 0.0f, -1.570796f);
        skeletons[1].limbP.setAngles(1.570796f, 0.0f, 1.570796f);
        skeletons[1].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbP.setScale(0.50f, 0.40f, 0.20f);

        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0, 0.7f);
        skeletons[2].kneeBoneK = new Segment(3.420845f, 0.5f, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[2].limbM.setAngles(4.869469f, 4.485496f, 4.660029f);
        skeletons[2].limbN.setAngles(0.925025f, 0.994838f, 0.401426f);
        // Poses 2 and 3 give limbO the same angles, 4.642576, 0.0 and -1.570796. Between them only
        // limbM, limbN, limbP and kneeBoneK change.
        skeletons[2].limbO.setAngles(4.642576f, 0.0f, -1.570796f);
        skeletons[2].limbP.setAngles(1.989675f, 0.0f, 1.570796f);
        skeletons[2].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[2].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[2].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[2].limbP.setScale(0.50f, 0.40f, 0.20f);

        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0, 0.7f);
        skeletons[3].kneeBoneK = new Segment(2.984513f, 0.5f, null);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[3].limbM.setAngles(4.415683f, 3.804818f, 3.874631f);
        skeletons[3].limbN.setAngles(0.645772f, 5.759586f, 2.932153f);
        skeletons[3].limbO.setAngles(4.642576f, 0.0f, -1.570796f);
        skeletons[3].limbP.setAngles(1.658063f, 0.0f, 1.570796f);
        skeletons[3].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[3].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[3].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[3].limbP.setScale(0.50f, 0.40f, 0.20f);

        // Every slot of the returned array is filled. The scale 0.50, 0.40, 0.20 is the same on
        // every limb of every pose.
        return skeletons;
    }
}
