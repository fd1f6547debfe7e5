/*
 * Builds two sitting poses for SpiderAnimation and assigns holdFrames and easings with one entry
 * for each pose. Both knee segments and limbN are the same in both poses and equal
 * CrouchAnimation's values, so only limbM, limbO and limbP move between the two.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SitAnimation extends SpiderAnimation {
  SitAnimation(String actionName) {
    super(actionName);
  }

  @Override
    protected Skeleton[] createSkeletons() {
    // The length 2 here sets the length that holdFrames and easings must also have below.
    Skeleton[] spiderSkeletons = new Skeleton[2];

    spiderSkeletons[0] = new Skeleton();
    spiderSkeletons[0].rotation = 0;
    spiderSkeletons[0].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
    spiderSkeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[0].limbM.setAngles(5.253441f, 1.902409f, 2.199115f);
    spiderSkeletons[0].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
    spiderSkeletons[0].limbO.setAngles(0.715585f, 5.340707f, 1.308997f);
    spiderSkeletons[0].limbP.setAngles(1.256637f, 5.270895f, 0.645772f);
    spiderSkeletons[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

    spiderSkeletons[1] = new Skeleton();
    spiderSkeletons[1].rotation = 0;
    spiderSkeletons[1].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[1].kneeBoneK = new Segment(3.141593f, 0.5f, null);
    spiderSkeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[1].limbM.setAngles(4.450590f, 1.186824f, 2.164208f);
    spiderSkeletons[1].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
    spiderSkeletons[1].limbO.setAngles(1.256637f, 5.183628f, 0.942478f);
    spiderSkeletons[1].limbP.setAngles(0.733038f, 5.166174f, 1.047198f);
    spiderSkeletons[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // Both poses hold for 4, as in CrouchAnimation. This array replaces the inherited field each
    // time this method runs.
    holdFrames = new int[2];
    holdFrames[0] = 4;
    holdFrames[1] = 4;

    // Both entries have zero easing, matching CrouchAnimation's values, with one entry per pose.
    easings = new float[2];
    easings[0] = 0.0f;
    easings[1] = 0.0f;

    return spiderSkeletons;
  }
}
