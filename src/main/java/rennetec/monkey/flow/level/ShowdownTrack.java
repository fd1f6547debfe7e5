/*
 * Defines a 140 bpm sound track named "Showdown", with eight sequences built in prepare and a test
 * on planet stats in isValidTransition. prepare reads four notes from the kit, lays them out on
 * sixteen 16-step patterns and builds eight loop tracks from trance5 sound ids. It then joins them
 * so that sequence k uses track1_k with the patterns pattern1_k, pattern1_k and pattern2_k. The
 * constructor sets only the names and the tempo. extraSoundIds and segments receive their values
 * only when prepare runs, so they must not be read before that call.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

/**
 * A SoundTrack subclass with fixed content; the DrumKit given to the constructor is the source of
 * every note that prepare places.
 */
public class ShowdownTrack extends SoundTrack
{
    /**
     * Uses the same tempo as ComputerBlipsTrack: 140 bpm, about 428.6 ms per beat.
     */
    public ShowdownTrack(final DrumKit song)
    {
        super(song);
        trackName = "Trance5";
        displayName = "Showdown";
        bpm = 140;
    }

    // Builds the drum patterns, loop tracks and sequences of this track
    @Override
    public void prepare()
    {
        // An empty array rather than null: this track lists no extra sound ids beyond those its
        // loop tracks reference.
        extraSoundIds = new int[] {};

        // Reads kit indexes 0 to 3, so the kit needs at least four notes; the index-to-local
        // mapping is the same as in ComputerBlipsTrack.
        final DrumNote h = song.notes.get(0);
        final DrumNote t = song.notes.get(1);
        final DrumNote s = song.notes.get(2);
        final DrumNote b = song.notes.get(3);

        // Patterns

        final Pattern pattern1_1 = new Pattern();
        // Patterns have 16 steps, and stepHits maps a step index in 0..15 to the notes struck on
        // that step; unlisted steps are silent. pattern1_k is the base bar of sequence k and
        // pattern2_k is its variation.
        pattern1_1.stepCount = 16;
        pattern1_1.stepHits.put(0, new DrumNote[] { b });
        pattern1_1.stepHits.put(4, new DrumNote[] { h });
        pattern1_1.stepHits.put(7, new DrumNote[] { h });
        pattern1_1.stepHits.put(8, new DrumNote[] { b });
        // b on step 10 adds a third b to the bar, after those on steps 0 and 8.
        pattern1_1.stepHits.put(10, new DrumNote[] { b });
        pattern1_1.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_2 = new Pattern();
        pattern1_2.stepCount = 16;
        pattern1_2.stepHits.put(0, new DrumNote[] { b });
        pattern1_2.stepHits.put(4, new DrumNote[] { h });
        // t on step 7 takes the place of the h that pattern1_1 has there, and the b on step 10 is
        // dropped.
        pattern1_2.stepHits.put(7, new DrumNote[] { t });
        pattern1_2.stepHits.put(8, new DrumNote[] { b });
        pattern1_2.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_3 = new Pattern();
        pattern1_3.stepCount = 16;
        pattern1_3.stepHits.put(0, new DrumNote[] { b });
        pattern1_3.stepHits.put(4, new DrumNote[] { h });
        pattern1_3.stepHits.put(7, new DrumNote[] { t });
        pattern1_3.stepHits.put(8, new DrumNote[] { s });
        pattern1_3.stepHits.put(10, new DrumNote[] { s });
        pattern1_3.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_4 = new Pattern();
        pattern1_4.stepCount = 16;
        // A plain alternation of b and h every four steps, the simplest bar in this file, used as
        // the base of the fourth sequence.
        pattern1_4.stepHits.put(0, new DrumNote[] { b });
        pattern1_4.stepHits.put(4, new DrumNote[] { h });
        pattern1_4.stepHits.put(8, new DrumNote[] { b });
        pattern1_4.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_5 = new Pattern();
        pattern1_5.stepCount = 16;
        pattern1_5.stepHits.put(0, new DrumNote[] { b });
        pattern1_5.stepHits.put(4, new DrumNote[] { h });
        pattern1_5.stepHits.put(6, new DrumNote[] { s });
        // pattern1_5 and pattern1_6 share s on step 6 and t on step 7; pattern1_6 also turns step
        // 8 into s and adds b on step 10.
        pattern1_5.stepHits.put(7, new DrumNote[] { t });
        pattern1_5.stepHits.put(8, new DrumNote[] { b });
        pattern1_5.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_6 = new Pattern();
        pattern1_6.stepCount = 16;
        pattern1_6.stepHits.put(0, new DrumNote[] { b });
        pattern1_6.stepHits.put(4, new DrumNote[] { h });
        pattern1_6.stepHits.put(6, new DrumNote[] { s });
        pattern1_6.stepHits.put(7, new DrumNote[] { t });
        pattern1_6.stepHits.put(8, new DrumNote[] { s });
        pattern1_6.stepHits.put(10, new DrumNote[] { b });
        pattern1_6.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_7 = new Pattern();
        pattern1_7.stepCount = 16;
        pattern1_7.stepHits.put(0, new DrumNote[] { b });
        pattern1_7.stepHits.put(4, new DrumNote[] { h });
        // Puts h on step 6 rather than step 7, and keeps b on step 10 as pattern1_1 does.
        pattern1_7.stepHits.put(6, new DrumNote[] { h });
        pattern1_7.stepHits.put(8, new DrumNote[] { b });
        pattern1_7.stepHits.put(10, new DrumNote[] { b });
        pattern1_7.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_8 = new Pattern();
        pattern1_8.stepCount = 16;
        pattern1_8.stepHits.put(0, new DrumNote[] { b });
        pattern1_8.stepHits.put(4, new DrumNote[] { h });
        pattern1_8.stepHits.put(6, new DrumNote[] { s });
        pattern1_8.stepHits.put(7, new DrumNote[] { t });
        pattern1_8.stepHits.put(8, new DrumNote[] { b });
        // pattern1_8 is pattern1_5 with s added on step 10.
        pattern1_8.stepHits.put(10, new DrumNote[] { s });
        pattern1_8.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern2_1 = new Pattern();
        pattern2_1.stepCount = 16;
        // pattern2_1 to pattern2_8 all keep b on step 0 and h on step 4 and vary the steps in
        // between; this one adds only s on step 6.
        pattern2_1.stepHits.put(0, new DrumNote[] { b });
        pattern2_1.stepHits.put(4, new DrumNote[] { h });
        pattern2_1.stepHits.put(6, new DrumNote[] { s });
        pattern2_1.stepHits.put(8, new DrumNote[] { b });
        pattern2_1.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern2_2 = new Pattern();
        pattern2_2.stepCount = 16;
        pattern2_2.stepHits.put(0, new DrumNote[] { b });
        pattern2_2.stepHits.put(4, new DrumNote[] { h });
        pattern2_2.stepHits.put(6, new DrumNote[] { h });
        pattern2_2.stepHits.put(8, new DrumNote[] { b });
        // t moves to step 10 here, and pattern2_3 below differs from this pattern only by having b
        // instead of h on step 6.
        pattern2_2.stepHits.put(10, new DrumNote[] { t });
        pattern2_2.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern2_3 = new Pattern();
        pattern2_3.stepCount = 16;
        pattern2_3.stepHits.put(0, new DrumNote[] { b });
        pattern2_3.stepHits.put(4, new DrumNote[] { h });
        pattern2_3.stepHits.put(6, new DrumNote[] { b });
        pattern2_3.stepHits.put(8, new DrumNote[] { b });
        pattern2_3.stepHits.put(10, new DrumNote[] { t });
        pattern2_3.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern2_4 = new Pattern();
        pattern2_4.stepCount = 16;
        pattern2_4.stepHits.put(0, new DrumNote[] { b });
        pattern2_4.stepHits.put(4, new DrumNote[] { h });
        pattern2_4.stepHits.put(7, new DrumNote[] { h });
        pattern2_4.stepHits.put(8, new DrumNote[] { b });
        pattern2_4.stepHits.put(10, new DrumNote[] { s });
        pattern2_4.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern2_5 = new Pattern();
        pattern2_5.stepCount = 16;
        pattern2_5.stepHits.put(0, new DrumNote[] { b });
        pattern2_5.stepHits.put(4, new DrumNote[] { h });
        pattern2_5.stepHits.put(6, new DrumNote[] { s });
        // pattern2_5 has the same hits as pattern1_3, plus s on step 6.
        pattern2_5.stepHits.put(7, new DrumNote[] { t });
        pattern2_5.stepHits.put(8, new DrumNote[] { s });
        pattern2_5.stepHits.put(10, new DrumNote[] { s });
        pattern2_5.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern2_6 = new Pattern();
        pattern2_6.stepCount = 16;
        pattern2_6.stepHits.put(0, new DrumNote[] { b });
        pattern2_6.stepHits.put(4, new DrumNote[] { h });
        pattern2_6.stepHits.put(6, new DrumNote[] { s });
        pattern2_6.stepHits.put(7, new DrumNote[] { t });
        pattern2_6.stepHits.put(8, new DrumNote[] { s });
        // Steps 6 to 10 are filled in a row with s, t, s, t, s, five consecutive hits.
        pattern2_6.stepHits.put(9, new DrumNote[] { t });
        pattern2_6.stepHits.put(10, new DrumNote[] { s });
        pattern2_6.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern2_7 = new Pattern();
        pattern2_7.stepCount = 16;
        pattern2_7.stepHits.put(0, new DrumNote[] { b });
        pattern2_7.stepHits.put(4, new DrumNote[] { h });
        pattern2_7.stepHits.put(7, new DrumNote[] { h });
        pattern2_7.stepHits.put(8, new DrumNote[] { b });
        // t on step 9 sits between the b on step 8 and the s on step 10.
        pattern2_7.stepHits.put(9, new DrumNote[] { t });
        pattern2_7.stepHits.put(10, new DrumNote[] { s });
        pattern2_7.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern2_8 = new Pattern();
        pattern2_8.stepCount = 16;
        pattern2_8.stepHits.put(0, new DrumNote[] { b });
        pattern2_8.stepHits.put(4, new DrumNote[] { h });
        pattern2_8.stepHits.put(6, new DrumNote[] { s });
        pattern2_8.stepHits.put(7, new DrumNote[] { t });
        pattern2_8.stepHits.put(8, new DrumNote[] { b });
        pattern2_8.stepHits.put(9, new DrumNote[] { t });
        pattern2_8.stepHits.put(10, new DrumNote[] { b });
        // Step 12 is the only step in this file that holds two notes, b and h struck together;
        // listing several notes in the array is how one step carries more than one hit.
        pattern2_8.stepHits.put(12, new DrumNote[] { b, h });

        // Sounds
        final Track track1_1 = new Track();
        // Sounds sit 32 offset units apart. track1_1 to track1_3 and track1_8 place four loops at
        // 0, 32, 64 and 96, while track1_4 to track1_7 place two loops at 0 and 32.
        track1_1.addSound(0, SoundIds.song_trance5_loop1_1);
        track1_1.addSound(32, SoundIds.song_trance5_loop1_2);
        track1_1.addSound(64, SoundIds.song_trance5_loop1_3);
        track1_1.addSound(96, SoundIds.song_trance5_loop1_4);

        final Track track1_2 = new Track();
        track1_2.addSound(0, SoundIds.song_trance5_loop2_1);
        track1_2.addSound(32, SoundIds.song_trance5_loop2_2);
        track1_2.addSound(64, SoundIds.song_trance5_loop2_3);
        track1_2.addSound(96, SoundIds.song_trance5_loop2_4);

        final Track track1_3 = new Track();
        track1_3.addSound(0, SoundIds.song_trance5_loop3_1);
        track1_3.addSound(32, SoundIds.song_trance5_loop3_2);
        track1_3.addSound(64, SoundIds.song_trance5_loop3_3);
        track1_3.addSound(96, SoundIds.song_trance5_loop3_4);

        final Track track1_4 = new Track();
        track1_4.addSound(0, SoundIds.song_trance5_loop4_1);
        track1_4.addSound(32, SoundIds.song_trance5_loop4_2);

        final Track track1_5 = new Track();
        track1_5.addSound(0, SoundIds.song_trance5_loop5_1);
        track1_5.addSound(32, SoundIds.song_trance5_loop5_2);

        final Track track1_6 = new Track();
        track1_6.addSound(0, SoundIds.song_trance5_loop6_1);
        track1_6.addSound(32, SoundIds.song_trance5_loop6_2);

        final Track track1_7 = new Track();
        track1_7.addSound(0, SoundIds.song_trance5_loop7_1);
        track1_7.addSound(32, SoundIds.song_trance5_loop7_2);

        final Track track1_8 = new Track();
        track1_8.addSound(0, SoundIds.song_trance5_loop8_1);
        track1_8.addSound(32, SoundIds.song_trance5_loop8_2);
        track1_8.addSound(64, SoundIds.song_trance5_loop8_3);
        track1_8.addSound(96, SoundIds.song_trance5_loop8_4);

        // Sequences
        final Sequence seq1_1 = new Sequence();
        // bars is 8 for the sequences whose track has four loops (1, 2, 3 and 8) and 4 for those
        // whose track has two (4 to 7), so the bar count matches the number of 32-unit offsets
        // used.
        seq1_1.bars = 8;
        // Across the eight sequences lengthMs runs 2000, 12000, 12000, 12000, 14000, 20000, 20000,
        // 20000, never decreasing.
        seq1_1.lengthMs = 2000;
        // No sequence in this file is given an introSampleId, so each keeps the value Sequence
        // starts with; every loopStart is 0.
        seq1_1.loopStart = 0;
        seq1_1.tracks = new Track[] { track1_1 };
        seq1_1.patterns = new Pattern[] { pattern1_1, pattern1_1, pattern2_1 };

        final Sequence seq1_2 = new Sequence();
        seq1_2.bars = 8;
        seq1_2.loopStart = 0;
        seq1_2.lengthMs = 12000;
        seq1_2.tracks = new Track[] { track1_2 };
        seq1_2.patterns = new Pattern[] { pattern1_2, pattern1_2, pattern2_2 };

        final Sequence seq1_3 = new Sequence();
        seq1_3.bars = 8;
        seq1_3.loopStart = 0;
        seq1_3.lengthMs = 12000;
        seq1_3.tracks = new Track[] { track1_3 };
        seq1_3.patterns = new Pattern[] { pattern1_3, pattern1_3, pattern2_3 };

        final Sequence seq1_4 = new Sequence();
        seq1_4.bars = 4;
        seq1_4.loopStart = 0;
        seq1_4.lengthMs = 12000;
        seq1_4.tracks = new Track[] { track1_4 };
        seq1_4.patterns = new Pattern[] { pattern1_4, pattern1_4, pattern2_4 };

        final Sequence seq1_5 = new Sequence();
        seq1_5.bars = 4;
        seq1_5.loopStart = 0;
        seq1_5.lengthMs = 14000;
        seq1_5.tracks = new Track[] { track1_5 };
        seq1_5.patterns = new Pattern[] { pattern1_5, pattern1_5, pattern2_5 };

        final Sequence seq1_6 = new Sequence();
        seq1_6.bars = 4;
        seq1_6.loopStart = 0;
        seq1_6.lengthMs = 20000;
        seq1_6.tracks = new Track[] { track1_6 };
        seq1_6.patterns = new Pattern[] { pattern1_6, pattern1_6, pattern2_6 };

        final Sequence seq1_7 = new Sequence();
        seq1_7.bars = 4;
        seq1_7.loopStart = 0;
        seq1_7.lengthMs = 20000;
        seq1_7.tracks = new Track[] { track1_7 };
        seq1_7.patterns = new Pattern[] { pattern1_7, pattern1_7, pattern2_7 };

        final Sequence seq1_8 = new Sequence();
        seq1_8.bars = 8;
        seq1_8.loopStart = 0;
        seq1_8.lengthMs = 20000;
        seq1_8.tracks = new Track[] { track1_8 };
        seq1_8.patterns = new Pattern[] { pattern1_8, pattern1_8, pattern2_8 };

        // This order fixes the segment order: index 0 is seq1_1 and index 7 is seq1_8.
        segments = new Sequence[] { seq1_1, seq1_2, seq1_3, seq1_4, seq1_5,
                seq1_6, seq1_7, seq1_8 };
    }

    /**
     * Returns true only when the current planet id equals the id of PlanetRegistry.alpha8 and that
     * planet reports more than one goal; for example, 2 goals passes and 1 fails. The decision
     * uses current alone, and getPlanetId must return a non-null value for the equals call.
     */
    @Override
    public boolean isValidTransition(final PlanetStats previous,
            final PlanetStats current)
    {
        return current.getPlanetId().equals(PlanetRegistry.alpha8.getId())
                && current.getNbGoals() > 1;
    }
}
