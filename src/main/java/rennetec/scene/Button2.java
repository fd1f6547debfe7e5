/*
 * Deprecated actor with touch bounds, enabled and pressed flags, and a press callback.
 */
package rennetec.scene;

import android.graphics.RectF;

@Deprecated
public abstract class Button2 extends Actor {

    public RectF bounds;
    public boolean enabled = true;
    public boolean pressed;

    public abstract void onPress();
}
