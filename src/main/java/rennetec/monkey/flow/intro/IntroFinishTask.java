/*
 * A screen task built by IndustryIntroTask for a departing welder; when run, it calls kill on the
 * inherited screen field.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class IntroFinishTask extends ScreenTask
{
	final IndustryIntroTask task;
	
	IntroFinishTask(IndustryIntroTask p_task, AbstractAlien p_alien)
	{
		super(p_alien);
		task = p_task;
	}
	
	@Override
	public void run()
	{
		screen.kill();
	}
}
