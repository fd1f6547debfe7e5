package rennetec.monkey.flow.song;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.level.Pattern;
import rennetec.monkey.flow.level.Sequence;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.level.Track;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

/**
 * Song "Step1" ("Teleporter"), created by name through SongLoader for the Beta2 planet and the
 * custom game. Loops 1 and 2 have two parts (4 bars), loops 3, 4, 5 and 7 four (8 bars); a part
 * with letter suffixes is one of several variants, picked anew at each cycle.
 */
public class Step1 extends SoundTrack {

    public Step1(DrumKit kit) {
        super(kit);
        trackName = "Step1";
        displayName = "Teleporter";
        bpm = 135;
    }

    @Override
    public void prepare() {
        DrumNote h = song.notes.get(0);
        DrumNote s = song.notes.get(1);
        DrumNote k = song.notes.get(2);
        DrumNote r = song.notes.get(3);

        Pattern four = pattern(new int[]{0, 4, 8, 12}, new DrumNote[]{r, r, r, r});
        Pattern back = pattern(new int[]{0, 4, 8, 12}, new DrumNote[]{r, h, r, h});
        Pattern snare = pattern(new int[]{0, 4, 8, 12}, new DrumNote[]{k, s, k, s});
        Pattern kick = pattern(new int[]{0, 4, 8, 10, 12}, new DrumNote[]{k, s, k, k, s});
        Pattern off = pattern(new int[]{0, 4, 6, 8, 12}, new DrumNote[]{k, s, h, k, s});
        Pattern roll = pattern(new int[]{0, 4, 8, 12, 14}, new DrumNote[]{k, s, k, s, s});

        Track loop1 = new Track();
        loop1.addSounds(0, new int[]{SoundIds.song_step1_loop1_1a, SoundIds.song_step1_loop1_1b, SoundIds.song_step1_loop1_1c, SoundIds.song_step1_loop1_1d});
        loop1.addSounds(32, new int[]{SoundIds.song_step1_loop1_2a, SoundIds.song_step1_loop1_2b});

        Track loop2 = new Track();
        loop2.addSound(0, SoundIds.song_step1_loop2_1);
        loop2.addSound(32, SoundIds.song_step1_loop2_2);

        // Each sequence's patterns are for noob, normal and pro, in that order.
        segments = new Sequence[]{
                sequence(4, 5000, loop1, new Pattern[]{four, four, back}),
                sequence(4, 7000, loop2, new Pattern[]{back, back, snare}),
                sequence(8, 8000, track(SoundIds.song_step1_loop3_1, SoundIds.song_step1_loop3_2, SoundIds.song_step1_loop3_3, SoundIds.song_step1_loop3_4), new Pattern[]{snare, snare, kick}),
                sequence(8, 9000, track(SoundIds.song_step1_loop4_1, SoundIds.song_step1_loop4_2, SoundIds.song_step1_loop4_3, SoundIds.song_step1_loop4_4), new Pattern[]{kick, kick, off}),
                sequence(8, 10000, track(SoundIds.song_step1_loop5_1, SoundIds.song_step1_loop5_2, SoundIds.song_step1_loop5_3, SoundIds.song_step1_loop5_4), new Pattern[]{off, off, roll}),
                sequence(8, 12000, track(SoundIds.song_step1_loop7_1, SoundIds.song_step1_loop7_2, SoundIds.song_step1_loop7_3, SoundIds.song_step1_loop7_4), new Pattern[]{kick, off, roll})
        };
    }

    /** A 16-step pattern with one note on each of the given steps. */
    private static Pattern pattern(int[] steps, DrumNote[] notes) {
        Pattern p = new Pattern();
        p.stepCount = 16;
        for (int i = 0; i < steps.length; i++)
            p.stepHits.put(steps[i], new DrumNote[]{notes[i]});
        return p;
    }

    /** A four-part loop, one part every two bars. */
    private static Track track(int part1, int part2, int part3, int part4) {
        Track t = new Track();
        t.addSound(0, part1);
        t.addSound(32, part2);
        t.addSound(64, part3);
        t.addSound(96, part4);
        return t;
    }

    private static Sequence sequence(int bars, int lengthMs, Track track, Pattern[] patterns) {
        Sequence q = new Sequence();
        q.bars = bars;
        q.loopStart = 0;
        q.lengthMs = lengthMs;
        q.tracks = new Track[]{track};
        q.patterns = patterns;
        return q;
    }

    /** As every song, it is won with its planet: Beta2 with more than one goal. */
    @Override
    public boolean isValidTransition(PlanetStats from, PlanetStats to) {
        return to.getPlanetId().equals(PlanetRegistry.beta2.getId()) && to.getNbGoals() > 1;
    }
}
