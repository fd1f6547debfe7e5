/*
 * Transition started on lane 4 that brings in the worm. After sleep(2500) it marks the signs as
 * timed and doubles the target speed. It then creates the rope at the backdrop's bottom edge (0.58
 * of the height), one segment off the left edge. Each sign gets a wider spacing and a cue between
 * 1000 and 1999. A white flash follows, and clearing introPlaying ends draw3's flickering intro
 * tint.
 */
package rennetec.monkey.flow.intro;

import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.effects.HangingSign;
import rennetec.monkey.flow.effects.Rope;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class WormChaseStart extends LevelTransition {
	final WormChaseLevel level;

	WormChaseStart(WormChaseLevel level, BaseRenderer2 stage2) {
		super(stage2);
		this.level = level;
	}

	@Override
	public void prepare() {
		sleep(2500);
		for (int i = 0; i < level.sprites5.size(); i++) {
			HangingSign sign = level.sprites5.get(i);
			sign.timed = true;
		}

		level.setTargetSpeed(level.targetSpeed * 2);

		level.worm = new Rope();
		level.worm.y = 0.58f * level.conductor.height - level.worm.jointSpacing * 0.5f;
		level.worm.x = -level.worm.segmentLength;
		level.worm.targetAb = level.worm.segmentLength * 4f;

		level.worm.vibrationId = SoundIds.fx_chew;

		SpriteManager.instance.add(level.worm);

		level.conductor.getHud().spacingFraction = 0.5f;
		level.conductor.getHud().spanFraction = 0.5f;

		for (int i = 0; i < level.sprites5.size(); i++) {
			HangingSign sign = level.sprites5.get(i);
			sign.minInterval = 0.6f * level.conductor.width;
			sign.scheduleCue((int) (Math.random() * 1000 + 1000));
		}

		ScreenFlash flash = new ScreenFlash(0xFFffffff);
		SpriteManager.instance.add(flash);
		level.introPlaying = false;
	}
}
