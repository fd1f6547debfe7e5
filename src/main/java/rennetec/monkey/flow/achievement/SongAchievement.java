/*
 * One-off achievement per soundtrack, keyed song_<track name>. The track itself decides unlocking
 * through isValidTransition, and unlocking also marks the song's SongUnlock record as unlocked.
 * iconColor is assigned by Achievement's static initializer after construction, so it stays 0
 * until then.
 */
package rennetec.monkey.flow.achievement;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.flow.storage.SongUnlock;

public class SongAchievement extends Achievement {

    public SoundTrack song;
    public int iconColor;

    public SongAchievement (SoundTrack track) {
        super("song_"+track.getTrackName(), TextResourceIds.achievement_song_name, TextResourceIds.achievement_song_description, new Object[]{track.getDisplayName()}, new Object[]{track.getDisplayName()});
        this.song = track;
        this.tier=3;
    }

    public rennetec.monkey.storage.Achievement createState() {
        return new rennetec.monkey.storage.Achievement(key, null, null);
    }

    public boolean checkUnlocked (PlanetStats totals, PlanetStats latest, BaseGame game) {
        // Passes both the saved totals and the latest run to the track.
        return song.isValidTransition(totals, latest);
    }

    public Bitmap createIcon() {
        return IconRenderer.createColoredIcon(Drawables.achievement_lp_icon, 0xffffffff, Drawables.achievement_lp_frame, 0xff666666, Drawables.achievement_lp_icon, iconColor, this.getTitle(), iconColor, 0, 0, 0);
    }

    public Drawable createDrawable() {
        ProgressRingDrawable d = new ProgressRingDrawable(this);
        d.endColor = 0xff666666;
        d.startColor = iconColor;
        d.fillColor = 0xffffffff;
        d.trackColor = 0xffffffff;
        return d;
    }

    @Override
    public void unlock() {
        // Saves the achievement record first. The song record is then written only if it exists
        // and is not yet unlocked, which avoids a redundant save.
        super.unlock();
        SongUnlock song = SongUnlock.getOrCreate(this.song.getTrackName());

        if (song != null && !song.isUnlocked()) {
            song.setUnlocked(true);
            SongUnlock.save (song);
        }

    }
}
