/*
 * Defines one drum song as a subclass of SoundTrack: the constructor sets its track name, display
 * name and a tempo of 120, and prepare builds everything the song plays. prepare takes the first
 * four drum notes of this.song, places them on 16-step patterns, builds sample tracks from sound
 * ids placed at fixed offsets, and groups them into seven sequences. Each sequence holds one track
 * and three patterns, and all seven are stored in segments. prepare reads this.song and fills
 * segments, so it only works once the base state is set up, and segments is empty of these
 * sequences until it runs. isValidTransition lets a move between two planet stats entries use this
 * song only for one target planet that has enough goals.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

public class Electro1Song extends SoundTrack {

    /**
     * The kit goes to the base constructor first, so the fields set below are assigned after
     * SoundTrack's own setup and take precedence over whatever it put there.
     */
    public Electro1Song(DrumKit pKit) {
        super(pKit);
        this.trackName = "Electro1";
        this.displayName = "Mellow Moods";
        this.bpm = 120.0F;
    }

    /**
     * Builds patterns, then tracks, then sequences, because each later group refers to objects
     * from the one before it; the result replaces this.segments as a whole.
     */
    @Override
    public void prepare(){
        //drum notes
        DrumNote snare = this.song.notes.get(0);
        // Notes are taken by position, so the song needs at least four notes, and reordering the
        // kit's notes would change the sound of every hit below without any error.
        DrumNote hat   = this.song.notes.get(1);
        DrumNote kick  = this.song.notes.get(2);
        DrumNote tick  = this.song.notes.get(3);


        //patterns
        Pattern noKick1 = new Pattern();
        // Every pattern here has 16 steps, and stepHits maps a step index to the notes struck on
        // it. All keys used stay within 0 to 15, and steps left out of the map play nothing.
        noKick1.stepCount = 16;
        noKick1.stepHits.put(0, new DrumNote[]{tick});
        noKick1.stepHits.put(4, new DrumNote[]{tick});
        noKick1.stepHits.put(8, new DrumNote[]{tick});
        noKick1.stepHits.put(12, new DrumNote[]{tick});

        Pattern base1 = new Pattern();
        base1.stepCount = 16;
        base1.stepHits.put(0, new DrumNote[]{tick});
        base1.stepHits.put(4, new DrumNote[]{snare});
        base1.stepHits.put(8, new DrumNote[]{tick});
        base1.stepHits.put(12, new DrumNote[]{snare});

        Pattern offbeat1 = new Pattern();
        offbeat1.stepCount = 16;
        offbeat1.stepHits.put(0, new DrumNote[]{tick});
        offbeat1.stepHits.put(4, new DrumNote[]{snare});
        offbeat1.stepHits.put(6, new DrumNote[]{tick});
        offbeat1.stepHits.put(8, new DrumNote[]{tick});
        offbeat1.stepHits.put(12, new DrumNote[]{snare});

        Pattern offbeat2 = new Pattern();
        offbeat2.stepCount = 16;
        offbeat2.stepHits.put(0, new DrumNote[]{tick});
        offbeat2.stepHits.put(4, new DrumNote[]{snare});
        offbeat2.stepHits.put(6, new DrumNote[]{hat});
        offbeat2.stepHits.put(8, new DrumNote[]{tick});
        offbeat2.stepHits.put(12, new DrumNote[]{snare});

        Pattern offbeat3 = new Pattern();
        offbeat3.stepCount = 16;
        offbeat3.stepHits.put(0, new DrumNote[]{tick});
        offbeat3.stepHits.put(4, new DrumNote[]{snare});
        offbeat3.stepHits.put(8, new DrumNote[]{tick});
        offbeat3.stepHits.put(10, new DrumNote[]{kick});
        offbeat3.stepHits.put(12, new DrumNote[]{snare});

        Pattern offbeat4 = new Pattern();
        offbeat4.stepCount = 16;
        offbeat4.stepHits.put(0, new DrumNote[]{tick});
        offbeat4.stepHits.put(4, new DrumNote[]{snare});
        offbeat4.stepHits.put(6, new DrumNote[]{snare});
        offbeat4.stepHits.put(8, new DrumNote[]{kick});
        offbeat4.stepHits.put(12, new DrumNote[]{snare});

        Pattern offbeat5 = new Pattern();
        offbeat5.stepCount = 16;
        offbeat5.stepHits.put(0, new DrumNote[]{tick});
        offbeat5.stepHits.put(4, new DrumNote[]{snare});
        offbeat5.stepHits.put(7, new DrumNote[]{snare});
        offbeat5.stepHits.put(8, new DrumNote[]{tick});
        offbeat5.stepHits.put(12, new DrumNote[]{snare});

        Pattern noKick2 = new Pattern();
        // Same hits as noKick1 but a separate object, so editing one leaves the other unchanged;
        // main plays both.
        noKick2.stepCount = 16;
        noKick2.stepHits.put(0, new DrumNote[]{tick});
        noKick2.stepHits.put(4, new DrumNote[]{tick});
        noKick2.stepHits.put(8, new DrumNote[]{tick});
        noKick2.stepHits.put(12, new DrumNote[]{tick});

        Pattern jazzy1 = new Pattern();
        // Holds the same hits as base1 and base2, and each of the three is its own instance used
        // by a different sequence.
        jazzy1.stepCount = 16;
        jazzy1.stepHits.put(0, new DrumNote[]{tick});
        jazzy1.stepHits.put(4, new DrumNote[]{snare});
        jazzy1.stepHits.put(8, new DrumNote[]{tick});
        jazzy1.stepHits.put(12, new DrumNote[]{snare});

        Pattern offbeat6 = new Pattern();
        offbeat6.stepCount = 16;
        offbeat6.stepHits.put(0, new DrumNote[]{tick});
        offbeat6.stepHits.put(4, new DrumNote[]{hat});
        offbeat6.stepHits.put(8, new DrumNote[]{tick});
        offbeat6.stepHits.put(12, new DrumNote[]{snare});

        Pattern lateSnare1 = new Pattern();
        lateSnare1.stepCount = 16;
        lateSnare1.stepHits.put(0, new DrumNote[]{tick});
        lateSnare1.stepHits.put(4, new DrumNote[]{tick});
        lateSnare1.stepHits.put(8, new DrumNote[]{tick});
        lateSnare1.stepHits.put(12, new DrumNote[]{snare});

        Pattern base2 = new Pattern();
        base2.stepCount = 16;
        base2.stepHits.put(0, new DrumNote[]{tick});
        base2.stepHits.put(4, new DrumNote[]{snare});
        base2.stepHits.put(8, new DrumNote[]{tick});
        base2.stepHits.put(12, new DrumNote[]{snare});

        Pattern kickBeat1 = new Pattern();
        kickBeat1.stepCount = 16;
        kickBeat1.stepHits.put(0, new DrumNote[]{tick});
        kickBeat1.stepHits.put(4, new DrumNote[]{snare});
        kickBeat1.stepHits.put(8, new DrumNote[]{kick});
        kickBeat1.stepHits.put(12, new DrumNote[]{snare});

        Pattern offbeat7 = new Pattern();
        offbeat7.stepCount = 16;
        offbeat7.stepHits.put(0, new DrumNote[]{tick});
        offbeat7.stepHits.put(4, new DrumNote[]{snare});
        offbeat7.stepHits.put(8, new DrumNote[]{tick});
        offbeat7.stepHits.put(10, new DrumNote[]{tick});
        offbeat7.stepHits.put(12, new DrumNote[]{snare});

        Pattern fill1 = new Pattern();
        fill1.stepCount = 16;
        fill1.stepHits.put(0, new DrumNote[]{tick});
        fill1.stepHits.put(4, new DrumNote[]{snare});
        fill1.stepHits.put(6, new DrumNote[]{hat});
        fill1.stepHits.put(8, new DrumNote[]{tick});
        // A step can hold several notes: here step 12 strikes tick and snare together, while step
        // 4 strikes snare alone.
        fill1.stepHits.put(12, new DrumNote[]{tick, snare});

        Pattern squeeze1 = new Pattern();
        squeeze1.stepCount = 16;
        // Unlike every other pattern, this one has no entry at step 0, so it starts with a step of
        // silence and its first hit falls on step 4.
        squeeze1.stepHits.put(4, new DrumNote[]{snare});
        squeeze1.stepHits.put(7, new DrumNote[]{snare});
        squeeze1.stepHits.put(12, new DrumNote[]{snare});

        Pattern squeeze2 = new Pattern();
        squeeze2.stepCount = 16;
        squeeze2.stepHits.put(0, new DrumNote[]{tick});
        squeeze2.stepHits.put(4, new DrumNote[]{snare});
        squeeze2.stepHits.put(6, new DrumNote[]{tick});
        squeeze2.stepHits.put(7, new DrumNote[]{snare});
        squeeze2.stepHits.put(8, new DrumNote[]{tick});
        squeeze2.stepHits.put(12, new DrumNote[]{snare});

        Pattern offbeat8 = new Pattern();
        offbeat8.stepCount = 16;
        offbeat8.stepHits.put(0, new DrumNote[]{tick});
        offbeat8.stepHits.put(2, new DrumNote[]{tick});
        offbeat8.stepHits.put(4, new DrumNote[]{snare});
        offbeat8.stepHits.put(7, new DrumNote[]{hat});
        offbeat8.stepHits.put(8, new DrumNote[]{tick});
        offbeat8.stepHits.put(10, new DrumNote[]{tick});
        offbeat8.stepHits.put(12, new DrumNote[]{snare});

        Pattern offbeat9 = new Pattern();
        offbeat9.stepCount = 16;
        offbeat9.stepHits.put(0, new DrumNote[]{tick});
        offbeat9.stepHits.put(4, new DrumNote[]{snare});
        offbeat9.stepHits.put(7, new DrumNote[]{hat});
        offbeat9.stepHits.put(8, new DrumNote[]{tick});
        offbeat9.stepHits.put(10, new DrumNote[]{tick});
        offbeat9.stepHits.put(12, new DrumNote[]{snare});

        Pattern jazzy2 = new Pattern();
        jazzy2.stepCount = 16;
        jazzy2.stepHits.put(0, new DrumNote[]{tick});
        jazzy2.stepHits.put(3, new DrumNote[]{tick});
        jazzy2.stepHits.put(6, new DrumNote[]{tick});
        jazzy2.stepHits.put(10, new DrumNote[]{snare});
        jazzy2.stepHits.put(12, new DrumNote[]{snare});

        Pattern drumroll = new Pattern();
        drumroll.stepCount = 16;
        drumroll.stepHits.put(0, new DrumNote[]{tick});
        // Steps 4 and 12 carry two notes each, and step 6 adds a lone snare between them.
        drumroll.stepHits.put(4, new DrumNote[]{snare, tick});
        drumroll.stepHits.put(6, new DrumNote[]{snare});
        drumroll.stepHits.put(8, new DrumNote[]{tick});
        drumroll.stepHits.put(12, new DrumNote[]{snare, tick});


        //track elements
        Track drums1 = new Track();
        // addSound takes a start offset and a sound id; this track has two sounds, starting at 0
        // and 32.
        drums1.addSound(0, SoundIds.song_electro1_loop1_1);
        drums1.addSound(32, SoundIds.song_electro1_loop1_2);

        Track drums2 = new Track();
        drums2.addSound(0, SoundIds.song_electro1_loop2_1);
        drums2.addSound(32, SoundIds.song_electro1_loop2_2);

        Track drums3 = new Track();
        // Starts with the same two ids as drums2, then adds two more at 64 and 96, so it covers
        // twice the span of drums2.
        drums3.addSound(0, SoundIds.song_electro1_loop2_1);
        drums3.addSound(32, SoundIds.song_electro1_loop2_2);
        drums3.addSound(64, SoundIds.song_electro1_loop3_1);
        drums3.addSound(96, SoundIds.song_electro1_loop3_2);

        Track drums4 = new Track();
        drums4.addSound(0, SoundIds.song_electro1_loop4_1);
        drums4.addSound(32, SoundIds.song_electro1_loop4_2);
        drums4.addSound(64, SoundIds.song_electro1_loop5_1);
        drums4.addSound(96, SoundIds.song_electro1_loop5_2);

        Track drums5 = new Track();
        drums5.addSound(0, SoundIds.song_electro1_loop4_1);
        drums5.addSound(32, SoundIds.song_electro1_loop4_2);
        drums5.addSound(64, SoundIds.song_electro1_loop3_1);
        drums5.addSound(96, SoundIds.song_electro1_loop3_2);

        Track drums6 = new Track();
        drums6.addSound(0, SoundIds.song_electro1_loop2_1);
        drums6.addSound(32, SoundIds.song_electro1_loop2_2);
        drums6.addSound(64, SoundIds.song_electro1_loop5_1);
        drums6.addSound(96, SoundIds.song_electro1_loop5_2);

        Track drums7 = new Track();
        // Holds the same ids at the same offsets as drums4, but as a separate object, so code3 and
        // main4 do not share a track instance.
        drums7.addSound(0, SoundIds.song_electro1_loop4_1);
        drums7.addSound(32, SoundIds.song_electro1_loop4_2);
        drums7.addSound(64, SoundIds.song_electro1_loop5_1);
        drums7.addSound(96, SoundIds.song_electro1_loop5_2);


        //sequences
        Sequence main = new Sequence();
        // The offsets follow the bar count: the four-bar sequences use tracks whose sounds start
        // at 0 and 32, and the eight-bar ones use tracks with sounds up to 96, which is 32 for
        // every two bars.
        main.bars = 4;
        main.outroSampleId = SoundIds.song_electro1_fx1;
        main.loopStart = 0;
        // lengthMs is set by hand and is not computed from bars and bpm. For example, main and
        // main2 both have 4 bars but last 5000 and 7000 ms, and code3 has 8 bars but lasts 12000
        // ms.
        main.lengthMs = 5000;
        main.tracks = new Track[]{drums1};
        // Each sequence receives exactly three patterns, and each pattern built above goes to
        // exactly one sequence.
        main.patterns = new Pattern[]{noKick2, noKick1, fill1};

        Sequence main2 = new Sequence();
        main2.bars = 4;
        main2.outroSampleId = SoundIds.song_electro1_fx1;
        main2.loopStart = 0;
        main2.lengthMs = 7000;
        main2.tracks = new Track[]{drums2};
        // This sequence ends with squeeze1, which has no hit on step 0.
        main2.patterns = new Pattern[]{jazzy1, base1, squeeze1};

        Sequence main3 = new Sequence();
        main3.bars = 8;
        main3.outroSampleId = SoundIds.song_electro1_fx3;
        main3.loopStart = 0;
        main3.lengthMs = 8000;
        main3.tracks = new Track[]{drums3};
        // Like the other eight-bar sequences, this one gets a four-sound track and keeps loopStart
        // at 0.
        main3.patterns = new Pattern[]{offbeat6, offbeat1, squeeze2};

        Sequence main4 = new Sequence();
        main4.bars = 8;
        main4.outroSampleId = SoundIds.song_electro1_fx4;
        main4.loopStart = 0;
        main4.lengthMs = 8000;
        main4.tracks = new Track[]{drums4};
        main4.patterns = new Pattern[]{lateSnare1, offbeat2, offbeat8};

        Sequence code1 = new Sequence();
        code1.bars = 8;
        code1.outroSampleId = SoundIds.song_electro1_fx2;
        code1.loopStart = 0;
        code1.lengthMs = 9000;
        code1.tracks = new Track[]{drums5};
        code1.patterns = new Pattern[]{base2, offbeat3, offbeat9};

        Sequence code2 = new Sequence();
        code2.bars = 8;
        code2.outroSampleId = SoundIds.song_electro1_fx3;
        code2.loopStart = 0;
        code2.lengthMs = 9000;
        code2.tracks = new Track[]{drums6};
        code2.patterns = new Pattern[]{kickBeat1, offbeat4, jazzy2};

        Sequence code3 = new Sequence();
        code3.bars = 8;
        code3.outroSampleId = SoundIds.song_electro1_fx4;
        code3.loopStart = 0;
        code3.lengthMs = 12000;
        code3.tracks = new Track[]{drums7};
        code3.patterns = new Pattern[]{offbeat7, offbeat5, drumroll};

        // Holds seven sequences in a fixed order, the four main sequences followed by the three
        // code sequences. Adding a sequence means building it above and adding it to this array,
        // because an unlisted sequence is never stored.
        this.segments = new Sequence[]{main, main2, main3, main4, code1, code2, code3};
    }

    /**
     * The && stops at the first failed test, so getNbGoals is read only when the planet id already
     * matches.
     */
    @Override
    public boolean isValidTransition(PlanetStats pFrom, PlanetStats pTo) {
        // The change is accepted only when the target planet is the one PlanetRegistry.alpha2
        // holds and it has more than one goal, so a target with zero or one goal is refused. pTo
        // must not be null. The source planet does not affect the result.
        return pTo.getPlanetId().equals(PlanetRegistry.alpha2.getId())
            &&
            pTo.getNbGoals()>1 ;
    }
}
