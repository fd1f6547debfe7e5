/*
 * Builds four jumping poses for SpiderAnimation. The rest position's x value changes from pose to
 * pose, stepping 0.5, 0.5, 0.28, 0.05 while y stays at 0.7, whereas the other animations listed
 * with it keep x at 0.0. Every pose keeps rotation 0 and the same limb lengths, and no holdFrames
 * or easings are assigned here.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class JumpAnimation extends SpiderAnimation {
  JumpAnimation(String actionName) {
    super(actionName);
  }

  @Override
    protected Skeleton[] createSkeletons() {
    Skeleton[] spiderSkeletons = new Skeleton[4];

    // Poses 0 and 1 share restPosition (0.5, 0.7) and kneeBoneK 4.712389. Between them, only
    // kneeBoneL and the limb angles differ.
    spiderSkeletons[0] = new Skeleton();
    spiderSkeletons[0].rotation = 0;
    spiderSkeletons[0].restPosition = new PointF(0.5f, 0.7f);
    spiderSkeletons[0].kneeBoneK = new Segment(4.712389f, 0.5f, null);
    spiderSkeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[0].limbM.setAngles(4.712389f, 4.310963f, 5.288348f);
    spiderSkeletons[0].limbN.setAngles(1.588250f, 1.797689f, 2.670354f);
    spiderSkeletons[0].limbO.setAngles(1.745329f, 1.221730f, 2.268928f);
    spiderSkeletons[0].limbP.setAngles(2.146755f, 0.855211f, 2.024582f);
    spiderSkeletons[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // limbP's second angle is exactly 0.000000 here and again in pose 3. limbO's first angle
    // swings from 1.745329 in pose 0 to 4.066617.
    spiderSkeletons[1] = new Skeleton();
    spiderSkeletons[1].rotation = 0;
    spiderSkeletons[1].restPosition = new PointF(0.5f, 0.7f);
    spiderSkeletons[1].kneeBoneK = new Segment(4.712389f, 0.5f, null);
    spiderSkeletons[1].kneeBoneL = new Segment(3.420845f, 1.0f, null);
    spiderSkeletons[1].limbM.setAngles(5.131268f, 4.572762f, 4.991642f);
    spiderSkeletons[1].limbN.setAngles(2.111848f, 6.248279f, 1.745329f);
    spiderSkeletons[1].limbO.setAngles(4.066617f, 5.986479f, 5.253441f);
    spiderSkeletons[1].limbP.setAngles(2.094395f, 0.000000f, 1.780236f);
    spiderSkeletons[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // x drops to 0.28 and kneeBoneK to 4.555309, while kneeBoneL returns to pose 0's 3.141593.
    spiderSkeletons[2] = new Skeleton();
    spiderSkeletons[2].rotation = 0;
    spiderSkeletons[2].restPosition = new PointF(0.28f, 0.7f);
    spiderSkeletons[2].kneeBoneK = new Segment(4.555309f, 0.5f, null);
    spiderSkeletons[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[2].limbM.setAngles(4.712389f, 6.178465f, 5.183628f);
    spiderSkeletons[2].limbN.setAngles(2.111848f, 0.802851f, 1.745329f);
    spiderSkeletons[2].limbO.setAngles(4.729842f, 5.986479f, 4.729842f);
    spiderSkeletons[2].limbP.setAngles(1.378810f, 0.418879f, 1.623156f);
    spiderSkeletons[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // This final pose brings x to 0.05 and gives limbO's second angle 6.283185, against 5.986479
    // in poses 1 and 2.
    spiderSkeletons[3] = new Skeleton();
    spiderSkeletons[3].rotation = 0;
    spiderSkeletons[3].restPosition = new PointF(0.05f, 0.7f);
    spiderSkeletons[3].kneeBoneK = new Segment(3.036873f, 0.5f, null);
    spiderSkeletons[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[3].limbM.setAngles(5.183628f, 6.178465f, 5.183628f);
    spiderSkeletons[3].limbN.setAngles(1.117011f, 1.797689f, 1.745329f);
    spiderSkeletons[3].limbO.setAngles(4.729842f, 6.283185f, 4.729842f);
    spiderSkeletons[3].limbP.setAngles(1.535890f, 0.000000f, 1.623156f);
    spiderSkeletons[3].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbP.setLengths(0.5f, 0.4f, 0.2f);

    return spiderSkeletons;
  }
}
