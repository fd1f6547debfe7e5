/*
 * Turns a game-mode slot into a one-off achievement. The slot's label, subtitle and title become
 * the key, title and description, and the slot itself decides unlocking through layoutChild.
 */
package rennetec.monkey.flow.achievement;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.monkey.flow.storage.PlanetStats;

public class ChallengeAchievement extends Achievement {

    private Slot source;

    public ChallengeAchievement (Slot source) {
        super(source.label, source.subtitle, source.title);
        this.source = source;
        // Tier 3 groups this entry with the other one-off achievements in filter.
        tier = 3;
    }

    public rennetec.monkey.storage.Achievement createState() {
        // No criteria are stored, because being unlocked is all the record has to say.
        return new rennetec.monkey.storage.Achievement(key, null, null);
    }

    public boolean checkUnlocked (PlanetStats totals, PlanetStats latest, BaseGame game) {
        return source.layoutChild(totals, latest, game);
    }

    public Bitmap createIcon() {
        // The trailing zeros fill the star drawable, star count and glow color arguments that
        // CountedAchievement uses for its level stars.
        return IconRenderer.createColoredIcon(source.index, 0xffffffff, Drawables.achievement_circle_bg,  0xff666666, Drawables.achievement_circle_frame, 0xff00ffff, this.getTitle(), 0xffffffff, 0, 0, 0);
    }

    public Drawable createDrawable() {
        ProgressRingDrawable d = new ProgressRingDrawable(this);
        d.endColor = 0xff666666;
        d.startColor = 0xff00ffff;
        d.fillColor = 0xffffffff;
        d.trackColor = 0xffffffff;
        return d;
    }


}
