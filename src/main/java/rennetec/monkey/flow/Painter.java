/*
 * Abstract draw strategy; statics hold a TrailFade default and a TrailGlow alternative.
 */
package rennetec.monkey.flow;

import android.graphics.Paint;

public abstract class Painter {
    abstract public void draw(GameView v, Paint p);

    static public Painter defaultPainter = new TrailFade();
    static public Painter altPainter = new TrailGlow();
}
