/*
 * Builds a four-skeleton SpiderAnimation from constants, creating fresh objects each time
 * createSkeletons runs. Rotation stays 0 and the sizes match every other pose class, but the knee
 * segments vary more than anywhere else: kneeBoneL runs from 1.117011 to 3.141593 across the four
 * entries.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSet4D extends SpiderAnimation
{
	/**
	 * Hands the name to SpiderAnimation unchanged.
	 */
	PoseSet4D(String name)
	{
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons()
	{
		Skeleton[] skeletons = new Skeleton[4];

		skeletons[0] = new Skeleton();
		skeletons[0].rotation = 0.0f;
		skeletons[0].restPosition = new PointF(0.0f, 0.7f);
		skeletons[0].kneeBoneK = new Segment(1.64061f, 0.5f, null);
		skeletons[0].kneeBoneL = new Segment(2.303835f, 1.0f, null);

		// limbM matches limbM of PoseSet4B's entry 2, while limbO and limbP leave the patterns
		// used there.
		skeletons[0].limbM.setAngles(5.340707f, 0.942478f, 1.413717f);
		skeletons[0].limbN.setAngles(5.550147f, 0.331613f, 1.291544f);
		skeletons[0].limbO.setAngles(5.445427f, 4.677483f, 5.72468f);
		skeletons[0].limbP.setAngles(0.575959f, 5.340707f, 0.837758f);

		skeletons[0].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[0].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[0].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[0].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[1] = new Skeleton();
		skeletons[1].rotation = 0.0f;
		skeletons[1].restPosition = new PointF(0.0f, 0.7f);
		// kneeBoneK 1.361357 equals that of PoseSet4B's entry 2, and limbN below equals the limbN
		// used in the last entries of PoseSet3A, PoseSet4A and PoseSet4B.
		skeletons[1].kneeBoneK = new Segment(1.361357f, 0.5f, null);
		skeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		skeletons[1].limbM.setAngles(5.5676f, 0.942478f, 1.413717f);
		skeletons[1].limbN.setAngles(5.305801f, 0.733038f, 1.43117f);
		skeletons[1].limbO.setAngles(0.645772f, 5.323254f, 0.698132f);
		skeletons[1].limbP.setAngles(5.532694f, 4.572762f, 5.742133f);

		skeletons[1].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[1].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[2] = new Skeleton();
		skeletons[2].rotation = 0.0f;
		skeletons[2].restPosition = new PointF(0.0f, 0.7f);
		skeletons[2].kneeBoneK = new Segment(1.570796f, 0.5f, null);
		// From here on, kneeBoneL is smaller than kneeBoneK: 1.117011 against 1.570796 here, and
		// 1.919862 against 2.059489 below. Every other entry in the document has it larger.
		skeletons[2].kneeBoneL = new Segment(1.117011f, 1.0f, null);

		skeletons[2].limbM.setAngles(2.6529f, 2.356194f, 2.164208f);
		// limbN starts at 6.283185, a value that also opens limbP in the last entry.
		skeletons[2].limbN.setAngles(6.283185f, 6.003932f, 1.850049f);
		skeletons[2].limbO.setAngles(4.118977f, 5.131268f, 4.642576f);
		skeletons[2].limbP.setAngles(6.073746f, 5.340707f, 0.226893f);

		skeletons[2].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[2].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[2].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[2].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[3] = new Skeleton();
		skeletons[3].rotation = 0.0f;
		skeletons[3].restPosition = new PointF(0.0f, 0.7f);
		skeletons[3].kneeBoneK = new Segment(2.059489f, 0.5f, null);
		skeletons[3].kneeBoneL = new Segment(1.919862f, 1.0f, null);

		// Every limb of this entry changes from entry 2, e.g. limbM's first angle goes from 2.6529
		// to 4.607669; only rotation, rest point and sizes carry over.
		skeletons[3].limbM.setAngles(4.607669f, 4.328416f, 3.926991f);
		skeletons[3].limbN.setAngles(5.515241f, 0.575959f, 0.366519f);
		skeletons[3].limbO.setAngles(3.630285f, 4.502949f, 3.612832f);
		skeletons[3].limbP.setAngles(6.283185f, 4.153883f, 5.742133f);

		skeletons[3].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[3].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[3].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[3].limbP.setSizes(0.5f, 0.4f, 0.2f);

		return skeletons;
	}
}
