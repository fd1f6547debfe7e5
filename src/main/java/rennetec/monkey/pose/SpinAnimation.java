/*
 * Builds four spinning poses for SpiderAnimation. Many limb angles sit near either end of the span
 * from 0.000000 to 6.283185, and adjacent poses switch between the two ends. For instance, limbM's
 * first angle runs 5.759586, 0.000000, 5.515241, 6.283185. Rotation, rest position and lengths
 * stay fixed, and no holdFrames or easings are assigned.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SpinAnimation extends SpiderAnimation {
  SpinAnimation(String actionName) {
    super(actionName);
  }

  @Override
    protected Skeleton[] createSkeletons() {
    Skeleton[] spiderSkeletons = new Skeleton[4];

    // kneeBoneK alternates above and below 3.141593 across the poses: 3.281219, 2.879793,
    // 3.246312, 2.897247.
    spiderSkeletons[0] = new Skeleton();
    spiderSkeletons[0].rotation = 0;
    spiderSkeletons[0].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[0].kneeBoneK = new Segment(3.281219f, 0.5f, null);
    spiderSkeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[0].limbM.setAngles(5.759586f, 6.021386f, 6.283185f);
    spiderSkeletons[0].limbN.setAngles(0.750492f, 0.523599f, 0.942478f);
    spiderSkeletons[0].limbO.setAngles(0.942478f, 0.314159f, 1.727876f);
    spiderSkeletons[0].limbP.setAngles(5.724680f, 5.515241f, 1.413717f);
    spiderSkeletons[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // In this pose, limbM's first angle is 0.000000 while its second is 6.283185, and limbN's
    // third angle is 6.283185.
    spiderSkeletons[1] = new Skeleton();
    spiderSkeletons[1].rotation = 0;
    spiderSkeletons[1].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[1].kneeBoneK = new Segment(2.879793f, 0.5f, null);
    spiderSkeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[1].limbM.setAngles(0.000000f, 6.283185f, 6.248279f);
    spiderSkeletons[1].limbN.setAngles(6.073746f, 5.934119f, 6.283185f);
    spiderSkeletons[1].limbO.setAngles(0.000000f, 5.986479f, 1.361357f);
    spiderSkeletons[1].limbP.setAngles(0.261799f, 5.288348f, 1.308997f);
    spiderSkeletons[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // This is the only pose here where kneeBoneL leaves 3.141593; it takes the same 3.246312 as
    // kneeBoneK.
    spiderSkeletons[2] = new Skeleton();
    spiderSkeletons[2].rotation = 0;
    spiderSkeletons[2].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[2].kneeBoneK = new Segment(3.246312f, 0.5f, null);
    spiderSkeletons[2].kneeBoneL = new Segment(3.246312f, 1.0f, null);
    spiderSkeletons[2].limbM.setAngles(5.515241f, 6.021386f, 0.000000f);
    spiderSkeletons[2].limbN.setAngles(0.698132f, 1.012291f, 1.117011f);
    spiderSkeletons[2].limbO.setAngles(5.777040f, 5.462881f, 1.989675f);
    spiderSkeletons[2].limbP.setAngles(0.994838f, 0.226893f, 1.780236f);
    spiderSkeletons[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // limbM's and limbP's first angles are both 6.283185, while limbM's third angle is 0.000000.
    // limbN's third angle, 0.157080, equals limbO's first.
    spiderSkeletons[3] = new Skeleton();
    spiderSkeletons[3].rotation = 0;
    spiderSkeletons[3].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[3].kneeBoneK = new Segment(2.897247f, 0.5f, null);
    spiderSkeletons[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[3].limbM.setAngles(6.283185f, 6.038839f, 0.000000f);
    spiderSkeletons[3].limbN.setAngles(5.986479f, 6.283185f, 0.157080f);
    spiderSkeletons[3].limbO.setAngles(0.157080f, 5.026548f, 1.256637f);
    spiderSkeletons[3].limbP.setAngles(6.283185f, 5.759586f, 1.623156f);
    spiderSkeletons[3].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbP.setLengths(0.5f, 0.4f, 0.2f);

    return spiderSkeletons;
  }
}
