/*
 * A score goal that reports itself visible only while the IndustryScreen's gateOpen flag is set;
 * that screen puts one instance in both lanes entries.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class IndustryDelayTask extends ScoreGoal
{
	final IndustryScreen industry;
	
	IndustryDelayTask(IndustryScreen p_industry, BaseRenderer2 p_renderer, int p_s1, int p_s2, int p_s3)
	{
		super(p_renderer, p_s1, p_s2, p_s3);
		industry = p_industry;
	}
	
	@Override
	public boolean isVisible()
	{
		return industry.gateOpen;
	}
}
