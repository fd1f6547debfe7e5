/*
 * Decodes raw resources into bitmaps, doubling the sample size when decoding runs out of memory.
 * setContext must be called first, since loadBitmap reads resources from the stored context.
 */
package rennetec.scene;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

public class BitmapLoader {

    private static Context appContext;
    /**
     * Sets the starting inSampleSize; a value of 2 decodes at half width and half height.
     */
    private static int sampleSize = 1;

    public static Bitmap loadBitmap(int resId) {
        Resources res = appContext.getResources();
        return BitmapLoader.decodeStream(res.openRawResource(resId));
    }

    public static Bitmap decodeStream(InputStream is) {
        Bitmap bitmap0 = null;
        int inSampleSize0 = sampleSize;
        // Marks the start so a failed decode can rewind; this relies on the stream supporting mark
        // and reset.
        is.mark(Integer.MAX_VALUE);

        while (bitmap0 == null) {
            try {
                BitmapFactory.Options op = new BitmapFactory.Options();
                op.inSampleSize = inSampleSize0;
                op.inDither = false;
                op.inPurgeable = true;
                op.inInputShareable = true;

                bitmap0 = BitmapFactory.decodeStream(is, null, op);
                //undecodable data yields null without an error; stop instead of retrying forever
                if (bitmap0 == null) break;
            } catch (java.lang.OutOfMemoryError e) {
                // Each retry halves both sides again; starting from 1, the tries go 1, 2, 4 and so
                // on.
                inSampleSize0 = inSampleSize0 * 2;
                Log.i("out of mem", "try using: " + inSampleSize0);
                // the failed decode read part of the stream, so the retry starts over from the mark
                try { is.reset(); } catch (java.io.IOException e2) { break; }
            }
        }

        // Returns null for undecodable data or when the stream cannot rewind.
        return bitmap0;
    }

    public static void setContext(Context appContext) {
        BitmapLoader.appContext = appContext;
    }

    public static void setSampleSize(int sampleSize) {
        BitmapLoader.sampleSize = sampleSize;
    }
}
