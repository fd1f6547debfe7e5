/*
 * Describes a level goal by two score marks. label comes from the string id, hintText shows the
 * first mark and tag the second, both formatted with the score-goal string. isEnabled and
 * isSelectable re-read the live score on each call. For example, with threshold 5000, defeat 10000
 * and a score of 7000, the goal is enabled but not selectable.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.ScoreHud;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;

public abstract class ScoreGoal extends Descriptor
{
	protected BaseRenderer2 game;

	protected int firstGoal;
	protected int secondGoal;

	public ScoreGoal(BaseRenderer2 game, int stringId, int threshold, int defeat)
	{
		this.game = game;
		this.label = StringCache.getString(stringId);
		this.hintText = String.format(StringCache.getString(TextResourceIds.planet_goal_score), ScoreHud.formatScore(threshold));
		this.tag = String.format(StringCache.getString(TextResourceIds.planet_goal_score), ScoreHud.formatScore(defeat));
		this.firstGoal = threshold;
		this.secondGoal = defeat;
	}

	@Override
	public boolean isEnabled()
	{
		return game.conductor.score >= firstGoal;
	}

	@Override
	public boolean isSelectable()
	{
		return game.conductor.score >= secondGoal;
	}
}
