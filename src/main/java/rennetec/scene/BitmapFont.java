/*
 * Draws strings from a map of glyph bitmaps at a fixed advance per character, with optional right
 * alignment and, for char text, wrapping. createTintedBitmap builds a colored square glyph from a
 * drawable.
 */
package rennetec.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.HashMap;

public class BitmapFont {

    /**
     * drawText looks glyphs up with boxed Character keys and drawCodes with boxed Integer keys, so
     * the map must use the key type that matches the method called.
     */
    public HashMap glyphs;

    // letter advance px between glyphs
    public int spacing;

    /**
     * Right alignment makes the text end at x. Wrapping example with spacing 10 and width 25:
     * glyphs one and two land at x and x+10 (curPx 10, then 20); glyph three pushes curPx to 30,
     * so it is drawn at x one line lower and the next glyph at x+10. Missing glyphs advance curPx
     * but not mX, so they count toward wrapping without leaving a gap.
     */
    public void drawText(char[] gChars, Canvas canvas, Paint paint, float x, float y, boolean leftAligned, float width) {

        float textPx = gChars.length * spacing;
        float curPx = 0;

        float mX = x;
        if (!leftAligned) mX -= textPx;

        for (int i = 0; i < gChars.length; ++i) {
            //get glyph bitmap
            Bitmap glyphBitmap = (Bitmap) glyphs.get(gChars[i]);
            if (glyphBitmap != null) {

                curPx += spacing;

                if (curPx > width) {
                    y += spacing;
                    canvas.drawBitmap(glyphBitmap, x, y, paint);
                    mX = x + spacing;
                    curPx = 0;
                } else {
                    canvas.drawBitmap(glyphBitmap, mX, y, paint);
                    mX += spacing;
                }
            } else {
                curPx += spacing;
            }

        }
    }

    public void drawCodes(int[] gChars, Canvas canvas, Paint paint, float x, float y, boolean leftAligned) {

        float textPx = gChars.length * spacing;

        float mX = x;
        if (!leftAligned) mX -= textPx;

        for (int i = 0; i < gChars.length; ++i) {
            //get glyph bitmap
            Bitmap glyphBitmap = (Bitmap) glyphs.get(gChars[i]);
            if (glyphBitmap != null) {

                canvas.drawBitmap(glyphBitmap, mX, y, paint);
                mX += spacing;
            }

        }
    }

    public static Bitmap createTintedBitmap(int drawableId, int glyphRes, int tintColor, int backgroundColor) {

        // Passing false keeps the unscaled decode alive.
        Bitmap srcBitmap = BitmapCache.loadBitmap(drawableId, glyphRes, glyphRes, null, false);

        // A fully opaque background needs no alpha, so the smaller RGB_565 config is used.
        Bitmap bmResult = BitmapCache.createBitmap(glyphRes, glyphRes, Color.alpha(backgroundColor) == 255 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bmResult);
        tempCanvas.drawColor(backgroundColor);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The multiply tint keeps the glyph's shading while coloring it.
        paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.MULTIPLY));

        tempCanvas.drawBitmap(srcBitmap, new Matrix(), paint);

        return bmResult;
    }

}
