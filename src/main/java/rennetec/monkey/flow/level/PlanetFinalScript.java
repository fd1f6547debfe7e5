/*
 * Final encounter for PlanetLevel, started by startFinalWave. After a pause and two player lines,
 * it spawns three turrets, clears their sensors, has the first turret speak, then arms each one
 * with a missile launcher built from the level's missile bitmap. It then polls every 300 ms until
 * the player ship is removed, shows a closing line and sets finalWaveCleared.
 */
package rennetec.monkey.flow.level;

import android.graphics.Color;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class PlanetFinalScript extends LevelTransition
{
	final PlanetLevel level;
	
	PlanetFinalScript(PlanetLevel level, BaseRenderer2 rJol3)
	{
		super(rJol3);
		this.level = level;
	}
	
	@Override
	public void prepare()
	{
		sleep(1000 * 2);
		
		level.renderer.color = Color.GREEN;
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla4_1));
		
		level.renderer.color = Color.WHITE;
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla4_2));
		
		final int count = 3;
		FlyingEnemy[] e3 = new FlyingEnemy[count];
		for (int i1 = 0;i1 < e3.length;i1++)
		{
			e3[i1] = level.spawnTurret();
			// Clearing removes the laser emitter that spawnTurret attached, so these turrets fire
			// only missiles.
			e3[i1].sensors.clear();
		}
		
		FlyingEnemy e4 = e3[0];
		
		level.showMessage(e4, StringCache.getString(TextResourceIds.planet_fly2_bla4_3));
		
		for (int i1 = 0;i1 < e3.length;i1++)
		{
			MissileLauncher b1 = new MissileLauncher(e3[i1], level.missileBitmap);
			// Each launcher is raised by a fifth of its turret's height.
			b1.offsetY = -0.2f * e3[i1].getHeight();
			e3[i1].sensors.add(b1);
		}
		
		// wait until the player ship is gone
		while (!level.renderer.isRemoved())
		{
			try
			{
				Thread.sleep(300);
			} catch (InterruptedException e)
			{
			}
		}
		
		level.showMessage(e4, StringCache.getString(TextResourceIds.planet_fly2_bla4_4));
		
		level.finalWaveCleared = true;
	}
}
