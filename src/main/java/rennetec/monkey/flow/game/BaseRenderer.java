package rennetec.monkey.flow.game;

import android.graphics.Canvas;

/**
 * Base Renderer
 * 
 */
public abstract class BaseRenderer {
	/**
	 * Display switches, all on by default. BaseGame turns showScore off while a hint is shown and
	 * sets it back on resume unless the tutorial is on.
	 */
	public boolean showTimer = true;
	public boolean showHud = true;
	public boolean showBeats = true;
	public boolean showScore = true;
	protected BaseGame scene;

	/**
	 * @param scene
	 */
	public BaseRenderer(BaseGame scene) {
		this.scene = scene;
	}

	/**
	 * @param canvas
	 */
	public abstract void drawBackground(Canvas canvas);

	/**
	 * @param text
	 * @param delay
	 */
	public abstract void showText(String text, int delay);

	/**
	 * @param canvas
	 */
	public abstract void drawOverlay(Canvas canvas);

}
