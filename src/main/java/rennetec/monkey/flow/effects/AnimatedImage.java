/*
 * Scene actor that draws one bitmap into a box of width by height at its x and y, and can glide
 * that box between two points. startMove records the start point, the offset to the end point and
 * the duration. Each later draw2 call works out progress from elapsed wall-clock time and moves x
 * and y before drawing, so the glide only advances on frames where the actor is drawn.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.FloatMath;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;

public class AnimatedImage extends Actor {

    public BitmapDrawable image;
    public float width;
    public float height;
    public float startX;
    public float startY;
    public float deltaX;
    public float deltaY;
    public int duration;
    public float progress;
    public long startTime;

    public AnimatedImage(int resourceId) {
        this(BitmapCache.loadBitmap(resourceId));
    }

    public AnimatedImage(Bitmap bitmap) {
        image = new BitmapDrawable(GameActivity.instance.getResources(), bitmap);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void update() {
    }

    /**
     * Resets progress so that draw2 starts moving the image again. Elapsed time counts from this
     * call, because startTime is reset here.
     */
    public void startMove(float x1, float y1, float x2, float y2, int duration) {
        startX = x1;
        startY = y1;
        deltaX = x2 - x1;
        deltaY = y2 - y1;
        this.duration = duration;
        progress = 0f;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void draw2(Canvas canvas) {
        if (progress < 1f) {
            // Progress is elapsed milliseconds divided by duration, worked in double: 500 ms into
            // a 1000 ms move gives 0.5, then t = sin(0.785) ≈ 0.707, so the image sits about 71%
            // of the way along. Once progress is clamped to 1, this block is skipped and x and y
            // stay at the end point.
            progress = (float) ((double) (System.currentTimeMillis() - startTime) / duration);
            if (progress > 1f) progress = 1f;
            // ease out along a quarter sine wave
            float t = FloatMath.sin(progress * 1.5707964f);
            x = startX + t * deltaX;
            y = startY + t * deltaY;
        }
        // The box is truncated to int pixels; nothing here assigns width or height, so the caller
        // must set them.
        image.setBounds((int) x, (int) y, (int) (x + width), (int) (y + height));
        image.draw(canvas);
    }
}
