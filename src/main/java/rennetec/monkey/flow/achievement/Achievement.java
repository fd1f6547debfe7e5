/*
 * Keeps the app's achievement catalogue and decides which achievements a finished game unlocks. A
 * static initializer builds ALL once, in a fixed order: ten counted achievements whose progress is
 * refreshed from saved totals, then two one-off achievements, then planet, song, drum-kit and
 * challenge entries generated from GameActivity.instance. That instance must therefore exist
 * before this class loads. Each entry pairs its display text with a persisted storage record found
 * by key, and a null record means locked. collectUnlocked runs checkUnlocked over ALL and saves
 * each success through unlock, while filter and findByKey serve lookups.
 */
package rennetec.monkey.flow.achievement;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.scene.ui.Scene;

public abstract class Achievement {

    public static final CountedAchievement liberatorUnused = new BeatsInARowAchievement();
    public static final CountedAchievement perfectBeatsUnused = new BeatsPlayedAchievement();
    public static final CountedAchievement fullCombo = new CollectorAchievement();
    public static final CountedAchievement perfectRun = new CrackerAchievement();
    public static final CountedAchievement liberator = new DrummerAchievement();
    public static final CountedAchievement perfectBeats = new LiberatorAchievement();
    public static final CountedAchievement planetRun = new PerfectBeatsAchievement();
    public static final CountedAchievement rescue = new RescueAchievement();
    public static final CountedAchievement specialDrummer = new SpecialDrummerAchievement();
    public static final CountedAchievement winner = new WinnerAchievement();
    public static final SpecialDrumsAchievement specialDrums = new SpecialDrumsAchievement();
    public static final VirusAchievement virus = new VirusAchievement();

    /**
     * Built once by the static block. Its order drives both the unlock chain in collectUnlocked
     * and the order of filter's results.
     */
    public static Achievement[] ALL;

    static {
        List<Achievement> all = new ArrayList<Achievement>();
        all.add(liberatorUnused);
        all.add(perfectBeatsUnused);
        all.add(liberator);
        all.add(planetRun);
        all.add(specialDrummer);
        all.add(winner);
        all.add(fullCombo);
        all.add(perfectBeats);
        all.add(rescue);
        all.add(perfectRun);

        // All ten entries added so far are declared CountedAchievement, so the cast below holds.
        // Refreshing them here sets level, colors and formatted text from saved totals before
        // anything is shown.
        PlanetStats totals = PlanetStats.loadTotals();
        for (Achievement ach : all) {
            CountedAchievement counted = (CountedAchievement) ach;
            counted.updateProgress(totals);
        }

        // These two are added after the refresh loop because they are not CountedAchievement and
        // would fail its cast.
        all.add(specialDrums);
        all.add(virus);

        for (LevelGroup galaxy : GameActivity.instance.getGalaxies()) {
            for (Level planet : (List<Level>) galaxy.getLevels()) {
                // Creates three entries per visible planet, for difficulty -1, 0 and 1, each keyed
                // planet_<id>_<difficulty>.
                for (int i = -1; i < 2; i++) {
                    if (!planet.isHidden()) {
                        PlanetAchievement pa = new PlanetAchievement(planet, i);
                        pa.alwaysVisible = true;
                        all.add(pa);
                    }
                }
            }
        }
        SoundTrack[] songs = GameActivity.instance.getItemTypes();
        int i = 0;
        for (SoundTrack soundTrack : songs) {
            SongAchievement sa = new SongAchievement(soundTrack);
            // Spreads hues evenly around the color wheel by position. With four songs the hues are
            // 0, 90, 180 and 270 degrees, at full saturation and value.
            sa.iconColor = Color.HSVToColor(new float[]{i * 360f / GameActivity.instance.getItemTypes().length, 1, 1});
            i++;
            all.add(sa);
            sa.alwaysVisible = true;
        }
        for (DrumKit drumKit : GameActivity.instance.getLevels()) {
            DrumkitAchievement dka = new DrumkitAchievement(drumKit);
            all.add(dka);
            dka.alwaysVisible = true;
        }
        // A throwaway 10x10 scene exists only so createEntity can produce the game-mode slots.
        // Each slot becomes a ChallengeAchievement.
        Scene scene = new Scene(GameActivity.instance);
        scene.setBounds(new RectF(0, 0, 10, 10));
        for (Slot slot : GameActivity.instance.createEntity(scene).createGameModeItems()) {
            ChallengeAchievement ca = new ChallengeAchievement(slot);
            all.add(ca);
            ca.alwaysVisible=true;
        }

        // Sizing the array to the list lets toArray fill it in place.
        ALL = new Achievement[all.size()];
        ALL = all.toArray(ALL);
    }

    /**
     * Identifies the persisted record and is the value findByKey matches.
     */
    protected String key;
    protected String title;
    protected String description;
    /**
     * When true, collectUnlocked checks this entry even if the entry before it failed its check.
     */
    public boolean alwaysVisible;
    /**
     * Persisted record for this key, or null while locked; unlock replaces it.
     */
    protected rennetec.monkey.storage.Achievement state;
    /**
     * Group number that filter matches. The shown subclasses use 1 for counted, 2 for planet and 3
     * for the rest.
     */
    public int tier = 0;

    public Achievement(String key, int titleKey, int descKey, Object[] titleArgs, Object[] descArgs) {
        init(key, titleKey, descKey, titleArgs, descArgs);
    }

    public Achievement (String key, String title, String desc) {
        setInfo(key, title, desc);
    }

    /**
     * Loads both localized format strings, fills them with the arguments via String.format, then
     * stores them through setInfo. CountedAchievement calls this again each time it refreshes its
     * level.
     */
    public void init(String key, int titleKey, int descKey, Object[] titleArgs, Object[] descArgs) {
        String title = GameActivity.instance.getString(titleKey);
        String desc = GameActivity.instance.getString(descKey);

        title = String.format(title, titleArgs);
        desc = String.format(desc, descArgs);

        setInfo(key, title, desc);
    }

    /**
     * Also reloads the stored record for the key, so constructing an achievement restores its
     * unlocked state.
     */
    public void setInfo(String key, String title, String desc) {
        this.key = key;
        this.title = title;
        this.description = desc;
        this.state = rennetec.monkey.storage.Achievement.findByKey(key);
    }

    public abstract boolean checkUnlocked (PlanetStats totals, PlanetStats latest, BaseGame game);

    public abstract Bitmap createIcon ();

    public abstract Drawable createDrawable ();

    /**
     * Replaces the in-memory state with the subclass's record and saves it. A CountedAchievement
     * record carries the current level and lastReached.
     */
    public void unlock () {
        this.state = createState();
        rennetec.monkey.storage.Achievement.save(state);
    }

    public abstract rennetec.monkey.storage.Achievement createState();

    /**
     * Returns a drawn ring drawable when settings.noBitmapsMenu is set, and otherwise wraps a
     * rendered bitmap icon.
     */
    public Drawable getDrawable() {
        if (GameActivity.instance.settings.noBitmapsMenu) {
            return createDrawable ();
        } else {
            return new BitmapDrawable(GameActivity.instance.getResources(), createIcon ());
        }
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Walks ALL in order and checks an entry only while ok is true. ok turns true at each
     * alwaysVisible entry and false after any failed check, so an entry that is not alwaysVisible
     * is tried only if the entry before it has just unlocked. Counted entries are rechecked even
     * when already unlocked, since they can reach a higher level; the others are checked only
     * while their state is null. Saved totals are loaded at most once, on first need.
     */
    public static List collectUnlocked (BaseGame game, PlanetStats latestStats) {
        List<Achievement> unlocked = new ArrayList<Achievement>();
        boolean ok = false;
        PlanetStats totals = null;
        for (Achievement ach : ALL) {
            if (ach.alwaysVisible) {
                ok = true;
            }
            if (ok) {
                if (ach instanceof CountedAchievement) {
                    if (totals == null) {
                        totals = PlanetStats.loadTotals();
                    }
                    if (ach.checkUnlocked(totals, latestStats, game)) {
                        ach.unlock();
                        unlocked.add(ach);
                    } else {
                        ok = false;
                    }
                } else {
                    if (ach.state == null) {
                        if (totals == null) {
                            totals = PlanetStats.loadTotals();
                        }
                        if (ach.checkUnlocked(totals, latestStats, game)) {
                            ach.unlock();
                            unlocked.add(ach);
                        } else {
                            ok = false;
                        }
                    }
                }
            }
        }

        return unlocked;
    }

    /**
     * Keeps the entries that pass both tests: unlocked (state not null) when onlyUnlocked is set,
     * and a tier equal to one of types. A null or empty types skips the tier test. For example,
     * types {2} with onlyUnlocked returns only the planet entries already won.
     */
    public static List filter (boolean onlyUnlocked, int[] types) {
        List<Achievement> achs = new ArrayList<Achievement>();
        for (Achievement ach : Achievement.ALL) {
            boolean ok = !onlyUnlocked || ach.state != null;
            if (types != null && types.length > 0) {
                boolean typeOk = false;
                for (int type : types) {
                    if (ach.tier==type) {
                        typeOk=true;
                        break;
                    }
                }
                if (!typeOk) {
                    ok=false;
                }
            }
            if (ok) {
                achs.add(ach);
            }
        }
        return achs;
    }

    public rennetec.monkey.storage.Achievement getState() {
        return state;
    }

    /**
     * Does a linear search over ALL by key and returns null when no entry matches.
     */
    public static Achievement findByKey(String key) {
        for (Achievement ach : ALL) {
            if (ach.key.equals(key)) {
                return ach;
            }
        }
        return null;
    }

}
