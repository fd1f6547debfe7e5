/*
 * Defines a 140 bpm level whose drum part is built as eight segments. The constructor sets the
 * track and display names and the tempo on inherited fields. prepare() reads four drum notes from
 * the inherited song. It arranges them into 16-step hit patterns, pairs those with audio tracks in
 * sequences, and stores the sequences in the inherited segments array. prepare() must run after
 * song.notes is filled, because it reads entries 0 to 3. isValidTransition decides, from the
 * destination planet's stats alone, whether this level may be entered.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

/**
 * Holds no state of its own; everything it builds is written into fields inherited from
 * SoundTrack.
 */
public class Trance7Level extends SoundTrack {
	
	/**
	 * The drum kit goes straight to the superclass; the drum notes used later come from song.notes
	 * rather than from this argument.
	 */
	public Trance7Level(DrumKit aDrumKit) {
		super(aDrumKit);
		
		// trackName is an internal key, while displayName is the text shown for the level.
		trackName = "Trance7";
		displayName = "Dance Off";
		// Only the tempo is set here; the lengthMs values in prepare() are literals and do not
		// follow from it, so changing bpm leaves them as they are.
		bpm = 140;
	}
	
	@Override
	public void prepare() {
		// Set to an empty array rather than left null, so this level asks for no sounds beyond its
		// tracks.
		extraSoundIds = new int[] {
		};

		// Notes are taken by position, so song.notes must hold at least four entries in the order
		// kick, snare, closed hat, open hat.
		DrumNote kick = song.notes.get(0);
		DrumNote snare = song.notes.get(1);
		DrumNote cHat = song.notes.get(2);
		DrumNote oHat = song.notes.get(3);
		
		// Each pattern maps a step index to the notes struck together on that step; steps with no
		// entry are silent.
		Pattern kickPattern1 = new Pattern();
		// Every pattern here uses 16 steps, and every key put below lies between 0 and 15.
		kickPattern1.stepCount = 16;
		kickPattern1.stepHits.put(0, new DrumNote[] { oHat });
		kickPattern1.stepHits.put(4, new DrumNote[] { kick });
		kickPattern1.stepHits.put(8, new DrumNote[] { oHat });
		kickPattern1.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern kickPattern2 = new Pattern();
		kickPattern2.stepCount = 16;
		kickPattern2.stepHits.put(0, new DrumNote[] { oHat });
		kickPattern2.stepHits.put(4, new DrumNote[] { kick });
		kickPattern2.stepHits.put(7, new DrumNote[] { kick });
		kickPattern2.stepHits.put(8, new DrumNote[] { oHat });
		kickPattern2.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern kickPattern3 = new Pattern();
		kickPattern3.stepCount = 16;
		kickPattern3.stepHits.put(0, new DrumNote[] { oHat });
		kickPattern3.stepHits.put(4, new DrumNote[] { kick });
		kickPattern3.stepHits.put(8, new DrumNote[] { oHat });
		kickPattern3.stepHits.put(10, new DrumNote[] { oHat });
		kickPattern3.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern kickPattern4 = new Pattern();
		kickPattern4.stepCount = 16;
		kickPattern4.stepHits.put(0, new DrumNote[] { oHat });
		// An array with two notes strikes both on the same step, here kick and open hat together
		// on steps 4 and 12.
		kickPattern4.stepHits.put(4, new DrumNote[] { kick, oHat });
		kickPattern4.stepHits.put(8, new DrumNote[] { oHat });
		kickPattern4.stepHits.put(12, new DrumNote[] { kick, oHat });
		
		// The name says snare, but the pattern also carries closed hats on steps 0, 8 and 10.
		Pattern snarePattern1 = new Pattern();
		snarePattern1.stepCount = 16;
		snarePattern1.stepHits.put(0, new DrumNote[] { cHat });
		snarePattern1.stepHits.put(4, new DrumNote[] { snare });
		snarePattern1.stepHits.put(8, new DrumNote[] { cHat });
		snarePattern1.stepHits.put(10, new DrumNote[] { cHat });
		snarePattern1.stepHits.put(12, new DrumNote[] { snare });
				
		// This snare pattern puts kicks on steps 4 and 12 and a single snare on step 7, so the
		// pattern is picked by its contents, not by its name.
		Pattern snarePattern2 = new Pattern();
		snarePattern2.stepCount = 16;
		snarePattern2.stepHits.put(0, new DrumNote[] { oHat });
		snarePattern2.stepHits.put(4, new DrumNote[] { kick });
		snarePattern2.stepHits.put(6, new DrumNote[] { cHat });
		snarePattern2.stepHits.put(7, new DrumNote[] { snare });
		snarePattern2.stepHits.put(8, new DrumNote[] { cHat });
		snarePattern2.stepHits.put(12, new DrumNote[] { kick });
				
		Pattern snarePattern3 = new Pattern();
		snarePattern3.stepCount = 16;
		snarePattern3.stepHits.put(0, new DrumNote[] { oHat });
		snarePattern3.stepHits.put(4, new DrumNote[] { kick });
		snarePattern3.stepHits.put(6, new DrumNote[] { oHat });
		snarePattern3.stepHits.put(7, new DrumNote[] { snare });
		snarePattern3.stepHits.put(8, new DrumNote[] { oHat });
		snarePattern3.stepHits.put(12, new DrumNote[] { kick });
				
		Pattern snarePattern4 = new Pattern();
		snarePattern4.stepCount = 16;
		snarePattern4.stepHits.put(0, new DrumNote[] { oHat });
		snarePattern4.stepHits.put(4, new DrumNote[] { kick });
		snarePattern4.stepHits.put(7, new DrumNote[] { kick });
		snarePattern4.stepHits.put(8, new DrumNote[] { cHat });
		snarePattern4.stepHits.put(10, new DrumNote[] { oHat });
		snarePattern4.stepHits.put(12, new DrumNote[] { kick });
		
		// The sparsest pattern, with only open hats on steps 0 and 8.
		Pattern hatPattern1 = new Pattern();
		hatPattern1.stepCount = 16;
		hatPattern1.stepHits.put(0, new DrumNote[] { oHat });
		hatPattern1.stepHits.put(8, new DrumNote[] { oHat });
		
		// Has the same hits as kickPattern1 and hatPattern4, but each is a separate object, so
		// editing one leaves the others unchanged.
		Pattern hatPattern2 = new Pattern();
		hatPattern2.stepCount = 16;
		hatPattern2.stepHits.put(0, new DrumNote[] { oHat });
		hatPattern2.stepHits.put(4, new DrumNote[] { kick });
		hatPattern2.stepHits.put(8, new DrumNote[] { oHat });
		hatPattern2.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern hatPattern3 = new Pattern();
		hatPattern3.stepCount = 16;
		hatPattern3.stepHits.put(0, new DrumNote[] { oHat });
		hatPattern3.stepHits.put(4, new DrumNote[] { oHat });
		hatPattern3.stepHits.put(8, new DrumNote[] { oHat });
		hatPattern3.stepHits.put(12, new DrumNote[] { oHat });
		
		Pattern hatPattern4 = new Pattern();
		hatPattern4.stepCount = 16;
		hatPattern4.stepHits.put(0, new DrumNote[] { oHat });
		hatPattern4.stepHits.put(4, new DrumNote[] { kick });
		hatPattern4.stepHits.put(8, new DrumNote[] { oHat });
		hatPattern4.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern hatPattern5 = new Pattern();
		hatPattern5.stepCount = 16;
		hatPattern5.stepHits.put(0, new DrumNote[] { cHat });
		hatPattern5.stepHits.put(4, new DrumNote[] { snare });
		hatPattern5.stepHits.put(8, new DrumNote[] { cHat });
		hatPattern5.stepHits.put(12, new DrumNote[] { snare });
		
		// Has the same hits as kickPattern3 but is a separate object.
		Pattern hatPattern6 = new Pattern();
		hatPattern6.stepCount = 16;
		hatPattern6.stepHits.put(0, new DrumNote[] { oHat });
		hatPattern6.stepHits.put(4, new DrumNote[] { kick });
		hatPattern6.stepHits.put(8, new DrumNote[] { oHat });
		hatPattern6.stepHits.put(10, new DrumNote[] { oHat });
		hatPattern6.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern hatPattern7 = new Pattern();
		hatPattern7.stepCount = 16;
		hatPattern7.stepHits.put(0, new DrumNote[] { oHat });
		hatPattern7.stepHits.put(4, new DrumNote[] { kick });
		hatPattern7.stepHits.put(6, new DrumNote[] { kick });
		hatPattern7.stepHits.put(8, new DrumNote[] { oHat });
		hatPattern7.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern hatPattern8 = new Pattern();
		hatPattern8.stepCount = 16;
		hatPattern8.stepHits.put(0, new DrumNote[] { oHat });
		hatPattern8.stepHits.put(4, new DrumNote[] { kick });
		hatPattern8.stepHits.put(6, new DrumNote[] { cHat });
		hatPattern8.stepHits.put(8, new DrumNote[] { oHat });
		hatPattern8.stepHits.put(12, new DrumNote[] { kick });
		
		// Has the same hits as kickPattern2 but is a separate object.
		Pattern fillPattern1 = new Pattern();
		fillPattern1.stepCount = 16;
		fillPattern1.stepHits.put(0, new DrumNote[] { oHat });
		fillPattern1.stepHits.put(4, new DrumNote[] { kick });
		fillPattern1.stepHits.put(7, new DrumNote[] { kick });
		fillPattern1.stepHits.put(8, new DrumNote[] { oHat });
		fillPattern1.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern fillPattern2 = new Pattern();
		fillPattern2.stepCount = 16;
		fillPattern2.stepHits.put(0, new DrumNote[] { oHat });
		fillPattern2.stepHits.put(4, new DrumNote[] { kick });
		fillPattern2.stepHits.put(7, new DrumNote[] { snare });
		fillPattern2.stepHits.put(8, new DrumNote[] { oHat });
		fillPattern2.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern fillPattern3 = new Pattern();
		fillPattern3.stepCount = 16;
		fillPattern3.stepHits.put(0, new DrumNote[] { oHat });
		fillPattern3.stepHits.put(4, new DrumNote[] { kick, oHat });
		fillPattern3.stepHits.put(7, new DrumNote[] { kick });
		fillPattern3.stepHits.put(8, new DrumNote[] { oHat });
		fillPattern3.stepHits.put(10, new DrumNote[] { oHat });
		fillPattern3.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern fillPattern4 = new Pattern();
		fillPattern4.stepCount = 16;
		fillPattern4.stepHits.put(0, new DrumNote[] { oHat });
		fillPattern4.stepHits.put(4, new DrumNote[] { kick, oHat });
		fillPattern4.stepHits.put(6, new DrumNote[] { oHat });
		fillPattern4.stepHits.put(8, new DrumNote[] { oHat });
		fillPattern4.stepHits.put(10, new DrumNote[] { oHat });
		fillPattern4.stepHits.put(12, new DrumNote[] { kick, oHat });
		
		// The only pattern built from snare and closed hat alone, with no kick or open hat; it
		// belongs to the fifth segment.
		Pattern fillPattern5 = new Pattern();
		fillPattern5.stepCount = 16;
		fillPattern5.stepHits.put(0, new DrumNote[] { cHat });
		fillPattern5.stepHits.put(4, new DrumNote[] { snare });
		fillPattern5.stepHits.put(6, new DrumNote[] { cHat });
		fillPattern5.stepHits.put(7, new DrumNote[] { snare });
		fillPattern5.stepHits.put(8, new DrumNote[] { cHat });
		fillPattern5.stepHits.put(10, new DrumNote[] { cHat });
		fillPattern5.stepHits.put(12, new DrumNote[] { snare });
		
		Pattern fillPattern6 = new Pattern();
		fillPattern6.stepCount = 16;
		fillPattern6.stepHits.put(0, new DrumNote[] { oHat });
		fillPattern6.stepHits.put(4, new DrumNote[] { kick });
		fillPattern6.stepHits.put(6, new DrumNote[] { cHat });
		fillPattern6.stepHits.put(7, new DrumNote[] { snare });
		fillPattern6.stepHits.put(8, new DrumNote[] { cHat });
		fillPattern6.stepHits.put(10, new DrumNote[] { cHat });
		fillPattern6.stepHits.put(12, new DrumNote[] { kick });
		
		Pattern fillPattern7 = new Pattern();
		fillPattern7.stepCount = 16;
		fillPattern7.stepHits.put(0, new DrumNote[] { oHat });
		fillPattern7.stepHits.put(4, new DrumNote[] { kick });
		fillPattern7.stepHits.put(6, new DrumNote[] { oHat });
		fillPattern7.stepHits.put(7, new DrumNote[] { snare });
		fillPattern7.stepHits.put(8, new DrumNote[] { oHat });
		fillPattern7.stepHits.put(12, new DrumNote[] { kick });
		
		// The densest pattern, with seven hit steps, including snares on steps 7 and 9 and a
		// doubled note on step 12.
		Pattern fillPattern8 = new Pattern();
		fillPattern8.stepCount = 16;
		fillPattern8.stepHits.put(0, new DrumNote[] { oHat });
		fillPattern8.stepHits.put(4, new DrumNote[] { kick });
		fillPattern8.stepHits.put(6, new DrumNote[] { cHat });
		fillPattern8.stepHits.put(7, new DrumNote[] { snare });
		fillPattern8.stepHits.put(8, new DrumNote[] { oHat });
		fillPattern8.stepHits.put(9, new DrumNote[] { snare });
		fillPattern8.stepHits.put(10, new DrumNote[] { oHat });
		// The notes are listed open hat first here, where kickPattern4 lists kick first for its
		// doubled step.
		fillPattern8.stepHits.put(12, new DrumNote[] { oHat, kick });
		

		// Each track lists audio clips with their start offsets; offsets go up in steps of 32 from
		// 0.
		Track kickTrack1 = new Track();
		kickTrack1.addSound(0, SoundIds.song_trance7_loop1_1);
		kickTrack1.addSound(32, SoundIds.song_trance7_loop1_2);
		
		Track kickTrack2 = new Track();
		kickTrack2.addSound(0, SoundIds.song_trance7_loop2_1);
		kickTrack2.addSound(32, SoundIds.song_trance7_loop2_2);
		
		Track kickTrack3 = new Track();
		kickTrack3.addSound(0, SoundIds.song_trance7_loop3_1);
		kickTrack3.addSound(32, SoundIds.song_trance7_loop3_2);
		
		Track kickTrack4 = new Track();
		kickTrack4.addSound(0, SoundIds.song_trance7_loop4_1);
		kickTrack4.addSound(32, SoundIds.song_trance7_loop4_2);
		
		// This track and kickTrack8 have four clips instead of two, reaching offset 96. They go
		// with the two sequences that set bars to 8.
		Track kickTrack5 = new Track();
		kickTrack5.addSound(0, SoundIds.song_trance7_loop5_1);
		kickTrack5.addSound(32, SoundIds.song_trance7_loop5_2);
		kickTrack5.addSound(64, SoundIds.song_trance7_loop5_3);
		kickTrack5.addSound(96, SoundIds.song_trance7_loop5_4);
		
		Track kickTrack6 = new Track();
		kickTrack6.addSound(0, SoundIds.song_trance7_loop6_1);
		kickTrack6.addSound(32, SoundIds.song_trance7_loop6_2);
		
		Track kickTrack7 = new Track();
		kickTrack7.addSound(0, SoundIds.song_trance7_loop7_1);
		kickTrack7.addSound(32, SoundIds.song_trance7_loop7_2);
		
		Track kickTrack8 = new Track();
		kickTrack8.addSound(0, SoundIds.song_trance7_loop8_1);
		kickTrack8.addSound(32, SoundIds.song_trance7_loop8_2);
		kickTrack8.addSound(64, SoundIds.song_trance7_loop8_3);
		kickTrack8.addSound(96, SoundIds.song_trance7_loop8_4);
		
		// A sequence bundles one track with three patterns; each is named kickSequence, though
		// later ones use snare patterns.
		Sequence kickSequence1 = new Sequence();
		kickSequence1.bars = 4;
		// lengthMs is a literal per segment, rising from 8000 to 20000 across the eight segments.
		// It is not computed from bars and bpm: at 140 bpm, 4 bars of 16 steps as quarter-beats
		// would be about 6857 ms.
		kickSequence1.lengthMs = 8000;
		// Every segment sets loopStart to 0.
		kickSequence1.loopStart = 0;
		kickSequence1.tracks = new Track[] { kickTrack1 };
		// Each segment lists its patterns in the same order: hat, then kick or snare, then fill.
		// The same order holds in all eight segments.
		kickSequence1.patterns = new Pattern[] { 
				hatPattern1, 
				kickPattern1, 
				fillPattern1 };
		
		Sequence kickSequence2 = new Sequence();
		kickSequence2.bars = 4;
		kickSequence2.loopStart = 0;
		kickSequence2.lengthMs = 8000;
		kickSequence2.tracks = new Track[] { kickTrack2 };
		kickSequence2.patterns = new Pattern[] { 
				hatPattern2, 
				kickPattern2, 
				fillPattern2 };
		
		Sequence kickSequence3 = new Sequence();
		kickSequence3.bars = 4;
		kickSequence3.loopStart = 0;
		kickSequence3.lengthMs = 12000;
		kickSequence3.tracks = new Track[] { kickTrack3 };
		kickSequence3.patterns = new Pattern[] { 
				hatPattern3, 
				kickPattern3, 
				fillPattern3 };
		
		Sequence kickSequence4 = new Sequence();
		kickSequence4.bars = 4;
		kickSequence4.loopStart = 0;
		kickSequence4.lengthMs = 14000;
		kickSequence4.tracks = new Track[] { kickTrack4 };
		kickSequence4.patterns = new Pattern[] { 
				hatPattern4, 
				kickPattern4, 
				fillPattern4 };
		
		Sequence kickSequence5 = new Sequence();
		// One of the two eight-bar segments; it is matched by the four-clip kickTrack5.
		kickSequence5.bars = 8;
		kickSequence5.loopStart = 0;
		kickSequence5.lengthMs = 15000;
		kickSequence5.tracks = new Track[] { kickTrack5 };
		kickSequence5.patterns = new Pattern[] { 
				hatPattern5, 
				snarePattern1, 
				fillPattern5 };
		
		Sequence kickSequence6 = new Sequence();
		kickSequence6.bars = 4;
		kickSequence6.loopStart = 0;
		kickSequence6.lengthMs = 17000;
		kickSequence6.tracks = new Track[] { kickTrack6 };
		kickSequence6.patterns = new Pattern[] { 
				hatPattern6, 
				snarePattern2, 
				fillPattern6 };
		
		Sequence kickSequence7 = new Sequence();
		kickSequence7.bars = 4;
		kickSequence7.loopStart = 0;
		kickSequence7.lengthMs = 20000;
		kickSequence7.tracks = new Track[] { kickTrack7 };
		kickSequence7.patterns = new Pattern[] { 
				hatPattern7, 
				snarePattern3, 
				fillPattern7 };
		
		Sequence kickSequence8 = new Sequence();
		kickSequence8.bars = 8;
		kickSequence8.loopStart = 0;
		kickSequence8.lengthMs = 20000;
		kickSequence8.tracks = new Track[] { kickTrack8 };
		kickSequence8.patterns = new Pattern[] { 
				hatPattern8, 
				snarePattern4, 
				fillPattern8 };

		// The array order is the segment order, with each segment's lengthMs no shorter than the
		// one before it.
		segments = new Sequence[] { 
				kickSequence1,
				kickSequence2,
				kickSequence3,
				kickSequence4,
				kickSequence5,
				kickSequence6,
				kickSequence7,
				kickSequence8 };
	}
	
	/**
	 * Accepts a transition only when the destination planet has PlanetRegistry.phono2's id and more
	 * than one goal, so at least two. The source planet is never looked at. A null planet id on
	 * the destination throws a NullPointerException, because equals is called on it.
	 */
	@Override
	public boolean isValidTransition(PlanetStats from, PlanetStats to) {
		// For example, a destination with the phono2 id and 2 goals returns true, while the same
		// id with 1 goal, or any other id, returns false.
		if (to.getPlanetId().equals(PlanetRegistry.phono2.getId()) && to.getNbGoals() > 1) {
			return true;
		}
		return false;
	}
	
}
