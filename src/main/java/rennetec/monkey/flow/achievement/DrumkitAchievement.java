/*
 * An achievement bound to one drum kit. Its key is drumkit_ plus the kit id, the kit name fills
 * both text argument arrays, and the unlock test is the kit's own availability check. Unlocking
 * also marks the stored kit record unlocked and saves it. The icon draws the kit's pads as colored
 * rectangles on a 128 by 128 bitmap and composes it with the circle background and frame. The
 * drawable is a black-to-red ProgressRingDrawable.
 */
package rennetec.monkey.flow.achievement;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.game.DrumPad;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

public class DrumkitAchievement extends Achievement {

    protected DrumKit drumkit;

    public DrumkitAchievement(DrumKit drumkit) {
        super("drumkit_" + drumkit.getId(), TextResourceIds.achievement_drumkit_name, TextResourceIds.achievement_drumkit_description, new Object[]{drumkit.getName()}, new Object[]{drumkit.getName()});
        this.drumkit = drumkit;
        tier = 4;
    }

    @Override
    public rennetec.monkey.storage.Achievement createState() {
        // The state record carries only the key; both other fields are null.
        return new rennetec.monkey.storage.Achievement(key, null, null);
    }

    @Override
    public boolean checkUnlocked(PlanetStats before, PlanetStats after, BaseGame game) {
        return drumkit.isAvailable(before, after, game);
    }

    @Override
    public Bitmap createIcon() {
        Bitmap b1 = BitmapCache.loadBitmap(Drawables.achievement_circle_bg);
        Bitmap b2 = BitmapCache.loadBitmap(Drawables.achievement_circle_frame);
        Bitmap b3 = BitmapCache.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        BitmapCache.retain(b3);
        Canvas c = new Canvas(b3);

        Paint p = new Paint();
        p.setAntiAlias(SpriteManager.instance.getGame().antiAlias);

        p.setStrokeWidth(2.5f);
        for (DrumPad pad : (ArrayList<DrumPad>) drumkit.pads) {
            float offset = 0.2f * b3.getWidth();
            // Pad rects are fractions of the kit area: x spans the full width, while y is squeezed
            // to 60% of the height and shifted down by 20% of the width. For example, a pad from
            // top 0 to bottom 1 lands at y 25.6 to 102.4 on the 128 canvas, leaving equal margins.
            RectF r = new RectF(pad.getBaseRect().left * b3.getWidth(), pad.getBaseRect().top * b3.getHeight() * 0.6f + offset, pad.getBaseRect().right * b3.getWidth(), 0.6f * (pad.getBaseRect().bottom * b3.getHeight()) + offset);
            p.setColor(pad.color);
            c.drawRect(r, p);
        }

        // The pad drawing becomes the center emblem with tint -1 (0xffffffff), which leaves it
        // unchanged under MULTIPLY. The background is multiplied by black, the frame by red, and
        // the title is black with no tiles, so the output takes the background bitmap's size.
        return IconRenderer.renderIcon(b3, -1, b1, 0xff000000, b2, 0xffff0000, getTitle(), 0xff000000, null, 0, 0);
    }

    @Override
    public Drawable createDrawable() {
        ProgressRingDrawable d = new ProgressRingDrawable(this);
        d.startColor = 0xff000000;
        d.endColor = 0xffff0000;
        d.fillColor = 0xffffffff;
        d.trackColor = 0xffffffff;
        return d;
    }

    @Override
    public void unlock() {
        super.unlock();
        rennetec.monkey.flow.storage.DrumKit drumKit = rennetec.monkey.flow.storage.DrumKit.findOrCreate(drumkit.getId());
        // The stored kit is updated and saved only when it exists and is still locked, so repeated
        // unlocks do not rewrite it.
        if (drumKit != null && !drumKit.isUnlocked()) {
            drumKit.setUnlocked(true);
            rennetec.monkey.flow.storage.DrumKit.save(drumKit);
        }
    }

}
