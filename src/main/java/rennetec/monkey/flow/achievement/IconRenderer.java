package rennetec.monkey.flow.achievement;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

public class IconRenderer {

    /**
     * Shorthand for a black title and no tiles.
     */
    public static Bitmap createIcon(int bgImg, int bgColor, int baseImg, int baseColor, int frameImg, int frameColor, String title) {
        return createColoredIcon(bgImg, bgColor, baseImg, baseColor, frameImg, frameColor, title, 0xff000000, 0, 0, 0);
    }

    /**
     * Generate an achievement icon.
     * @param bgImg Resource id of the circle emblem in the center of the icon.
     * @param bgColor Color of the circle emblem in the center of the icon.
     * @param baseImg Resource id of the background image.
     * @param baseColor Color of the background image.
     * @param frameImg Resource id of the frame image.
     * @param frameColor Color of the frame.
     * @param title Title drawn along an arc in front of the frame.
     * @param titleColor Color of the title.
     * @param tiles Resource id of the tile image placed around the emblem, or 0 for none.
     * @param numTiles Number of tiles to place.
     * @param tileColor Color of the tiles.
     * @return the generated icon bitmap
     */
    public static Bitmap createColoredIcon(int bgImg, int bgColor, int baseImg, int baseColor, int frameImg, int frameColor, String title, int titleColor, int tiles, int numTiles, int tileColor) {
        Paint paint = new Paint();
        paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
        Bitmap circle = BitmapCache.loadBitmap(bgImg);
        Bitmap hexagon = BitmapCache.loadBitmap(baseImg);
        Bitmap frame = BitmapCache.loadBitmap(frameImg);
        // A tile resource id of 0 means no tile image is loaded.
        Bitmap tile = tiles != 0 ? BitmapCache.loadBitmap(tiles) : null;

        return renderIcon(circle, bgColor, hexagon, baseColor, frame, frameColor, title, titleColor, tile, numTiles, tileColor);
    }

    public static Bitmap renderIcon(Bitmap circle, int bgColor, Bitmap hexagon, int headColor, Bitmap frame, int frameColor, String title, int titleColor, Bitmap tileImg, int numTiles, int tileColor) {
        Paint paint = new Paint();
        paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
        // The output bitmap matches the background image size and is retained in the cache under
        // the ACHBITGEN tag.
        Bitmap bitmap = BitmapCache.createBitmap(hexagon.getWidth(), hexagon.getHeight(), Bitmap.Config.ARGB_8888);
        BitmapCache.retain(bitmap, "ACHBITGEN");
        Canvas canvas = new Canvas(bitmap);
        BitmapDrawable bitmapDrawableA = new BitmapDrawable(GameActivity.instance.getResources(), circle);
        BitmapDrawable bitmapDrawableB = new BitmapDrawable(GameActivity.instance.getResources(), hexagon);
        BitmapDrawable bitmapDrawableC = new BitmapDrawable(GameActivity.instance.getResources(), frame);

        // The emblem spans 16.7% to 84% of the width on both axes; the vertical bounds also come
        // from the width. For 128 px this gives 21 to 107.
        bitmapDrawableA.setBounds((int) (0.167f * hexagon.getWidth()), (int) (0.167f * hexagon.getWidth()), (int) (0.840f * hexagon.getWidth()), (int) (0.840f * hexagon.getWidth()));
        bitmapDrawableB.setBounds(0, 0, hexagon.getWidth(), hexagon.getHeight());
        bitmapDrawableC.setBounds(0, 0, hexagon.getWidth(), hexagon.getHeight());

        // MULTIPLY tints each image; white leaves it unchanged.
        bitmapDrawableB.setColorFilter(headColor, PorterDuff.Mode.MULTIPLY);
        bitmapDrawableA.setColorFilter(bgColor, PorterDuff.Mode.MULTIPLY);
        bitmapDrawableC.setColorFilter(frameColor, PorterDuff.Mode.MULTIPLY);

        // Draw order sets the layering: background, then emblem, then frame on top.
        bitmapDrawableB.draw(canvas);
        bitmapDrawableA.draw(canvas);
        bitmapDrawableC.draw(canvas);

        // Tiles are drawn only with a tile bitmap and a positive count.
        if (tileImg != null && numTiles > 0) {
            BitmapDrawable tileDrawable = new BitmapDrawable(GameActivity.instance.getResources(), tileImg);
            tileDrawable.setColorFilter(tileColor, PorterDuff.Mode.MULTIPLY);
            Bitmap tileBitmap = BitmapCache.createBitmap(tileImg.getWidth(), tileImg.getHeight(), Bitmap.Config.ARGB_8888);
            BitmapCache.retain(tileImg);

            // The tinted tile is baked into its own bitmap first, so the filter is applied once
            // for all copies.
            tileDrawable.setBounds(0, 0, tileBitmap.getWidth(), tileBitmap.getHeight());
            tileDrawable.draw(new Canvas(tileBitmap));


            final int n = numTiles;
            final float pad = 0.1f;
            // place tile bitmap around achievement emblem
            float r = (float) (n * pad * Math.PI);
            // Each tile takes 0.1π (18°), and the run is centered on π/2, the bottom in screen
            // coordinates. For n = 3, the arc runs from 63° to 117° with centers at 72°, 90° and
            // 108°.
            float a = (float)Math.PI/2 - r*0.5f;
            float step = r/n;
            for (int i = 0; i < n; i++) {
                float angle = a + step * (0.5f + i);
                float offsetX = (float) ((Math.cos(angle) * 0.42f + 0.5d) * tileBitmap.getWidth());
                float offsetY = (float) ((Math.sin(angle) * 0.42f + 0.5d) * tileBitmap.getWidth());
                float rotation = (float) (angle * 180.0f / Math.PI);

                // Order matters: the tile is centered on the origin, shrunk to 10%, then moved to
                // its spot.
                Matrix m = new Matrix();
                m.postTranslate(-0.5f * tileBitmap.getWidth(), -0.5f * tileBitmap.getHeight());
                m.postScale(pad, pad);
                m.postTranslate(offsetX, offsetY);
                canvas.drawBitmap(tileBitmap, m, paint);
            }
        }

        // The title arc box also uses the width for both axes, from 15% to 85.5%.
        RectF rectF = new RectF(hexagon.getWidth() * 0.15f, hexagon.getWidth() * 0.15f, hexagon.getWidth() * 0.855f, hexagon.getWidth() * 0.855f);
        Path path = new Path();

        // The arc starts at 100° and sweeps 340° clockwise to 80°, leaving a 20° gap centered on
        // the bottom.
        path.addArc(rectF, 100, 340);

        paint.setTextSize(bitmap.getWidth() * 0.16f);
        // Centered text with zero offsets puts the title's middle at 270°, the top of the icon.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(titleColor);

        canvas.drawTextOnPath(title, path, 0,0, paint);
        return bitmap;
    }

}
