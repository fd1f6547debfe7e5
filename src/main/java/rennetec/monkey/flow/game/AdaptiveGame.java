/*
 * Rhythm game variant that drives beats through a PlaybackScheduler and ignores hits on measures
 * whose enabled flag is off. It keeps RhythmGame's level-up rules, except that while the scheduler
 * is inactive it judges level-up on current level progress.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;

public class AdaptiveGame extends RhythmGame
{
	public AdaptiveGame(BaseRenderer2 view0, int difficulty1)
	{
		super(view0, difficulty1);
		
		beatInput = new PlaybackScheduler(this);
	}
	
	@Override
	protected int computeTimingOffset(Note beat, int index)
	{
		// A non-positive beat interval yields 0 instead of being divided by. Example: with a 500
		// ms interval and index 124, the result is 2 × 1 = 2.
		return timing.getBeatIntervalMs() > 0 ? (int)(1000f / timing.getBeatIntervalMs() * ((index + 124) / 248f)) : 0;
	}
	
	@Override
	public void onMeasureHit(Measure beat)
	{
		if (!beat.enabled)
			return;
		
		super.onMeasureHit(beat);
	}

	@Override
	public boolean shouldLevelUp(float score)
	{
		boolean result = false;
		// While the scheduler is inactive, current level progress is used instead of the score passed in.
		float score2 = !beatInput.active ? level : score;
		
		if ((levelUpPending || score2 >= stats.lengthMs) &&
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
}
