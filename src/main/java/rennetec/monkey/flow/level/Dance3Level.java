/*
 * Sets up one level: the constructor fixes its names and its tempo of 120 bpm, and prepare builds
 * seven Sequences and stores them in segments in play order. Each Sequence pairs one Track of two
 * loop sounds with three 16-step drum patterns. Every pattern draws on four notes from song.notes,
 * so song must be loaded before prepare is called. isValidTransition allows a move only to the
 * planet whose id matches tutorial1 and that has more than one goal.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

public class Dance3Level extends SoundTrack {
    public Dance3Level(DrumKit drumKit) {
        super(drumKit);
        trackName = "Dance3";
        displayName = "Back From Hyperspace";
        bpm = 120f;
    }

    @Override
    public void prepare() {
        // Six solo sound ids, two parts for each of three solos, are kept in extraSoundIds and are
        // not placed on any Track built below.
        extraSoundIds = new int[]{
                SoundIds.song_dance3_solo1_1,
                SoundIds.song_dance3_solo1_2,
                SoundIds.song_dance3_solo2_1,
                SoundIds.song_dance3_solo2_2,
                SoundIds.song_dance3_solo3_1,
                SoundIds.song_dance3_solo3_2
        };

        // The four notes are read by index, so song.notes must hold at least four entries before
        // prepare runs, or get throws.
        DrumNote h = song.notes.get(0);
        DrumNote s = song.notes.get(1);
        DrumNote k = song.notes.get(2);
        DrumNote r = song.notes.get(3);

        // A Pattern has 16 steps, and stepHits maps a step index to the notes struck on it; steps
        // with no entry are silent. Each step here gets a one-element array, though an array can
        // list several notes for one step. pr strikes r on steps 0, 4, 8 and 12.
        Pattern pr = new Pattern();
        pr.stepCount = 16;
        pr.stepHits.put(0, new DrumNote[]{r});
        pr.stepHits.put(4, new DrumNote[]{r});
        pr.stepHits.put(8, new DrumNote[]{r});
        pr.stepHits.put(12, new DrumNote[]{r});

        // ph and pb hold the same hits: r on steps 0 and 8, h on steps 4 and 12.
        Pattern ph = new Pattern();
        ph.stepCount = 16;
        ph.stepHits.put(0, new DrumNote[]{r});
        ph.stepHits.put(4, new DrumNote[]{h});
        ph.stepHits.put(8, new DrumNote[]{r});
        ph.stepHits.put(12, new DrumNote[]{h});

        Pattern pw = new Pattern();
        pw.stepCount = 16;
        pw.stepHits.put(0, new DrumNote[]{r});
        pw.stepHits.put(4, new DrumNote[]{h});
        pw.stepHits.put(8, new DrumNote[]{k});
        pw.stepHits.put(12, new DrumNote[]{h});

        Pattern pl = new Pattern();
        pl.stepCount = 16;
        pl.stepHits.put(0, new DrumNote[]{r});
        pl.stepHits.put(4, new DrumNote[]{s});
        pl.stepHits.put(8, new DrumNote[]{r});
        pl.stepHits.put(12, new DrumNote[]{h});

        // pg has no entries for steps 0 and 8, so only steps 4 and 12 sound.
        Pattern pg = new Pattern();
        pg.stepCount = 16;
        pg.stepHits.put(4, new DrumNote[]{h});
        pg.stepHits.put(12, new DrumNote[]{h});

        Pattern py = new Pattern();
        py.stepCount = 16;
        py.stepHits.put(0, new DrumNote[]{k});
        py.stepHits.put(4, new DrumNote[]{h});
        py.stepHits.put(8, new DrumNote[]{r});
        py.stepHits.put(12, new DrumNote[]{h});

        Pattern pb = new Pattern();
        pb.stepCount = 16;
        pb.stepHits.put(0, new DrumNote[]{r});
        pb.stepHits.put(4, new DrumNote[]{h});
        pb.stepHits.put(8, new DrumNote[]{r});
        pb.stepHits.put(12, new DrumNote[]{h});

        // pv and the patterns after it each copy a base grid and add an off-grid hit. For example,
        // pv is pb with an extra k on step 6.
        Pattern pv = new Pattern();
        pv.stepCount = 16;
        pv.stepHits.put(0, new DrumNote[]{r});
        pv.stepHits.put(4, new DrumNote[]{h});
        pv.stepHits.put(6, new DrumNote[]{k});
        pv.stepHits.put(8, new DrumNote[]{r});
        pv.stepHits.put(12, new DrumNote[]{h});

        Pattern pgr = new Pattern();
        pgr.stepCount = 16;
        pgr.stepHits.put(0, new DrumNote[]{r});
        pgr.stepHits.put(4, new DrumNote[]{h});
        pgr.stepHits.put(6, new DrumNote[]{h});
        pgr.stepHits.put(8, new DrumNote[]{s});
        pgr.stepHits.put(12, new DrumNote[]{h});

        // pgw adds two hits: r on step 6 and s on step 10.
        Pattern pgw = new Pattern();
        pgw.stepCount = 16;
        pgw.stepHits.put(0, new DrumNote[]{r});
        pgw.stepHits.put(4, new DrumNote[]{h});
        pgw.stepHits.put(6, new DrumNote[]{r});
        pgw.stepHits.put(8, new DrumNote[]{r});
        pgw.stepHits.put(10, new DrumNote[]{s});
        pgw.stepHits.put(12, new DrumNote[]{h});

        Pattern pgb = new Pattern();
        pgb.stepCount = 16;
        pgb.stepHits.put(0, new DrumNote[]{r});
        pgb.stepHits.put(4, new DrumNote[]{h});
        pgb.stepHits.put(7, new DrumNote[]{s});
        pgb.stepHits.put(8, new DrumNote[]{r});
        pgb.stepHits.put(12, new DrumNote[]{h});

        Pattern pgo = new Pattern();
        pgo.stepCount = 16;
        pgo.stepHits.put(0, new DrumNote[]{r});
        pgo.stepHits.put(4, new DrumNote[]{h});
        pgo.stepHits.put(6, new DrumNote[]{k});
        pgo.stepHits.put(8, new DrumNote[]{k});
        pgo.stepHits.put(12, new DrumNote[]{h});

        // pgg differs from py on step 0 (r instead of k). It also adds h on step 7 and s on step
        // 10.
        Pattern pgg = new Pattern();
        pgg.stepCount = 16;
        pgg.stepHits.put(0, new DrumNote[]{r});
        pgg.stepHits.put(4, new DrumNote[]{h});
        pgg.stepHits.put(7, new DrumNote[]{h});
        pgg.stepHits.put(8, new DrumNote[]{k});
        pgg.stepHits.put(10, new DrumNote[]{s});
        pgg.stepHits.put(12, new DrumNote[]{h});

        Pattern pgy = new Pattern();
        pgy.stepCount = 16;
        pgy.stepHits.put(0, new DrumNote[]{r});
        pgy.stepHits.put(4, new DrumNote[]{h});
        pgy.stepHits.put(7, new DrumNote[]{h});
        pgy.stepHits.put(8, new DrumNote[]{r});
        pgy.stepHits.put(10, new DrumNote[]{r});
        pgy.stepHits.put(12, new DrumNote[]{h});

        // Each Track places two sounds with addSound, the second at offset 32 in addSound's units.
        Track trk = new Track();
        trk.addSound(0, SoundIds.song_dance3_loop1_1);
        trk.addSound(32, SoundIds.song_dance3_loop1_2);

        Track trk2 = new Track();
        trk2.addSound(0, SoundIds.song_dance3_loop2_1);
        trk2.addSound(32, SoundIds.song_dance3_loop2_2);

        Track trk3 = new Track();
        trk3.addSound(0, SoundIds.song_dance3_loop3_1);
        trk3.addSound(32, SoundIds.song_dance3_loop3_2);

        Track trk4 = new Track();
        trk4.addSound(0, SoundIds.song_dance3_loop4_1);
        trk4.addSound(32, SoundIds.song_dance3_loop4_2);

        Track trk5 = new Track();
        trk5.addSound(0, SoundIds.song_dance3_loop5_1);
        trk5.addSound(32, SoundIds.song_dance3_loop5_2);

        Track trk6 = new Track();
        trk6.addSound(0, SoundIds.song_dance3_loop6_1);
        trk6.addSound(32, SoundIds.song_dance3_loop6_2);

        Track trk7 = new Track();
        trk7.addSound(0, SoundIds.song_dance3_loop7ogg);
        trk7.addSound(32, SoundIds.song_dance3_loop7_2);

        // Each Sequence plays a base pattern twice and then a variation, so the variation is the
        // last of the three. l1 runs for 7000 ms, loops from 0 and ends with the end1 effect.
        Sequence l1 = new Sequence();
        l1.bars = 4;
        l1.lengthMs = 7000;
        l1.outroSampleId = SoundIds.song_dance3_fx_end1;
        l1.loopStart = 0;
        l1.tracks = new Track[]{trk};
        l1.patterns = new Pattern[]{pr, pr, pv};

        Sequence l2 = new Sequence();
        l2.bars = 4;
        l2.outroSampleId = SoundIds.song_dance3_fx_end1;
        l2.loopStart = 0;
        l2.lengthMs = 7000;
        l2.tracks = new Track[]{trk2};
        l2.patterns = new Pattern[]{ph, ph, pgr};

        // l3 sets an intro sample but no outro sample and no loopStart, so those fields keep
        // whatever Sequence starts them at.
        Sequence l3 = new Sequence();
        l3.bars = 4;
        l3.introSampleId = SoundIds.song_dance3_fx_start3;
        l3.lengthMs = 8000;
        l3.tracks = new Track[]{trk3};
        l3.patterns = new Pattern[]{pw, pw, pgw};

        // From l4 to l6 the outro changes to end4, and lengthMs grows from 9000 through 10000 to
        // 13000.
        Sequence l4 = new Sequence();
        l4.bars = 4;
        l4.outroSampleId = SoundIds.song_dance3_fx_end4;
        l4.loopStart = 0;
        l4.lengthMs = 9000;
        l4.tracks = new Track[]{trk4};
        l4.patterns = new Pattern[]{pl, pl, pgb};

        Sequence l5 = new Sequence();
        l5.bars = 4;
        l5.outroSampleId = SoundIds.song_dance3_fx_end4;
        l5.loopStart = 0;
        l5.lengthMs = 10000;
        l5.tracks = new Track[]{trk5};
        l5.patterns = new Pattern[]{pg, pg, pgo};

        Sequence l6 = new Sequence();
        l6.bars = 4;
        l6.outroSampleId = SoundIds.song_dance3_fx_end4;
        l6.loopStart = 0;
        l6.lengthMs = 13000;
        l6.tracks = new Track[]{trk6};
        l6.patterns = new Pattern[]{py, py, pgg};

        // l7, the longest at 15000 ms, sets neither an intro nor an outro sample.
        Sequence l7 = new Sequence();
        l7.bars = 4;
        l7.lengthMs = 15000;
        l7.tracks = new Track[]{trk7};
        l7.patterns = new Pattern[]{pb, pb, pgy};
        // The array order is the play order. lengthMs rises from 7000 in l1 to 15000 in l7, except
        // that l1 and l2 are both 7000.
        segments = new Sequence[]{
                l1,
                l2,
                l3,
                l4,
                l5,
                l6,
                l7
        };
    }

    @Override
    public boolean isValidTransition(PlanetStats currentPlanet, PlanetStats nextPlanet) {
        // currentPlanet is not read. getPlanetId is compared with equals, so a null id throws
        // NullPointerException. For example, the tutorial1 id with getNbGoals of 1 gives false,
        // and with 2 it gives true. Any other id gives false, whatever its goal count.
        return nextPlanet.getPlanetId().equals(PlanetRegistry.tutorial1.getId()) && nextPlanet.getNbGoals() > 1;
    }
}
