/*
 * Covers the whole canvas in one color (white by default) that fades from opaque to clear over
 * duration ms, then kills itself.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;

import rennetec.scene.Actor;

public class ScreenFlash extends Actor {
    public int duration = 300;
    public float progress = 0;
    public long startTime = System.currentTimeMillis();
    public int color;

    public ScreenFlash() {
        this(Color.WHITE);
    }

    public ScreenFlash(int color) {
        this.color = color;
    }

    @Override
    public void update() {
        // Duration is read on each update, so changing it after construction takes effect; 150 ms
        // of 300 gives 0.5, which is alpha 127.
        progress = (float)((double)(System.currentTimeMillis() - startTime) / duration);

        if (progress > 1) {
            kill();
            // Clamping to 1 makes any later draw fully clear.
            progress = 1;
        }
    }

    @Override
    public void draw2(Canvas canvas) {
        paint.setColor(color);
        int alpha = (int)((1 - progress) * 255);
        paint.setAlpha(alpha);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
    }
}
