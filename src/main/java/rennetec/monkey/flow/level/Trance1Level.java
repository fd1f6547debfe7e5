/*
 * Builds the "Tranceformer" track: an eight-segment soundtrack at 140 bpm whose segments each pair
 * one track of looped sounds with three 16-step drum patterns. The constructor only sets the name
 * fields and tempo. All musical content is built in prepare(), which reads the first four notes of
 * the inherited song and writes the finished segments array. isValidTransition opens this level
 * only on a move to the alpha6 planet once that planet shows more than one goal. The Pattern,
 * Track and Sequence objects are created once per prepare() call and are shared by reference
 * wherever they are reused.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

public class Trance1Level extends SoundTrack {

    /**
     * If bpm is read as beats per minute, 140 gives 60000 / 140 ≈ 428.6 ms per beat.
     */
    public Trance1Level(DrumKit drumKit) {
        super(drumKit);
        trackName = "Trance1";
        displayName = "Tranceformer";
        bpm = 140;
    }

    @Override
    public void prepare() {
        // song.notes must already hold at least four notes, because get(3) is read without a size
        // check. Every pattern below refers only to these four objects, so changing which index
        // maps to which noteN changes every pattern at once.
        DrumNote note1 = song.notes.get(0);
        DrumNote note2 = song.notes.get(1);
        DrumNote note3 = song.notes.get(2);
        DrumNote note4 = song.notes.get(3);

        // Each Pattern has 16 steps, and stepHits maps a step index to the array of notes struck
        // together on that step. Every key used in this file lies in 0..15. A second put on the
        // same step replaces the earlier array rather than adding to it, so notes meant to sound
        // together must go into one array.
        Pattern pattern1 = new Pattern();
        pattern1.stepCount = 16;
        pattern1.stepHits.put(0, new DrumNote[]{note4});
        pattern1.stepHits.put(8, new DrumNote[]{note4});

        Pattern pattern2 = new Pattern();
        pattern2.stepCount = 16;
        pattern2.stepHits.put(4, new DrumNote[]{note1});
        pattern2.stepHits.put(12, new DrumNote[]{note1});

        // pattern3 is the union of pattern1 (note4 on 0 and 8) and pattern2 (note1 on 4 and 12).
        // The later patterns keep this 0/4/8/12 frame and change only a few steps.
        Pattern pattern3 = new Pattern();
        pattern3.stepCount = 16;
        pattern3.stepHits.put(0, new DrumNote[]{note4});
        pattern3.stepHits.put(4, new DrumNote[]{note1});
        pattern3.stepHits.put(8, new DrumNote[]{note4});
        pattern3.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern4 = new Pattern();
        pattern4.stepCount = 16;
        pattern4.stepHits.put(0, new DrumNote[]{note4});
        pattern4.stepHits.put(4, new DrumNote[]{note1});
        pattern4.stepHits.put(6, new DrumNote[]{note2});
        pattern4.stepHits.put(8, new DrumNote[]{note4});
        pattern4.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern5 = new Pattern();
        pattern5.stepCount = 16;
        pattern5.stepHits.put(0, new DrumNote[]{note4});
        pattern5.stepHits.put(4, new DrumNote[]{note1});
        pattern5.stepHits.put(6, new DrumNote[]{note3});
        pattern5.stepHits.put(7, new DrumNote[]{note2});
        pattern5.stepHits.put(8, new DrumNote[]{note4});
        pattern5.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern6 = new Pattern();
        pattern6.stepCount = 16;
        pattern6.stepHits.put(0, new DrumNote[]{note4});
        pattern6.stepHits.put(4, new DrumNote[]{note1});
        pattern6.stepHits.put(6, new DrumNote[]{note1});
        pattern6.stepHits.put(8, new DrumNote[]{note4});
        pattern6.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern7 = new Pattern();
        pattern7.stepCount = 16;
        pattern7.stepHits.put(0, new DrumNote[]{note4});
        // Steps 4 and 12 each carry two notes in one array, which is the only way a step can fire
        // more than one note here.
        pattern7.stepHits.put(4, new DrumNote[]{note1, note4});
        pattern7.stepHits.put(8, new DrumNote[]{note4});
        pattern7.stepHits.put(12, new DrumNote[]{note1, note3});

        Pattern pattern8 = new Pattern();
        pattern8.stepCount = 16;
        pattern8.stepHits.put(0, new DrumNote[]{note4});
        pattern8.stepHits.put(4, new DrumNote[]{note1});
        pattern8.stepHits.put(7, new DrumNote[]{note1});
        pattern8.stepHits.put(8, new DrumNote[]{note4});
        pattern8.stepHits.put(10, new DrumNote[]{note4});
        pattern8.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern9 = new Pattern();
        pattern9.stepCount = 16;
        pattern9.stepHits.put(0, new DrumNote[]{note4});
        pattern9.stepHits.put(7, new DrumNote[]{note1});
        pattern9.stepHits.put(8, new DrumNote[]{note4});
        pattern9.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern10 = new Pattern();
        pattern10.stepCount = 16;
        pattern10.stepHits.put(0, new DrumNote[]{note4});
        pattern10.stepHits.put(4, new DrumNote[]{note1});
        pattern10.stepHits.put(6, new DrumNote[]{note1});
        pattern10.stepHits.put(8, new DrumNote[]{note4});
        pattern10.stepHits.put(10, new DrumNote[]{note2});
        pattern10.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern11 = new Pattern();
        pattern11.stepCount = 16;
        pattern11.stepHits.put(0, new DrumNote[]{note4});
        pattern11.stepHits.put(4, new DrumNote[]{note1});
        pattern11.stepHits.put(6, new DrumNote[]{note4});
        pattern11.stepHits.put(8, new DrumNote[]{note4});
        pattern11.stepHits.put(10, new DrumNote[]{note3});
        pattern11.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern12 = new Pattern();
        pattern12.stepCount = 16;
        pattern12.stepHits.put(0, new DrumNote[]{note4});
        pattern12.stepHits.put(4, new DrumNote[]{note1});
        pattern12.stepHits.put(6, new DrumNote[]{note3});
        pattern12.stepHits.put(7, new DrumNote[]{note2});
        pattern12.stepHits.put(8, new DrumNote[]{note4});
        pattern12.stepHits.put(10, new DrumNote[]{note3});
        pattern12.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern13 = new Pattern();
        pattern13.stepCount = 16;
        pattern13.stepHits.put(0, new DrumNote[]{note4});
        pattern13.stepHits.put(4, new DrumNote[]{note1});
        pattern13.stepHits.put(6, new DrumNote[]{note3});
        pattern13.stepHits.put(7, new DrumNote[]{note2});
        pattern13.stepHits.put(8, new DrumNote[]{note3});
        pattern13.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern14 = new Pattern();
        pattern14.stepCount = 16;
        pattern14.stepHits.put(0, new DrumNote[]{note4});
        pattern14.stepHits.put(4, new DrumNote[]{note1});
        pattern14.stepHits.put(6, new DrumNote[]{note1});
        pattern14.stepHits.put(8, new DrumNote[]{note3});
        pattern14.stepHits.put(10, new DrumNote[]{note2});
        pattern14.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern15 = new Pattern();
        pattern15.stepCount = 16;
        pattern15.stepHits.put(0, new DrumNote[]{note4});
        pattern15.stepHits.put(4, new DrumNote[]{note1});
        pattern15.stepHits.put(7, new DrumNote[]{note1});
        pattern15.stepHits.put(8, new DrumNote[]{note3});
        pattern15.stepHits.put(10, new DrumNote[]{note4});
        pattern15.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern16 = new Pattern();
        pattern16.stepCount = 16;
        pattern16.stepHits.put(0, new DrumNote[]{note4});
        pattern16.stepHits.put(4, new DrumNote[]{note1});
        pattern16.stepHits.put(7, new DrumNote[]{note1});
        pattern16.stepHits.put(8, new DrumNote[]{note4});
        pattern16.stepHits.put(12, new DrumNote[]{note1});

        // addSound pairs an offset with a sound id. Tracks 1 to 3 hold two sounds, at 0 and 32.
        // Tracks 4 to 7 hold four sounds, at 0, 32, 64 and 96. The 4-bar sequences below use the
        // two-sound tracks, and the 8-bar sequences use the four-sound ones.
        Track track1 = new Track();
        track1.addSound(0, SoundIds.song_trance1_loop1_1);
        track1.addSound(32, SoundIds.song_trance1_loop1_2);

        Track track2 = new Track();
        track2.addSound(0, SoundIds.song_trance1_loop2_1);
        track2.addSound(32, SoundIds.song_trance1_loop2_2);

        Track track3 = new Track();
        track3.addSound(0, SoundIds.song_trance1_loop3_1);
        track3.addSound(32, SoundIds.song_trance1_loop3_2);

        Track track4 = new Track();
        track4.addSound(0, SoundIds.song_trance1_loop4_1);
        track4.addSound(32, SoundIds.song_trance1_loop4_2);
        track4.addSound(64, SoundIds.song_trance1_loop4_3);
        track4.addSound(96, SoundIds.song_trance1_loop4_4);

        Track track5 = new Track();
        track5.addSound(0, SoundIds.song_trance1_loop5_1);
        track5.addSound(32, SoundIds.song_trance1_loop5_2);
        track5.addSound(64, SoundIds.song_trance1_loop5_3);
        track5.addSound(96, SoundIds.song_trance1_loop5_4);

        Track track6 = new Track();
        track6.addSound(0, SoundIds.song_trance1_loop6_1);
        track6.addSound(32, SoundIds.song_trance1_loop6_2);
        track6.addSound(64, SoundIds.song_trance1_loop6_3);
        track6.addSound(96, SoundIds.song_trance1_loop6_4);

        Track track7 = new Track();
        track7.addSound(0, SoundIds.song_trance1_loop7_1);
        track7.addSound(32, SoundIds.song_trance1_loop7_2);
        track7.addSound(64, SoundIds.song_trance1_loop7_3);
        track7.addSound(96, SoundIds.song_trance1_loop7_4);

        // Each sequence plays one track and lists three patterns. The first pattern is given twice
        // and is followed by a different third one; for example, pattern9 drops pattern1's empty
        // bar start only in that it adds note1 on steps 7 and 12. The same Pattern object
        // appearing twice is one instance, so edits to it show up in both slots.
        Sequence sequence1 = new Sequence();
        sequence1.bars = 4;
        sequence1.lengthMs = 9000;
        sequence1.tracks = new Track[]{track1};
        sequence1.patterns = new Pattern[]{pattern1, pattern1, pattern9};

        Sequence sequence2 = new Sequence();
        sequence2.bars = 4;
        sequence2.lengthMs = 9000;
        sequence2.tracks = new Track[]{track2};
        sequence2.patterns = new Pattern[]{pattern2, pattern2, pattern10};

        Sequence sequence3 = new Sequence();
        sequence3.bars = 4;
        sequence3.lengthMs = 10000;
        sequence3.tracks = new Track[]{track3};
        sequence3.patterns = new Pattern[]{pattern3, pattern3, pattern11};

        // From here on, bars doubles to 8 and lengthMs rises through 15000, 20000 and 25000 to
        // 40000.
        Sequence sequence4 = new Sequence();
        sequence4.bars = 8;
        sequence4.lengthMs = 15000;
        sequence4.tracks = new Track[]{track4};
        sequence4.patterns = new Pattern[]{pattern4, pattern4, pattern12};

        Sequence sequence5 = new Sequence();
        sequence5.bars = 8;
        sequence5.lengthMs = 20000;
        sequence5.tracks = new Track[]{track5};
        sequence5.patterns = new Pattern[]{pattern5, pattern5, pattern13};

        Sequence sequence6 = new Sequence();
        sequence6.bars = 8;
        sequence6.lengthMs = 25000;
        sequence6.tracks = new Track[]{track6};
        sequence6.patterns = new Pattern[]{pattern6, pattern6, pattern14};

        Sequence sequence7 = new Sequence();
        sequence7.bars = 8;
        sequence7.lengthMs = 40000;
        sequence7.tracks = new Track[]{track7};
        sequence7.patterns = new Pattern[]{pattern7, pattern7, pattern15};

        Sequence sequence8 = new Sequence();
        sequence8.bars = 8;
        sequence8.lengthMs = 40000;
        // sequence8 reuses the track5 object from sequence5, so any change to track5 reaches both
        // segments.
        sequence8.tracks = new Track[]{track5};
        sequence8.patterns = new Pattern[]{pattern8, pattern8, pattern16};

        // The array order is the segment order, from sequence1 to sequence8. prepare() writes this
        // field last, after every segment is fully built.
        this.segments = new Sequence[]{sequence1, sequence2, sequence3, sequence4, sequence5, sequence6, sequence7, sequence8};

    }

    @Override
    public boolean isValidTransition(PlanetStats fromStats, PlanetStats toStats) {
        // fromStats is not read. The result is true only when the destination planet's id equals
        // alpha6's id and its goal count is at least 2; a count of exactly 1 returns false.
        return toStats.getPlanetId().equals(PlanetRegistry.alpha6.getId()) && toStats.getNbGoals()>1;
    }

}
