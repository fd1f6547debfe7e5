/*
 * Stage-1 script from PlanetLevel.onEnter that introduces turrets. It sends a tracer that can hit
 * across the screen at the ship's height, eases the ship to mid-screen over 8000, spawns one
 * turret and gives the ship a bob of 0.3 of the screen height. After a pause, the ship and that
 * turret trade four messages, with the ship's colour magenta for the first and white afterwards.
 * Finally it logs a resource.
 */
package rennetec.monkey.flow.level;

import android.graphics.Color;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.SpriteManager;

class PlanetTurretScript extends LevelTransition
{
	final PlanetLevel level;
	
	PlanetTurretScript(PlanetLevel level, BaseRenderer2 rJol3)
	{
		super(rJol3);
		this.level = level;
	}
	
	@Override
	public void prepare()
	{
		// a tracer sweeping across the screen at the player's height
		Tracer t1 = new Tracer();
		t1.y = level.renderer.y;
		t1.targetY = level.renderer.y;
		t1.x = -0.1f * level.conductor.width;
		t1.targetX = t1.x + level.conductor.width;
		t1.canHit = true;
		SpriteManager.instance.add(t1);
		
		// The tracer runs the full screen width, starting 10% left of the edge.
		level.renderer.startEase(0.5f * level.conductor.width, 8000);
		
		sleep(200);
		
		level.spawnTurret();
		level.renderer.bobRange = 0.3f * level.conductor.height;
		
		sleep(2000);
		
		level.renderer.color = Color.MAGENTA;
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla2_1));
		// enemies.get(0) is the turret spawned above, as long as the list was empty before.
		level.showMessage(level.enemies.get(0), StringCache.getString(TextResourceIds.planet_fly2_bla2_2));
		level.renderer.color = Color.WHITE;
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla2_3));
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla2_4));
		
		level.logResource(TextResourceIds.planet_fly2_dg1);
	}
}
