/*
 * Base class for achievements that level up as a saved statistic grows. updateProgress reads the
 * value through getProgressValue and finds the level from a fixed threshold table. Past the
 * table's end it generates further thresholds with nextThreshold, then recolors the icon and
 * reformats the text with the level and the last threshold reached. checkUnlocked compares the new
 * level with the one saved in the stored record. createState writes level and lastReached back, so
 * the next run resumes from them.
 */
package rennetec.monkey.flow.achievement;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.storage.PlanetStats;

public abstract class CountedAchievement extends rennetec.monkey.flow.achievement.Achievement {

    /**
     * Fixed ascending thresholds. Level i means the value has reached thresholds[i-1] but not
     * thresholds[i].
     */
    protected long[] thresholds;
    /**
     * Tuning for thresholds past the table: each step is value*(growthFactor-1), clamped to
     * minStep..maxStep, then rounded down to a multiple of roundTo.
     */
    protected int maxStep = 100;
    protected int minStep = 1;
    protected int roundTo = 5;
    protected int initialThreshold = 1;
    protected float growthFactor = 2;

    /**
     * Hold the threshold last passed, the next threshold and the raw statistic from the latest
     * updateProgress.
     */
    public long lastReached;
    public long nextTarget;
    public long currentValue;
    protected int level;
    protected int starColor;
    protected int bgColor;
    protected int frameColor;
    /**
     * Holds the color from getGlowColor(level), passed as the icon renderer's last argument.
     */
    protected int frameColorIndex;
    protected int iconRes;
    protected int bgRes;
    protected int frameRes;
    protected int titleRes;
    protected int descriptionRes;

    public CountedAchievement(String key, int titleKey, int descKey, int iconRes, int bgRes, int frameRes) {
        // The text is formatted with placeholder 1 until updateProgress supplies the real level
        // and threshold.
        super(key, titleKey, descKey, new Object[]{1}, new Object[]{1});
        this.titleRes = titleKey;
        this.descriptionRes = descKey;
        this.level = 0;
        this.lastReached = 0;
        this.iconRes = iconRes;
        this.bgRes = bgRes;
        this.frameRes = frameRes;
        this.starColor = getStarColor(level);
        this.bgColor = getBgColor(level);
        this.frameColor = getFrameColor(level);
        this.tier = 1;
        this.alwaysVisible = true;
    }

    /**
     * Example with growthFactor 1.1, roundTo 50 and maxStep 100, starting from 250. The step of 25
     * gives 275, and rounding down gives 250, which is not above the input. The loop then adds 50
     * and returns 300. With a positive roundTo, the loop keeps the result above val.
     */
    private double nextThreshold(double val) {
        double next = val * growthFactor - val;
        if (next > maxStep) {
            next = maxStep;
        } else if (next < minStep) {
            next = minStep;
        }
        next += val;
        long nextL = ((long) next / roundTo) * roundTo;
        while (nextL <= val) {
            nextL += roundTo;
        }
        return nextL;
    }

    public static int getBgColor(int l) {
        // Each band of five levels shares a color. Levels 1-5 map to the first color, 6-10 to the
        // second and 21-25 to the fifth, and higher levels stay on the fifth. Level 0 also maps to
        // the first color, because (0-1)/5 truncates to 0.
        return pickColor((l - 1) / 5 + 1, new int[]{0xff999999, 0xff999900, 0xff6600bb, 0xff990099, 0xff009999});
    }

    // 1-based pick; values past the end take the last color
    private static int pickColor(int num, int[] colors) {
        // A num of 0 is read as 1, so it takes the first color.
        return num > colors.length ? colors[colors.length - 1] : colors[(num == 0 ? 1 : num) - 1];
    }

    public abstract long getProgressValue(PlanetStats stats);

    public rennetec.monkey.storage.Achievement createState() {
        return new rennetec.monkey.storage.Achievement(key, Integer.toString(level), Long.toString(lastReached));
    }

    public boolean checkUnlocked(PlanetStats totals, PlanetStats latest, BaseGame game) {
        // The saved level, or 0 if never unlocked, is the baseline the refreshed level must beat.
        int oldLevel = this.state != null ? Integer.parseInt(this.state.getCriteria1()) : 0;
        this.updateProgress(totals);
        // updateProgress has already replaced level and lastReached. The result also requires a
        // positive statistic, and the new level is saved only if the caller then calls unlock.
        return level > oldLevel && currentValue > 0 && currentValue >= lastReached;
    }

    public static int getStarColor(int l) {
        // With a single entry, every level from 0 up gets the same star color.
        return pickColor(l, new int[]{0xffffffff});
    }

    public static int getFrameColor(int l) {
        return pickColor((l - 1) / 5 + 1, new int[]{0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff});
    }

    public static int getGlowColor(int l) {
        return pickColor((l - 1) / 5 + 1, new int[]{0xffffffff, 0xffffff00, 0xff6600ff, 0xffff00ff, 0xff00ffff});
    }


    public Bitmap createIcon() {
        // The star count cycles within each five-level color band: level 7 draws 2 stars, level 5
        // draws 5 and level 0 draws 0.
        int num = (level - 1) % 5 + 1;
        return IconRenderer.createColoredIcon(iconRes, starColor, bgRes, bgColor, frameRes, frameColor, getTitle(), 0xff000000, Drawables.achievement_star, num, frameColorIndex);
    }

    public void updateProgress(PlanetStats stats) {
        long progressValue = getProgressValue(stats);

        long next = 1;
        long current = 0;
        int level;
        // The table case applies only while the value is below the last threshold. Reaching that
        // threshold exactly switches to generated thresholds.
        if (thresholds != null && thresholds.length > 0 && thresholds[thresholds.length - 1] > progressValue) {
            level = 0;
            // still within the fixed threshold table
            for (int i = 0; i < thresholds.length; i++) {
                Long threshold = thresholds[i];
                if (threshold > progressValue) {
                    // Example with thresholds {1, 2, 3, 5, 8, ...} and value 4: the first
                    // threshold above 4 is 5, at index 3. That gives level 3, next 5 and
                    // lastReached 3, while value 0 gives level 0, next 1 and lastReached 0.
                    level = i;
                    next = threshold;
                    if (i > 0) {
                        current = thresholds[i - 1];
                    }
                    break;
                }
            }
        } else {
            // past the table: keep growing the threshold step by step
            double nextVal = initialThreshold;
            current = (long) nextVal;
            level = 0;
            // A saved record resumes from its stored level and lastReached, so generated
            // thresholds continue from the last unlock.
            if (this.state != null) {
                level = Integer.parseInt(this.state.getCriteria1());
                current = (long) Integer.parseInt(this.state.getCriteria2());
                nextVal = nextThreshold(current);
            } else if (thresholds != null) {
                try {
                    current = thresholds[thresholds.length - 1];
                    level = thresholds.length;
                } catch (NumberFormatException ex) {
                    level = 1;
                    current = initialThreshold;
                }
                nextVal = nextThreshold(current);
            }
            // Example with thresholds ending at 40, growthFactor 1.1, roundTo 10 and value 60.
            // Starting at level 12 with next 50, the loop passes 50 and then 60, ending at level
            // 14 with lastReached 60 and next 70. The level is capped at 1000.
            while (progressValue >= nextVal && level < 1000) {
                current = (long) nextVal;
                nextVal = nextThreshold(nextVal);
                level++;
            }
            next = (long) nextVal;
        }
        this.level = level;
        this.lastReached = current;
        this.nextTarget = next;
        this.currentValue = progressValue;
        this.starColor = getStarColor(level);
        this.bgColor = getBgColor(level);
        this.frameColor = getFrameColor(level);
        this.frameColorIndex = getGlowColor(level);

        // Reformats the title and description so they show the new level and threshold.
        init(key, titleRes, descriptionRes, new Object[]{level}, new Object[]{lastReached});
    }

    public Drawable createDrawable() {
        ProgressRingDrawable d = new ProgressRingDrawable(this);
        d.endColor = bgColor;
        d.startColor = frameColor;
        d.fillColor = starColor;
        d.trackColor = 0xffffffff;
        return d;
    }

    public int getLevel() {
        return level;
    }

}
