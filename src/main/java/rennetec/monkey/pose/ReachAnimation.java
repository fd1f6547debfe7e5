/*
 * Builds three reaching poses for SpiderAnimation. Pose 0 is identical to ClimbAnimation's last
 * pose. All three poses share the same knee segments, rest position, rotation and limb lengths, so
 * only the limb angles vary from one pose to the next. No holdFrames or easings are assigned here.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class ReachAnimation extends SpiderAnimation {
  ReachAnimation(String actionName) {
    super(actionName);
  }

  @Override
    protected Skeleton[] createSkeletons() {
    Skeleton[] spiderSkeletons = new Skeleton[3];

    // Repeated value for value from ClimbAnimation's final pose, so editing either one alone makes
    // them diverge.
    spiderSkeletons[0] = new Skeleton();
    spiderSkeletons[0].rotation = 0f;
    spiderSkeletons[0].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
    spiderSkeletons[0].kneeBoneL = new Segment(3.036873f, 1.0f, null);
    spiderSkeletons[0].limbM.setAngles(5.358161f, 1.466077f, 2.426008f);
    spiderSkeletons[0].limbN.setAngles(1.134464f, 5.794493f, 5.532694f);
    spiderSkeletons[0].limbO.setAngles(1.954769f, 0.907571f, 1.623156f);
    spiderSkeletons[0].limbP.setAngles(2.234021f, 0.383972f, 1.605703f);
    spiderSkeletons[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // limbP keeps pose 0's angles exactly, while limbM, limbN and limbO change. For example,
    // limbO's first angle goes from 1.954769 to 3.839724.
    spiderSkeletons[1] = new Skeleton();
    spiderSkeletons[1].rotation = 0;
    spiderSkeletons[1].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[1].kneeBoneK = new Segment(3.141593f, 0.5f, null);
    spiderSkeletons[1].kneeBoneL = new Segment(3.036873f, 1.0f, null);
    spiderSkeletons[1].limbM.setAngles(4.293510f, 6.126106f, 1.710423f);
    spiderSkeletons[1].limbN.setAngles(1.658063f, 0.383972f, 1.239184f);
    spiderSkeletons[1].limbO.setAngles(3.839724f, 5.986479f, 4.677483f);
    spiderSkeletons[1].limbP.setAngles(2.234021f, 0.383972f, 1.605703f);
    spiderSkeletons[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // Every limb changes again here. limbN's second angle is exactly 0.000000, and limbP's second
    // angle moves from 0.383972 to 6.126106.
    spiderSkeletons[2] = new Skeleton();
    spiderSkeletons[2].rotation = 0;
    spiderSkeletons[2].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[2].kneeBoneK = new Segment(3.141593f, 0.5f, null);
    spiderSkeletons[2].kneeBoneL = new Segment(3.036873f, 1.0f, null);
    spiderSkeletons[2].limbM.setAngles(5.288348f, 6.126106f, 0.331613f);
    spiderSkeletons[2].limbN.setAngles(0.942478f, 0.000000f, 5.393067f);
    spiderSkeletons[2].limbO.setAngles(4.886922f, 0.279253f, 4.677483f);
    spiderSkeletons[2].limbP.setAngles(1.343904f, 6.126106f, 1.675516f);
    spiderSkeletons[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

    return spiderSkeletons;
  }
}
