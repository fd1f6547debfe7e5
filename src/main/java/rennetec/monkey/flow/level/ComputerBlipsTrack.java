/*
 * Defines a 140 bpm sound track. Its prepare method builds seven sequences, each pairing one loop
 * track with a list of three drum patterns, and its isValidTransition method tests a planet's
 * stats. The constructor fills only the name fields and the tempo. extraSoundIds and segments are
 * assigned only inside prepare, so they must not be read before it has run. Patterns, tracks and
 * sequences are built as locals and reach the inherited state only through the final segments
 * assignment, in the order listed there.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

/**
 * A SoundTrack subclass whose content is fixed in code; the drum kit passed to the constructor
 * supplies the notes that prepare places on the steps.
 */
public class ComputerBlipsTrack extends SoundTrack
{
    /**
     * Sets the identifying names and the tempo; at 140 beats per minute one beat lasts 60000 / 140
     * ≈ 428.6 ms.
     */
    public ComputerBlipsTrack(final DrumKit song)
    {
        super(song);
        trackName = "Trance4";
        displayName = "Computer Blips";
        bpm = 140;
    }

    // Builds the drum patterns, loop tracks and sequences of this track
    @Override
    public void prepare()
    {
        // Two extra sound ids, taken from the trance2 and trance3 constants rather than the
        // trance4 set used below, are stored in extraSoundIds alongside the ids the sequences
        // reference.
        extraSoundIds = new int[] {
                SoundIds.song_trance2_error,
                SoundIds.song_trance3_fx_start3 };

        // The kit must hold at least four notes, since indexes 0 to 3 are read; every pattern
        // below uses only these four locals.
        final DrumNote h = song.notes.get(0);
        final DrumNote t = song.notes.get(1);
        final DrumNote s = song.notes.get(2);
        final DrumNote b = song.notes.get(3);

        // Patterns

        final Pattern pattern1_1 = new Pattern();
        // Each pattern spans 16 steps, and stepHits maps a step index in 0..15 to the notes struck
        // there; steps with no entry stay silent. This one puts b on steps 0, 4, 8 and 12, one hit
        // every four steps.
        pattern1_1.stepCount = 16;
        pattern1_1.stepHits.put(0, new DrumNote[] { b });
        pattern1_1.stepHits.put(4, new DrumNote[] { b });
        pattern1_1.stepHits.put(8, new DrumNote[] { b });
        pattern1_1.stepHits.put(12, new DrumNote[] { b });

        final Pattern pattern1_2 = new Pattern();
        pattern1_2.stepCount = 16;
        pattern1_2.stepHits.put(0, new DrumNote[] { b });
        // Alternates b and h on the same four-step grid; pattern1_6 below places exactly the same
        // hits.
        pattern1_2.stepHits.put(4, new DrumNote[] { h });
        pattern1_2.stepHits.put(8, new DrumNote[] { b });
        pattern1_2.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_3 = new Pattern();
        pattern1_3.stepCount = 16;
        pattern1_3.stepHits.put(0, new DrumNote[] { b });
        pattern1_3.stepHits.put(4, new DrumNote[] { h });
        // pattern1_3 to pattern1_5 keep the grid of pattern1_2 and add hits off it, starting here
        // with h on step 7.
        pattern1_3.stepHits.put(7, new DrumNote[] { h });
        pattern1_3.stepHits.put(8, new DrumNote[] { b });
        pattern1_3.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_4 = new Pattern();
        pattern1_4.stepCount = 16;
        pattern1_4.stepHits.put(0, new DrumNote[] { b });
        pattern1_4.stepHits.put(4, new DrumNote[] { h });
        pattern1_4.stepHits.put(6, new DrumNote[] { s });
        pattern1_4.stepHits.put(7, new DrumNote[] { h });
        pattern1_4.stepHits.put(8, new DrumNote[] { b });
        pattern1_4.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_5 = new Pattern();
        pattern1_5.stepCount = 16;
        pattern1_5.stepHits.put(0, new DrumNote[] { b });
        pattern1_5.stepHits.put(4, new DrumNote[] { h });
        pattern1_5.stepHits.put(7, new DrumNote[] { h });
        pattern1_5.stepHits.put(8, new DrumNote[] { b });
        pattern1_5.stepHits.put(10, new DrumNote[] { s });
        pattern1_5.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_6 = new Pattern();
        pattern1_6.stepCount = 16;
        pattern1_6.stepHits.put(0, new DrumNote[] { b });
        pattern1_6.stepHits.put(4, new DrumNote[] { h });
        pattern1_6.stepHits.put(8, new DrumNote[] { b });
        pattern1_6.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern1_7 = new Pattern();
        pattern1_7.stepCount = 16;
        pattern1_7.stepHits.put(0, new DrumNote[] { b });
        pattern1_7.stepHits.put(4, new DrumNote[] { h });
        pattern1_7.stepHits.put(6, new DrumNote[] { s });
        // The busiest bar of the first group: s on steps 6 and 10, t on step 7, and s in place of
        // b on step 8.
        pattern1_7.stepHits.put(7, new DrumNote[] { t });
        pattern1_7.stepHits.put(8, new DrumNote[] { s });
        pattern1_7.stepHits.put(10, new DrumNote[] { s });
        pattern1_7.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern2_1 = new Pattern();
        pattern2_1.stepCount = 16;
        pattern2_1.stepHits.put(0, new DrumNote[] { b });
        // b on steps 0, 3 and 6 gives spacings of three instead of four, before the s and h on
        // steps 11 and 12.
        pattern2_1.stepHits.put(3, new DrumNote[] { b });
        pattern2_1.stepHits.put(6, new DrumNote[] { b });
        pattern2_1.stepHits.put(11, new DrumNote[] { s });
        pattern2_1.stepHits.put(12, new DrumNote[] { h });

        final Pattern pattern2_2 = new Pattern();
        pattern2_2.stepCount = 16;
        pattern2_2.stepHits.put(0, new DrumNote[] { b });
        pattern2_2.stepHits.put(4, new DrumNote[] { h });
        pattern2_2.stepHits.put(6, new DrumNote[] { b });
        pattern2_2.stepHits.put(7, new DrumNote[] { t });
        pattern2_2.stepHits.put(8, new DrumNote[] { b });
        pattern2_2.stepHits.put(12, new DrumNote[] { h });

        // Sounds
        final Track track1_1 = new Track();
        // Each loop track places sounds at offsets 0 and 32. track1_1 uses the same loop id at
        // both offsets, while the other tracks pair a _1 loop with a _2 loop.
        track1_1.addSound(0, SoundIds.song_trance4_loop1_1);
        track1_1.addSound(32, SoundIds.song_trance4_loop1_1);

        final Track track1_2 = new Track();
        track1_2.addSound(0, SoundIds.song_trance4_loop1_1);
        track1_2.addSound(32, SoundIds.song_trance4_loop1_2);

        final Track track1_3 = new Track();
        track1_3.addSound(0, SoundIds.song_trance4_loop2_1);
        track1_3.addSound(32, SoundIds.song_trance4_loop2_2);

        final Track track1_4 = new Track();
        track1_4.addSound(0, SoundIds.song_trance4_loop3_1);
        track1_4.addSound(32, SoundIds.song_trance4_loop3_2);

        final Track track1_5 = new Track();
        track1_5.addSound(0, SoundIds.song_trance4_loop4_1);
        track1_5.addSound(32, SoundIds.song_trance4_loop4_2);

        final Track track1_6 = new Track();
        track1_6.addSound(0, SoundIds.song_trance4_loop5_1);
        track1_6.addSound(32, SoundIds.song_trance4_loop5_2);

        final Track track1_7 = new Track();
        track1_7.addSound(0, SoundIds.song_trance4_loop6_1);
        track1_7.addSound(32, SoundIds.song_trance4_loop6_2);

        // Sequences
        final Sequence seq1_1 = new Sequence();
        // Every sequence here is 4 bars long with loopStart 0. Each has one track and a
        // three-entry pattern list whose first two entries are the same base pattern and whose
        // third is a variation.
        seq1_1.bars = 4;
        // lengthMs grows by 2000 per sequence, from 2000 up to 10000, and then stays at 10000 for
        // the last three.
        seq1_1.lengthMs = 2000;
        // The intro samples are fx_end1 for the first and third sequences, then fx_end2 and
        // fx_end4, then fx_end5 for the last three.
        seq1_1.introSampleId = SoundIds.song_trance4_fx_end1;
        seq1_1.loopStart = 0;

        seq1_1.tracks = new Track[] { track1_1 };
        seq1_1.patterns = new Pattern[] { pattern1_1, pattern1_1, pattern1_3 };

        final Sequence seq1_2 = new Sequence();
        seq1_2.bars = 4;
        seq1_2.introSampleId = SoundIds.song_trance4_fx_end2;
        seq1_2.loopStart = 0;
        seq1_2.lengthMs = 4000;

        seq1_2.tracks = new Track[] { track1_2 };
        seq1_2.patterns = new Pattern[] { pattern1_2, pattern1_2, pattern1_4 };

        final Sequence seq1_3 = new Sequence();
        seq1_3.bars = 4;
        seq1_3.introSampleId = SoundIds.song_trance4_fx_end1;
        seq1_3.loopStart = 0;
        seq1_3.lengthMs = 6000;

        seq1_3.tracks = new Track[] { track1_3 };
        seq1_3.patterns = new Pattern[] { pattern1_2, pattern1_2, pattern1_5 };

        final Sequence seq1_4 = new Sequence();
        seq1_4.bars = 4;
        seq1_4.introSampleId = SoundIds.song_trance4_fx_end4;
        seq1_4.loopStart = 0;
        seq1_4.lengthMs = 8000;

        seq1_4.tracks = new Track[] { track1_4 };
        seq1_4.patterns = new Pattern[] { pattern1_2, pattern1_2, pattern1_6 };

        final Sequence seq1_5 = new Sequence();
        seq1_5.bars = 4;
        seq1_5.introSampleId = SoundIds.song_trance4_fx_end5;
        seq1_5.loopStart = 0;
        seq1_5.lengthMs = 10000;

        seq1_5.tracks = new Track[] { track1_5 };
        seq1_5.patterns = new Pattern[] { pattern1_2, pattern1_2, pattern1_7 };

        final Sequence seq1_6 = new Sequence();
        seq1_6.bars = 4;
        seq1_6.introSampleId = SoundIds.song_trance4_fx_end5;
        seq1_6.loopStart = 0;
        seq1_6.lengthMs = 10000;

        seq1_6.tracks = new Track[] { track1_6 };
        seq1_6.patterns = new Pattern[] { pattern1_2, pattern1_2, pattern2_1 };

        final Sequence seq1_7 = new Sequence();
        seq1_7.bars = 4;
        seq1_7.introSampleId = SoundIds.song_trance4_fx_end5;
        seq1_7.loopStart = 0;
        seq1_7.lengthMs = 10000;

        seq1_7.tracks = new Track[] { track1_7 };
        seq1_7.patterns = new Pattern[] { pattern1_2, pattern1_2, pattern2_2 };

        // Array order is the segment order: index 0 is seq1_1 and index 6 is seq1_7.
        segments = new Sequence[] { seq1_1, seq1_2, seq1_3, seq1_4, seq1_5,
                seq1_6,
                seq1_7 };
    }

    /**
     * Returns true only when the current planet id equals the id of PlanetRegistry.tutorial2 and
     * that planet's goal count is at least 2; for example, 1 goal gives false and 2 gives true.
     * The decision uses current alone, and getPlanetId must return a non-null value because equals
     * is called on its result.
     */
    @Override
    public boolean isValidTransition(final PlanetStats previous,
            final PlanetStats current)
    {
        return current.getPlanetId().equals(PlanetRegistry.tutorial2.getId())
                && current.getNbGoals() > 1;
    }
}
