/*
 * Provides four keyframes for a SpiderAnimation through createSkeletons, each with rotation 0 and
 * identical limb lengths. Between frames, restPosition x moves 0, 0.24, -0.02, -0.24 while y stays
 * 0.7. The knee Segment first arguments and every limb angle take new values in each frame.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseFourFramesSymmetric extends SpiderAnimation {
    PoseFourFramesSymmetric(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // All four indices are assigned below. An unassigned index would reach the caller as null.
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        // The expression converts 0 degrees to radians and yields exactly 0. Writing 45 in place
        // of the leading 0 would give about 0.7854.
        skeletons[0].rotation = (float) (0. / 180. * Math.PI);
        skeletons[0].restPosition = new PointF(0, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.f);
        skeletons[0].limbM.setAngles(5.009095f, 3.420845f, -2.356194f);
        skeletons[0].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[0].limbO.setAngles(4.29351f, 0f, -1.570796f);
        skeletons[0].limbP.setAngles(2.059489f, 6.021386f, 1.448623f);
        skeletons[0].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = (float) (0. / 180. * Math.PI);
        skeletons[1].restPosition = new PointF(.24f, .70f);
        // .5f and 0.5f are the same float, as are .70f and 0.7f. The written forms vary between
        // frames, but the values do not.
        skeletons[1].kneeBoneK = new Segment(4.607669f, .5f);
        skeletons[1].kneeBoneL = new Segment(4.29351f, 1.f);
        skeletons[1].limbM.setAngles(5.375614f, 5.270895f, 4.729842f);
        skeletons[1].limbN.setAngles(2.600541f, 3.141593f, 2.356194f);
        skeletons[1].limbO.setAngles(4.956735f, 5.707227f, -1.570796f);
        skeletons[1].limbP.setAngles(2.460914f, 1.291544f, 2.303835f);
        skeletons[1].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = (float) (0. / 180. * Math.PI);
        skeletons[2].restPosition = new PointF(-.02f, 0.7f);
        // Both knee Segments take 6.283185 as their first argument here, and frame 3 drops them to
        // 1.500983 and 1.850049. The values are passed through as written, with no wrapping in
        // this code.
        skeletons[2].kneeBoneK = new Segment(6.283185f, .5f);
        skeletons[2].kneeBoneL = new Segment(6.283185f, 1.f);
        skeletons[2].limbM.setAngles(0.628319f, 0.785398f, 0.977384f);
        skeletons[2].limbN.setAngles(5.201081f, 5.654867f, 5.358161f);
        skeletons[2].limbO.setAngles(2.548181f, 5.707227f, 1.082104f);
        skeletons[2].limbP.setAngles(3.874631f, 1.762783f, 3.787364f);
        skeletons[2].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = (float) (0. / 180. * Math.PI);
        skeletons[3].restPosition = new PointF(-0.24f, .70f);
        skeletons[3].kneeBoneK = new Segment(1.500983f, .5f);
        skeletons[3].kneeBoneL = new Segment(1.850049f, 1.f);
        skeletons[3].limbM.setAngles(3.176499f, 2.600541f, 2.251475f);
        // limbN's middle angle is 6.283185 here, while other entries in this file go as low as
        // -2.356194. Both negative values and values near 6.28 are handed to setAngles unchanged.
        skeletons[3].limbN.setAngles(0.698132f, 6.283185f, 5.358161f);
        skeletons[3].limbO.setAngles(3.839724f, 6.056293f, 5.061455f);
        skeletons[3].limbP.setAngles(5.934119f, 1.047198f, 6.213372f);
        skeletons[3].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbP.setLengths(0.5f,0.4f,0.2f);
        return skeletons;
    }
}
