/*
 * Base for every scene object that SpriteManager keeps in its list. The manager calls update on
 * live actors, and subclasses paint themselves in draw2 with the shared paint. Each actor has two
 * lifecycle flags: kill marks it dead, and the manager then releases it, which sets removed.
 */
package rennetec.scene;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class Actor {

    public float x;
    public float y;
    public int depth;
    protected boolean removed;
    protected boolean dead = false;
    public boolean managed = true;
    public boolean visible = true;
    protected long createdTime = System.currentTimeMillis();
    protected Paint paint = new Paint();

    /**
     * Reads SpriteManager.instance, so a manager must exist before any actor is built.
     */
    public Actor() {
        paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
    }

    public long getAge() {
        return System.currentTimeMillis() - createdTime;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isDead() {
        return dead;
    }

    public abstract void update();

    public abstract void draw2(Canvas canvas);

    public void setColorFilter2(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public Paint getPaint() {
        return paint;
    }

    public void kill() {
        dead = true;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
        // Bringing an actor back also clears dead, so updateAndRemove does not release it again.
        if (!removed) dead = false;
    }

    public void recycle2() {
        if (managed) {
            BitmapCache.ignore(this);
        }
    }

    public void setX(float x) {
        this.x = x;
    }

}
