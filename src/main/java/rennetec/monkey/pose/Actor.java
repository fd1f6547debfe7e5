package rennetec.monkey.pose;

/**
 * An animated figure with its settings, bone chain and timer.
 */
public class Actor {
	protected Settings2 settings = new Settings2();
	protected PoseDriver scene;
	protected Skeleton chain = new Skeleton();
	protected boolean paused;
	protected Timer timer = new Timer();
	// Draw size factor on top of the scale the renderer is given.
	public float zoom = 1f;

	// random seed
	protected int seed = (int) (Math.random() * 123456789);

	public Actor() { }


	/**
	 * Calls prepare on every instrument attached to the chain's bones.
	 */
	public void updateSegments() {
		// The bones array may hold null entries and bones with nothing attached. Both are skipped.
		for (int i = 0; i < chain.getBones().length; i++) {
			Segment bone = chain.getBones()[i];
			if (bone != null && bone.target != null) {
				bone.target.prepare();
			}
		}
	}

	public void setSettings(Settings2 settings) {
		// Stores the reference, so actors given the same instance share later changes.
		this.settings = settings;
	}

	public void setScene(PoseDriver scene) {
		this.scene = scene;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public Settings2 getSettings() {
		return settings;
	}

	public Skeleton getChain() {
		return chain;
	}

	public PoseDriver getScene() {
		return scene;
	}

	public Timer getTimer() {
		return timer;
	}

	public boolean isPaused() {
		return paused;
	}
}
