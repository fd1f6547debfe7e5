package rennetec.monkey.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Background drawing a left to right gradient of four animated HSV colors
 */
public class GradientBackground extends Drawable {

    /**
     * First color (leftmost), HSV
     */
    public float[] corner1Hsv = { 340, 1f, 0.30f };

    /**
     * Second color, HSV
     */
    public float[] corner2Hsv = { 50, 1f, 0.2f };

    /**
     * Third color, HSV
     */
    public float[] corner3Hsv = { 120, 1f, 0.1f };

    /**
     * Fourth color (rightmost), HSV
     */
    public float[] corner4Hsv = { 180, 1f, 0.2f };

    // Controls of the animation
    public float minValue = 0;
    /**
     * Brightness is clamped to minValue..maxValue, so repeated +0.2 bumps stop at 0.4. The
     * negative valueSpeed fades it back down.
     */
    public float maxValue = 0.4f;
    public float saturationSpeed = 1f;
    public float valueSpeed = -0.30f;

    @Override
    public void draw(Canvas canvas) {
        // The corner arrays are changed in place, so writes from DrumPad and DrumKit show up on
        // the next frame.
        final float[][] corners = new float[][] { corner1Hsv, corner2Hsv, corner3Hsv, corner4Hsv };

        // performs transition on colors with value changing
        for (float[] corner : corners) {

            // value
            if (corner[2] > 0) {
                // Only a positive brightness is animated. Example: deltaTime 0.5 lowers it by
                // 0.15. Once it is clamped to a minValue of 0, it stays there.
                corner[2] += valueSpeed * GameContext.instance.getView().deltaTime;
                if (corner[2] < minValue) {
                    corner[2] = minValue;
                } else if (corner[2] > maxValue) {
                    corner[2] = maxValue;
                }
            }

            // saturation
            if (corner[1] < 1) {
                // Lowered saturation climbs back towards 1 and is capped there.
                corner[1] += saturationSpeed * GameContext.instance.getView().deltaTime;
                if (corner[1] > 1) {
                    corner[1] = 1;
                }
            }
        }

        // ah the famous hsv colors, the argbs
        final int[] COLORS = {  Color.HSVToColor(corner1Hsv), Color.HSVToColor(corner2Hsv), Color.HSVToColor(corner3Hsv), Color.HSVToColor(corner4Hsv) };

        // and now the actual drawing of the gradient (+ bounds sherif !)
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, COLORS);
        // A new GradientDrawable is built every frame from the current colors and drawn in this
        // drawable's bounds.
        gd.setBounds(getBounds());
        gd.draw(canvas);
    }

    /**
     * Not used
     */
	@Override
	public void setAlpha(int alpha) {
	}

    /**
     * Not used
     */
	@Override
	public void setColorFilter(ColorFilter cf) {
	}

    /**
     * Not used, always 0
     * @return 0
     */
	@Override
	public int getOpacity() {
		return 0;
	}
}
