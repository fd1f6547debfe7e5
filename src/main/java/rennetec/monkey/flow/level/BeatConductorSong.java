/*
 * Builds the drum patterns, sound tracks and ordered sequence list for a 125 bpm dance song, and
 * decides which planet transitions may lead into it. The constructor sets the names and tempo on
 * the inherited SoundTrack fields. prepare() reads drum notes from the inherited song, builds
 * 16-step patterns, some fixed and three backed by BeatGenerator objects, and builds tracks of
 * sound ids placed at offsets 0, 32, 64 and 96. It then groups one track and three patterns into
 * each of seven sequences and stores them in the inherited segments field. The public useShortForm
 * flag is read only inside prepare(), so it must be set before that call to have any effect;
 * isValidTransition works on its own and shares no state with the rest.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

/**
 * Extends SoundTrack, whose constructor takes the drum kit; this class fills the inherited
 * trackName, displayName, bpm and segments fields and reads the inherited song field.
 */
public class BeatConductorSong extends SoundTrack {

    /**
     * Defaults to false, which makes prepare() replace the three generator-backed patterns used by
     * verse1leadin with fixed patterns; setting it after prepare() has run changes nothing already
     * built.
     */
    public boolean useShortForm = false;

    /**
     * Only sets identity and tempo; no patterns or tracks exist until prepare() is called, so
     * segments stays as SoundTrack leaves it until then.
     */
    public BeatConductorSong(DrumKit drumKit) {
        super(drumKit);
        // The value "Dance4" matches the song_dance4 prefix of every SoundIds constant used in
        // prepare().
        this.trackName = "Dance4";
        this.displayName = "The Beat Conductor";
        bpm = 125;

    }

    /**
     * Builds every pattern, track and sequence from scratch on each call and ends by assigning
     * segments, so a second call replaces the earlier sequence array instead of adding to it.
     */
    @Override
    public void prepare() {
        // The first four notes are read with no size check, so song.notes must hold at least four
        // entries before prepare() runs; their order fixes which sound acts as kick, snare1, hat1
        // and snare2.
        DrumNote kick = song.notes.get(0);
        DrumNote snare1 = song.notes.get(1);
        DrumNote hat1 = song.notes.get(2);
        DrumNote snare2 = song.notes.get(3);
        // snare3 and snare4 stay null when the kit has only four or five notes; they reach only
        // the setDrums calls, and no fixed pattern places them on a step.
        DrumNote snare3 = null;
        DrumNote snare4 = null;
        if (song.notes.size() > 4) {
            snare3 = song.notes.get(4);
            if (song.notes.size() > 5) {
                snare4 = song.notes.get(5);
            }
        }

        // Each fixed pattern has 16 steps, and stepHits maps a step index from 0 to 15 to the
        // notes struck together on it; every fixed pattern in this method puts kick on steps 4 and
        // 12 and varies only the other steps.
        Pattern drumFill1 = new Pattern();
        drumFill1.stepCount = 16;
        drumFill1.stepHits.put(0, new DrumNote[]{hat1});
        drumFill1.stepHits.put(4, new DrumNote[]{kick});
        drumFill1.stepHits.put(6, new DrumNote[]{snare1});
        drumFill1.stepHits.put(8, new DrumNote[]{hat1});
        drumFill1.stepHits.put(12, new DrumNote[]{kick});

        Pattern drumFill2 = new Pattern();
        drumFill2.stepCount = 16;
        drumFill2.stepHits.put(0, new DrumNote[]{snare2});
        drumFill2.stepHits.put(4, new DrumNote[]{kick});
        drumFill2.stepHits.put(6, new DrumNote[]{snare1});
        drumFill2.stepHits.put(8, new DrumNote[]{snare2});
        drumFill2.stepHits.put(12, new DrumNote[]{kick});

        Pattern drumFill3 = new Pattern();
        drumFill3.stepCount = 16;
        drumFill3.stepHits.put(0, new DrumNote[]{snare2});
        drumFill3.stepHits.put(4, new DrumNote[]{kick});
        drumFill3.stepHits.put(7, new DrumNote[]{snare1});
        drumFill3.stepHits.put(8, new DrumNote[]{hat1});
        drumFill3.stepHits.put(10, new DrumNote[]{hat1});
        drumFill3.stepHits.put(12, new DrumNote[]{kick});

        new BeatGenerator();
        // A BeatGenerator can be assigned to a Pattern variable, so it can sit in a sequence's
        // pattern array like the fixed patterns; pickDrumHatSnare keeps that reference until the
        // useShortForm branch may replace it.
        BeatGenerator pickDrumA = new BeatGenerator();
        Pattern pickDrumHatSnare = pickDrumA;
        pickDrumA.stepCount = 16;
        pickDrumA.decayWindow = 1;
        pickDrumA.minCount = 1;
        pickDrumA.countRange = 2;
        pickDrumA.setDrums(kick, snare1, hat1, snare2, snare3, snare4);
        // The second to seventh BeatEntry arguments are left as given here; each generator adds
        // all of its entries first and calls picker.rebuild() once after the last add, and that
        // order should be kept when entries are added.
        pickDrumA.picker.entries.add(new BeatEntry(8, 0, 0, 0, 0.1f, 1, 0));
        pickDrumA.picker.entries.add(new BeatEntry(6, 0.999f, 0, 0, 0.5f, 1, 0));
        pickDrumA.picker.entries.add(new BeatEntry(7, 0.9995f, 0.7f, 1, 1, 1, 0));
        pickDrumA.picker.entries.add(new BeatEntry(10, 0.9999f, 0, 0, 0.3f, 1, 0));
        pickDrumA.picker.rebuild();
        // These fixed hits sit on steps 0, 4 and 12, none of which the entries above use, since
        // those entries name steps 6, 7, 8 and 10.
        pickDrumA.stepHits.put(0, new DrumNote[]{snare2});
        pickDrumA.stepHits.put(4, new DrumNote[]{kick});
        pickDrumA.stepHits.put(12, new DrumNote[]{kick});

        Pattern drumFill4 = new Pattern();
        drumFill4.stepCount = 16;
        drumFill4.stepHits.put(0, new DrumNote[]{snare2});
        drumFill4.stepHits.put(4, new DrumNote[]{kick});
        drumFill4.stepHits.put(7, new DrumNote[]{kick});
        drumFill4.stepHits.put(8, new DrumNote[]{snare2});
        drumFill4.stepHits.put(10, new DrumNote[]{snare2});
        drumFill4.stepHits.put(12, new DrumNote[]{kick});

        Pattern drumFill5 = new Pattern();
        drumFill5.stepCount = 16;
        drumFill5.stepHits.put(0, new DrumNote[]{snare2});
        drumFill5.stepHits.put(4, new DrumNote[]{kick});
        drumFill5.stepHits.put(7, new DrumNote[]{snare1});
        drumFill5.stepHits.put(8, new DrumNote[]{hat1});
        drumFill5.stepHits.put(12, new DrumNote[]{kick});

        Pattern drumFill6 = new Pattern();
        drumFill6.stepCount = 16;
        drumFill6.stepHits.put(0, new DrumNote[]{snare2});
        drumFill6.stepHits.put(4, new DrumNote[]{kick});
        drumFill6.stepHits.put(7, new DrumNote[]{kick});
        drumFill6.stepHits.put(8, new DrumNote[]{hat1});
        drumFill6.stepHits.put(10, new DrumNote[]{snare2});
        drumFill6.stepHits.put(12, new DrumNote[]{kick});

        Pattern chorusVerseDrums = new Pattern();
        chorusVerseDrums.stepCount = 16;
        chorusVerseDrums.stepHits.put(4, new DrumNote[]{kick});
        chorusVerseDrums.stepHits.put(12, new DrumNote[]{kick});

        Pattern chorusOutro = new Pattern();
        chorusOutro.stepCount = 16;
        chorusOutro.stepHits.put(0, new DrumNote[]{snare2});
        chorusOutro.stepHits.put(4, new DrumNote[]{kick});
        chorusOutro.stepHits.put(8, new DrumNote[]{snare2});
        chorusOutro.stepHits.put(12, new DrumNote[]{kick});

        Pattern beat16Bass = new Pattern();
        beat16Bass.stepCount = 16;
        beat16Bass.stepHits.put(0, new DrumNote[]{snare2});
        beat16Bass.stepHits.put(4, new DrumNote[]{kick});
        beat16Bass.stepHits.put(6, new DrumNote[]{snare1});
        beat16Bass.stepHits.put(8, new DrumNote[]{hat1});
        beat16Bass.stepHits.put(12, new DrumNote[]{kick});

        // Unlike pickDrumA and pickDrumC, this generator has no fixed stepHits; its entries cover
        // steps 0, 4, 8, 10 and 12, and it uses minCount 4 with countRange 1 instead of minCount
        // 1.
        BeatGenerator pickDrumB = new BeatGenerator();
        Pattern verseDrums = pickDrumB;
        pickDrumB.stepCount = 16;
        pickDrumB.decayWindow = 1;
        pickDrumB.minCount = 4;
        pickDrumB.countRange = 1;
        pickDrumB.setDrums(kick, snare1, hat1, snare2, snare3, snare4);
        // The entries for steps 4 and 12 carry 0.9f and 1 in their third and fourth arguments,
        // matching the kick steps that the fixed patterns always fill.
        pickDrumB.picker.entries.add(new BeatEntry(0, 0, 0, 0, 0.1f, 1, 0));
        pickDrumB.picker.entries.add(new BeatEntry(4, 0, 0.9f, 1, 1, 1, 0));
        pickDrumB.picker.entries.add(new BeatEntry(8, 0, 0, 0, 0.1f, 1, 0));
        pickDrumB.picker.entries.add(new BeatEntry(12, 0, 0.9f, 1, 1, 1, 0));
        pickDrumB.picker.entries.add(new BeatEntry(10, 0.9f, 0, 0, 0.3f, 1, 0));
        pickDrumB.picker.rebuild();

        Pattern drumBuilder = new Pattern();
        drumBuilder.stepCount = 16;
        drumBuilder.stepHits.put(0, new DrumNote[]{snare2});
        drumBuilder.stepHits.put(4, new DrumNote[]{kick});
        drumBuilder.stepHits.put(8, new DrumNote[]{snare2});
        drumBuilder.stepHits.put(10, new DrumNote[]{snare2});
        drumBuilder.stepHits.put(12, new DrumNote[]{kick});

        Pattern verseDrums2 = new Pattern();
        verseDrums2.stepCount = 16;
        verseDrums2.stepHits.put(0, new DrumNote[]{snare2});
        verseDrums2.stepHits.put(4, new DrumNote[]{kick});
        verseDrums2.stepHits.put(6, new DrumNote[]{kick});
        verseDrums2.stepHits.put(8, new DrumNote[]{snare2});
        verseDrums2.stepHits.put(12, new DrumNote[]{kick});

        Pattern beat16Bass2 = new Pattern();
        beat16Bass2.stepCount = 16;
        beat16Bass2.stepHits.put(0, new DrumNote[]{snare2});
        beat16Bass2.stepHits.put(4, new DrumNote[]{kick});
        beat16Bass2.stepHits.put(6, new DrumNote[]{kick});
        beat16Bass2.stepHits.put(8, new DrumNote[]{snare2});
        beat16Bass2.stepHits.put(10, new DrumNote[]{snare2});
        beat16Bass2.stepHits.put(12, new DrumNote[]{kick});

        Pattern skipTick = new Pattern();
        skipTick.stepCount = 16;
        skipTick.stepHits.put(0, new DrumNote[]{hat1});
        skipTick.stepHits.put(4, new DrumNote[]{kick});
        skipTick.stepHits.put(6, new DrumNote[]{hat1});
        skipTick.stepHits.put(7, new DrumNote[]{snare1});
        skipTick.stepHits.put(8, new DrumNote[]{hat1});
        skipTick.stepHits.put(9, new DrumNote[]{snare1});
        skipTick.stepHits.put(10, new DrumNote[]{hat1});
        skipTick.stepHits.put(12, new DrumNote[]{kick});

        Pattern skipTick2 = new Pattern();
        skipTick2.stepCount = 16;
        skipTick2.stepHits.put(0, new DrumNote[]{snare2});
        skipTick2.stepHits.put(4, new DrumNote[]{kick});
        skipTick2.stepHits.put(6, new DrumNote[]{hat1});
        skipTick2.stepHits.put(7, new DrumNote[]{snare1});
        skipTick2.stepHits.put(8, new DrumNote[]{snare2});
        skipTick2.stepHits.put(10, new DrumNote[]{snare2});
        skipTick2.stepHits.put(12, new DrumNote[]{kick});

        Pattern skipTick3 = new Pattern();
        skipTick3.stepCount = 16;
        skipTick3.stepHits.put(0, new DrumNote[]{snare2});
        skipTick3.stepHits.put(4, new DrumNote[]{kick});
        skipTick3.stepHits.put(6, new DrumNote[]{hat1});
        skipTick3.stepHits.put(7, new DrumNote[]{snare1});
        skipTick3.stepHits.put(8, new DrumNote[]{snare2});
        skipTick3.stepHits.put(10, new DrumNote[]{hat1});
        skipTick3.stepHits.put(12, new DrumNote[]{kick});

        // Uses the same entry steps 6, 7, 8 and 10 as pickDrumA, but with smaller second arguments
        // (0.7f, 0.7f, 0.8f instead of values from 0.999f to 0.9999f), and countRange 3 instead of
        // 2.
        BeatGenerator pickDrumC = new BeatGenerator();
        Pattern chorusSyncopation = pickDrumC;
        pickDrumC.stepCount = 16;
        pickDrumC.decayWindow = 1;
        pickDrumC.minCount = 1;
        pickDrumC.countRange = 3;
        pickDrumC.setDrums(kick, snare1, hat1, snare2, snare3, snare4);
        pickDrumC.picker.entries.add(new BeatEntry(8, 0, 0, 0, 0.1f, 1, 0));
        pickDrumC.picker.entries.add(new BeatEntry(6, 0.7f, 0, 0, 0.5f, 1, 0));
        pickDrumC.picker.entries.add(new BeatEntry(7, 0.7f, 0.7f, 1, 1, 1, 0));
        pickDrumC.picker.entries.add(new BeatEntry(10, 0.8f, 0, 0, 0.3f, 1, 0));
        pickDrumC.picker.rebuild();
        pickDrumC.stepHits.put(0, new DrumNote[]{snare2});
        pickDrumC.stepHits.put(4, new DrumNote[]{kick});
        pickDrumC.stepHits.put(12, new DrumNote[]{kick});

        Pattern chorusSyncopation2 = new Pattern();chorusSyncopation2.stepCount = 16;
        chorusSyncopation2.stepCount = 16;
        chorusSyncopation2.stepHits.put(0, new DrumNote[]{snare2});
        // A step can hold more than one note: here snare2 and kick sound together on step 4, and
        // again on step 12 below.
        chorusSyncopation2.stepHits.put(4, new DrumNote[]{snare2, kick});
        chorusSyncopation2.stepHits.put(6, new DrumNote[]{hat1});
        chorusSyncopation2.stepHits.put(7, new DrumNote[]{snare1});
        chorusSyncopation2.stepHits.put(8, new DrumNote[]{snare2});
        chorusSyncopation2.stepHits.put(12, new DrumNote[]{snare2, kick});

        Pattern skipTick4 = new Pattern();
        skipTick4.stepCount = 16;
        skipTick4.stepHits.put(0, new DrumNote[]{snare2});
        skipTick4.stepHits.put(4, new DrumNote[]{kick});
        skipTick4.stepHits.put(6, new DrumNote[]{hat1});
        skipTick4.stepHits.put(7, new DrumNote[]{snare1});
        skipTick4.stepHits.put(8, new DrumNote[]{hat1});
        skipTick4.stepHits.put(9, new DrumNote[]{snare1});
        skipTick4.stepHits.put(10, new DrumNote[]{hat1});
        skipTick4.stepHits.put(12, new DrumNote[]{kick});

        Pattern skipTick5 = new Pattern();
        skipTick5.stepCount = 16;
        skipTick5.stepHits.put(0, new DrumNote[]{snare2});
        skipTick5.stepHits.put(3, new DrumNote[]{snare2});
        skipTick5.stepHits.put(4, new DrumNote[]{kick});
        skipTick5.stepHits.put(6, new DrumNote[]{snare2});
        skipTick5.stepHits.put(8, new DrumNote[]{snare2});
        skipTick5.stepHits.put(10, new DrumNote[]{snare2});
        // Step 12 pairs kick with snare2, and step 3 is the only odd step below 7 that any pattern
        // in this method fills.
        skipTick5.stepHits.put(12, new DrumNote[]{kick, snare2});

        // without the flag, fixed patterns replace the generated ones
        if (!useShortForm) {
            // verse1leadin is the only sequence built from verseDrums, pickDrumHatSnare and
            // chorusSyncopation, so this branch changes only that sequence's drums; the generator
            // objects stay configured but are no longer referenced by any sequence.
            verseDrums = new Pattern();
            verseDrums.stepCount = 16;
            verseDrums.stepHits.put(0, new DrumNote[]{snare2});
            verseDrums.stepHits.put(4, new DrumNote[]{kick});
            verseDrums.stepHits.put(8, new DrumNote[]{hat1});
            verseDrums.stepHits.put(12, new DrumNote[]{kick});

            pickDrumHatSnare = new Pattern();
            pickDrumHatSnare.stepCount = 16;
            pickDrumHatSnare.stepHits.put(0, new DrumNote[]{snare2});
            pickDrumHatSnare.stepHits.put(4, new DrumNote[]{kick});
            pickDrumHatSnare.stepHits.put(6, new DrumNote[]{snare2});
            pickDrumHatSnare.stepHits.put(8, new DrumNote[]{snare2});
            pickDrumHatSnare.stepHits.put(12, new DrumNote[]{kick});

            chorusSyncopation = new Pattern();
            chorusSyncopation.stepCount = 16;
            chorusSyncopation.stepHits.put(0, new DrumNote[]{snare2});
            chorusSyncopation.stepHits.put(2, new DrumNote[]{snare2});
            chorusSyncopation.stepHits.put(4, new DrumNote[]{kick});
            chorusSyncopation.stepHits.put(6, new DrumNote[]{hat1});
            chorusSyncopation.stepHits.put(7, new DrumNote[]{snare1});
            chorusSyncopation.stepHits.put(8, new DrumNote[]{hat1});
            chorusSyncopation.stepHits.put(10, new DrumNote[]{snare2});
            chorusSyncopation.stepHits.put(12, new DrumNote[]{kick});
        }

        // Tracks place sounds at offsets 0, 32, 64 and 96; addSounds takes several sound ids for
        // one offset while addSound takes one.
        Track vocalTrack1 = new Track();
        vocalTrack1.addSounds( 0, new int[] { SoundIds.song_dance4_loop3_1, SoundIds.song_dance4_loop4_1 });
        vocalTrack1.addSounds( 32, new int[]{ SoundIds.song_dance4_loop3_2, SoundIds.song_dance4_loop4_2 });

        Track vocalTrack2 = new Track();
        // The second half repeats the first with loop4 and loop5 swapped within each array, so
        // offsets 64 and 96 list loop4 first.
        vocalTrack2.addSounds( 0 , new int[]{ SoundIds.song_dance4_loop5_1, SoundIds.song_dance4_loop4_1 });
        vocalTrack2.addSounds( 32, new int[]{ SoundIds.song_dance4_loop5_2, SoundIds.song_dance4_loop4_2 });
        vocalTrack2.addSounds( 64, new int[]{ SoundIds.song_dance4_loop4_1, SoundIds.song_dance4_loop5_1 });
        vocalTrack2.addSounds( 96, new int[]{ SoundIds.song_dance4_loop4_2, SoundIds.song_dance4_loop5_2 });

        Track vocalTrackDrop = new Track();
        // The offset is passed both to the GatedEvent constructor and to addEvent, and both use 0
        // here and 32 below; the two values should be changed together.
        GatedEvent drop1 = new GatedEvent(0, SoundIds.song_dance4_loop6_1);
        drop1.playLimit = 1;
        drop1.silentSound = SoundIds.song_dance4_loop7_1;
        vocalTrackDrop.addEvent(0, drop1);
        GatedEvent drop2 = new GatedEvent(32, SoundIds.song_dance4_loop6_2);
        drop2.playLimit = 1;
        drop2.silentSound = SoundIds.song_dance4_loop7_2;
        vocalTrackDrop.addEvent(32, drop2);
        // The plain sounds at 64 and 96 are the same loop7 ids set as silentSound on the two gated
        // events, so the second half plays as plain sounds the ids that the first half holds as
        // silentSound.
        vocalTrackDrop.addSound( 64, SoundIds.song_dance4_loop7_1);
        vocalTrackDrop.addSound( 96, SoundIds.song_dance4_loop7_2);

        // beat conductor hook
        vocalTrackDrop.addSound( 64, SoundIds.song_dance4_fx_beatconductor1);
        vocalTrackDrop.addSound( 96, SoundIds.song_dance4_fx_beatconductor2);

        Track leadTrackMelody = new Track();
        leadTrackMelody.addSound( 0, SoundIds.song_dance4_loop8_1);
        leadTrackMelody.addSound( 32, SoundIds.song_dance4_loop8_2);
        leadTrackMelody.addSound( 64, SoundIds.song_dance4_loop8_1);
        leadTrackMelody.addSound( 96, SoundIds.song_dance4_loop8_2);

        Track leadTrackCounterMelody = new Track();
        // Follows the same layout as vocalTrackDrop, with loop9 as the gated sounds, loop10 as
        // their silentSound and as the plain second-half sounds.
        GatedEvent cmDrop1 = new GatedEvent(0, SoundIds.song_dance4_loop9_1);
        cmDrop1.playLimit = 1;
        cmDrop1.silentSound = SoundIds.song_dance4_loop10_1;
        leadTrackCounterMelody.addEvent(0, cmDrop1);
        GatedEvent cmDrop2 = new GatedEvent(32, SoundIds.song_dance4_loop9_2);
        cmDrop2.playLimit = 1;
        cmDrop2.silentSound = SoundIds.song_dance4_loop10_2;
        leadTrackCounterMelody.addEvent(32, cmDrop2);
        leadTrackCounterMelody.addSound( 64, SoundIds.song_dance4_loop10_1);
        leadTrackCounterMelody.addSound( 96, SoundIds.song_dance4_loop10_2);

        // beat conductor hook
        leadTrackCounterMelody.addSound( 64, SoundIds.song_dance4_fx_beatconductor1);
        leadTrackCounterMelody.addSound( 96, SoundIds.song_dance4_fx_beatconductor2);

        Track leadTrackVocal = new Track();
        // Offset 48 gets loop11_2b only in the first half; the second half stops at 96 with
        // loop11_2a and adds nothing at 112.
        leadTrackVocal.addSound( 0, SoundIds.song_dance4_loop11_1);
        leadTrackVocal.addSound( 32, SoundIds.song_dance4_loop11_2a);
        leadTrackVocal.addSound( 48, SoundIds.song_dance4_loop11_2b);
        leadTrackVocal.addSound( 64, SoundIds.song_dance4_loop11_1);
        leadTrackVocal.addSound( 96, SoundIds.song_dance4_loop11_2a);

        // The fx vocal arrays in the second half rotate the first-half order by one, starting from
        // vocal2 and moving vocal1 to the end.
        leadTrackVocal.addSounds( 0, new int[]{ SoundIds.song_dance4_fx_vocal1_1, SoundIds.song_dance4_fx_vocal2_1, SoundIds.song_dance4_fx_vocal3_1, SoundIds.song_dance4_fx_vocal4_1 });
        leadTrackVocal.addSounds( 32, new int[]{ SoundIds.song_dance4_fx_vocal1_2, SoundIds.song_dance4_fx_vocal2_2, SoundIds.song_dance4_fx_vocal3_2, SoundIds.song_dance4_fx_vocal4_2 });
        leadTrackVocal.addSounds( 64, new int[]{ SoundIds.song_dance4_fx_vocal2_1, SoundIds.song_dance4_fx_vocal3_1, SoundIds.song_dance4_fx_vocal4_1, SoundIds.song_dance4_fx_vocal1_1 });
        leadTrackVocal.addSounds( 96, new int[]{ SoundIds.song_dance4_fx_vocal2_2, SoundIds.song_dance4_fx_vocal3_2, SoundIds.song_dance4_fx_vocal4_2, SoundIds.song_dance4_fx_vocal1_2 });

        Track leadTrackInstructions = new Track();
        // Laid out like leadTrackMelody, with one loop12 sound at each offset and the beat
        // conductor sounds stacked on 64 and 96 below.
        leadTrackInstructions.addSound( 0, SoundIds.song_dance4_loop12_1);
        leadTrackInstructions.addSound( 32, SoundIds.song_dance4_loop12_2);
        leadTrackInstructions.addSound( 64, SoundIds.song_dance4_loop12_1);
        leadTrackInstructions.addSound( 96, SoundIds.song_dance4_loop12_2);

        // beat conductor hook
        leadTrackInstructions.addSound( 64, SoundIds.song_dance4_fx_beatconductor1);
        leadTrackInstructions.addSound( 96, SoundIds.song_dance4_fx_beatconductor2);

        // Every sequence pairs exactly one track with three patterns and gives its length both as
        // bars and as lengthMs.
        Sequence verseIntro = new Sequence();
        verseIntro.bars = 4;
        verseIntro.lengthMs = 7000;
        verseIntro.tracks = new Track[] {
            vocalTrack1
        };
        verseIntro.patterns = new Pattern[]{
            chorusVerseDrums, drumFill1, skipTick
        };

        // Only verse1b and verse1leadin set outroSampleId and loopStart, both with loopStart 0;
        // the other five leave these fields as Sequence initialises them.
        Sequence verse1b = new Sequence();
        verse1b.bars = 8;
        verse1b.outroSampleId = SoundIds.song_dance4_fx_end5;
        verse1b.loopStart = 0;
        verse1b.lengthMs = 15000;
        verse1b.tracks = new Track[] {
            vocalTrack2
        };
        verse1b.patterns = new Pattern[]{
            chorusOutro, drumFill2, skipTick2
        };

        Sequence verse1c = new Sequence();
        verse1c.bars = 8;
        // lengthMs is set by hand for each sequence, not computed from bars and bpm: verse1b and
        // verse1c both have 8 bars but 15000 and 12000 ms, and verse2leadin has 20000 ms.
        verse1c.lengthMs = 12000;
        verse1c.tracks = new Track[] {
            vocalTrackDrop
        };
        verse1c.patterns = new Pattern[]{
            beat16Bass, drumFill3, skipTick3
        };

        Sequence verse1leadin = new Sequence();
        verse1leadin.bars = 8;
        verse1leadin.outroSampleId = SoundIds.song_dance4_fx_end8;
        verse1leadin.loopStart = 0;
        verse1leadin.lengthMs = 15000;
        verse1leadin.tracks = new Track[]{
                leadTrackMelody
        };
        verse1leadin.patterns = new Pattern[]{
                verseDrums, pickDrumHatSnare, chorusSyncopation
        };

        Sequence verse1telop = new Sequence();
        verse1telop.bars = 8;
        verse1telop.lengthMs = 8000;
        verse1telop.tracks = new Track[]{
                leadTrackCounterMelody
        };
        verse1telop.patterns = new Pattern[]{
                drumBuilder, drumFill4, chorusSyncopation2
        };

        Sequence verse2leadin = new Sequence();
        verse2leadin.bars = 8;
        verse2leadin.lengthMs = 20000;
        verse2leadin.tracks = new Track[]{
                leadTrackVocal
        };
        verse2leadin.patterns = new Pattern[]{
                verseDrums2, drumFill5, skipTick4
        };

        Sequence verse2telop = new Sequence();
        verse2telop.bars = 8;
        verse2telop.lengthMs = 16000;
        verse2telop.tracks = new Track[]{
                leadTrackInstructions
        };
        verse2telop.patterns = new Pattern[]{
                beat16Bass2, drumFill6, skipTick5
        };

        // The array order sets the segment order: verseIntro, the three verse1 sequences with
        // vocal tracks, then the lead sequences; this is the only place segments is assigned in
        // this class.
        segments = new Sequence[]{
                verseIntro, verse1b, verse1c, verse1leadin, verse1telop, verse2leadin, verse2telop
        };
    }

    /**
     * Ignores from entirely and returns true only when to names the beta3 planet and has more than
     * one goal: a beta3 destination with getNbGoals() of 1 gives false, with 2 gives true, and any
     * other planet gives false whatever its goal count. to is dereferenced at once, so it must not
     * be null.
     */
    @Override
    public boolean isValidTransition(PlanetStats from, PlanetStats to) {
        boolean isOK = (to.getPlanetId().equals(PlanetRegistry.beta3.getId()) && to.getNbGoals() > 1);

        return isOK;
    }


}
