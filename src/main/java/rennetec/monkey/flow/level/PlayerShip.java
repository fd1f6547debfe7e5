/*
 * A rhythm game screen whose renderer is a Shield built from the world's visibility flag.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.game.RhythmGame;

public class PlayerShip extends RhythmGame {

	public PlayerShip(GameWorld world, int slot)
	{
		super(world, slot);
		renderer = new Shield(this, world.visible);    			
	}	
}
