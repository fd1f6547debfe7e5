/*
 * Sets up a 90 bpm level: the constructor sets its names and tempo, and prepare() lists eight solo
 * sample ids, builds fourteen drum patterns, five one-sample tracks and seven two-bar sequences,
 * and stores the sequences in segments. Four notes are read from the song by position, and each
 * sequence holds three patterns chosen through Sequence.patternAt by difficulty. Four sequences
 * also name an outro sample, which Sequence.build adds to their used sample ids. isValidTransition
 * accepts only a move to the alpha5 planet with more than one goal.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

public class HipHopLevel extends SoundTrack {

    public HipHopLevel(DrumKit drumKit) {
        super(drumKit);
        trackName = "HipHop1";
        displayName = "Spaceraps";
        bpm = 90;

    }

    @Override
    public void prepare() {
        // No track or sequence here names these solo ids, so Sequence.build never adds them to any
        // usedSampleIds; they reach the level only through this array.
        extraSoundIds = new int[]{
                SoundIds.song_hiphop_solo1_1,
                SoundIds.song_hiphop_solo1_2,
                SoundIds.song_hiphop_solo2_1,
                SoundIds.song_hiphop_solo2_2,
                SoundIds.song_hiphop_solo3_1,
                SoundIds.song_hiphop_solo3_2,
                SoundIds.song_hiphop_solo4_1,
                SoundIds.song_hiphop_solo4_2
        };

        // Notes are read by position, so song.notes must hold at least four entries and its order
        // decides which note each letter is.
        DrumNote s = song.notes.get(0);
        DrumNote h = song.notes.get(1);
        DrumNote k = song.notes.get(2);
        DrumNote a = song.notes.get(3);

        // pattern holds no s at all: h is on step 4 and a on steps 0, 6, 8 and 10, while every
        // other pattern here puts s on steps 4 and 12.
        Pattern pattern = new Pattern();
        pattern.stepCount = 16;
        pattern.stepHits.put(0, new DrumNote[]{a});
        pattern.stepHits.put(4, new DrumNote[]{h});
        pattern.stepHits.put(6, new DrumNote[]{a});
        pattern.stepHits.put(8, new DrumNote[]{a});
        pattern.stepHits.put(10, new DrumNote[]{a});


        // pattern2 ends with a on step 0 and s on steps 4 and 12.
        Pattern pattern2 = new Pattern();
        pattern2.stepCount = 16;
        pattern2.stepHits.put(0, new DrumNote[]{a});
        pattern2.stepHits.put(4, new DrumNote[]{s});

        pattern2.stepHits.put(0, new DrumNote[]{a});
        pattern2.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern3 = new Pattern();
        pattern3.stepCount = 16;
        pattern3.stepHits.put(0, new DrumNote[]{a});
        pattern3.stepHits.put(4, new DrumNote[]{s});
        pattern3.stepHits.put(7, new DrumNote[]{h});
        pattern3.stepHits.put(8, new DrumNote[]{a});
        pattern3.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern4 = new Pattern();
        pattern4.stepCount = 16;
        pattern4.stepHits.put(0, new DrumNote[]{a});
        pattern4.stepHits.put(4, new DrumNote[]{s});
        pattern4.stepHits.put(7, new DrumNote[]{s});
        pattern4.stepHits.put(8, new DrumNote[]{a});
        pattern4.stepHits.put(10, new DrumNote[]{a});
        pattern4.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern5 = new Pattern();
        pattern5.stepCount = 16;
        pattern5.stepHits.put(0, new DrumNote[]{a});
        pattern5.stepHits.put(4, new DrumNote[]{s});
        pattern5.stepHits.put(6, new DrumNote[]{k});
        pattern5.stepHits.put(7, new DrumNote[]{h});
        pattern5.stepHits.put(8, new DrumNote[]{a});
        pattern5.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern6 = new Pattern();
        pattern6.stepCount = 16;
        pattern6.stepHits.put(0, new DrumNote[]{a});
        pattern6.stepHits.put(4, new DrumNote[]{s});
        pattern6.stepHits.put(6, new DrumNote[]{k});
        pattern6.stepHits.put(8, new DrumNote[]{a});
        pattern6.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern7 = new Pattern();
        pattern7.stepCount = 16;
        pattern7.stepHits.put(0, new DrumNote[]{a});
        // Steps 4 and 12 each carry two notes, so s is hit together with a and then with k.
        pattern7.stepHits.put(4, new DrumNote[]{s, a});
        pattern7.stepHits.put(8, new DrumNote[]{a});
        pattern7.stepHits.put(12, new DrumNote[]{s, k});

        Pattern pattern8 = new Pattern();
        pattern8.stepCount = 16;
        pattern8.stepHits.put(0, new DrumNote[]{a});
        pattern8.stepHits.put(4, new DrumNote[]{s});
        pattern8.stepHits.put(6, new DrumNote[]{k});

        pattern8.stepHits.put(8, new DrumNote[]{a});
        pattern8.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern9 = new Pattern();
        pattern9.stepCount = 16;
        pattern9.stepHits.put(0, new DrumNote[]{a});
        pattern9.stepHits.put(4, new DrumNote[]{s});
        pattern9.stepHits.put(6, new DrumNote[]{s});

        pattern9.stepHits.put(8, new DrumNote[]{a});
        pattern9.stepHits.put(10, new DrumNote[]{h});
        pattern9.stepHits.put(12, new DrumNote[]{s});

        Pattern pattern10 = new Pattern();
        pattern10.stepCount = 16;
        pattern10.stepHits.put(0, new DrumNote[]{a});
        pattern10.stepHits.put(4, new DrumNote[]{s});
        pattern10.stepHits.put(6, new DrumNote[]{a});

        pattern10.stepHits.put(8, new DrumNote[]{a});
        pattern10.stepHits.put(10, new DrumNote[]{h});
        pattern10.stepHits.put(11, new DrumNote[]{a});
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
        // pattern14 is the only 32-step pattern: steps 16 to 28 repeat steps 0 to 12 shifted by
        // 16, plus an extra a on step 26.
        pattern14.stepCount = 32;
        pattern14.stepHits.put(0, new DrumNote[]{a});
        pattern14.stepHits.put(4, new DrumNote[]{s});
        pattern14.stepHits.put(7, new DrumNote[]{s});
        pattern14.stepHits.put(8, new DrumNote[]{a});
        pattern14.stepHits.put(12, new DrumNote[]{s});
        pattern14.stepHits.put(16, new DrumNote[]{a});
        pattern14.stepHits.put(20, new DrumNote[]{s});
        pattern14.stepHits.put(23, new DrumNote[]{s});
        pattern14.stepHits.put(24, new DrumNote[]{a});
        pattern14.stepHits.put(26, new DrumNote[]{a});
        pattern14.stepHits.put(28, new DrumNote[]{s});

        Track loop1 = new Track();
        // Each track holds one sample at offset 0, inside the ticks 0 to 31 that build scans for
        // two bars.
        loop1.addSound(0, SoundIds.song_hiphop_loop1);

        Track loop2 = new Track();
        loop2.addSound(0, SoundIds.song_hiphop_loop2);

        Track loop3 = new Track();
        loop3.addSound(0, SoundIds.song_hiphop_loop3);

        Track loop4 = new Track();
        loop4.addSound(0, SoundIds.song_hiphop_loop4);

        Track loop5 = new Track();
        loop5.addSound(0, SoundIds.song_hiphop_loop5);

        Sequence repeat = new Sequence();
        // bars = 2 gives build 2 × 16 = 32 ticks. repeat, repeat2 and repeat5 leave loopStart
        // unset, so it keeps the field default 0, the value the others set.
        repeat.bars = 2;
        // lengthMs rises from 8000 to 13000 across the seven sequences though each has 2 bars, so
        // it is not derived from bars or bpm here.
        repeat.lengthMs = 8000;
        repeat.tracks = new Track[]{loop1};
        // patternAt(difficulty) reads index difficulty + 1: -1 and 0 give pattern, 1 gives
        // pattern8.
        repeat.patterns = new Pattern[]{pattern, pattern, pattern8};

        Sequence repeat2 = new Sequence();
        repeat2.bars = 2;
        repeat2.lengthMs = 8000;
        repeat2.tracks = new Track[]{loop2};
        repeat2.patterns = new Pattern[]{pattern2, pattern2, pattern9};

        Sequence repeat3 = new Sequence();
        repeat3.bars = 2;
        // A nonzero outroSampleId is added by build to usedSampleIds; sequences that leave it
        // unset keep 0 and add nothing.
        repeat3.outroSampleId = SoundIds.song_hiphop_fx1;
        repeat3.loopStart = 0;
        repeat3.lengthMs = 10000;
        repeat3.tracks = new Track[]{loop3};
        repeat3.patterns = new Pattern[]{pattern3, pattern3, pattern10};

        Sequence repeat4 = new Sequence();
        repeat4.bars = 2;
        repeat4.outroSampleId = SoundIds.song_hiphop_fx2;
        repeat4.loopStart = 0;
        repeat4.lengthMs = 10000;
        repeat4.tracks = new Track[]{loop4};
        repeat4.patterns = new Pattern[]{pattern4, pattern4, pattern11};

        Sequence repeat5 = new Sequence();
        repeat5.bars = 2;
        repeat5.lengthMs = 12000;
        repeat5.tracks = new Track[]{loop5};
        repeat5.patterns = new Pattern[]{pattern5, pattern5, pattern12};

        Sequence repeat6 = new Sequence();
        repeat6.bars = 2;
        repeat6.outroSampleId = SoundIds.song_hiphop_fx3;
        repeat6.loopStart = 0;
        repeat6.lengthMs = 12000;
        // repeat6 reuses the loop3 track and repeat7 the loop4 track, so those Track objects are
        // shared with repeat3 and repeat4, and both share the fx3 outro.
        repeat6.tracks = new Track[]{loop3};
        repeat6.patterns = new Pattern[]{pattern6, pattern6, pattern13};

        Sequence repeat7 = new Sequence();
        repeat7.bars = 2;
        repeat7.outroSampleId = SoundIds.song_hiphop_fx3;
        repeat7.loopStart = 0;
        repeat7.lengthMs = 13000;
        repeat7.tracks = new Track[]{loop4};
        repeat7.patterns = new Pattern[]{pattern7, pattern7, pattern14};

        // Each slot is a different Sequence object, so state kept on one segment is not shared
        // with another.
        segments = new Sequence[]{
                repeat,
                repeat2,
                repeat3,
                repeat4,
                repeat5,
                repeat6,
                repeat7
        };
    }

    @Override
    public boolean isValidTransition(PlanetStats current, PlanetStats next) {
        // The planet is checked first, so getNbGoals is called only for a move to alpha5; exactly
        // one goal is refused, two or more accepted.
        return next.getPlanetId().equals(PlanetRegistry.alpha5.getId()) && next.getNbGoals() > 1;
    }
}
