/*
 * Draws an achievement badge in its bounds. The layers are an optional centered icon, a
 * translucent disc in the start color, and two concentric rings stroked with a rotating sweep
 * gradient. On top come the title curved along an inner arc and, for counted achievements, the
 * level number outlined and then filled. Rotation comes from the scene's currentTime measured
 * against construction, so each redraw advances it. Colors are set by the creator; on the first
 * draw, an achievement with no state turns all four black.
 */
package rennetec.monkey.flow.achievement;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

import rennetec.scene.Geometry;
import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;

public class ProgressRingDrawable extends Drawable {

    protected Achievement achievement;
    protected Paint paint;
    protected SceneView settings;
    protected int endColor;
    protected int startColor;
    protected int fillColor;
    protected int trackColor;
    protected Drawable icon;
    /**
     * Distance along the title path added to the text start in drawTextOnPath; stays 0 unless
     * changed.
     */
    protected float textOffset = 0f;
    protected boolean initialized;
    protected float startTime;

    public ProgressRingDrawable(Achievement achievement) {
        this.achievement = achievement;
        settings = SpriteManager.instance.getGame();
        paint = new Paint();
        paint.setAntiAlias(settings.antiAlias);
        paint.setTextAlign(Paint.Align.CENTER);
        // Reference time for the ring rotation.
        startTime = settings.currentTime;
    }

    @Override
    public void draw(Canvas canvas) {
        // Half the shorter side, so the circle fits inside non-square bounds.
        float r = Math.min(getBounds().width(), getBounds().height()) * 0.5f;

        float x0 = getBounds().exactCenterX();
        float y0 = getBounds().exactCenterY();
        RectF rect = new RectF(x0 - r, y0 - r, x0 + r, y0 + r);
        // Runs once, on the first draw, so colors set later are not turned black again.
        if (!initialized) {
            // achievements without a state are drawn in black
            if (achievement.getState() == null) {
                startColor = endColor = fillColor = trackColor = 0xff000000;
            }
            initialized = true;
        }

        if (icon != null) {
            // The icon box is 55% of the radius on each side of the center.
            float iconSize = 0.55f * r;
            RectF r2 = new RectF(x0 - iconSize, y0 - iconSize, x0 + iconSize, y0 + iconSize);
            icon.setBounds(Geometry.toRect(r2));
            icon.draw(canvas);
        }

        // Elapsed time times 0.1, wrapped to [0,10) turns, then multiplied by 360 degrees; for
        // example, 25 time units elapsed give 2.5 turns, or 900 degrees.
        float rotation = (settings.currentTime - startTime) * 0.1f % 10;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation * 360, x0, y0);

        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        paint.setColor(startColor);
        // Alpha 76 of 255 is about 30% opacity; it comes after setColor because setColor also sets
        // alpha.
        paint.setAlpha(76);

        canvas.drawArc(rect, 0, 360, false, paint);

        SweepGradient sweepGradient = new SweepGradient(x0, y0, new int[]{startColor, endColor, startColor}, new float[]{0.0f, 0.5f, 1.0f});
        sweepGradient.setLocalMatrix(matrix);
        paint.setShader(sweepGradient);

        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 5% of the radius; the same paint strokes the outer ring and a second ring
        // at 60% of the radius.
        paint.setStrokeWidth(r * 0.05f);
        paint.setColor(endColor);
        canvas.drawArc(rect, 0, 360, false, paint);

        float padding = r * 0.6f;
        rect = new RectF(x0 - padding, y0 - padding, x0 + padding, y0 + padding);
        canvas.drawArc(rect, 0, 360, false, paint);

        // The title gradient runs from the start color to white and shares the rotation matrix.
        sweepGradient = new SweepGradient(x0, y0, new int[]{startColor, 0xffffffff, startColor}, new float[]{0.0f, 0.5f, 1.0f});
        sweepGradient.setLocalMatrix(matrix);
        paint.setShader(sweepGradient);

        Path path2 = new Path();
        canvas.save();
        // Rotating by -270 degrees equals a quarter turn clockwise, which moves the arc's 180
        // degree start from the left side to the top.
        canvas.rotate(-270, x0, y0);
        paint.setTextSize(r * 0.35f);
        // The text size is taken from the full radius before r shrinks to 69%; the level text
        // below then uses this smaller r as its size.
        r = r*0.69f;

        path2.addArc(new RectF(x0-r, y0-r, x0+r, y0+r), 180, 360);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(achievement.getTitle(), path2, textOffset, 0, paint);
        canvas.restore();

        // The title's sweep shader is never cleared, so it still colors both level passes,
        // modulated by the paint alpha.
        if (achievement instanceof CountedAchievement) {
            paint.setTextSize(r);
            CountedAchievement count = (CountedAchievement)achievement;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0x66000000 );
            paint.setStrokeWidth(paint.getTextSize()*0.2f);
            // A stroked pass in translucent black, 20% of the text size wide, forms an outline,
            // and the fill pass is drawn over it; the baseline offset of 0.35 times the size
            // roughly centers the digits vertically.
            canvas.drawText(count.getLevel() + "", x0, y0 + paint.getTextSize() * 0.35f, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(count.getLevel() + "", x0, y0 + paint.getTextSize() * 0.35f, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

}
