/*
 * On each update, sets every bone's angle to its angle in a stored base copy plus a fresh random
 * offset, ignoring t. The base is copied from the driven skeleton at construction, and setBase
 * replaces it and the jitter strength.
 */
package rennetec.monkey.pose;

public class NoiseJitter extends PoseDriver {

	protected float jitter = 1.0f;
	protected Skeleton basePose;
	
	public NoiseJitter(Skeleton skeleton) {
		super(skeleton);
		this.basePose = new Skeleton(skeleton);
	}

	@Override
	public void update(float t) {

		Segment[] baseBones = basePose.getBones();
		Segment[] bones = skeleton.getBones();
		Segment base, bone;
		float angle;
		for (int i=0; i<baseBones.length; i++) {
			// Only indices present in both skeletons are touched, and null bones on either side
			// are skipped.
			if (i < bones.length) {
				base = baseBones[i];
				bone = bones[i];
				if (bone != null && base != null) {
					// Math.random gives [0,1), so the offset lies in [-0.10, 0.10) times jitter;
					// jitter 0.5 gives at most about ±0.05.
					angle = base.angle + (float)((-0.10f + Math.random() * 0.20f) * jitter);
					bone.setAngle(angle);
				}
			}
		}
	}
	
	public void setBase(Skeleton base, float jitter) {
		this.jitter = jitter;
		this.basePose = new Skeleton(base);
	}
}
