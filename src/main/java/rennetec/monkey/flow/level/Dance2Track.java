/*
 * Defines the Dance2 song: its names, a fixed tempo, sixteen one-bar drum patterns, six loop
 * tracks and the eight sequences that combine them, plus the rule for when play may move into it.
 * prepare reads four drums from the kit by index, writes each pattern's hits into stepHits, and
 * gives each sequence one track and three patterns. SoundTrack later builds, schedules and plays
 * these. The transition rule looks only at the destination planet's stats.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

public class Dance2Track extends SoundTrack
{
    /**
     * The SoundTrack constructor stores the kit; nothing here reads it until prepare runs.
     */
    public Dance2Track(DrumKit song)
    {
        super(song);
        trackName = "Dance2";
        displayName = "Electric Exclave";
        // Tempo in beats per minute, held as a float by the base class.
        bpm = 125;
    }

    @Override
    public void prepare()
    {
        // There are no samples outside the sequences, so collectSounds adds no extras for this
        // track.
        extraSoundIds = new int[] {};

        // song.pads must hold at least four drums. Index 0 is the kick, the only drum with a
        // descriptive name.
        DrumNote kick = (DrumNote)song.pads.get(0);
        // Indices 1 to 3 are taken as given; the patterns below refer to them only as B, C and D.
        DrumNote drumB = (DrumNote)song.pads.get(1);
        DrumNote drumC = (DrumNote)song.pads.get(2);
        DrumNote drumD = (DrumNote)song.pads.get(3);

        // Every pattern spans 16 steps and keys stepHits by step index. Each value lists the drums
        // struck together on that step, and steps left out stay silent.
        Pattern a = new Pattern();
        a.stepCount = 16;
        // Step 0 holds drumD in all sixteen patterns, and step 12 holds the kick in all of them.
        // Pattern a is the only one using drumD instead of the kick on step 4.
        a.stepHits.put(0, new DrumNote[] {drumD});
        a.stepHits.put(4, new DrumNote[] {drumD});
        a.stepHits.put(8, new DrumNote[] {drumD});
        a.stepHits.put(12, new DrumNote[] {kick});

        Pattern b = new Pattern();
        b.stepCount = 16;
        b.stepHits.put(0, new DrumNote[] {drumD});
        b.stepHits.put(4, new DrumNote[] {kick});
        b.stepHits.put(8, new DrumNote[] {drumD});
        b.stepHits.put(12, new DrumNote[] {kick});

        Pattern c = new Pattern();
        c.stepCount = 16;
        c.stepHits.put(0, new DrumNote[] {drumD});
        c.stepHits.put(4, new DrumNote[] {kick});
        // c is b's layout plus one extra kick on step 7.
        c.stepHits.put(7, new DrumNote[] {kick});
        c.stepHits.put(8, new DrumNote[] {drumD});
        c.stepHits.put(12, new DrumNote[] {kick});

        Pattern d = new Pattern();
        d.stepCount = 16;
        d.stepHits.put(0, new DrumNote[] {drumD});
        d.stepHits.put(4, new DrumNote[] {kick});
        // d extends b's layout with a kick on step 6 and drumD on step 10.
        d.stepHits.put(6, new DrumNote[] {kick});
        d.stepHits.put(8, new DrumNote[] {drumD});
        d.stepHits.put(10, new DrumNote[] {drumD});
        d.stepHits.put(12, new DrumNote[] {kick});

        Pattern e = new Pattern();
        e.stepCount = 16;
        e.stepHits.put(0, new DrumNote[] {drumD});
        e.stepHits.put(4, new DrumNote[] {kick});
        e.stepHits.put(6, new DrumNote[] {drumC});
        e.stepHits.put(7, new DrumNote[] {drumB});
        e.stepHits.put(8, new DrumNote[] {drumD});
        e.stepHits.put(12, new DrumNote[] {kick});

        Pattern f = new Pattern();
        f.stepCount = 16;
        f.stepHits.put(0, new DrumNote[] {drumD});
        f.stepHits.put(4, new DrumNote[] {kick});
        f.stepHits.put(6, new DrumNote[] {kick});
        f.stepHits.put(8, new DrumNote[] {drumD});
        // A two-drum array makes createMeasure emit two notes on the same step, one per drum, in
        // array order.
        f.stepHits.put(12, new DrumNote[] {drumD, kick});

        Pattern g = new Pattern();
        g.stepCount = 16;
        g.stepHits.put(0, new DrumNote[] {drumD});
        g.stepHits.put(4, new DrumNote[] {kick});
        g.stepHits.put(7, new DrumNote[] {kick});
        g.stepHits.put(8, new DrumNote[] {drumD});
        g.stepHits.put(10, new DrumNote[] {drumD});
        g.stepHits.put(12, new DrumNote[] {kick});

        Pattern h = new Pattern();
        h.stepCount = 16;
        h.stepHits.put(0, new DrumNote[] {drumD});
        h.stepHits.put(4, new DrumNote[] {kick});
        h.stepHits.put(6, new DrumNote[] {drumB});
        h.stepHits.put(8, new DrumNote[] {drumD});
        h.stepHits.put(10, new DrumNote[] {drumD});
        h.stepHits.put(12, new DrumNote[] {kick});

        Pattern j = new Pattern();
        j.stepCount = 16;
        j.stepHits.put(0, new DrumNote[] {drumD});
        j.stepHits.put(4, new DrumNote[] {kick});
        j.stepHits.put(7, new DrumNote[] {kick});
        j.stepHits.put(8, new DrumNote[] {drumD});
        j.stepHits.put(10, new DrumNote[] {drumC});
        // j and k list the kick first on step 12 while f lists drumD first. The order only decides
        // the order of notes within that step.
        j.stepHits.put(12, new DrumNote[] {kick, drumD});

        Pattern k = new Pattern();
        k.stepCount = 16;
        k.stepHits.put(0, new DrumNote[] {drumD});
        k.stepHits.put(4, new DrumNote[] {kick, drumD});
        k.stepHits.put(6, new DrumNote[] {drumC});
        k.stepHits.put(7, new DrumNote[] {drumB});
        k.stepHits.put(8, new DrumNote[] {drumD});
        k.stepHits.put(12, new DrumNote[] {kick, drumD});

        Pattern l = new Pattern();
        l.stepCount = 16;
        // l has the most filled steps, eight, alternating drumC and drumB from step 6 to step 10.
        l.stepHits.put(0, new DrumNote[] {drumD});
        l.stepHits.put(4, new DrumNote[] {kick});
        l.stepHits.put(6, new DrumNote[] {drumC});
        l.stepHits.put(7, new DrumNote[] {drumB});
        l.stepHits.put(8, new DrumNote[] {drumC});
        l.stepHits.put(9, new DrumNote[] {drumB});
        l.stepHits.put(10, new DrumNote[] {drumC});
        l.stepHits.put(12, new DrumNote[] {kick});

        Pattern m = new Pattern();
        m.stepCount = 16;
        m.stepHits.put(0, new DrumNote[] {drumD});
        m.stepHits.put(4, new DrumNote[] {kick});
        m.stepHits.put(6, new DrumNote[] {drumD});
        m.stepHits.put(7, new DrumNote[] {kick});
        m.stepHits.put(8, new DrumNote[] {drumD});
        m.stepHits.put(10, new DrumNote[] {drumB});
        m.stepHits.put(12, new DrumNote[] {kick});

        Pattern n = new Pattern();
        n.stepCount = 16;
        n.stepHits.put(0, new DrumNote[] {drumD});
        n.stepHits.put(4, new DrumNote[] {kick});
        n.stepHits.put(6, new DrumNote[] {drumC});
        n.stepHits.put(8, new DrumNote[] {drumD});
        n.stepHits.put(12, new DrumNote[] {kick});

        Pattern o = new Pattern();
        o.stepCount = 16;
        o.stepHits.put(0, new DrumNote[] {drumD});
        o.stepHits.put(4, new DrumNote[] {kick});
        o.stepHits.put(6, new DrumNote[] {kick});
        o.stepHits.put(8, new DrumNote[] {drumD});
        o.stepHits.put(10, new DrumNote[] {drumB});
        o.stepHits.put(12, new DrumNote[] {kick});

        Pattern p = new Pattern();
        p.stepCount = 16;
        p.stepHits.put(0, new DrumNote[] {drumD});
        p.stepHits.put(4, new DrumNote[] {kick});
        p.stepHits.put(7, new DrumNote[] {kick});
        p.stepHits.put(8, new DrumNote[] {drumD});
        p.stepHits.put(10, new DrumNote[] {kick});
        p.stepHits.put(12, new DrumNote[] {kick});

        Pattern q = new Pattern();
        q.stepCount = 16;
        q.stepHits.put(0, new DrumNote[] {drumD});
        q.stepHits.put(4, new DrumNote[] {kick});
        q.stepHits.put(6, new DrumNote[] {drumD});
        q.stepHits.put(8, new DrumNote[] {drumD});
        q.stepHits.put(10, new DrumNote[] {drumB});
        q.stepHits.put(12, new DrumNote[] {kick});

        Track t1 = new Track();
        // Each track registers two samples, at ticks 0 and 32. A four-bar sequence spans 64 steps,
        // so 32 is its halfway point.
        t1.addSound(0, SoundIds.song_dance2_loop1_1);
        t1.addSound(32, SoundIds.song_dance2_loop1_2);

        Track t2 = new Track();
        t2.addSound(0, SoundIds.song_dance2_loop2_1);
        t2.addSound(32, SoundIds.song_dance2_loop2_2);

        Track t3 = new Track();
        t3.addSound(0, SoundIds.song_dance2_loop3_1);
        t3.addSound(32, SoundIds.song_dance2_loop3_2);

        Track t4 = new Track();
        t4.addSound(0, SoundIds.song_dance2_loop4_1);
        t4.addSound(32, SoundIds.song_dance2_loop4_2);

        Track t5 = new Track();
        t5.addSound(0, SoundIds.song_dance2_loop5_1);
        t5.addSound(32, SoundIds.song_dance2_loop5_2);

        Track t6 = new Track();
        t6.addSound(0, SoundIds.song_dance2_loop6_1);
        t6.addSound(32, SoundIds.song_dance2_loop6_2);

        // Every sequence is four bars, so playStep wraps its step at bars * 16 = 64 and its events
        // repeat every 64 steps.
        Sequence t1a = new Sequence();
        t1a.bars = 4;
        // lengthMs never decreases along the segment order, running from 9000 here to 34000 for
        // t5a.
        t1a.lengthMs = 9000;
        // playStep plays the outro sample once the segment is marked finished and its position
        // within the pattern reaches loopStart.
        t1a.outroSampleId = SoundIds.song_dance2_fx_5;
        t1a.loopStart = 0;
        t1a.tracks = new Track[] {t1};
        // Each sequence lists a base pattern twice and then a variation, here a, a, n.
        t1a.patterns = new Pattern[] {a, a, n};

        Sequence t1aa = new Sequence();
        t1aa.bars = 4;
        t1aa.outroSampleId = SoundIds.song_dance2_fx_1;
        t1aa.loopStart = 0;
        t1aa.lengthMs = 12000;
        t1aa.tracks = new Track[] {t1};
        t1aa.patterns = new Pattern[] {b, b, o};

        Sequence t2b = new Sequence();
        t2b.bars = 4;
        t2b.outroSampleId = SoundIds.song_dance2_fx3a;
        t2b.loopStart = 0;
        t2b.lengthMs = 15000;
        t2b.tracks = new Track[] {t2};
        t2b.patterns = new Pattern[] {c, c, q};

        Sequence t2ba = new Sequence();
        t2ba.bars = 4;
        t2ba.outroSampleId = SoundIds.song_dance2_fx3a;
        t2ba.loopStart = 0;
        t2ba.lengthMs = 15000;
        t2ba.tracks = new Track[] {t2};
        t2ba.patterns = new Pattern[] {d, d, p};

        // t4a sets only an intro sample, with no outro or loopStart of its own.
        Sequence t4a = new Sequence();
        t4a.bars = 4;
        t4a.introSampleId = SoundIds.song_dance2_fx_3b;
        t4a.lengthMs = 16000;
        t4a.tracks = new Track[] {t4};
        t4a.patterns = new Pattern[] {e, e, k};

        // t3a is the only sequence given both an intro and an outro sample.
        Sequence t3a = new Sequence();
        t3a.bars = 4;
        t3a.introSampleId = SoundIds.song_dance2_fx_2;
        t3a.outroSampleId = SoundIds.song_dance2_fx_1;
        t3a.loopStart = 0;
        t3a.lengthMs = 22000;
        t3a.tracks = new Track[] {t3};
        t3a.patterns = new Pattern[] {f, f, l};

        Sequence t4aa = new Sequence();
        t4aa.bars = 4;
        t4aa.outroSampleId = SoundIds.song_dance2_fx_3b;
        t4aa.loopStart = 0;
        t4aa.lengthMs = 30000;
        t4aa.tracks = new Track[] {t4};
        t4aa.patterns = new Pattern[] {g, g, m};

        Sequence t5a = new Sequence();
        t5a.bars = 4;
        t5a.introSampleId = SoundIds.song_dance2_fx_4;
        t5a.lengthMs = 34000;
        t5a.tracks = new Track[] {t5};
        t5a.patterns = new Pattern[] {h, h, j};

        // getSegment maps a lane index to this array position, so the array order sets the play
        // order. Indices past 7 wrap back through the list from segmentOffset.
        segments = new Sequence[] { t1a, t1aa, t2b, t2ba, t4a, t3a, t4aa, t5a };
    }

    @Override
    public boolean isValidTransition(PlanetStats a, PlanetStats b)
    {
        // The first stats argument is ignored. Moving into this track is allowed only when the
        // destination is planet alpha4 with more than one goal, so two goals pass and one fails.
        if (b.getPlanetId().equals(PlanetRegistry.alpha4.getId()) && b.getNbGoals() > 1)
        {
            return true;
        }
        return false;
    }

}
