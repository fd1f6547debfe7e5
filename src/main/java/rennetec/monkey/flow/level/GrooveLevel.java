/*
 * Sets up a 120 bpm level: the constructor sets its names and tempo, and prepare() builds the drum
 * patterns, loop tracks and sequences of the song and stores them in segments. Four notes read
 * from the song by position are placed on the steps of 16-step patterns, and each sequence holds
 * three patterns, one per difficulty, read through Sequence.patternAt. Each sequence plays one
 * track of four samples placed 32 apart across its 8 bars. isValidTransition accepts only a move
 * to the alpha7 planet with more than one goal, whatever the current planet.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

public class GrooveLevel extends SoundTrack {
    /**
     * Only names and tempo are set here; the patterns, tracks and sequences are made in prepare().
     */
    public GrooveLevel(DrumKit drumKit) {
        super(drumKit);
        trackName = "Groove1";
        displayName = "Galactic Grooves";
        bpm = 120;

    }

    @Override
    public void prepare() {
        // Set to an empty array, so this level lists no extra sample ids; its loop samples are
        // named by the tracks built below.
        extraSoundIds = new int[]{};

        // The notes are read by position, so song.notes must hold at least four entries, and its
        // order decides which note s, h, k and a are; reordering song.notes would change every
        // pattern below.
        DrumNote s = song.notes.get(0);
        DrumNote h = song.notes.get(1);
        DrumNote k = song.notes.get(2);
        DrumNote a = song.notes.get(3);

        ///////// PATTERNS ////////////
        Pattern pattern = new Pattern();
        // A pattern has 16 steps and maps a step index to the notes hit on it, and steps with no
        // entry list no notes. Here a is on step 0, s on steps 4, 7 and 12, and k on step 8.
        pattern.stepCount = 16;
        pattern.stepHits.put(0, new DrumNote[]{a});
        pattern.stepHits.put(4, new DrumNote[]{s});
        pattern.stepHits.put(7, new DrumNote[]{s});
        pattern.stepHits.put(8, new DrumNote[]{k});
        pattern.stepHits.put(12, new DrumNote[]{s});

        // pattern to pattern6 share a on step 0 and s on steps 4 and 12 and differ only in the
        // steps between; each fills the first two slots of one sequence.
        Pattern pattern2 = new Pattern();
        pattern2.stepCount = 16;
        pattern2.stepHits.put(0, new DrumNote[]{a});
        pattern2.stepHits.put(4, new DrumNote[]{s});
        pattern2.stepHits.put(7, new DrumNote[]{h});
        pattern2.stepHits.put(8, new DrumNote[]{a});
        pattern2.stepHits.put(10, new DrumNote[]{a});
        pattern2.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern3 = new Pattern();
        pattern3.stepCount = 16;
        pattern3.stepHits.put(0, new DrumNote[]{a});
        pattern3.stepHits.put(4, new DrumNote[]{s});
        pattern3.stepHits.put(6, new DrumNote[]{k});
        pattern3.stepHits.put(7, new DrumNote[]{h});
        pattern3.stepHits.put(8, new DrumNote[]{a});
        pattern3.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern4 = new Pattern();
        pattern4.stepCount = 16;
        pattern4.stepHits.put(0, new DrumNote[]{a});
        pattern4.stepHits.put(4, new DrumNote[]{s});
        pattern4.stepHits.put(6, new DrumNote[]{k});
        pattern4.stepHits.put(7, new DrumNote[]{h});
        pattern4.stepHits.put(8, new DrumNote[]{k});
        pattern4.stepHits.put(10, new DrumNote[]{a});
        pattern4.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern5 = new Pattern();
        pattern5.stepCount = 16;
        pattern5.stepHits.put(0, new DrumNote[]{a});
        pattern5.stepHits.put(4, new DrumNote[]{s});
        pattern5.stepHits.put(7, new DrumNote[]{h});
        pattern5.stepHits.put(8, new DrumNote[]{a});
        pattern5.stepHits.put(10, new DrumNote[]{k});
        pattern5.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern6 = new Pattern();
        pattern6.stepCount = 16;
        pattern6.stepHits.put(0, new DrumNote[]{a});
        pattern6.stepHits.put(4, new DrumNote[]{s});
        pattern6.stepHits.put(6, new DrumNote[]{a});
        pattern6.stepHits.put(7, new DrumNote[]{h});
        pattern6.stepHits.put(8, new DrumNote[]{a});
        // Two notes in one array put both s and a on step 12 at once.
        pattern6.stepHits.put(12, new DrumNote[]{s, a});

        Pattern pattern7 = new Pattern();
        pattern7.stepCount = 16;
        pattern7.stepHits.put(0, new DrumNote[]{a});
        pattern7.stepHits.put(4, new DrumNote[]{s, a});
        pattern7.stepHits.put(6, new DrumNote[]{k});
        pattern7.stepHits.put(7, new DrumNote[]{h});
        pattern7.stepHits.put(8, new DrumNote[]{a});
        pattern7.stepHits.put(10, new DrumNote[]{a});
        pattern7.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern8 = new Pattern();
        pattern8.stepCount = 16;
        // pattern8 to pattern13 fill the third slot of each sequence, the one patternAt returns
        // for difficulty 1.
        pattern8.stepHits.put(0, new DrumNote[]{a});
        pattern8.stepHits.put(4, new DrumNote[]{s});
        pattern8.stepHits.put(6, new DrumNote[]{k});
        pattern8.stepHits.put(8, new DrumNote[]{a});
        pattern8.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern9 = new Pattern();
        pattern9.stepCount = 16;
        // pattern9 is the only pattern here with nothing on step 4: a falls every three steps from
        // 0 to 6 and s lands on 10 and 12.
        pattern9.stepHits.put(0, new DrumNote[]{a});
        pattern9.stepHits.put(3, new DrumNote[]{a});
        pattern9.stepHits.put(6, new DrumNote[]{a});
        pattern9.stepHits.put(10, new DrumNote[]{s});
        pattern9.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern10 = new Pattern();
        pattern10.stepCount = 16;
        pattern10.stepHits.put(0, new DrumNote[]{a});
        pattern10.stepHits.put(4, new DrumNote[]{s});
        pattern10.stepHits.put(7, new DrumNote[]{h});
        pattern10.stepHits.put(8, new DrumNote[]{a});
        pattern10.stepHits.put(10, new DrumNote[]{a});
        pattern10.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern11 = new Pattern();
        pattern11.stepCount = 16;
        pattern11.stepHits.put(0, new DrumNote[]{a});
        pattern11.stepHits.put(4, new DrumNote[]{s});
        pattern11.stepHits.put(6, new DrumNote[]{k});
        pattern11.stepHits.put(7, new DrumNote[]{h});
        pattern11.stepHits.put(8, new DrumNote[]{a});
        pattern11.stepHits.put(10, new DrumNote[]{k});
        pattern11.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern12 = new Pattern();
        pattern12.stepCount = 16;
        pattern12.stepHits.put(0, new DrumNote[]{a});
        pattern12.stepHits.put(4, new DrumNote[]{s});
        pattern12.stepHits.put(6, new DrumNote[]{k});
        pattern12.stepHits.put(7, new DrumNote[]{h});
        pattern12.stepHits.put(8, new DrumNote[]{k});
        pattern12.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern13 = new Pattern();
        pattern13.stepCount = 16;
        pattern13.stepHits.put(0, new DrumNote[]{a});
        pattern13.stepHits.put(4, new DrumNote[]{s});
        pattern13.stepHits.put(6, new DrumNote[]{s});
        pattern13.stepHits.put(8, new DrumNote[]{k});
        pattern13.stepHits.put(10, new DrumNote[]{h});
        pattern13.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern14 = new Pattern();
        pattern14.stepCount = 16;
        pattern14.stepHits.put(0, new DrumNote[]{a});
        pattern14.stepHits.put(3, new DrumNote[]{a});
        pattern14.stepHits.put(4, new DrumNote[]{h});
        pattern14.stepHits.put(6, new DrumNote[]{h});
        pattern14.stepHits.put(8, new DrumNote[]{a});
        pattern14.stepHits.put(12, new DrumNote[]{s});

        //////// TRACKS //////////
        Track loop1 = new Track();
        // The offsets 0, 32, 64 and 96 all lie below 128, the tick count Sequence.build scans for
        // an 8-bar sequence (8 × 16).
        loop1.addSound(0, SoundIds.song_groove1_loop1_1);
        loop1.addSound(32, SoundIds.song_groove1_loop1_2);
        loop1.addSound(64, SoundIds.song_groove1_loop2_1);
        loop1.addSound(96, SoundIds.song_groove1_loop2_2);

        Track loop2 = new Track();
        // loop2 opens with the same two samples as loop1 and differs only in its last two.
        loop2.addSound(0, SoundIds.song_groove1_loop1_1);
        loop2.addSound(32, SoundIds.song_groove1_loop1_2);
        loop2.addSound(64, SoundIds.song_groove1_loop3_1);
        loop2.addSound(96, SoundIds.song_groove1_loop3_2);

        Track loop3 = new Track();
        loop3.addSound(0, SoundIds.song_groove1_loop4_1);
        loop3.addSound(32, SoundIds.song_groove1_loop4_2);
        loop3.addSound(64, SoundIds.song_groove1_loop5_1);
        loop3.addSound(96, SoundIds.song_groove1_loop5_2);

        Track loop4 = new Track();
        loop4.addSound(0, SoundIds.song_groove1_loop6_1);
        loop4.addSound(32, SoundIds.song_groove1_loop6_2);
        loop4.addSound(64, SoundIds.song_groove1_loop7_1);
        loop4.addSound(96, SoundIds.song_groove1_loop7_2);

        Track loop5 = new Track();
        loop5.addSound(0, SoundIds.song_groove1_loop8_1);
        loop5.addSound(32, SoundIds.song_groove1_loop8_2);
        loop5.addSound(64, SoundIds.song_groove1_loop9_1);
        loop5.addSound(96, SoundIds.song_groove1_loop9_2);

        Track lastLoop = new Track();
        // lastLoop takes four numbered parts of one sample group, where the other tracks take two
        // parts each from two groups.
        lastLoop.addSound(0, SoundIds.song_groove1_loop10_1);
        lastLoop.addSound(32, SoundIds.song_groove1_loop10_2);
        lastLoop.addSound(64, SoundIds.song_groove1_loop10_3);
        lastLoop.addSound(96, SoundIds.song_groove1_loop10_4);

        ///////// SEQUENCE ////////////
        Sequence repeat = new Sequence();
        // bars sets how far build scans: 8 × 16 = 128 ticks.
        repeat.bars = 8;
        // lengthMs is set per sequence, not computed from bars or bpm: all six sequences have 8
        // bars, yet it ranges from 8000 to 32000.
        repeat.lengthMs = 8000;
        repeat.loopStart = 0;
        repeat.tracks = new Track[]{loop1};
        // patternAt reads patterns[bar + 1], so difficulty -1 and 0 both give pattern and
        // difficulty 1 gives pattern8; any other value falls outside this three-entry array.
        repeat.patterns = new Pattern[]{pattern, pattern, pattern8};

        Sequence repeat2 = new Sequence();
        repeat2.bars = 8;
        repeat2.loopStart = 0;
        repeat2.lengthMs = 12000;
        repeat2.tracks = new Track[]{loop2};
        repeat2.patterns = new Pattern[]{pattern2, pattern2, pattern9};

        Sequence repeat3 = new Sequence();
        repeat3.bars = 8;
        repeat3.loopStart = 0;
        repeat3.lengthMs = 12000;
        repeat3.tracks = new Track[]{loop3};
        repeat3.patterns = new Pattern[]{pattern3, pattern3, pattern10};

        Sequence repeat4 = new Sequence();
        repeat4.bars = 8;
        repeat4.loopStart = 0;
        repeat4.lengthMs = 14000;
        repeat4.tracks = new Track[]{loop4};
        repeat4.patterns = new Pattern[]{pattern4, pattern4, pattern11};

        Sequence repeat5 = new Sequence();
        repeat5.bars = 8;
        repeat5.loopStart = 0;
        repeat5.lengthMs = 32000;
        repeat5.tracks = new Track[]{loop5};
        repeat5.patterns = new Pattern[]{pattern5, pattern5, pattern12};

        Sequence repeat6 = new Sequence();
        repeat6.bars = 8;
        repeat6.loopStart = 0;
        repeat6.lengthMs = 25000;
        repeat6.tracks = new Track[]{lastLoop};
        repeat6.patterns = new Pattern[]{pattern6, pattern6, pattern13};

        // Eight slots built from six sequences: repeat6 fills the last three as one shared object,
        // so position, repeatCount, mastered, finished, totalScore and playCount are the same for
        // all three slots.
        segments = new Sequence[]{
                repeat,
                repeat2,
                repeat3,
                repeat4,
                repeat5,
                repeat6,
                repeat6,
                repeat6};
    }

    /**
     * The planet is checked first, so getNbGoals is read only when the target is alpha7; the
     * result depends on next alone.
     */
    @Override
    public boolean isValidTransition(PlanetStats current, PlanetStats next) {
        // Only a move to the alpha7 planet with at least two goals qualifies.
        return next.getPlanetId().equals(PlanetRegistry.alpha7.getId()) && next.getNbGoals() > 1;
    }
}
