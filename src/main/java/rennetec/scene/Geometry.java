/*
 * Static helpers for screen-relative sizing, time-based progress, scaling rectangles about their
 * center, converting between Rect and RectF, and RGB to HSV.
 */
package rennetec.scene;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

public class Geometry {

    /**
     * Example on a 1080x1920 screen: scaleByMode(0.05f, 3) uses the smaller side, 1080, giving 54
     * px.
     */
    public static float scaleByMode(float foundPx, int mode) {
        return getModeScale(mode) * foundPx;
    }

    /**
     * Reads the scaled screen size from the game through SpriteManager.instance.
     */
    public static float getModeScale(int sizing) {
        return resolveModeScale(sizing, SpriteManager.instance.getGame().scaledWidth, SpriteManager.instance.getGame().scaledHeight);
    }

    // sizing modes: 1 width, 2 height, 3 smaller side, 4 larger side; anything else is unscaled
    public static float resolveModeScale(int sizing, float width, float height) {

        float modeScale = 1; //this aspect is not resizable based on screen size
        if (sizing == 3) {
            modeScale = Math.min(width, height);

        } else if (sizing == 1) {
            modeScale = width;
        } else if (sizing == 2) {
            modeScale = height;
        } else if (sizing == 4) {
            modeScale = Math.max(height, width);
        }
        return modeScale;
    }

    /**
     * Returns the fraction of duration elapsed, capped at 1: 250 ms into a 500 ms span gives 0.5.
     * Values below 0 are not clamped.
     */
    public static float progress(long startTime, int duration) {
        float value = (float) ((System.currentTimeMillis() - startTime) / ((double) duration));
        return (value > 1 ? 1 : value);
    }

    //SCALE
    public static Rect scaleRect(Rect rect, float scale) {
        return scaleRect(rect, scale, scale);
    }

    /**
     * Scales about the exact center, then truncates: Rect(0,0,10,10) at 2 gives (-5,-5,15,15), and
     * at 0.5 gives (2,2,7,7) because 2.5 and 7.5 truncate.
     */
    public static Rect scaleRect(Rect rect, float scaleX, float scaleY) {
        float x = rect.exactCenterX();
        float y = rect.exactCenterY();

        float halfWidth = rect.width() * 0.5f * scaleX;
        float halfHeight = rect.height() * 0.5f * scaleY;

        return toRect(new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight));
    }

    //CAST
    public static Rect toRect(RectF rectF) {
        // The int casts truncate toward zero, so -1.5 becomes -1 and 1.5 becomes 1.
        return new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }

    public static RectF toRectF(Rect rect) {
        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    //SCALE
    public static RectF scaleRect(RectF rect, float scale) {
        return scaleRect(rect, scale, scale);
    }

    public static RectF scaleRect(RectF rect, float scaleX, float scaleY) {
        float x = rect.centerX();
        float y = rect.centerY();

        float halfWidth = rect.width() * 0.5f * scaleX;
        float halfHeight = rect.height() * 0.5f * scaleY;
        return new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
    }

    public static float[] colorToHsv(int rgb) {
        float[] hsv0 = new float[3];
        // Alpha is dropped; only red, green and blue feed the conversion.
        Color.RGBToHSV(Color.red(rgb), Color.green(rgb), Color.blue(rgb), hsv0);
        return hsv0;
    }
}
