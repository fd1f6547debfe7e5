/*
 * A transition for PlanetLevel2 whose prepare step is empty. It keeps the owner and hands the
 * renderer to LevelTransition.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class IntroStage2 extends LevelTransition {
	final PlanetLevel2 owner;
	
	IntroStage2(PlanetLevel2 owner, BaseRenderer2 renderer) {
		super(renderer);
		this.owner = owner;
	}
	
	@Override
	public void prepare() {
	}
}
