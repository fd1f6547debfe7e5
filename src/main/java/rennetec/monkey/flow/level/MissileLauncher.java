/*
 * Fires missiles for a flying enemy: canFire refuses within 1234 ms of the last shot, otherwise
 * adds a Missile at the owner's centre plus the offset, on depth -1 half the time, records the
 * time and returns true.
 */
package rennetec.monkey.flow.level;

import android.graphics.Bitmap;

import rennetec.scene.SpriteManager;

public class MissileLauncher extends TimedAction {
    public MissileLauncher(FlyingEnemy who, Bitmap bm) {
        super(who);
        bitmap = bm;
    }

    @Override
    public boolean canFire() {
        if (System.currentTimeMillis() - lastFiredTime < 1234)
            return false;
        Missile m = new Missile(bitmap);
        m.x = owner.centerX + offsetX;
        m.y = owner.centerY + offsetY;
        if (Math.random() > 0.5)
            m.depth = -1;
        SpriteManager.instance.add(m);
        lastFiredTime = System.currentTimeMillis();
        return true;
    }

    private long lastFiredTime = 0;
    private Bitmap bitmap;
    protected float offsetX;
    protected float offsetY;
}
