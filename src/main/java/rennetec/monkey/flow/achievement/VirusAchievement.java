/*
 * One-off achievement won when the latest run on the planet with id Alpha8 records at least one
 * goal. It shares the gray and green ring of SpecialDrumsAchievement but fills its icon green.
 * Tier 3 and alwaysVisible place it with the other one-off entries in filter and collectUnlocked.
 */
package rennetec.monkey.flow.achievement;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.storage.PlanetStats;

public class VirusAchievement extends Achievement {

    public VirusAchievement() {
        super("VIRUS", TextResourceIds.achievement_virus_name, TextResourceIds.achievement_virus_description, null, null);
        this.tier = 3;
        this.alwaysVisible = true;
    }

    public rennetec.monkey.storage.Achievement createState() {
        return new rennetec.monkey.storage.Achievement(key, null, null);
    }

    public boolean checkUnlocked(PlanetStats totals, PlanetStats latest, BaseGame game) {
        return latest.getPlanetId().equals("Alpha8") && latest.getNbGoals() > 0;
    }

    public Bitmap createIcon() {
        return IconRenderer.createColoredIcon(Drawables.achievement_virus, 0xff00ff00, Drawables.achievement_circle_bg, 0xff666666, Drawables.achievement_circle_frame, 0xff66cc87, this.getTitle(), 0xff000000, 0, 0, 0);
    }

    public Drawable createDrawable() {
        ProgressRingDrawable d = new ProgressRingDrawable(this);
        d.endColor = 0xff666666;
        d.startColor = 0xff66cc87;
        d.fillColor = 0xff00ff00;
        d.trackColor = 0xffffffff;
        return d;
    }
}
