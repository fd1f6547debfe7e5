package rennetec.animation;

import android.graphics.Canvas;

import rennetec.ui.callback.ViewVisitor;
import rennetec.scene.view.SceneNode;

/**
 * Abstract base class for effects, to be drawn must be associated to a scene-node, either directly or indirectly.
 */
public abstract class Effect {

    /**
     * Listener to be notified when this effect is over.
     */
    protected ViewVisitor listener;

    /* -------------------------------------------------------------------------------------------------------------------------
     * Abstract
	 * ------------------------------------------------------------------------------------------------------------------------- */

    public abstract void draw(SceneNode node, Canvas canvas);

}
