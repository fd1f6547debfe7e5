/*
 * Pairs a bitmap with its resource id; bitmaps registered through retain get id 0.
 */
package rennetec.scene;

import android.graphics.Bitmap;

public class CachedBitmap {
    public CachedBitmap(int id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }
    public int id;
    public Bitmap bitmap;
}
