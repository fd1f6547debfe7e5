/*
 * Runs on the thread that FloatingImage.load starts and gets the image ready to animate. It waits
 * 200 ms, swaps the source bitmap for a darkened copy, works out the scale range from the target
 * size, resets the motion state and picks the first move.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

class BitmapPrepareRunnable implements Runnable
{
    final FloatingImage image;
    BitmapPrepareRunnable(FloatingImage image)
    {
        this.image = image;
    }

    @Override
    public void run()
    {
        try { Thread.sleep(200); }
        catch(InterruptedException ex) { ex.printStackTrace(); }

        Bitmap bitmap = Bitmap.createBitmap(image.sourceBitmap.getWidth(), image.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Paint p = new Paint();
        p.setAntiAlias(true);
        // Multiplying every pixel by a gray darkens the copy that replaces the source.
        p.setColorFilter(new PorterDuffColorFilter(0xFF666666, PorterDuff.Mode.MULTIPLY));
        c.drawBitmap(image.sourceBitmap, 0, 0, p);
        image.sourceBitmap.recycle();
        image.sourceBitmap = bitmap;

        // The larger of the two ratios makes the scaled image cover the target in both directions.
        // For example, a 400x400 bitmap and an 800x480 target give 2.0 and 1.2, so minScale is
        // 2.0.
        float x = image.targetWidth / image.sourceBitmap.getWidth();
        float y = image.targetHeight / image.sourceBitmap.getHeight();

        image.minScale = Math.max(x, y);
        image.maxScale = image.minScale * 2.0f;

        image.currentScale = image.minScale;
        image.scale = image.minScale;

        image.x = 0;
        image.y = 0;

        image.startTime = 0;

        // The bitmap must be set before pickNextTarget, which reads its size.
        image.bitmap = image.sourceBitmap;

        image.xDelta = image.yDelta = image.startY = image.startX = 0;
        image.pickNextTarget();
    }
}
