/*
 * Defines a two-pose swing for the SpiderAnimation base, each pose a Skeleton with a rest
 * position, two knee segments, and limb angles and scales. In each pose it attaches a new
 * instrument from Instrument.create("PICKAXE") to limbN's lower segment. Unlike the other
 * animations here, it sets neither holdFrames nor easings.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * pickaxe swing animation
 */
class PickaxeSwingAnimation extends SpiderAnimation {
	PickaxeSwingAnimation(String e) {
		super(e);
	}
	@Override
	protected Skeleton[] createSkeletons() {
		Skeleton[] steps = new Skeleton[2];
		steps[0] = new Skeleton();
		steps[0].rotation = 0;
		steps[0].restPosition = new PointF(0.00f, 0.70f);
		steps[0].kneeBoneK = new Segment(2.722714f, 0.5f, null);
		steps[0].kneeBoneL = new Segment(2.443461f, 1.0f, null);
		steps[0].limbM.setAngles(2.303835f, 2.757620f, 2.530727f);
		steps[0].limbN.setAngles(2.146755f, 2.757620f, 2.722714f);
		steps[0].limbO.setAngles(5.358161f, 5.811946f, -1.570796f);
		steps[0].limbP.setAngles(0.488692f, 1.029744f, 4.834562f);
		steps[0].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbP.setScale(0.5f, 0.4f, 0.2f);

		// create may return null, so the pickaxe is posed only when an instrument came back. Each
		// step gets its own instance, posed at angle 1.126991 here and at 4.205801 in step 1.
		steps[0].limbN.lowerSegment.target = Instrument.create("PICKAXE");
		if(steps[0].limbN.lowerSegment.target != null) {
			steps[0].limbN.lowerSegment.target.pose.setAngle(1.126991f);
			steps[0].limbN.lowerSegment.target.pose.length = 1.000f;
		}

		steps[1] = new Skeleton();
		steps[1].rotation = 0;
		// The body shifts from rest x 0.00 to -0.16 between the two poses, while its height stays
		// at 0.70.
		steps[1].restPosition = new PointF(-0.16f, 0.70f);
		steps[1].kneeBoneK = new Segment(3.787364f, 0.5f, null);
		steps[1].kneeBoneL = new Segment(3.368485f, 1.0f, null);
		steps[1].limbM.setAngles(5.044002f, 5.166174f, 5.305801f);
		steps[1].limbN.setAngles(5.148721f, 5.235988f, 5.305801f);
		steps[1].limbO.setAngles(4.817109f, 0.279253f, -1.570796f);
		steps[1].limbP.setAngles(0.872665f, 1.343904f, 4.834562f);
		steps[1].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[1].limbN.lowerSegment.target = Instrument.create("PICKAXE");
		if(steps[1].limbN.lowerSegment.target != null) {
			steps[1].limbN.lowerSegment.target.pose.setAngle(4.205801f);
			steps[1].limbN.lowerSegment.target.pose.length = 1.000f;
		}

		return steps;
	}
}
