/*
 * Defines one song: the constructor sets its name, display label and tempo, and prepare builds its
 * content from the notes of the inherited song field. prepare reads four notes by position, lays
 * them out as 21 sixteen-step drum patterns, groups sound ids into tracks at offsets 0 and 32, and
 * then fills segments with eight four-bar sequences. Each sequence pairs one track with three
 * patterns. isValidTransition decides from the target planet's stats alone whether this song
 * accepts a move.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.PlanetStats;

public class Psycho2Level extends SoundTrack {
	public Psycho2Level(DrumKit song)
	{
		super(song);
		trackName="Psycho2";
		displayName="Mellow Moods";
		// The tempo of 135 is only stored here; prepare never reads bpm.
		bpm=135;
		
	}
	
	@Override
	public void prepare()
	{
		// prepare assumes song.notes holds at least four entries. Positions 0 to 3 become k, sn,
		// hh and hha, and every pattern below uses only these four notes.
		DrumNote k=song.notes.get(0);
		DrumNote sn=song.notes.get(1);
		DrumNote hh=song.notes.get(2);
		DrumNote hha=song.notes.get(3);

		//part1
		Pattern drums1=new Pattern();
		// Every pattern uses 16 steps, and every key put into stepHits lies in 0 to 15. Each key
		// maps to the notes struck on that step, so drums1 hits k on steps 4 and 12 and nothing
		// else.
		drums1.stepCount=16;
		drums1.stepHits.put(4, new DrumNote[]{k});
		drums1.stepHits.put(12, new DrumNote[]{k});

		Pattern drums2=new Pattern();
		drums2.stepCount=16;
		drums2.stepHits.put(0, new DrumNote[]{hha});
		drums2.stepHits.put(4, new DrumNote[]{k});
		drums2.stepHits.put(6, new DrumNote[]{sn});
		drums2.stepHits.put(8, new DrumNote[]{hha});
		drums2.stepHits.put(12, new DrumNote[]{k});

		Pattern drums3=new Pattern();
		drums3.stepCount=16;
		drums3.stepHits.put(0, new DrumNote[]{hha});
		drums3.stepHits.put(4, new DrumNote[]{k});
		drums3.stepHits.put(6, new DrumNote[]{hh});
		drums3.stepHits.put(8, new DrumNote[]{hha});
		drums3.stepHits.put(12, new DrumNote[]{k});

		Pattern drums4=new Pattern();
		drums4.stepCount=16;
		drums4.stepHits.put(0, new DrumNote[]{hha});
		drums4.stepHits.put(4, new DrumNote[]{k});
		drums4.stepHits.put(6, new DrumNote[]{hha});
		drums4.stepHits.put(8, new DrumNote[]{hha});
		drums4.stepHits.put(12, new DrumNote[]{k});

		Pattern drums5=new Pattern();
		drums5.stepCount=16;
		drums5.stepHits.put(0, new DrumNote[]{hha});
		// An array of two notes places both on the same step, here k and hha together on steps 4
		// and 12.
		drums5.stepHits.put(4, new DrumNote[]{k,hha});
		drums5.stepHits.put(8, new DrumNote[]{hha});
		drums5.stepHits.put(12, new DrumNote[]{k,hha});

		Pattern drums6=new Pattern();
		drums6.stepCount=16;
		drums6.stepHits.put(0, new DrumNote[]{hha});
		drums6.stepHits.put(4, new DrumNote[]{k});
		drums6.stepHits.put(7, new DrumNote[]{sn});
		drums6.stepHits.put(8, new DrumNote[]{hh});
		drums6.stepHits.put(12, new DrumNote[]{k});

		Pattern drums7=new Pattern();
		drums7.stepCount=16;
		drums7.stepHits.put(0, new DrumNote[]{hha});
		drums7.stepHits.put(4, new DrumNote[]{k});
		drums7.stepHits.put(7, new DrumNote[]{k});
		drums7.stepHits.put(8, new DrumNote[]{hha});
		drums7.stepHits.put(10, new DrumNote[]{hha});
		drums7.stepHits.put(12, new DrumNote[]{k});

		//part2

		Pattern drums8=new Pattern();
		drums8.stepCount=16;
		// drums8 has the same hits as drums1, but it is a separate object, so editing one leaves
		// the other unchanged.
		drums8.stepHits.put(4, new DrumNote[]{k});
		drums8.stepHits.put(12, new DrumNote[]{k});

		Pattern drums9=new Pattern();
		drums9.stepCount=16;
		drums9.stepHits.put(0, new DrumNote[]{hha});
		drums9.stepHits.put(4, new DrumNote[]{k});
		drums9.stepHits.put(8, new DrumNote[]{hha});
		drums9.stepHits.put(12, new DrumNote[]{k});

		Pattern drums10=new Pattern();
		drums10.stepCount=16;
		drums10.stepHits.put(0, new DrumNote[]{hha});
		drums10.stepHits.put(4, new DrumNote[]{k});
		drums10.stepHits.put(8, new DrumNote[]{hha});
		drums10.stepHits.put(12, new DrumNote[]{sn});

		Pattern drums11=new Pattern();
		drums11.stepCount=16;
		drums11.stepHits.put(0, new DrumNote[]{hha});
		drums11.stepHits.put(4, new DrumNote[]{k});
		drums11.stepHits.put(8, new DrumNote[]{hh});
		drums11.stepHits.put(12, new DrumNote[]{k});

		// drums12 repeats the hits of drums9, yet each sits in a different segment: drums9 in
		// segment2 and drums12 in segment5.
		Pattern drums12=new Pattern();
		drums12.stepCount=16;
		drums12.stepHits.put(0, new DrumNote[]{hha});
		drums12.stepHits.put(4, new DrumNote[]{k});
		drums12.stepHits.put(8, new DrumNote[]{hha});
		drums12.stepHits.put(12, new DrumNote[]{k});

		Pattern drums13=new Pattern();
		drums13.stepCount=16;
		drums13.stepHits.put(0, new DrumNote[]{hha});
		drums13.stepHits.put(4, new DrumNote[]{k});
		drums13.stepHits.put(6, new DrumNote[]{k});
		drums13.stepHits.put(8, new DrumNote[]{hha});
		drums13.stepHits.put(12, new DrumNote[]{k});

		Pattern drums14=new Pattern();
		drums14.stepCount=16;
		drums14.stepHits.put(0, new DrumNote[]{hha});
		drums14.stepHits.put(4, new DrumNote[]{sn});
		drums14.stepHits.put(8, new DrumNote[]{hha});
		drums14.stepHits.put(10, new DrumNote[]{hha});
		drums14.stepHits.put(12, new DrumNote[]{k});

		//part3
		Pattern drums15=new Pattern();
		// drums15 is the only pattern with nothing on step 4 and the only one that uses step 14.
		drums15.stepCount=16;
		drums15.stepHits.put(0, new DrumNote[]{hha});
		drums15.stepHits.put(10, new DrumNote[]{hha});
		drums15.stepHits.put(12, new DrumNote[]{k});
		drums15.stepHits.put(14, new DrumNote[]{sn});

		Pattern drums16=new Pattern();
		drums16.stepCount=16;
		drums16.stepHits.put(0, new DrumNote[]{hh});
		drums16.stepHits.put(4, new DrumNote[]{k});
		drums16.stepHits.put(6, new DrumNote[]{hh});
		drums16.stepHits.put(7, new DrumNote[]{sn});
		drums16.stepHits.put(8, new DrumNote[]{hh});
		drums16.stepHits.put(10, new DrumNote[]{hh});
		drums16.stepHits.put(12, new DrumNote[]{k});

		Pattern drums17=new Pattern();
		drums17.stepCount=16;
		drums17.stepHits.put(0, new DrumNote[]{hha});
		drums17.stepHits.put(4, new DrumNote[]{k});
		drums17.stepHits.put(6, new DrumNote[]{hha});
		drums17.stepHits.put(7, new DrumNote[]{sn});
		drums17.stepHits.put(8, new DrumNote[]{hha});
		drums17.stepHits.put(12, new DrumNote[]{k});

		Pattern drums18=new Pattern();
		drums18.stepCount=16;
		drums18.stepHits.put(0, new DrumNote[]{hha});
		drums18.stepHits.put(2, new DrumNote[]{hha});
		drums18.stepHits.put(4, new DrumNote[]{k});
		drums18.stepHits.put(6, new DrumNote[]{hh});
		drums18.stepHits.put(7, new DrumNote[]{sn});
		drums18.stepHits.put(8, new DrumNote[]{hh});
		drums18.stepHits.put(10, new DrumNote[]{hha});
		drums18.stepHits.put(12, new DrumNote[]{k});

		Pattern drums19=new Pattern();
		drums19.stepCount=16;
		drums19.stepCount=16;
		drums19.stepHits.put(0, new DrumNote[]{hha});
		drums19.stepHits.put(4, new DrumNote[]{hha,k});
		drums19.stepHits.put(8, new DrumNote[]{hha});
		 drums19.stepHits.put(10, new DrumNote[]{hha});
		drums19.stepHits.put(12, new DrumNote[]{hh,k});

		Pattern drums20=new Pattern();		
		drums20.stepCount=16;
		drums20.stepHits.put(0, new DrumNote[]{hha});
		drums20.stepHits.put(4, new DrumNote[]{hha,k});
		drums20.stepHits.put(7, new DrumNote[]{sn});
		drums20.stepHits.put(8, new DrumNote[]{hha});
		drums20.stepHits.put(10, new DrumNote[]{hha});
		drums20.stepHits.put(12, new DrumNote[]{hha,k});

		Pattern drums21=new Pattern();
		drums21.stepCount=16;
		drums21.stepHits.put(0, new DrumNote[]{hha});
		drums21.stepHits.put(4, new DrumNote[]{k,hha});
		drums21.stepHits.put(6, new DrumNote[]{k});
		drums21.stepHits.put(8, new DrumNote[]{hha});
		drums21.stepHits.put(12, new DrumNote[]{k,hha});

		Track t1=new Track();
		// Each track places sound ids at two offsets, 0 and 4*8 = 32. t1 gives one id to each
		// offset, while addSounds passes several ids for a single offset.
		t1.addSound(0, SoundIds.song_psycho2_loop1_1);
		t1.addSound(4*8, SoundIds.song_psycho2_loop1_2);

		Track t2=new Track();
		// The tracks build in layers: t2 adds loop2 to loop1, t3 adds loop3 on top of those, and
		// t4 drops loop1 and loop3 but keeps loop2 and adds loop4.
		t2.addSounds(0, new int[]{SoundIds.song_psycho2_loop1_1,SoundIds.song_psycho2_loop2_1});
		t2.addSounds(4*8, new int[]{SoundIds.song_psycho2_loop1_2,SoundIds.song_psycho2_loop2_2});

		Track t3=new Track();
		t3.addSounds(0, new int[]{SoundIds.song_psycho2_loop1_1,SoundIds.song_psycho2_loop2_1,SoundIds.song_psycho2_loop3_1});
		t3.addSounds(4*8, new int[]{SoundIds.song_psycho2_loop1_2,SoundIds.song_psycho2_loop2_2,SoundIds.song_psycho2_loop3_2});

		Track t4=new Track();
		t4.addSounds(0, new int[]{SoundIds.song_psycho2_loop2_1,SoundIds.song_psycho2_loop4_1});
		t4.addSounds(4*8, new int[]{SoundIds.song_psycho2_loop2_2,SoundIds.song_psycho2_loop4_2});

		Track t5a=new Track();
		// ge5 starts at offset 0 with playLimit 1 and an alternate silentSound id. That alternate,
		// loop5_1b, is also the first id that t5b plays at offset 0 in segment6.
		GatedEvent ge5=new GatedEvent(0,SoundIds.song_psycho2_loop5_1);
		ge5.playLimit=1;
		ge5.silentSound=SoundIds.song_psycho2_loop5_1b;
		t5a.addEvent(0, ge5);
		// 8*4 equals 4*8, so this second sound also lands on offset 32, like the second sounds of
		// the other tracks.
		t5a.addSound(8*4, SoundIds.song_psycho2_loop5_2a);

		Track t5b=new Track();
		// t5b plays the b and c variants of loop5 together, where t5a uses loop5_1 through the
		// event and loop5_2a at offset 32.
		t5b.addSounds(0, new int[]{SoundIds.song_psycho2_loop5_1b,SoundIds.song_psycho2_loop5_1c});
		t5b.addSounds(4*8, new int[]{SoundIds.song_psycho2_loop5_2b,SoundIds.song_psycho2_loop5_2c});
		
		Track tk6=new Track();
		tk6.addSound(0, SoundIds.song_psycho2_loop6_1);
		tk6.addSound(4*8, SoundIds.song_psycho2_loop6_2);

		Track t7=new Track();
		// t7 combines loop7 and loop8 at both offsets. It is used only by segment8.
		t7.addSounds(0, new int[]{SoundIds.song_psycho2_loop7_1,SoundIds.song_psycho2_loop8_1});
		t7.addSounds(4*8, new int[]{SoundIds.song_psycho2_loop7_2,SoundIds.song_psycho2_loop8_2});

		//psycho2
		Sequence segment1=new Sequence();
		// Every sequence has 4 bars and one track, and its three-slot pattern array keeps one
		// order: slot 0 comes from the part2 group, slot 1 from part1 and slot 2 from part3.
		// lengthMs grows across the eight sequences, from 5000 to 12000.
		segment1.bars=4;
		segment1.lengthMs=5000;
		segment1.tracks=new Track[]{t1};
		segment1.patterns=new Pattern[]{drums8,drums1,drums15};

		Sequence segment2=new Sequence();
		segment2.bars=4;
		segment2.lengthMs=7000;
		segment2.tracks=new Track[]{t2};
		segment2.patterns=new Pattern[]{drums9,drums2,drums16};

		Sequence segment3=new Sequence();
		segment3.bars=4;
		segment3.lengthMs=8000;
		segment3.tracks=new Track[]{t3};
		segment3.patterns=new Pattern[]{drums10,drums3,drums17};

		Sequence segment4=new Sequence();
		segment4.bars=4;
		segment4.lengthMs=8000;
		segment4.tracks=new Track[]{t4};
		segment4.patterns=new Pattern[]{drums11,drums4,drums18};

		Sequence segment5=new Sequence();
		segment5.bars=4;
		segment5.lengthMs=9000;
		segment5.tracks=new Track[]{t5a};
		segment5.patterns=new Pattern[]{drums12,drums5,drums19};

		Sequence segment6=new Sequence();
		segment6.bars=4;
		segment6.lengthMs=9000;
		segment6.tracks=new Track[]{t5b};
		segment6.patterns=new Pattern[]{drums13,drums6,drums20};

		Sequence segment7=new Sequence();
		segment7.bars=4;
		segment7.lengthMs=12000;
		segment7.tracks=new Track[]{tk6};
		segment7.patterns=new Pattern[]{drums14,drums7,drums21};

		Sequence segment8=new Sequence();
		segment8.bars=4;
		segment8.lengthMs=12000;
		segment8.tracks=new Track[]{t7};
		// segment8 reuses the very same drums14, drums7 and drums21 objects as segment7, so a
		// change to any of them alters both segments. Only the track differs.
		segment8.patterns=new Pattern[]{drums14,drums7,drums21};

		// Array order sets the position of each sequence, from segment1 at index 0 to segment8 at
		// index 7. Reordering this array reorders the segments.
		segments=new Sequence[]{segment1,segment2,segment3,segment4,segment5,segment6,segment7,segment8};
	}
	
	/**
	 * The ids are compared with equals, so two distinct id objects that hold the same value still
	 * match.
	 */
	@Override
	public boolean isValidTransition(PlanetStats current,PlanetStats target)
	{
		// The current planet is ignored. Only a move to the beta1 planet with at least two goals
		// qualifies.
		return target.getPlanetId().equals(PlanetRegistry.beta1.getId())&&target.getNbGoals()>1;
	}

}
