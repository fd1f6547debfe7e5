/*
 * Draws one circle of a RingBurst around the owner's x and y. The circle grows from radius 0 to
 * radius over duration ms after delay, and fades out over the second half of that time.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Ring {
    final RingBurst owner;
    protected float progress;
    protected int color;
    protected float radius;
    protected long startTime;
    protected boolean finished;
    protected int duration;
    protected int delay;

    public Ring(RingBurst owner, float radius, int color, int duration, int delay) {
        this.owner = owner;
        this.radius = radius;
        this.color = color;
        this.startTime = System.currentTimeMillis();
        this.duration = duration;
        this.delay = delay;
    }

    public void draw(Canvas canvas, Paint paint) {
        // Uses the wall clock since construction, and stays negative during the delay; with delay
        // 100 and duration 500, 350 ms elapsed gives 0.5.
        progress = (float)((double)(System.currentTimeMillis() - startTime - delay) / duration);

        if (progress < 0) return;

        if (progress >= 1) {
            finished = true;
            return;
        }

        paint.setColor(color);
        // Alpha drops linearly from 255 at 0.5 to 0 at 1, so 0.75 gives 127; before 0.5 the alpha
        // comes from color.
        if (progress > 0.5f)
            paint.setAlpha((int)((0.5f - (progress-0.5f)) * 510));

        canvas.drawCircle(owner.x, owner.y, progress * radius, paint);
    }
}
