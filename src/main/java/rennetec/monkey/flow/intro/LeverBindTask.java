package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.enemy.TargetingEnemy;

class LeverBindTask extends ScreenTask
{
	final PlanetLevel2 screen2;

	LeverBindTask(PlanetLevel2 s, AbstractAlien enemy)
	{
		super(enemy);
		screen2 = s;
	}

	@Override
	public void run()
	{
		// While the level is unfinished, the enemy becomes pendingTarget as a PoliceMode.
		// Afterwards it is only marked waiting, and waiting is never reset here.
		if(!screen2.finished)
			screen2.pendingTarget = (PoliceMode)screen;
		else
			if(!((TargetingEnemy) screen).waiting)
				((TargetingEnemy) screen).waiting = true;
	}

}
