/*
 * Builds the "Fly Faster" track: an eight-segment soundtrack at 140 bpm in which every segment is
 * 4 bars long and pairs one two-sound track with three 16-step drum patterns. prepare() first
 * registers one extra sound id, then derives all patterns from the first four notes of the
 * inherited song. It then builds eight tracks and eight sequences, several with intro or outro
 * samples, and finally writes the segments array. isValidTransition opens this level only on a
 * move to the fly2 planet once that planet shows more than one goal.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

public class Trance2Level extends SoundTrack {

    /**
     * If bpm is read as beats per minute, 140 gives about 428.6 ms per beat, the same tempo as the
     * other trance level here.
     */
    public Trance2Level(DrumKit drumKit) {
        super(drumKit);
        trackName = "Trance2";
        displayName = "Fly Faster";
        bpm = 140;
    }

    @Override
    public void prepare() {
        // extraSoundIds is reassigned on each prepare() call, so it holds only this one id, not an
        // accumulated list.
        extraSoundIds = new int[]{SoundIds.song_trance2_error};

        // song.notes must already hold at least four entries, because index 3 is read without a
        // size check. The patterns below share these four objects.
        DrumNote note1 = song.notes.get(0);
        DrumNote note2 = song.notes.get(1);
        DrumNote note3 = song.notes.get(2);
        DrumNote note4 = song.notes.get(3);

        // pattern1 strikes note4 on every fourth step (0, 4, 8, 12). As with any map put, reusing
        // a step key would overwrite that step's array.
        Pattern pattern1 = new Pattern();
        pattern1.stepCount = 16;
        pattern1.stepHits.put(0, new DrumNote[]{note4});
        pattern1.stepHits.put(4, new DrumNote[]{note4});
        pattern1.stepHits.put(8, new DrumNote[]{note4});
        pattern1.stepHits.put(12, new DrumNote[]{note4});

        Pattern pattern2 = new Pattern();
        pattern2.stepCount = 16;
        pattern2.stepHits.put(0, new DrumNote[]{note4});
        pattern2.stepHits.put(4, new DrumNote[]{note1});
        pattern2.stepHits.put(8, new DrumNote[]{note4});
        pattern2.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern3 = new Pattern();
        pattern3.stepCount = 16;
        pattern3.stepHits.put(0, new DrumNote[]{note4});
        pattern3.stepHits.put(4, new DrumNote[]{note1});
        pattern3.stepHits.put(7, new DrumNote[]{note1});
        pattern3.stepHits.put(8, new DrumNote[]{note4});
        pattern3.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern4 = new Pattern();
        pattern4.stepCount = 16;
        pattern4.stepHits.put(0, new DrumNote[]{note4});
        pattern4.stepHits.put(4, new DrumNote[]{note1});
        pattern4.stepHits.put(7, new DrumNote[]{note2});
        pattern4.stepHits.put(8, new DrumNote[]{note4});
        pattern4.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern5 = new Pattern();
        pattern5.stepCount = 16;
        pattern5.stepHits.put(0, new DrumNote[]{note4});
        pattern5.stepHits.put(4, new DrumNote[]{note1});
        pattern5.stepHits.put(7, new DrumNote[]{note2});
        pattern5.stepHits.put(8, new DrumNote[]{note4});
        pattern5.stepHits.put(10, new DrumNote[]{note4});
        pattern5.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern6 = new Pattern();
        pattern6.stepCount = 16;
        pattern6.stepHits.put(0, new DrumNote[]{note4});
        pattern6.stepHits.put(4, new DrumNote[]{note1});
        pattern6.stepHits.put(7, new DrumNote[]{note2});
        pattern6.stepHits.put(8, new DrumNote[]{note3});
        pattern6.stepHits.put(10, new DrumNote[]{note3});
        pattern6.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern7 = new Pattern();
        pattern7.stepCount = 16;
        pattern7.stepHits.put(0, new DrumNote[]{note4});
        pattern7.stepHits.put(4, new DrumNote[]{note1});
        pattern7.stepHits.put(7, new DrumNote[]{note2});
        pattern7.stepHits.put(8, new DrumNote[]{note3});
        pattern7.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern8 = new Pattern();
        pattern8.stepCount = 16;
        pattern8.stepHits.put(0, new DrumNote[]{note4});
        pattern8.stepHits.put(4, new DrumNote[]{note1});
        pattern8.stepHits.put(6, new DrumNote[]{note1});
        pattern8.stepHits.put(8, new DrumNote[]{note3});
        pattern8.stepHits.put(10, new DrumNote[]{note4});
        pattern8.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern9 = new Pattern();
        pattern9.stepCount = 16;
        // pattern9 is the only pattern in this file with no hit on step 0. It is used as the third
        // pattern of sequence1, right after two copies of pattern1.
        pattern9.stepHits.put(4, new DrumNote[]{note1});
        pattern9.stepHits.put(6, new DrumNote[]{note3});
        pattern9.stepHits.put(7, new DrumNote[]{note2});
        pattern9.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern10 = new Pattern();
        pattern10.stepCount = 16;
        pattern10.stepHits.put(0, new DrumNote[]{note4});
        pattern10.stepHits.put(4, new DrumNote[]{note1});
        pattern10.stepHits.put(7, new DrumNote[]{note1});
        pattern10.stepHits.put(11, new DrumNote[]{note3});
        pattern10.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern11 = new Pattern();
        pattern11.stepCount = 16;
        pattern11.stepHits.put(0, new DrumNote[]{note4});
        pattern11.stepHits.put(4, new DrumNote[]{note1});
        pattern11.stepHits.put(8, new DrumNote[]{note4});
        pattern11.stepHits.put(10, new DrumNote[]{note3});
        // Step 12 strikes note1 and note4 together. A multi-note step must be written as a single
        // array, because a second put on 12 would replace the first.
        pattern11.stepHits.put(12, new DrumNote[]{note1, note4});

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
        pattern14.stepHits.put(7, new DrumNote[]{note2});
        pattern14.stepHits.put(8, new DrumNote[]{note4});
        pattern14.stepHits.put(10, new DrumNote[]{note4});
        pattern14.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern15 = new Pattern();
        pattern15.stepCount = 16;
        pattern15.stepHits.put(0, new DrumNote[]{note4});
        pattern15.stepHits.put(4, new DrumNote[]{note1});
        pattern15.stepHits.put(6, new DrumNote[]{note3});
        pattern15.stepHits.put(7, new DrumNote[]{note2});
        pattern15.stepHits.put(8, new DrumNote[]{note3});
        pattern15.stepHits.put(10, new DrumNote[]{note3});
        pattern15.stepHits.put(12, new DrumNote[]{note1});

        Pattern pattern16 = new Pattern();
        pattern16.stepCount = 16;
        pattern16.stepHits.put(0, new DrumNote[]{note4});
        // pattern16 doubles note1 with note4 on steps 4 and 12 and adds note4 on step 6. This
        // makes it the densest use of note4 among the patterns.
        pattern16.stepHits.put(4, new DrumNote[]{note1, note4});
        pattern16.stepHits.put(6, new DrumNote[]{note4});
        pattern16.stepHits.put(8, new DrumNote[]{note4});
        pattern16.stepHits.put(12, new DrumNote[]{note1, note4});

        // All eight tracks hold two sounds, at offsets 0 and 32, which matches bars = 4 in every
        // sequence below.
        Track track1 = new Track();
        track1.addSound(0, SoundIds.song_trance2_loop1_1);
        track1.addSound(32, SoundIds.song_trance2_loop1_2);

        Track track2 = new Track();
        track2.addSound(0, SoundIds.song_trance2_loop2_1);
        track2.addSound(32, SoundIds.song_trance2_loop2_2);

        Track track3 = new Track();
        track3.addSound(0, SoundIds.song_trance2_loop3_1);
        track3.addSound(32, SoundIds.song_trance2_loop3_2);

        Track track4 = new Track();
        track4.addSound(0, SoundIds.song_trance2_loop4_1);
        track4.addSound(32, SoundIds.song_trance2_loop4_2);

        Track track5 = new Track();
        track5.addSound(0, SoundIds.song_trance2_loop5_1);
        track5.addSound(32, SoundIds.song_trance2_loop5_2);

        Track track6 = new Track();
        track6.addSound(0, SoundIds.song_trance2_loop6_1);
        track6.addSound(32, SoundIds.song_trance2_loop6_2);

        Track track7 = new Track();
        track7.addSound(0, SoundIds.song_trance2_loop7_1);
        track7.addSound(32, SoundIds.song_trance2_loop7_2);

        Track track8 = new Track();
        track8.addSound(0, SoundIds.song_trance2_loop8_1);
        track8.addSound(32, SoundIds.song_trance2_loop8_2);

        // sequence1 is paired with an outro sample and sets loopStart to 0. Sequences 1 to 4
        // differ only in their track, patterns and outro, with lengthMs doubling from 2000 up to
        // 8000.
        Sequence sequence1 = new Sequence();
        sequence1.bars = 4;
        sequence1.lengthMs = 2000;
        sequence1.outroSampleId=SoundIds.song_trance2_fx_end1;
        sequence1.loopStart = 0;
        sequence1.tracks = new Track[]{track1};
        sequence1.patterns = new Pattern[]{pattern1, pattern1, pattern9};

        Sequence sequence2 = new Sequence();
        sequence2.bars = 4;
        sequence2.outroSampleId=SoundIds.song_trance2_fx_end2;
        sequence2.loopStart = 0;
        sequence2.lengthMs = 4000;
        sequence2.tracks = new Track[]{track2};
        sequence2.patterns = new Pattern[]{pattern2, pattern2, pattern10};

        Sequence sequence3 = new Sequence();
        sequence3.bars = 4;
        sequence3.outroSampleId=SoundIds.song_trance2_fx_end3;
        sequence3.loopStart = 0;
        sequence3.lengthMs = 6000;
        sequence3.tracks = new Track[]{track3};
        sequence3.patterns = new Pattern[]{pattern3, pattern3, pattern11};

        Sequence sequence4 = new Sequence();
        sequence4.bars = 4;
        sequence4.outroSampleId=SoundIds.song_trance2_fx_end4;
        sequence4.loopStart = 0;
        sequence4.lengthMs = 8000;
        sequence4.tracks = new Track[]{track4};
        sequence4.patterns = new Pattern[]{pattern4, pattern4, pattern12};

        Sequence sequence5 = new Sequence();
        sequence5.bars = 4;
        // sequence5 sets an intro but no outro, and it never assigns loopStart. Both of those
        // fields therefore keep whatever value a new Sequence starts with.
        sequence5.introSampleId=SoundIds.song_trance2_fx_start5;
        sequence5.lengthMs = 10000;
        sequence5.tracks = new Track[]{track5};
        sequence5.patterns = new Pattern[]{pattern5, pattern5, pattern13};

        Sequence sequence6 = new Sequence();
        sequence6.bars = 4;
        sequence6.introSampleId=SoundIds.song_trance2_fx_start6;
        // sequence6 reuses the fx_end3 outro already given to sequence3, so both segments end on
        // the same sample.
        sequence6.outroSampleId=SoundIds.song_trance2_fx_end3;
        sequence6.loopStart = 0;
        sequence6.lengthMs = 20000;
        sequence6.tracks = new Track[]{track6};
        sequence6.patterns = new Pattern[]{pattern6, pattern6, pattern14};

        Sequence sequence7 = new Sequence();
        sequence7.bars = 4;
        // sequences 7 and 8 share the same intro, outro, loopStart and 20000 ms length. They
        // differ only in their track and their patterns.
        sequence7.introSampleId=SoundIds.song_trance2_fx_start7;
        sequence7.outroSampleId=SoundIds.song_trance2_fx_end7;
        sequence7.loopStart = 0;
        sequence7.lengthMs = 20000;
        sequence7.tracks = new Track[]{track7};
        sequence7.patterns = new Pattern[]{pattern7, pattern7, pattern15};

        Sequence sequence8 = new Sequence();
        sequence8.bars = 4;
        sequence8.introSampleId=SoundIds.song_trance2_fx_start7;
        sequence8.outroSampleId=SoundIds.song_trance2_fx_end7;
        sequence8.loopStart = 0;
        sequence8.lengthMs = 20000;
        sequence8.tracks = new Track[]{track8};
        sequence8.patterns = new Pattern[]{pattern8, pattern8, pattern16};

        // The array order is the segment order, from sequence1 to sequence8. Each sequence holds
        // distinct track objects, so unlike the patterns, no track here is shared between
        // segments.
        this.segments = new Sequence[]{sequence1, sequence2, sequence3, sequence4, sequence5, sequence6, sequence7, sequence8};

    }

    @Override
    public boolean isValidTransition(PlanetStats fromStats, PlanetStats toStats) {
        // fromStats is ignored. The result is true only for a destination whose planet id equals
        // fly2's id and whose goal count is 2 or more; a count of 1 or 0 returns false.
        return toStats.getPlanetId().equals(PlanetRegistry.fly2.getId()) && toStats.getNbGoals()>1;
    }
}
