/*
 * Draws a row of three stars, each an empty star with a filled star over it once started.
 * fillNextStar starts the first star not yet started and plays a sound, doing nothing once all
 * three have started. draw then shrinks each fill from double size to normal over 600 ms and makes
 * finished stars wobble on the beat.
 */
package rennetec.monkey.flow.hud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.game.GameContext;
import rennetec.scene.BitmapCache;

public class StarRow extends Drawable {
    protected Bitmap emptyStar, filledStar;
    protected StarAnimation[] stars;

    public StarRow() {
        stars = new StarAnimation[3];
        emptyStar = BitmapCache.loadBitmap(Drawables.score_star_off);
        filledStar = BitmapCache.loadBitmap(Drawables.score_star_on);
        for (int i = 0; i < stars.length; i++) {
            StarAnimation a = new StarAnimation(this);
            stars[i] = a;
        }
    }

    public void fillNextStar() {
        for (int i = 0; i < stars.length; i++) {
            StarAnimation a = stars[i];
            // A startTime of zero marks a star not yet filled, so repeated calls fill the stars
            // left to right.
            if (a.startTime == 0) {
                a.startTime = System.currentTimeMillis();
                try {
                    GameContext.instance.sounds.play(SoundIds.score_bing2);
                } catch (NullPointerException e) {

                }
                break;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < stars.length; i++) {
            float p = stars[i].getProgress();

            float a = 0.0F;

            float h = getBounds().height();
            Matrix matrix = new Matrix();
            // Stars are scaled so their height equals the bounds height.
            float scaleX = h / emptyStar.getHeight();

            matrix.postRotate(a, emptyStar.getWidth() * 0.5F,
                    emptyStar.getHeight() * 0.5F);

            matrix.postScale(scaleX, scaleX);

            // The row is centred with stars one bounds height apart: bounds left 0, width 300 and
            // height 50 put them at x 75, 125 and 175.
            float tx = 0.5F * getBounds().width() - h * 1.5F + getBounds().left + h * i;
            float ty = getBounds().top;


            matrix.postTranslate(tx, ty);

            canvas.drawBitmap(emptyStar, matrix, null);
            if (p > 0) {

                matrix = new Matrix();
                float scale;
                if (p >= 1) {
                    // filled stars wobble and pulse
                    float n = GameActivity.instance.getCurrentScreen().getTiming().getBeatProgress(16);

                    // Finished stars swing within plus or minus 30 degrees and pulse 10 percent
                    // around normal size; the half-beat shift offsets the pulse phase from the
                    // swing.
                    a = (float) Math.sin(Math.PI * 4 * n) * 30;
                    n += 0.5F;
                    scale = (float) (1 + Math.sin(Math.PI * n * 8) * 0.1F) * scaleX;
                } else {
                    // While filling, the star shrinks from twice its size at p 0 to normal size at
                    // p 1.
                    scale = (2 - p) * scaleX;
                }

                // Shifting back by half the extra width keeps the larger star centred on the empty
                // one; the width is used for both axes.
                float dx = (scale - scaleX) * 0.5F * emptyStar.getWidth();

                matrix.postRotate(a, emptyStar.getWidth() * 0.5F,
                        emptyStar.getHeight() * 0.5F);

                matrix.postScale(scale, scale);

                matrix.postTranslate(tx - dx, ty - dx);

                canvas.drawBitmap(filledStar, matrix, null);

            }
        }
    }


    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int a) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
