/*
 * Draws a judgement popup for one drum hit that rises and fades out. It can show a text label, a
 * row of seven timing bitmaps, or both. In the row, the slot at drumIndex gets a bright tint and
 * the other slots get a dim tint. loadBitmaps must run before any instance is built, because the
 * constructor reads the static sizes and the drumBitmaps array that it fills. The constructor
 * picks what to show from judgement and displayMode and works out the x of each slot once. draw2
 * then uses the progress values kept by Label to lift and fade everything.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.scene.BitmapCache;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;

public class DrumHitEffect extends Label {
    /**
     * Indexed by the judgement given to the constructor; index 4, the last entry, is the case
     * handled specially below, and an index outside 0..4 throws inside the super call.
     */
    public static String judgementLabels[] = {
            StringCache.getString(TextResourceIds.game_drumhit_perfect),
            StringCache.getString(TextResourceIds.game_drumhit_great),
            StringCache.getString(TextResourceIds.game_drumhit_okay),
            StringCache.getString(TextResourceIds.game_drumhit_sloppy),
            StringCache.getString(TextResourceIds.game_drumhit_missed),
    };

    protected int shadowColor3;

    protected DrumNote drum;

    protected int judgement;

    protected boolean showDrums;
    protected boolean showLabel;
    protected int drumIndex;
    protected float[] drumXs;

    protected Paint dimPaint, highlightPaint;

    private static int baseSize;
    private static int baseHeight;
    private static int centerWidth;
    private static int sideWidth;
    private static int bitmapHeight;

    public static Bitmap leftTimeBitmap;
    public static Bitmap rightTimeBitmap;
    public static Bitmap perfectTimeBitmap;
    public static Bitmap drumBitmaps[];

    public DrumHitEffect(DrumNote drum, int judgement, int drumIndex, int displayMode, boolean guitarHeroMode) {
        // The text size is 4% of baseSize, which stays zero until loadBitmaps has run.
        super(judgementLabels[judgement], drum.getLogicalRect().centerX(), drum.getLogicalRect().centerY(), 1000, baseSize * 0.04f);

        // In guitarHeroMode both tints have zero saturation, so they are greys: the text keeps the
        // note's value, and the dim tint gets half of it.
        textColor = guitarHeroMode ? Color.HSVToColor(new float[]{0, 0, drum.getHsv()[2]}) : drum.color;
        shadowColor3 = guitarHeroMode ? Color.HSVToColor(new float[]{drum.getHsv()[0], 0, drum.hsv[2] / 2}) : drum.getRgbColor();
        this.drum = drum;

        this.judgement = judgement;
        this.drumIndex = drumIndex;

        // a missed hit only shows its label
        if (judgement == 4) {
            showLabel = true;
            showDrums = false;
        }
        else {
            // displayMode 0 shows both parts, 1 only the label and 2 only the drums; any other
            // value leaves both flags false, so draw2 draws nothing.
            if (displayMode == 0) {
                showDrums = true;
                showLabel = true;
            }
            else if (displayMode == 1) showLabel = true;
            else if (displayMode == 2) showDrums = true;
        }

        // Seven entries, matching drumBitmaps; the loop below runs over drumBitmaps.length, so the
        // two lengths must stay equal.
        drumXs = new float[7];

        // Example: with centerX 100, sideWidth 10 and centerWidth 18 the slots start at 61, 71,
        // 81, 91, 109, 119 and 129, so the middle slot covers 91..109 and is centered on the note.
        float nextX = drum.getLogicalRect().centerX() - 0.5f * centerWidth - (3*sideWidth);
        for (int i = 0; i < drumBitmaps.length; i++) {
            drumXs[i] = nextX;
            if (i == 3) nextX += centerWidth;
            else nextX += sideWidth;
        }

        // The label is drawn in the note's color; textColor only tints the highlighted bitmap.
        textPaint.setColor(drum.color);
        highlightPaint = new Paint();
        // MULTIPLY filters recolor the grey bitmaps: highlightPaint for the slot at drumIndex,
        // dimPaint for all the others.
        highlightPaint.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.MULTIPLY));
        dimPaint = new Paint();
        dimPaint.setColorFilter(new PorterDuffColorFilter(shadowColor3, PorterDuff.Mode.MULTIPLY));
    }

    public static void loadBitmaps() {
        GameView game = GameActivity.instance.getGame();
        // Example: a width of 1000 with sceneSize 1 gives centerWidth 30 and sideWidth 16, because
        // 16.67 is truncated.
        baseSize = (int)(game.getW() * GameActivity.instance.settings.sceneSize);
        baseHeight = (int)(game.getH() * GameActivity.instance.settings.sceneSize);

        // Clamped to at least 1 so the bitmap loads never get a zero size on tiny screens or small
        // sceneSize.
        centerWidth = Math.max(1, (int)(baseSize * 0.03f));
        sideWidth = Math.max(1, (int)(baseSize * 0.0166666666f));
        
        // Every slot bitmap is as tall as the middle one is wide.
        bitmapHeight = centerWidth;
        
        rightTimeBitmap = BitmapCache.loadBitmap(Drawables.drum_time_right, sideWidth, bitmapHeight);
        perfectTimeBitmap = BitmapCache.loadBitmap(Drawables.drum_time_perfect, centerWidth, bitmapHeight);
        leftTimeBitmap = BitmapCache.loadBitmap(Drawables.drum_time_left, sideWidth, bitmapHeight);

        // Three copies of one side bitmap, the perfect bitmap at index 3, then three of the other
        // side bitmap, so drumIndex 3 lights the middle slot.
        drumBitmaps = new Bitmap[] {
                rightTimeBitmap,
                rightTimeBitmap,
                rightTimeBitmap,
                perfectTimeBitmap,
                leftTimeBitmap,
                leftTimeBitmap,
                leftTimeBitmap,
        };
    }

    @Override
    public void draw2(Canvas canvas) {
        // A negative progress means the effect has not started yet, so nothing is drawn.
        updateProgress();

        if (progress < 0) return;

        // As progress goes from 0 to 1, the popup rises by up to 20% of baseHeight and alpha falls
        // from 255 to 0; at 0.5 it has risen 10% and alpha is 127.
        float nextY = y - progress * (baseHeight * 0.2f);
        int alpha = (int)(255 * (1 - progress));

        if (showLabel) {
            // The label starts at up to twice textSize and shrinks to textSize as appearProgress
            // reaches 1.
            float s = textSize * (1 - appearProgress) + textSize;
            textPaint.setStyle(Paint.Style.FILL);
            // A miss is drawn twice: first a colored outline with a stroke width of 20% of the
            // size, stretched by 1 + progress, then a black fill on top. The stretch is still set
            // for the fill. The baseline is half a size lower so the text sits around nextY.
            if (judgement == 4) {
                textPaint.setColor(drum.color);
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setTextSize(s);
                textPaint.setStrokeWidth(s * 0.2f);
                textPaint.setTextScaleX(1 + progress);
                textPaint.setAlpha(alpha);
                canvas.drawText(text, x, nextY + textPaint.getTextSize() * 0.5f, textPaint);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(s);
                textPaint.setColor(Color.BLACK);
                textPaint.setAlpha(alpha);
                canvas.drawText(text, x, nextY + textPaint.getTextSize() * 0.5f, textPaint);
            }
            else {
                textPaint.setTextSize(s);
                textPaint.setAlpha(alpha);
                canvas.drawText(text, x, nextY + textPaint.getTextSize() * 0.5f, textPaint);
            }

            // When both parts are shown, the drum row sits half a textSize below the label.
            nextY += textSize * 0.5f;
        }

        if (showDrums) {
            for (int i = 0; i < drumBitmaps.length; i++) {
                if (i == drumIndex) {
                    highlightPaint.setAlpha(alpha);
                    canvas.drawBitmap(drumBitmaps[i], drumXs[i], nextY, highlightPaint);
                }
                else {
                    dimPaint.setAlpha(alpha);
                    canvas.drawBitmap(drumBitmaps[i], drumXs[i], nextY, dimPaint);
                }
            }
        }
    }
}
