package rennetec.ui.callback;

import rennetec.animation.Effect;

/**
 * Callback that receives an animation effect.
 */
public abstract class ViewVisitor {

	/**
	 * Called with each effect to be handled.
	 */
	public abstract void visit(Effect effect);
}
