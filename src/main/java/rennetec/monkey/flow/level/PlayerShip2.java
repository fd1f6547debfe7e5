/*
 * Builds the ship sprite from the ship image scaled to a square a third of player.height on each
 * side and mirrored left to right, gives it ten health and a cyan tint, and adds a label when
 * getCloseStart runs.
 */
package rennetec.monkey.flow.level;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import rennetec.monkey.flow.Drawables;
import rennetec.scene.BitmapCache;

public class PlayerShip2 extends BaseSprite {

    public PlayerShip2() {
        int w = (int)(0.33f * player.height);
        int h = (int)(0.33f * player.height);
        Bitmap baseBitmap = BitmapCache.loadBitmap(Drawables.ship, w, h);

        // mirror the ship horizontally into a fresh bitmap
        Bitmap nb = BitmapCache.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        BitmapCache.retain(nb);
        Canvas g = new Canvas(nb);
        Matrix m = new Matrix();
        m.postScale(-1, 1, w * 0.5f, h * 0.5f);
        g.drawBitmap(baseBitmap, m, null);

        color = 0xff00ffff;
        health = 10;
        setBitmap(nb);
        // The hit box trims 10% from each side, 30% from the top and 5% from the bottom of the
        // sprite.
        hitBox = new RectF(width * 0.1f, height * 0.3f, width * 0.9f, height * 0.95f);
    }

    @Override
    public void getCloseStart() {
        super.getCloseStart();
        createLabel("FFFUUUU - ");
    }
}
