/*
 * Draws a short flash over a parent sprite's bounds that fades and then removes itself. update
 * turns wall-clock time since construction into progress from 0 to 1 over duration milliseconds
 * and kills the actor once progress passes 1; draw2 reads that progress to fade a coloured wedge
 * and a white ring whose stroke thins to nothing.
 */
package rennetec.monkey.flow.level;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.scene.Actor;

public class ArcFlash extends Actor {
    public ArcFlash(BaseSprite parent) {
        this.parent = parent;
        startTime = System.currentTimeMillis();
    }
    @Override
    public void update() {
        if (progress < 1) {
            // At 200 ms into the default 400 ms duration, progress is 0.5, so the wedge is drawn
            // with alpha 127.
            progress = (float)(((double)(System.currentTimeMillis() - startTime)) / duration);
            if (progress > 1) {
                progress = 1;
                kill();
            }
        }
    }

    @Override
    public void draw2(Canvas g) {
        float p = 1 - progress;
        int color = Color.HSVToColor(new float[]{hue, progress * 0.5f + 0.5f, 1});
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        RectF bounds = parent.getBounds();
        paint.setAlpha((int)(p * 255));
        g.drawArc(bounds, startAngle, sweepAngle, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.1f * parent.getWidth() * p);
        paint.setColor(0xffffffff);
        paint.setAlpha((int)(128 * p));
        g.drawArc(bounds, 0, 360, false, paint);
        paint.setAlpha((int)(p * 255));
        g.drawArc(bounds, startAngle, sweepAngle, false, paint);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
    }

    protected float startAngle = 0;
    protected float sweepAngle = 90;
    protected float progress;
    protected int duration = 400;
    protected long startTime;
    protected float hue = 200;
    protected BaseSprite parent;
}
