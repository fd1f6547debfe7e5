/*
 * Opening script for SignFlowLevel. After a 3000 ms pause and one message, it spawns the locked
 * tutorial ship at 1.3 times the screen width, right of the visible area. It sends the ship to the
 * centre and passes a ShipReleaseTask built from this task. It also stores the BitmapInstrument
 * attached to the ship's chain head in owner.starfieldRenderer.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class OpeningTask extends LevelTransition {

	final SignFlowLevel owner;
	OpeningTask(SignFlowLevel level, BaseRenderer2 renderer){
		super(renderer);
		this.owner=level;
	}
	@Override
	public void prepare() {
		sleep(3000);
		showMessage(StringCache.getString(TextResourceIds.level_alpha2_bla1_1));
		owner.tutorialShip = new LeyaEnemy(owner.conductor);
		owner.tutorialShip.resumeTimer();
		owner.tutorialShip.x = owner.conductor.width * 1.3f;
		owner.tutorialShip.locked = true;
		owner.tutorialShip.locked=true;
		owner.conductor.addSprite(owner.tutorialShip);
		owner.starfieldRenderer = (BitmapInstrument)owner.tutorialShip.body.getChain().getHead().getAttached();
		
		owner.tutorialShip.arriveAt(0.5f*owner.conductor.width,new ShipReleaseTask(this, owner.tutorialShip));
		
		owner.logResource(TextResourceIds.level_tutorial1_dg2);
	}

}
