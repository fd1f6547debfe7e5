package rennetec.monkey.game;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.scene.Actor;
import rennetec.scene.SpriteManager;

/**
 * Rendering for a drum pad, kinda "animated" in the sense it draws the halo when pressed for a few milliseconds
 */
public class DrumPadRenderer extends Actor {

    /**
     * Associated drum pad
     */
    protected DrumPad pad;

    /**
     * Base look: the pad color as an outline at alpha 160. draw() changes alpha, style and width
     * each frame and restores STROKE after every fill.
     */
    public DrumPadRenderer(DrumPad pad) {
        this.pad = pad;
        paint.setColor(pad.color);
        paint.setAlpha(160);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void update() {
        // no consolidated paint - all needs to be solved dynamically depending on fx
    }

    /**
     * Draws using base paint, then updates the style & colors every frame for fx
     */
    @Override
    public void draw2(Canvas c) {
        // defines effect time depending on pressed state
        long effectTime = 0;
        // While pressed, the time is counted from the last release only when no newer press
        // exists. If the press is newer, effectTime stays 0 and the shine is at full strength.
        // When not pressed, the time is counted from the last press.
        if (pad.pressed) {
            if (pad.pressTime <= pad.releaseTime) {
                effectTime = System.currentTimeMillis() - pad.releaseTime;
            } else if (pad.pressTime == 0) {
                effectTime = 10000; // not pressed yet
            }
        } else {
            effectTime = System.currentTimeMillis() - pad.pressTime;
        }
        // draws pressed "shine"
        if (effectTime < 300) { // 1/3th of a second effect
            // alpha is decreased / fades out
            float alphaRatio = 1 - (effectTime / 300f);

            // draws the fill if pressed
            if (pad.pressed) {
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha((int)(80 * alphaRatio));
                drawShape(c);
                paint.setStyle(Paint.Style.STROKE);
            }

            // draws the "flash"
            int scaledWidth = SpriteManager.instance.getGame().scaledWidth;
            // The flash outline shrinks from 3% of the scaled width down to 0 over 300 ms.
            paint.setStrokeWidth(scaledWidth * (0.03f * alphaRatio));
            paint.setAlpha((int)(160 * alphaRatio));
            drawShape(c);
        }

        // draws the "overlay" only if pressed (fill)
        if (pad.pressed) {
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(50);
            drawShape(c);
            paint.setStyle(Paint.Style.STROKE);
        }

        // draws the normal
        paint.setStrokeWidth(1);
        // A pressed pad gets a fully opaque thin outline, an idle one the base alpha of 160.
        if (pad.pressed) {
            paint.setAlpha(255);
        } else {
            paint.setAlpha(160);
        }
        drawShape(c);
    }

    /**
     * Draws the main shape of the pad, custom path or rectF with radiuses
     * @param c
     */
    public void drawShape(Canvas c) {
        // A custom path takes precedence. Otherwise a rounded rect with a radius of 5% of the
        // scaled width is drawn.
        if (pad.getScaledPath() != null) {
            c.drawPath(pad.getScaledPath(), paint);
        } else {
            RectF r = pad.getLogicalRect();
            float radius = SpriteManager.instance.getGame().scaledWidth * 0.05f;
            c.drawRoundRect(r, radius, radius, paint);
        }
    }

}
