package rennetec.monkey.game;

import rennetec.scene.particles.Particle;

/**
 * Context of the game, with the minimum of info needed for a functional level of implementation : current drum kit, current drum pads, current sound, settings, etc
 *
 * Is also a static entry point / acces to the game, singletonesque thing
 */
public class GameContext {

    /**
     * Static access
     */
    public static GameContext instance;

    /**
     * Access to the activity
     */
    public BaseGameActivity activity;

    /**
     * Active drum kit
     */
    protected DrumKit kit;

	/**
	 * Sound manager, shared by every context
	 */
	public static SoundManager sounds;

	/**
	 * Particle template of the game
	 */
	public Particle particle;

	/**
	 * Reference on the view
	 */
	protected GameView view;

	/**
	 * Updated by HeadsetReceiver on every plug broadcast.
	 */
	public boolean headsetConnected;

	/**
	 * Constructor
	 * @param activity reference
	 */
    public GameContext(BaseGameActivity activity) {
        // Each new context replaces the static instance, so code using GameContext.instance sees
        // the newest one.
        instance = this;
        this.activity = activity;
    }

    /**
     * @return the drum kit
     */
    public DrumKit getKit() {
        return kit;
    }

    /**
     * Sets the drum kit
     */
    public synchronized void setKit(DrumKit kit) {

        // kills the renderers of the previous kit
        if (this.kit != null) {
            for(Object o : this.kit.pads) {
                DrumPad pad = (DrumPad)o;
                // Each pad of the previous kit must have a renderer, as setKit gives it.
                pad.renderer.kill();
            }
        }

        // changes the active kit
        this.kit = kit;

        // creates the renderers for the drumpads of the new kit and adds them to the viewer
        for(Object o : this.kit.pads) {
            DrumPad pad = (DrumPad)o;
            // The kit creates the renderer so a subclass can customize it. Renderers are inserted
            // at overlay index 0, so setView must have been called first.
            pad.renderer = this.kit.createRenderer(pad);
            this.view.overlay.add(0, pad.renderer);
        }
    }

    /**
     * Internal method to take reference on the view
     * @param view
     */
	public void setView(GameView view) {
		this.view = view;
	}

	/**
	 * Public access to the view of the current context
	 */
	public static GameView getView() {
		return instance.view;
	}

	/**
	 * Static access to the view of the current context, as getView
	 */
	public static GameView getInstance() {
		return instance.view;
	}
}
