/*
 * Defines a seven-segment song for the SoundTrack base. prepare builds twenty-one 16-step drum
 * patterns. For each segment it then builds a fresh Track of sample ids and a Sequence that holds
 * that track and three patterns. It stores the segments in play order, segment1 through segment7.
 * isValidTransition allows the song only for a move to planet alpha3 with more than one goal.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

public class TranceSong extends SoundTrack {

	/**
	 * Sets the names and tempo after the base constructor has taken the kit; at 140 bpm one beat
	 * lasts 60000 / 140, about 428.6 ms.
	 */
	public TranceSong(DrumKit drumKit) {
		super(drumKit);
		trackName = "Trance8";
		displayName = "Malstorm";
		bpm = 140;
	}

	@Override
	public void prepare() {
		Track track;

		// Assigned an empty array, so after prepare the field holds zero ids whatever it held
		// before.
		extraSoundIds = new int[]{};

		// Drums are taken by position 0 to 3 in song.notes, so reordering that list changes which
		// drum every pattern below plays.
		DrumNote hat = song.notes.get(0);
		DrumNote snare = song.notes.get(1);
		DrumNote crash = song.notes.get(2);
		DrumNote kick = song.notes.get(3);

		// Each pattern maps a step from 0 to 15 to the drums struck there, with one drum per step
		// in this song; steps without an entry are silent. loop1 is the base groove: kick on 0 and
		// 8, hat on 4 and 12.
		Pattern loop1 = new Pattern();
		loop1.stepCount = 16;
		loop1.stepHits.put(0, new DrumNote[]{kick});
		loop1.stepHits.put(4, new DrumNote[]{hat});
		loop1.stepHits.put(8, new DrumNote[]{kick});
		loop1.stepHits.put(12, new DrumNote[]{hat});

		// loop2 is the base groove plus a hat on step 7.
		Pattern loop2 = new Pattern();
		loop2.stepCount = 16;
		loop2.stepHits.put(0, new DrumNote[]{kick});
		loop2.stepHits.put(4, new DrumNote[]{hat});
		loop2.stepHits.put(7, new DrumNote[]{hat});
		loop2.stepHits.put(8, new DrumNote[]{kick});
		loop2.stepHits.put(12, new DrumNote[]{hat});

		// loop3 is the base groove plus a kick on step 6.
		Pattern loop3 = new Pattern();
		loop3.stepCount = 16;
		loop3.stepHits.put(0, new DrumNote[]{kick});
		loop3.stepHits.put(4, new DrumNote[]{hat});
		loop3.stepHits.put(6, new DrumNote[]{kick});
		loop3.stepHits.put(8, new DrumNote[]{kick});
		loop3.stepHits.put(12, new DrumNote[]{hat});

		// loop4 is the base groove plus a snare on step 7.
		Pattern loop4 = new Pattern();
		loop4.stepCount = 16;
		loop4.stepHits.put(0, new DrumNote[]{kick});
		loop4.stepHits.put(4, new DrumNote[]{hat});
		loop4.stepHits.put(7, new DrumNote[]{snare});
		loop4.stepHits.put(8, new DrumNote[]{kick});
		loop4.stepHits.put(12, new DrumNote[]{hat});

		// loop5 is the base groove plus a crash on step 6.
		Pattern loop5 = new Pattern();
		loop5.stepCount = 16;
		loop5.stepHits.put(0, new DrumNote[]{kick});
		loop5.stepHits.put(4, new DrumNote[]{hat});
		loop5.stepHits.put(6, new DrumNote[]{crash});
		loop5.stepHits.put(8, new DrumNote[]{kick});
		loop5.stepHits.put(12, new DrumNote[]{hat});

		// loop6 has the same hits as loop2.
		Pattern loop6 = new Pattern();
		loop6.stepCount = 16;
		loop6.stepHits.put(0, new DrumNote[]{kick});
		loop6.stepHits.put(4, new DrumNote[]{hat});
		loop6.stepHits.put(7, new DrumNote[]{hat});
		loop6.stepHits.put(8, new DrumNote[]{kick});
		loop6.stepHits.put(12, new DrumNote[]{hat});

		// loop7 is the base groove plus a kick on step 10.
		Pattern loop7 = new Pattern();
		loop7.stepCount = 16;
		loop7.stepHits.put(0, new DrumNote[]{kick});
		loop7.stepHits.put(4, new DrumNote[]{hat});
		loop7.stepHits.put(8, new DrumNote[]{kick});
		loop7.stepHits.put(10, new DrumNote[]{kick});
		loop7.stepHits.put(12, new DrumNote[]{hat});

		// loop8 is kick only, on every fourth step: 0, 4, 8 and 12.
		Pattern loop8 = new Pattern();
		loop8.stepCount = 16;
		loop8.stepHits.put(0, new DrumNote[]{kick});
		loop8.stepHits.put(4, new DrumNote[]{kick});
		loop8.stepHits.put(8, new DrumNote[]{kick});
		loop8.stepHits.put(12, new DrumNote[]{kick});

		// loop9 has no kick at all, only hats on 4 and 12, so its measures hold just two notes.
		Pattern loop9 = new Pattern();
		loop9.stepCount = 16;
		loop9.stepHits.put(4, new DrumNote[]{hat});
		loop9.stepHits.put(12, new DrumNote[]{hat});

		// loop10 has the same hits as loop1.
		Pattern loop10 = new Pattern();
		loop10.stepCount = 16;
		loop10.stepHits.put(0, new DrumNote[]{kick});
		loop10.stepHits.put(4, new DrumNote[]{hat});
		loop10.stepHits.put(8, new DrumNote[]{kick});
		loop10.stepHits.put(12, new DrumNote[]{hat});

		// loop11 is the base groove plus a hat on step 6.
		Pattern loop11 = new Pattern();
		loop11.stepCount = 16;
		loop11.stepHits.put(0, new DrumNote[]{kick});
		loop11.stepHits.put(4, new DrumNote[]{hat});
		loop11.stepHits.put(6, new DrumNote[]{hat});
		loop11.stepHits.put(8, new DrumNote[]{kick});
		loop11.stepHits.put(12, new DrumNote[]{hat});

		// loop12 swaps the hat on step 4 for a snare.
		Pattern loop12 = new Pattern();
		loop12.stepCount = 16;
		loop12.stepHits.put(0, new DrumNote[]{kick});
		loop12.stepHits.put(4, new DrumNote[]{snare});
		loop12.stepHits.put(8, new DrumNote[]{kick});
		loop12.stepHits.put(12, new DrumNote[]{hat});

		// loop13 puts a snare on step 4 and a crash in place of the kick on step 8.
		Pattern loop13 = new Pattern();
		loop13.stepCount = 16;
		loop13.stepHits.put(0, new DrumNote[]{kick});
		loop13.stepHits.put(4, new DrumNote[]{snare});
		loop13.stepHits.put(8, new DrumNote[]{crash});
		loop13.stepHits.put(12, new DrumNote[]{hat});

		// loop14 has the same hits as loop7.
		Pattern loop14 = new Pattern();
		loop14.stepCount = 16;
		loop14.stepHits.put(0, new DrumNote[]{kick});
		loop14.stepHits.put(4, new DrumNote[]{hat});
		loop14.stepHits.put(8, new DrumNote[]{kick});
		loop14.stepHits.put(10, new DrumNote[]{kick});
		loop14.stepHits.put(12, new DrumNote[]{hat});

		// loop15 has the same hits as loop4.
		Pattern loop15 = new Pattern();
		loop15.stepCount = 16;
		loop15.stepHits.put(0, new DrumNote[]{kick});
		loop15.stepHits.put(4, new DrumNote[]{hat});
		loop15.stepHits.put(7, new DrumNote[]{snare});
		loop15.stepHits.put(8, new DrumNote[]{kick});
		loop15.stepHits.put(12, new DrumNote[]{hat});

		// loop16 is loop4 plus a kick on step 10.
		Pattern loop16 = new Pattern();
		loop16.stepCount = 16;
		loop16.stepHits.put(0, new DrumNote[]{kick});
		loop16.stepHits.put(4, new DrumNote[]{hat});
		loop16.stepHits.put(7, new DrumNote[]{snare});
		loop16.stepHits.put(8, new DrumNote[]{kick});
		loop16.stepHits.put(10, new DrumNote[]{kick});
		loop16.stepHits.put(12, new DrumNote[]{hat});

		// loop17 is loop2 plus a crash on step 10.
		Pattern loop17 = new Pattern();
		loop17.stepCount = 16;
		loop17.stepHits.put(0, new DrumNote[]{kick});
		loop17.stepHits.put(4, new DrumNote[]{hat});
		loop17.stepHits.put(7, new DrumNote[]{hat});
		loop17.stepHits.put(8, new DrumNote[]{kick});
		loop17.stepHits.put(10, new DrumNote[]{crash});
		loop17.stepHits.put(12, new DrumNote[]{hat});

		// loop18 adds a crash on 6 and a hat on 7, and a crash replaces the kick on 8.
		Pattern loop18 = new Pattern();
		loop18.stepCount = 16;
		loop18.stepHits.put(0, new DrumNote[]{kick});
		loop18.stepHits.put(4, new DrumNote[]{hat});
		loop18.stepHits.put(6, new DrumNote[]{crash});
		loop18.stepHits.put(7, new DrumNote[]{hat});
		loop18.stepHits.put(8, new DrumNote[]{crash});
		loop18.stepHits.put(12, new DrumNote[]{hat});

		// loop19 adds a crash on 6, a snare on 7 and a kick on 10, seven hits in all.
		Pattern loop19 = new Pattern();
		loop19.stepCount = 16;
		loop19.stepHits.put(0, new DrumNote[]{kick});
		loop19.stepHits.put(4, new DrumNote[]{hat});
		loop19.stepHits.put(6, new DrumNote[]{crash});
		loop19.stepHits.put(7, new DrumNote[]{snare});
		loop19.stepHits.put(8, new DrumNote[]{kick});
		loop19.stepHits.put(10, new DrumNote[]{kick});
		loop19.stepHits.put(12, new DrumNote[]{hat});

		// loop20 is loop19 with a crash instead of the kick on step 10, also seven hits.
		Pattern loop20 = new Pattern();
		loop20.stepCount = 16;
		loop20.stepHits.put(0, new DrumNote[]{kick});
		loop20.stepHits.put(4, new DrumNote[]{hat});
		loop20.stepHits.put(6, new DrumNote[]{crash});
		loop20.stepHits.put(7, new DrumNote[]{snare});
		loop20.stepHits.put(8, new DrumNote[]{kick});
		loop20.stepHits.put(10, new DrumNote[]{crash});
		loop20.stepHits.put(12, new DrumNote[]{hat});

		// loop21 puts snares on 7 and 9 and a crash on 10; its seven hits tie loop19 and loop20
		// for the most.
		Pattern loop21 = new Pattern();
		loop21.stepCount = 16;
		loop21.stepHits.put(0, new DrumNote[]{kick});
		loop21.stepHits.put(4, new DrumNote[]{hat});
		loop21.stepHits.put(7, new DrumNote[]{snare});
		loop21.stepHits.put(8, new DrumNote[]{kick});
		loop21.stepHits.put(9, new DrumNote[]{snare});
		loop21.stepHits.put(10, new DrumNote[]{crash});
		loop21.stepHits.put(12, new DrumNote[]{hat});

		// loop 1

		track = new Track();
		// track was just replaced with a new Track, so this segment's events stay apart from the
		// last one's; reusing the old track would stack two segments' samples on tick 0. Each
		// segment starts a sample every 32 ticks.
		track.addSound(0, SoundIds.song_trance8_loop1_1);
		track.addSound(32, SoundIds.song_trance8_loop1_2);

		// Only segment1 and segment3 set outroSampleId. segment1 is the only one with a 7000 ms
		// length; segment2 uses 10000 and the rest use 12000.
		Sequence segment1 = new Sequence();
		segment1.bars = 4;
		segment1.lengthMs = 7000;
		segment1.outroSampleId = SoundIds.song_trance8_fx_end1;
		segment1.loopStart = 0;
		segment1.loopStart = 0;

		segment1.tracks = new Track[]{track};
		// Every segment lists its three patterns in the same layout: for segment N, loop N+7, then
		// loop N, then loop N+14. Here that gives loop8, loop1 and loop15.
		segment1.patterns = new Pattern[]{
				loop8,
				loop1,
				loop15};

		// loop 2

		track = new Track();
		track.addSound(0, SoundIds.song_trance8_loop2_1);
		track.addSound(32, SoundIds.song_trance8_loop2_2);

		Sequence segment2 = new Sequence();
		segment2.bars = 4;
		segment2.loopStart = 0;
		segment2.lengthMs = 10000;

		segment2.tracks = new Track[]{track};
		// segment2 follows the layout with loop9, loop2 and loop16, so it opens on the two-hat
		// pattern with no kick.
		segment2.patterns = new Pattern[]{
				loop9,
				loop2,
				loop16};

		// loop 3

		track = new Track();
		track.addSound(0, SoundIds.song_trance8_loop3_1);
		track.addSound(32, SoundIds.song_trance8_loop3_2);

		Sequence segment3 = new Sequence();
		segment3.bars = 4;
		segment3.outroSampleId = SoundIds.song_trance8_fx_end3;
		segment3.loopStart = 0;
		segment3.loopStart = 0;
		segment3.lengthMs = 12000;

		segment3.tracks = new Track[]{track};
		// segment3 uses loop10, the base groove again, then loop3 and loop17.
		segment3.patterns = new Pattern[]{
				loop10,
				loop3,
				loop17};

		// loop 4

		track = new Track();
		track.addSound(0, SoundIds.song_trance8_loop4_1);
		track.addSound(32, SoundIds.song_trance8_loop4_2);

		Sequence segment4 = new Sequence();
		segment4.bars = 4;
		segment4.loopStart = 0;
		segment4.lengthMs = 12000;

		segment4.tracks = new Track[]{track};
		// segment4 uses loop11, loop4 and loop18.
		segment4.patterns = new Pattern[]{
				loop11,
				loop4,
				loop18};

		// loop 5

		track = new Track();
		track.addSound(0, SoundIds.song_trance8_loop5_1);
		track.addSound(32, SoundIds.song_trance8_loop5_2);

		Sequence segment5 = new Sequence();
		segment5.bars = 4;
		segment5.loopStart = 0;
		segment5.lengthMs = 12000;

		segment5.tracks = new Track[]{track};
		// segment5 uses loop12, loop5 and loop19.
		segment5.patterns = new Pattern[]{
				loop12,
				loop5,
				loop19};

		// loop 6

		track = new Track();
		// segment6 spans 8 bars instead of 4. It replays segment5's two samples at ticks 0 and 32,
		// then its own two at 64 and 96, keeping the 32-tick spacing.
		track.addSound(0, SoundIds.song_trance8_loop5_1);
		track.addSound(32, SoundIds.song_trance8_loop5_2);
		track.addSound(64, SoundIds.song_trance8_loop6_1);
		track.addSound(96, SoundIds.song_trance8_loop6_2);

		Sequence segment6 = new Sequence();
		segment6.bars = 8;
		segment6.loopStart = 0;
		segment6.lengthMs = 12000;

		segment6.tracks = new Track[]{track};
		// loop13 and loop20 both carry crashes, and loop13 drops the kick on step 8.
		segment6.patterns = new Pattern[]{
				loop13,
				loop6,
				loop20};

		// loop 7

		track = new Track();
		track.addSound(0, SoundIds.song_trance8_loop7_1);
		track.addSound(32, SoundIds.song_trance8_loop7_2);

		Sequence segment7 = new Sequence();
		segment7.bars = 4;
		segment7.loopStart = 0;
		segment7.lengthMs = 12000;

		segment7.tracks = new Track[]{track};
		// segment7 closes the layout with loop14, loop7 and loop21.
		segment7.patterns = new Pattern[]{
				loop14,
				loop7,
				loop21};

		// segments

		segments = new Sequence[]{segment1, segment2, segment3, segment4, segment5, segment6, segment7};
	}

	@Override
	public boolean isValidTransition(PlanetStats from, PlanetStats to) {
		// The from stats are not read. The check passes only when the destination's planet id
		// equals alpha3's and it has at least two goals, so a goal count of 0 or 1 fails.
		return to.getPlanetId().equals(PlanetRegistry.alpha3.getId()) && to.getNbGoals() > 1;
	}
}
