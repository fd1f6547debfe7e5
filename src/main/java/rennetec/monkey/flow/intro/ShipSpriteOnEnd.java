/*
 * A HackbeardEnemy created by MainSequence as centerActor; after the parent endMode it sets
 * hackbeardEnded on that sequence's level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.enemy.HackbeardEnemy;
import rennetec.monkey.flow.game.BaseGame;

class ShipSpriteOnEnd extends HackbeardEnemy
{
	final MainSequence sequence;
	
	ShipSpriteOnEnd(MainSequence s, BaseGame g) {
		super(g);
		
		sequence = s;
	}
	
	@Override
	public void endMode()
	{
		super.endMode();

		sequence.screen.hackbeardEnded = true;
	}
}
