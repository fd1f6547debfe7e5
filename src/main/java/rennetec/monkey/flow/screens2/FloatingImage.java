/*
 * Slowly drifts and zooms a bitmap inside a rectangle. load starts BitmapPrepareRunnable on a new
 * thread, and draw paints nothing until that thread sets bitmap and startTime. Each draw fades the
 * image in and calls update to ease position and scale. When a move ends, pickNextTarget starts
 * the next one from where the last one stopped.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.scene.Geometry;

class FloatingImage
{
    Bitmap sourceBitmap;
    Bitmap bitmap;
    float maxScale;
    float minScale;
    float targetWidth;
    float targetHeight;

    float scaleDelta;
    float scale;
    float currentScale;

    float x;
    float y;

    float startX;
    float startY;

    float xDelta;
    float yDelta;

    /**
     * Zero means no move is running, and draw skips painting.
     */
    long startTime;
    int duration;

    Paint paint;

    final PlanetScreen owner;

    FloatingImage(PlanetScreen owner)
    {
        this.owner = owner;
        paint = new Paint();
    }

    public void recycle()
    {
        if(bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            startTime = 0;
        }
    }

    public void load(Bitmap bitmap, float width, float height)
    {
        sourceBitmap = bitmap;
        targetWidth = width;
        targetHeight = height;

        new Thread(new BitmapPrepareRunnable(this)).start();
    }

    public void draw(Canvas c, RectF bounds)
    {
        if(bitmap == null || startTime <= 0) return;

        // The image fades in over 4000 ms from the owner's shownAt. For example, progress 0.5
        // gives alpha 127.
        float tProgress = Geometry.progress(owner.shownAt, 4000);
        int alpha = 255;
        if(tProgress < 1.0f)
            alpha = (int)(255 * tProgress);

        update();

        Matrix m = new Matrix();
        // Scaling before translating keeps the offset in screen pixels rather than scaled pixels.
        m.postScale(currentScale, currentScale);
        m.postTranslate(bounds.left + x, bounds.top + y);

        paint.setAlpha(alpha);

        c.save();
        c.clipRect(bounds);
        c.drawBitmap(bitmap, m, paint);
        c.restore();
    }

    public void update()
    {
        // Sine easing slows each move near its end; halfway through the duration, p is about 0.71.
        float p = (float)Math.sin(Geometry.progress(startTime, duration) * Math.PI / 2.0);
        x = startX + xDelta * p;
        y = startY + yDelta * p;

        currentScale = scale + scaleDelta * p;

        if(p >= 1.0f)
            restart();
    }

    public void restart()
    {
        pickNextTarget();
    }

    public void pickNextTarget()
    {
        scale = currentScale;
        float ns = (float)(minScale + Math.random() * (maxScale - minScale));

        scaleDelta = ns - currentScale;

        // ns is never below minScale, so delX is zero or negative. For example, target 800, bitmap
        // 400 and ns 2.5 give delX -200, and the new x lies between -200 and 0.
        float delX = targetWidth - bitmap.getWidth() * ns;
        float delY = targetHeight - ns * bitmap.getHeight();

        startX = x;
        startY = y;

        xDelta = (float)(Math.random() * delX) - x;
        // The vertical target is always delY, which lines up the bottom edges.
        yDelta = delY - y;

        duration = (int)(3000 + Math.random() * 3000);

        startTime = System.currentTimeMillis();
    }
}
