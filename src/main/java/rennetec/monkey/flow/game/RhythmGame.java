/*
 * Applies the rhythm game's scoring and level rules through event callbacks. onFrame grades a
 * note's distance and adds a cue offset to its measure's index. checkTiming adds a timing bonus or
 * penalty to that same index. onMeasureHit turns the index into points with computeScore, grows
 * level progress and may call levelUp. onRender charges misses. level is progress toward
 * stats.lengthMs, levelPoints is a floor for level after misses, and score is the total. levelUp
 * and levelDown move game.laneIndex and reset the scheduler.
 */
package rennetec.monkey.flow.game;

import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.effects.DrumHitEffect;
import rennetec.monkey.flow.effects.FadingIconView;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.Sequence;
import rennetec.scene.SpriteManager;

public class RhythmGame extends BaseGame
{
	/**
	 * Earned only on mastered levels while combo is above 0. It is the lowest value a miss can
	 * halve level to, and ProgressHud draws it as a white marker. levelUp resets it; levelDown
	 * leaves it alone.
	 */
	protected int levelPoints;
	
	/**
	 * Icon shown while a level is unmastered. It is removed on the level's first completion.
	 */
	protected FadingIconView beatSound;
	
	/**
	 * Set by markLevelUp so the next shouldLevelUp check ignores the score threshold. It is
	 * cleared only when the other conditions also pass.
	 */
	protected boolean levelUpPending = false;
	
	/**
	 * Controls only the centre labels in onMeasureHit.
	 */
	public boolean showMessages = true;
	
	protected String perfectText = StringCache.getString(TextResourceIds.game_drumhit_perfect);
	protected String specialFourText = StringCache.getString(TextResourceIds.game_drumhit_special_four);
	protected String specialOneText = StringCache.getString(TextResourceIds.game_drumhit_special_one);
	protected String specialOneOnFourText = StringCache.getString(TextResourceIds.game_drumhit_special_one_on_four);
	
	protected String specialDoubleOneText = StringCache.getString(TextResourceIds.game_drumhit_special_double_one);
	protected String specialDoubleFourText = StringCache.getString(TextResourceIds.game_drumhit_special_double_four);
	
	protected String specialOffsetText = StringCache.getString(TextResourceIds.game_drumhit_special_offset);
	protected String specialDoubleOffsetText = StringCache.getString(TextResourceIds.game_drumhit_special_double_offset);
	
	protected String gotItRightText = StringCache.getString(TextResourceIds.game_drumhit_got_it_right);
	protected String beatCompleteText = StringCache.getString(TextResourceIds.game_drumhit_beat_complete);
	
	protected String newBeatText = StringCache.getString(TextResourceIds.game_new_beat);
	protected String newBeatLongText = StringCache.getString(TextResourceIds.game_new_beat_long);
	
	public RhythmGame(BaseRenderer2 view0, int difficulty1)
	{
		super(view0, difficulty1);
		
		// The view's visible flag becomes the HUD's bottomAligned setting.
		renderer = new ProgressHud(this,
			view0.visible
		);
	}

	public void markLevelUp()
	{
		levelUpPending = true;
	}
	
	/**
	 * Elapsed seconds are stored on the finishing level before laneIndex and stats move on.
	 */
	public void levelUp()
	{
		// repeatCount holds the level's start time in ms, set at entry below. An elapsed time of
		// 95000 with a start of 35000 stores 60.
		stats.settings.timePlayed = (game.getElapsedMs() - stats.repeatCount) / 1000;
		game.laneIndex++;
		stats = game.pattern.getCurrentSegment();
		stats.repeatCount = game.getElapsedMs();
		game.onEnter();
		
		clearEffects();
		
		if (!game.pattern.getCurrentSegment().mastered)
		{
			// For an unmastered level, a 16-step pattern at the current difficulty shows the
			// new_beat icon; anything else shows long_beat.
			if (game.pattern.getCurrentSegment().patternAt(difficulty).getStepCount() == 16)
			{
				beatSound = new FadingIconView(Drawables.new_beat);
				SpriteManager.instance.add(beatSound);
			} else {
				beatSound = new FadingIconView(Drawables.long_beat);
				SpriteManager.instance.add(beatSound);
			}
		}
		
		GameActivity.instance.getGame().auxRenderer.showPopup(10000, "Level " + game.laneIndex, 2);
		
		// A 10000 bonus is added, and the new level's progress and floor both start at 0.
		score += 10000;
		level = 0;
		levelPoints = 0;
		
		// reset scheduler
		if (beatInput.currentBar != null)
		{
			beatInput.needsReload = true;
			beatInput.pendingNotes.clear();
		}
	}
	
	public void levelDown()
	{
		// Only the level being left loses mastered; the level moved to keeps its flag.
		game.pattern.getCurrentSegment().mastered = false;
		game.laneIndex--;
		stats = game.pattern.getCurrentSegment();
		game.onReset();
		
		clearEffects();
		
		GameActivity.instance.getGame().auxRenderer.showPopup(-10000, "Level down to " + game.laneIndex, 2);
		
		score -= 10000;
		level = 0;
		
		// reset scheduler
		if (beatInput.currentBar != null)
		{
			beatInput.needsReload = true;
			beatInput.pendingNotes.clear();
		}
	}
	
	protected int computeTimingOffset(Note beat, int index)
	{
		// With a 250 ms interval the result is 4 × (index + 124) / 248. Index 124 gives 4, index 0
		// gives 2, and anything below -124 gives a negative value.
		return (int)(1000f / timing.getBeatIntervalMs() * ((index + 124) / 248f));
	}
	
	@Override
	public void onBeatTouch(DrumNote beat1, List lanes, int index)
	{
		// Messages appear only while the rating display type is at most 1; an index outside 0..7 still adds a label,
		// with empty text.
		if (GameActivity.instance.settings.drumRatingDisplayType <= 1)
		{
			String text = "";
			
			if (index == 1) text = specialOneText;
			else if (index == 3) text = specialFourText;
			else if (index == 2) text = specialOneOnFourText;
			
			else if (index == 4) text = specialDoubleFourText;
			else if (index == 5) text = specialDoubleOneText;
			
			else if (index == 6) text = specialOffsetText;
			else if (index == 7) text = specialDoubleOffsetText;
			
			else if (index == 0) text = "MESSY BEAT :/";
			
			Label label = new Label(text, beat1.getLogicalRect().centerX(), beat1.getLogicalRect().centerY(), 1000, 0.04f * width);
			label.mode = Label.MODE_SCROLL_UP;
			view.overlay.add(label);
		}
	}
	
	@Override
	public void onMeasureHit(Measure beat)
	{
		float prevLevelScore = level;
		Sequence lastStats = this.stats;
		// Only lastStats is used for the mastered check and perfectBeats below; all later
		// bookkeeping uses this.stats.
		if (lastStats.lastTick == -1)
		{
			// if the sequence hasn't started yet, use the previous level as a reference point
			int lastLevel = game.laneIndex > 0 ? game.laneIndex - 1 : game.laneIndex;
			lastStats = game.pattern.getSegment(lastLevel);
		}
		// The first completion of an unmastered level only marks it mastered and clears the beat icons;
		// nothing is scored.
		if (!lastStats.mastered && beat.level == game.laneIndex)
		{
			if (showMessages) {
				Label label = new Label(gotItRightText, 1000);
				view.overlay.add(0, label);
			}
			
			if (beatSound != null)
			{
				beatSound.kill();
				beatSound = null;
			}
			
			clearEffects();
			lastStats.mastered = true;
			return;
		}
		else if (beat.repeat)
		{
			lastStats.settings.perfectBeats++;
		}
		
		errorCount++;
		stats.settings.beatsPlayed++;
		
		// A combo of exactly 4 takes priority over the PERFECT BEAT label. Both labels go to the
		// front of the overlay.
		if (combo == 4)
		{
			if (showMessages)
			{
				Label label = new Label("F.L.O.W.", 2000);
				view.overlay.add(0, label);
			}
		}
		else if (beat.repeat)
		{
			if (showMessages)
			{
				Label label = new Label("PERFECT BEAT", 2000);
				view.overlay.add(0, label);
			}
		}
		
		// Example: index 100 with a streak of 2 gives 300, and a repeat doubles that to 600.
		float delta = computeScore(beat.index);
		
		// double score for repeated beats
		if (beat.repeat)
			delta *= 2;
		
		level = (int)(level + delta);
		score = (int)(score + delta);
		// inform sprites of their score
		for (int i = 0; i < activeSprites.size(); i++)
			activeSprites.get(i).adjustHealth((int)delta);
		if (beat.repeat)
			GameActivity.instance.getGame().auxRenderer.showPopup((int)delta, perfectText);
		else
		{
			// A combo of 0 also satisfies this test and shows "0 Beats".
			if (combo % 5 == 0)
				GameActivity.instance.getGame().auxRenderer.showPopup((int)delta, combo + " Beats", 2);
			else
				GameActivity.instance.getGame().auxRenderer.showPopup((int)delta, beatCompleteText);
		}
		
		beat.gain = (int)delta;
		// The rating is cleared so the next pass of this measure starts from zero.
		beat.index = 0;
		int repeat1 = 0;
		// Finds the 1-based bar within the current cycle of bars × 16 steps. With 4 bars and a
		// beatCount of 100, the cycle start is 64, the offset is 2 and the position is 3.
		repeat1 = timing.beatCount / (stats.bars * 16) * stats.bars * 16;
		int offset = (timing.beatCount - repeat1) / 16;
		int position = offset % stats.bars + 1;
		
		// The level-up check uses progress from before this hit. With lengthMs 1000, a level of
		// 900 before a 200-point hit fails unless a level-up is pending.
		if (shouldLevelUp(prevLevelScore))
		{
			levelUp();
		}
		else if (level > stats.lengthMs)
		{
			if (position == stats.bars - 1)
				stats.finished = true;
		}
		else
		{
			stats.finished = false;
		}
		
		if (stats.mastered && combo > 0)
		{
			if (difficulty == 0)
			{
				// A delta of 540 adds 300 at difficulty 0 and 180 at difficulty 1; the int field
				// truncates the fractions.
				levelPoints += delta / 1.8f;
			}
			else if (difficulty == 1)
			{
				levelPoints += delta / 3f;
			}
			else
			{
				levelPoints += delta;
			}
		}
	}
	
	@Override
	public void onRoundTouch(Measure beat, DrumNote laneStats)
	{
		checkTiming(beat, laneStats);
	}
	
	@Override
	public void onFrame(Note beat)
	{
		int index;
		
		// Maps hit distance onto 124 down to 0: an exact hit gives 124 and the window edge gives
		// 0. Hits outside the window go negative. Example: beatSpacing 100, index 20 gives 99.
		int offset = (int)(124f * (beatSpacing - Math.abs(beat.index)) / beatSpacing);
		
		// x is 3 for grade 0. For grades 1, 2 and 3 it is 2, 1 and 0 when beat.index is positive,
		// and 4, 5 and 6 otherwise.
		int x = 3;
		
		// Offsets of 100 or more are grade 0, 70–99 grade 1, 30–69 grade 2, and anything lower
		// grade 3. Every grade below 0 clears the measure's repeat flag, which onMeasureHit uses
		// to double the score.
		if (offset >= 100)
		{
			index = 0;
		}
		else
		{
			beat.measure.repeat = false;
		
			if (offset >= 70)
			{
				index = 1;
				
				x = beat.index > 0 ? 2 : 4;
			}
			else if (offset >= 30)
			{
				x = beat.index > 0 ? 1 : 5;
		
				index = 2;
			}
			else
			{
				x = beat.index > 0 ? 0 : 6;
				
				index = 3;
			}
		}
		
		// The grade is stored here; onRender stores 4 for a miss.
		beat.duration = index;
		
		// The cue offset is added to the measure only while the measure is active (the player's turn).
		if (beat.measure.active)
		{
			// The scaled offset feeds the cue formula, so closer hits add more. With a 500 ms
			// interval, offset 124 adds 2 and offset 0 adds 1.
			int cueOffset = computeTimingOffset(beat, offset);
			beat.measure.index += cueOffset;
			DrumHitEffect effect0 = new DrumHitEffect(beat.key, index, x, GameActivity.instance.settings.drumRatingDisplayType, false);
			view.overlay.add(effect0);
		}
		else
		{
			DrumHitEffect effect0 = new DrumHitEffect(beat.key, index, x, GameActivity.instance.settings.drumRatingDisplayType, true);
			view.overlay.add(effect0);
		}
	}
	
	public boolean shouldLevelUp(float score)
	{
		boolean result = false;
		if ((levelUpPending || score >= stats.lengthMs) &&
			beatStep == stats.bars &&
			game.isReady())
		{
			if (levelUpPending)
				levelUpPending = false;
			if (game.pattern.getSegments().length - 1 > game.laneIndex)
				result = true;
		}
		return result;
	}
	
	public int computeScore(int timing)
	{
		float scale = 1;
		
		// Multiplier: streak above 3 gives 4, a streak of 1–3 gives 3, otherwise a combo above 4
		// gives 2, else 1. The result is stored in scaleFactor, and a negative timing returns 0.
		if (streak > 3)
			scale = 4;
		else if (streak > 0)
			scale = 3;
		else if (combo > 4)
			scale = 2;
		
		this.scaleFactor = scale;
		timing *= scale;
		return Math.max(timing, 0);
	}
	
	@Override
	public void onRender(Note beat)
	{
		Sequence stats = game.pattern.getCurrentSegment();
		
		// A note of an active measure not hit before its beat fires counts as a miss, but only on a
		// mastered level.
		if (beat.measure.active)
		{
			// The miss effect is shown on every level; only the counters depend on mastery.
			DrumHitEffect effect0 = new DrumHitEffect(beat.key, 4, -1, GameActivity.instance.settings.drumRatingDisplayType, true);
			view.overlay.add(effect0);
			
			beat.duration = 4;
			if (stats.mastered)
			{
				missCount++;
				this.stats.settings.beatsMessedUp++;
			}
		}
		
		// Marking the measure active and zeroing its index opens a new rating window. The next
		// render of the same measure counts a miss unless a hit reset it first.
		beat.measure.active = true;

		beat.measure.index = 0;

		
		final int points = 5000;
		
		// Difficulty -1 uses a smaller 1500-point penalty and does not halve level.
		if (difficulty == -1)
		{
			// looping records that the penalty has been charged, so each locked measure is charged
			// once.
			if (beat.measure.locked && !beat.measure.looping)
			{
				score -= 1500;
				beat.measure.gain = -1500;
				beat.measure.looping = true;
			}
			
			// inform sprites of their score
			if (stats.mastered)
				for (int i = 0; i < activeSprites.size(); i++)
					activeSprites.get(i).adjustHealth(-1);
		}
		else
		{
			if (beat.measure.locked && !beat.measure.looping)
			{
				score -= points;
				beat.measure.looping = true;
			}
			
			// A miss halves level progress, but it never drops below the levelPoints floor.
			level /= 2;
			if (level < levelPoints)
			{
				level = levelPoints;
			}
			
			// The gain is set to -5000 even when no points were taken.
			beat.measure.gain = -points;
			
			// inform sprites of their score
			if (stats.mastered)
				for (int i = 0; i < activeSprites.size(); i++)
					activeSprites.get(i).adjustHealth(-1);
			else
				for (int i = 0; i < activeSprites.size(); i++)
					if (!activeSprites.get(i).killed && activeSprites.get(i).state2 == 3)
						activeSprites.get(i).setStateDisplaced();
		}
		
		if (score < 0) score = 0;
	}
	
	public int scoreFor(int timing)
	{
		// ProgressHud calls this every frame, so it also rewrites scaleFactor.
		return computeScore(timing);
	}
	
	public void checkTiming(Measure beat, DrumNote laneStats)
	{
		if (beat.active)
		{
			// rate how far the hit was from the step time
			int offset2 = 0;
			
			// The target is the time of the current beatCount.
			int hit = timing.beatCount;
			
			long targetTime = timing.getBeatTime(hit);
			
			long difference = laneStats.pressTime - targetTime;
			
			// A press more than half an interval early is measured against the previous beat
			// instead. With a 500 ms interval, a press 300 ms before the target counts as 200 ms
			// after the previous beat.
			if (difference < 0 && difference < -timing.beatIntervalMs * 0.5f)
				difference = laneStats.pressTime - targetTime + (long)timing.beatIntervalMs;
			
			long distance = Math.abs(difference);
			
			// With a 500 ms interval, distances under 125 add 50, 125–164 add nothing, and
			// anything farther subtracts 200.
			if (distance < timing.beatIntervalMs * 0.250f)
				offset2 = 50;
			else if (distance < timing.beatIntervalMs * 0.33f)
				offset2 = 0;
			else
				offset2 = -200;
			
			beat.index += offset2;
		}
	}

	@Override
	public void onDrawOverlay(Note note)
	{
		checkTiming(note.measure, note.key);
	}

	@Override
	public void onRoundBegin()
	{
		// Each round start shows the new_beat icon and keeps it in beatSound.
		beatSound = new FadingIconView(Drawables.new_beat);
		SpriteManager.instance.add(beatSound);
	}
}
