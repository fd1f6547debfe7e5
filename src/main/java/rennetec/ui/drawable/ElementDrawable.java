package rennetec.ui.drawable;

import rennetec.scene.view.TextButton;

/**
 * Base class for drawables that render text buttons.
 */
public abstract class ElementDrawable extends NodeDrawable {
	/**
	 * Subclasses draw the given text button into their own target.
	 */
	public abstract void drawNode(TextButton node);
}
