package rennetec.scene.ui;

import android.app.Activity;
import android.content.Context;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.game.SoundManager;
import rennetec.ui.drawable.NodeDispatcher;

/**
 * Global state of the scene engine: the context, the theme every node is dispatched to, the sounds
 * and the scene that takes input.
 */
public class AnimationRegistry {
	public static AnimationRegistry instance;

	public Context context;
	/**
	 * Every new node is passed to theme.dispatch, which gives it its drawers and backgrounds.
	 */
	public NodeDispatcher theme;
	public SoundManager sounds;
	/**
	 * The scene last started; it receives key events.
	 */
	public Scene scene;

	public AnimationRegistry(Context context, NodeDispatcher theme) {
		this.context = context;
		this.theme = theme;
	}

	/**
	 * Replaces the registry. The theme's host view is created for the activity here.
	 */
	public static void setup(Activity activity, NodeDispatcher theme) {
		instance = new AnimationRegistry(activity, theme);
		instance.sounds = GameContext.sounds;
		theme.host = theme.createView(activity);
	}
}
