/*
 * Actor that draws a bitmap at x, y, rotated about its center, and moves it by speedX and speedY
 * scaled by frame delta. Its bitmaps go through BitmapCache.retain, so the cache tracks them.
 */
package rennetec.scene;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class Sprite extends Actor {
    protected Bitmap bitmap;

    protected int width;
    protected int height;

    protected float rotation;
    protected float speedX;
    protected float speedY;
    protected float rotationSpeed;

    protected boolean marked = false;

    public Sprite() {
    }

    public Sprite(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public static Sprite load(Resources res, int resId, int width, int height) {
        // Returns null when the resource cannot be decoded, through createScaled.
        return createScaled(BitmapFactory.decodeResource(res, resId), width, height);
    }

    public static Sprite createScaled(Bitmap bitmap, int width, int height) {
        Sprite result = null;
        if (bitmap == null) {
            result = null;
        } else {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            result = new Sprite(scaledBitmap);
        }
        return result;
    }

    @Override
    public void update() {
        float delta = SpriteManager.instance.getGame().deltaTime;
        x += speedX * delta;
        y += speedY * delta;

        // Rotation advances by a fixed amount per update, unlike position, which is scaled by
        // deltaTime.
        rotation += rotationSpeed;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setBitmap(Bitmap bitmap) {
        setBitmap(bitmap, 0, 0);
    }

    /**
     * With both sizes positive, the sprite draws a scaled copy, and both the original and the copy
     * are retained; otherwise it uses the bitmap as given. width and height always come from the
     * bitmap in use.
     */
    public void setBitmap(Bitmap bitmap, int width, int height) {
        BitmapCache.retain(bitmap);
        if (width > 0 && height > 0) {
            this.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            BitmapCache.retain(this.bitmap);
        } else {
            this.bitmap = bitmap;
        }

        this.width = this.bitmap.getWidth();
        this.height = this.bitmap.getHeight();
    }

    @Override
    public void draw2(Canvas canvas) {
        float centerX = x + width * 0.5f;
        float centerY = y + height * 0.5f;

        Matrix matrix = new Matrix();
        // Translating first and then rotating about the on-screen center keeps rotation from
        // shifting the sprite's position.
        matrix.postTranslate(x, y);
        matrix.postRotate(rotation, centerX, centerY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public void setSpeedX(float speedX) {
        this.speedX = speedX;
    }

    public void setSpeedY(float speedY) {
        this.speedY = speedY;
    }

    public void setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
    }

    /**
     * These bounds ignore rotation.
     */
    public RectF getBounds() {
        return new RectF(x, y, x + width, y + height);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
