/*
 * One-off achievement for winning a given planet at a given difficulty. Achievement's static
 * initializer creates one per visible planet for difficulties -1, 0 and 1. Unlocking looks only at
 * the latest run, and the ring colors and icon come from the difficulty and the planet.
 */
package rennetec.monkey.flow.achievement;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.screens.HighscoreScreen;
import rennetec.monkey.flow.screens2.PlanetDrawable;
import rennetec.monkey.flow.storage.PlanetStats;

public class PlanetAchievement extends Achievement {

    protected Level track;
    protected int bgColor;
    protected int frameColor;
    protected int difficulty;

    public PlanetAchievement(Level track, int difficulty) {
        super("planet_"+track.getId()+"_"+difficulty, TextResourceIds.achievement_planet_name, TextResourceIds.achievement_planet_description, new String[]{track.getTitle(), HighscoreScreen.difficultyName(difficulty)}, new String[]{track.getTitle(), HighscoreScreen.difficultyName(difficulty)});
        this.track = track;
        this.difficulty = difficulty;
        this.bgColor = getBgColor(difficulty);
        this.frameColor = getStarColor(difficulty);
        // Tier 2 lets filter select planet achievements on their own.
        this.tier=2;
    }

    public static int getBgColor(int i) {
        return pickColor(i, new int[]{0xffffff99, 0xff99ff99, 0xffff99ff});
    }

    private static int pickColor(int num, int[] pck) {
        // Shifts the index by one, so difficulty -1, 0 and 1 select entries 0, 1 and 2. Difficulty
        // 2 or above takes the last entry.
        return num >= pck.length ? pck[pck.length - 1] : pck[num + 1];
    }

    public static int getStarColor(int i) {
        return pickColor(i, new int[]{0xffffff99, 0xff99ff99, 0xffff99ff});
    }

    public boolean checkUnlocked(PlanetStats stats, PlanetStats latest, BaseGame game) {
        // Requires the latest run to be on this planet, at this difficulty, with at least one game
        // won. The totals are not consulted.
        return track.getId().equals(latest.getPlanetId()) && latest.getDifficulty() == this.difficulty && latest.getGamesWon() > 0;
    }

    public Bitmap createIcon() {
        return IconRenderer.createIcon(track.getIconId(), 0xffffffff, Drawables.achievement_planet_bg, bgColor, Drawables.achievement_planet_frame, frameColor, getTitle());
    }

    public Drawable createDrawable() {
        ProgressRingDrawable d = new ProgressRingDrawable(this);
        d.endColor = bgColor;
        d.startColor = frameColor;
        d.fillColor = 0xffffffff;
        d.trackColor = 0xffffffff;
        // The ring shows a rendered planet instead of a bitmap icon.
        d.icon = new PlanetDrawable(track);
        return d;
    }

    /**
     * Reports the difficulty as the level.
     */
    public int getLevel() {
        return this.difficulty;
    }

    public rennetec.monkey.storage.Achievement createState() {
        return new rennetec.monkey.storage.Achievement(key, null, null);
    }
}
