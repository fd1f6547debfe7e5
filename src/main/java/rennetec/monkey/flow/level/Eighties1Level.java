/*
 * Builds a drum-and-loop soundtrack level. The constructor names the level and sets its tempo.
 * prepare() turns the first four notes of the song into 24 sixteen-step drum patterns and eight
 * single-loop melody tracks, then groups them into eight two-bar sequences that become the level's
 * segments. isValidTransition decides whether this level follows a planet state, using only the
 * current planet's id and goal count. prepare() reads song.notes, so the song must already hold at
 * least four notes when it runs.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

/**
 * A SoundTrack subclass whose whole content is fixed in code: the identity and tempo in the
 * constructor, the segment data in prepare(), and the entry rule in isValidTransition().
 */
public class Eighties1Level extends SoundTrack {


	/**
	 * Hands the kit to SoundTrack first, then overwrites the inherited name, display title and
	 * tempo fields. At 120 bpm one beat lasts 60000 / 120 = 500 ms.
	 */
	public Eighties1Level(final DrumKit drumKit) {
		super(drumKit);
		this.trackName = "Eighties1";
		this.displayName = "Tiny Eighty";
		this.bpm = 120.0F;
	}

	/**
	 * Rebuilds every pattern, track and sequence from scratch, so each call replaces the previous
	 * segments with new objects rather than editing the old ones.
	 */
	@Override
	public void prepare() {
		// The extra sound ids are an empty array rather than null, so code that reads its length or
		// iterates it still works.
		this.extraSoundIds = new int[0];
		this.segmentOffset = 2;

		// The notes are picked by position, so the order of notes in the song decides which drum
		// each local name stands for. Indexes 0 to 3 must exist.
		DrumNote BassDrum = song.notes.get(0);
		DrumNote SnareDrum = song.notes.get(1);
		DrumNote ClosedHiHat = song.notes.get(2);
		DrumNote TighHat = song.notes.get(3);

		// Each pattern has 16 steps, and stepHits maps a step index to the notes struck on that
		// step. Steps missing from the map play nothing, and steps 0, 4, 8 and 12 split the 16
		// steps into four equal parts.
		Pattern gangnam1 = new Pattern();
		gangnam1.stepCount = 16;
		gangnam1.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam1.stepHits.put(4, new DrumNote[] { TighHat });
		gangnam1.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam1.stepHits.put(12, new DrumNote[] { SnareDrum });

		Pattern gangnam2 = new Pattern();
		gangnam2.stepCount = 16;
		gangnam2.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam2.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam3 = new Pattern();
		gangnam3.stepCount = 16;
		gangnam3.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam3.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam3.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam3.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam4 = new Pattern();
		gangnam4.stepCount = 16;
		gangnam4.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam4.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam4.stepHits.put(8, new DrumNote[] { ClosedHiHat });
		gangnam4.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam5 = new Pattern();
		gangnam5.stepCount = 16;
		gangnam5.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam5.stepHits.put(4, new DrumNote[] { SnareDrum });
		gangnam5.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam5.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam6 = new Pattern();
		gangnam6.stepCount = 16;
		gangnam6.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam6.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam6.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam6.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam7 = new Pattern();
		gangnam7.stepCount = 16;
		gangnam7.stepHits.put(0, new DrumNote[] { ClosedHiHat });
		gangnam7.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam7.stepHits.put(8, new DrumNote[] { ClosedHiHat });
		gangnam7.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam8 = new Pattern();
		gangnam8.stepCount = 16;
		gangnam8.stepHits.put(0, new DrumNote[] { TighHat });
		// An array with two notes strikes both drums on the same step.
		gangnam8.stepHits.put(4, new DrumNote[] { BassDrum, TighHat });
		gangnam8.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam8.stepHits.put(12, new DrumNote[] { BassDrum, TighHat });

		Pattern gangnam9 = new Pattern();
		gangnam9.stepCount = 16;
		gangnam9.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam9.stepHits.put(4, new DrumNote[] { SnareDrum });
		gangnam9.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam9.stepHits.put(12, new DrumNote[] { SnareDrum });

		// Unlike most patterns here, this one leaves steps 0 and 8 empty and only hits the snare
		// on 4 and 12.
		Pattern gangnam10 = new Pattern();
		gangnam10.stepCount = 16;
		gangnam10.stepHits.put(4, new DrumNote[] { SnareDrum });
		gangnam10.stepHits.put(12, new DrumNote[] { SnareDrum });

		Pattern gangnam11 = new Pattern();
		gangnam11.stepCount = 16;
		gangnam11.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam11.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam11.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam11.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam12 = new Pattern();
		gangnam12.stepCount = 16;
		gangnam12.stepHits.put(0, new DrumNote[] { ClosedHiHat });
		gangnam12.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam12.stepHits.put(8, new DrumNote[] { ClosedHiHat });
		gangnam12.stepHits.put(12, new DrumNote[] { BassDrum });

		// This has the same hits as gangnam3, gangnam6, gangnam11 and gangnam16, but it is a
		// separate object, so editing one of them leaves the others unchanged.
		Pattern gangnam13 = new Pattern();
		gangnam13.stepCount = 16;
		gangnam13.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam13.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam13.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam13.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam14 = new Pattern();
		gangnam14.stepCount = 16;
		gangnam14.stepHits.put(0, new DrumNote[] { ClosedHiHat });
		gangnam14.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam14.stepHits.put(8, new DrumNote[] { ClosedHiHat });
		gangnam14.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam15 = new Pattern();
		gangnam15.stepCount = 16;
		gangnam15.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam15.stepHits.put(4, new DrumNote[] { SnareDrum });
		gangnam15.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam15.stepHits.put(12, new DrumNote[] { SnareDrum });

		Pattern gangnam16 = new Pattern();
		gangnam16.stepCount = 16;
		gangnam16.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam16.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam16.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam16.stepHits.put(12, new DrumNote[] { BassDrum });

		// Patterns 17 to 24 add hits between the four main steps (for example step 6 here and step
		// 7 in gangnam18). Each of them is the third pattern of a sequence.
		Pattern gangnam17 = new Pattern();
		gangnam17.stepCount = 16;
		gangnam17.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam17.stepHits.put(4, new DrumNote[] { SnareDrum });
		gangnam17.stepHits.put(6, new DrumNote[] { ClosedHiHat });
		gangnam17.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam17.stepHits.put(12, new DrumNote[] { SnareDrum });

		Pattern gangnam18 = new Pattern();
		gangnam18.stepCount = 16;
		gangnam18.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam18.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam18.stepHits.put(7, new DrumNote[] { SnareDrum });
		gangnam18.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam18.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam19 = new Pattern();
		gangnam19.stepCount = 16;
		gangnam19.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam19.stepHits.put(3, new DrumNote[] { TighHat });
		gangnam19.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam19.stepHits.put(6, new DrumNote[] { SnareDrum });
		gangnam19.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam19.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam20 = new Pattern();
		gangnam20.stepCount = 16;
		gangnam20.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam20.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam20.stepHits.put(7, new DrumNote[] { SnareDrum });
		gangnam20.stepHits.put(8, new DrumNote[] { ClosedHiHat });
		gangnam20.stepHits.put(10, new DrumNote[] { ClosedHiHat });
		gangnam20.stepHits.put(12, new DrumNote[] { BassDrum, TighHat });

		Pattern gangnam21 = new Pattern();
		gangnam21.stepCount = 16;
		gangnam21.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam21.stepHits.put(4, new DrumNote[] { BassDrum, ClosedHiHat });
		gangnam21.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam21.stepHits.put(10, new DrumNote[] { TighHat });
		gangnam21.stepHits.put(12, new DrumNote[] { BassDrum, ClosedHiHat });

		Pattern gangnam22 = new Pattern();
		gangnam22.stepCount = 16;
		gangnam22.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam22.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam22.stepHits.put(6, new DrumNote[] { TighHat });
		gangnam22.stepHits.put(7, new DrumNote[] { SnareDrum });
		gangnam22.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam22.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam23 = new Pattern();
		gangnam23.stepCount = 16;
		gangnam23.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam23.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam23.stepHits.put(6, new DrumNote[] { ClosedHiHat });
		gangnam23.stepHits.put(7, new DrumNote[] { BassDrum });
		gangnam23.stepHits.put(8, new DrumNote[] { TighHat });
		gangnam23.stepHits.put(12, new DrumNote[] { BassDrum });

		Pattern gangnam24 = new Pattern();
		gangnam24.stepCount = 16;
		gangnam24.stepHits.put(0, new DrumNote[] { TighHat });
		gangnam24.stepHits.put(4, new DrumNote[] { BassDrum });
		gangnam24.stepHits.put(6, new DrumNote[] { ClosedHiHat });
		gangnam24.stepHits.put(7, new DrumNote[] { BassDrum });
		gangnam24.stepHits.put(8, new DrumNote[] { ClosedHiHat });
		gangnam24.stepHits.put(10, new DrumNote[] { ClosedHiHat });
		gangnam24.stepHits.put(12, new DrumNote[] { BassDrum });

		// Each melody track holds exactly one loop sample, added with a first argument of 0. Track
		// n is used only by sequence n.
		Track melody1 = new Track();
		melody1.addSound(0, SoundIds.song_eighties1_loop1);

		Track melody2 = new Track();
		melody2.addSound(0, SoundIds.song_eighties1_loop2);

		Track melody3 = new Track();
		melody3.addSound(0, SoundIds.song_eighties1_loop3);

		Track melody4 = new Track();
		melody4.addSound(0, SoundIds.song_eighties1_loop4);

		Track melody5 = new Track();
		melody5.addSound(0, SoundIds.song_eighties1_loop5);

		Track melody6 = new Track();
		melody6.addSound(0, SoundIds.song_eighties1_loop6);

		Track melody7 = new Track();
		melody7.addSound(0, SoundIds.song_eighties1_loop7);

		Track melody8 = new Track();
		melody8.addSound(0, SoundIds.song_eighties1_loop8);

		// Sequence n takes melody track n and three patterns in a fixed order: gangnam(n+8),
		// gangnam(n), gangnam(n+16). For example, n = 1 gives {gangnam9, gangnam1, gangnam17} and
		// n = 8 gives {gangnam16, gangnam8, gangnam24}.
		final Sequence seq1 = new Sequence();
		seq1.bars = 2;
		// lengthMs is set separately from bars and bpm. Across the eight sequences it takes the
		// values 6000, 6000, 7000, 7000, 8000, 9000, 10000 and 10000 while bars stays at 2.
		seq1.lengthMs = 6000;
		seq1.tracks = new Track[] { melody1 };
		seq1.patterns = new Pattern[] { gangnam9, gangnam1, gangnam17 };

		final Sequence seq2 = new Sequence();
		seq2.bars = 2;
		seq2.lengthMs = 6000;
		seq2.tracks = new Track[] { melody2 };
		seq2.patterns = new Pattern[] { gangnam10, gangnam2, gangnam18 };

		final Sequence seq3 = new Sequence();
		seq3.bars = 2;
		// Only sequences 3, 6, 7 and 8 set an intro sample, and sequence 8 reuses fx1 from this
		// one. The other sequences leave introSampleId at whatever default Sequence gives it.
		seq3.introSampleId = SoundIds.song_eighties1_fx1;
		seq3.lengthMs = 7000;
		seq3.tracks = new Track[] { melody3 };
		seq3.patterns = new Pattern[] { gangnam11, gangnam3, gangnam19 };

		final Sequence seq4 = new Sequence();
		seq4.bars = 2;
		// This is the only sequence that sets an outro sample.
		seq4.outroSampleId = SoundIds.song_eighties1_fx2;
		seq4.lengthMs = 7000;
		seq4.tracks = new Track[] { melody4 };
		seq4.patterns = new Pattern[] { gangnam12, gangnam4, gangnam20 };

		final Sequence seq5 = new Sequence();
		seq5.bars = 2;
		seq5.lengthMs = 8000;
		seq5.tracks = new Track[] { melody5 };
		seq5.patterns = new Pattern[] { gangnam13, gangnam5, gangnam21 };

		final Sequence seq6 = new Sequence();
		seq6.bars = 2;
		seq6.introSampleId = SoundIds.song_eighties1_fx3;
		seq6.lengthMs = 9000;
		seq6.tracks = new Track[] { melody6 };
		seq6.patterns = new Pattern[] { gangnam14, gangnam6, gangnam22 };

		final Sequence seq7 = new Sequence();
		seq7.bars = 2;
		seq7.introSampleId = SoundIds.song_eighties1_fx4;
		seq7.lengthMs = 10000;
		seq7.tracks = new Track[] { melody7 };
		seq7.patterns = new Pattern[] { gangnam15, gangnam7, gangnam23 };

		final Sequence seq8 = new Sequence();
		seq8.bars = 2;
		seq8.introSampleId = SoundIds.song_eighties1_fx1;
		seq8.lengthMs = 10000;
		seq8.tracks = new Track[] { melody8 };
		seq8.patterns = new Pattern[] { gangnam16, gangnam8, gangnam24 };

		// The segments follow the order of this array, seq1 through seq8. Any code that walks
		// segments by index sees the longer lengthMs values toward the end.
		this.segments = new Sequence[] { seq1, seq2, seq3, seq4, seq5, seq6, seq7, seq8 };
	}

	/**
	 * Ignores prev entirely and returns true only when the current planet's id equals alpha1's id
	 * and that planet has at least two goals. For example, alpha1 with 1 goal gives false and
	 * alpha1 with 2 goals gives true. Any other planet gives false whatever its goal count.
	 * current and its planet id must not be null, since both are dereferenced.
	 */
	@Override
	public boolean isValidTransition(PlanetStats prev, PlanetStats current) {
		return current.getPlanetId().equals(PlanetRegistry.alpha1.getId()) && current.getNbGoals() > 1;
	}
}
