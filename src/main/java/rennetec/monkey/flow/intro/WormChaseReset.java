/*
 * Transition started by onConductorStart: after sleep(1500) it fills the rain overlay with drops
 * and a bolt, then makes the two scroll tiles each other's parent.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class WormChaseReset extends LevelTransition {
	final WormChaseLevel level;

	WormChaseReset(WormChaseLevel level, BaseRenderer2 stage2) {
		super(stage2);
		this.level = level;
	}

	@Override
	public void prepare() {
		sleep(1500);

		level.scrollOverlay.setDropCount(100, 0f);

		level.scrollOverlay.spawnBolts(-1f, 1);

		level.frontTile.parent = level.backTile;
		level.backTile.parent = level.frontTile;
	}
}
