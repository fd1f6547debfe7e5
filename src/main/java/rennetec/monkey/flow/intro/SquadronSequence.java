/*
 * Runs the squadron part of the script on the prepare thread, with sleeps between steps. It starts
 * five worker threads: shake, boost, player launch, chase and fade-in. The outer turrets are
 * removed before the target is boosted. The player is created before its launch and its dialogue
 * lines. The emitters are created with zero alpha before the fade starts.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

/**
 * Sequence launching the ships and fading in the emitters.
 */
class SquadronSequence extends LevelTransition {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	SquadronSequence(TutorialLevel3 parent, BaseRenderer2 r) {
		super(r);

		this.parent = parent;
	}

	final TutorialLevel3 parent;

	@Override
	public void prepare() {
		new Thread(new ShakeRunnable(this)).start();

		sleep(2000);

		parent.turrets[0].kill();
		parent.turrets[2].kill();

		new Thread(new ShipBoostRunnable(this)).start();

		sleep(1500);

		// The player must exist before TargetLaunchRunnable starts and before the addItem calls
		// below use it.
		parent.player = new DrFlowActor(parent.conductor);

		new Thread(new TargetLaunchRunnable(this)).start();

		addItem(parent.targetShip,
				StringCache.getString(TextResourceIds.level_alpha3_bla5_1));
		addItem(parent.player,
				StringCache.getString(TextResourceIds.level_alpha3_bla5_2));
		addItem(parent.targetShip,
				StringCache.getString(TextResourceIds.level_alpha3_bla5_3));

		// The target of 1.2 times the width lies past the chase loop's 1.1 limit, so
		// ShipChaseRunnable can finish.
		parent.targetShip.moveTo(1.2f * parent.conductor.width);

		new Thread(new ShipChaseRunnable(this)).start();

		addItem(parent.player,
				StringCache.getString(TextResourceIds.level_alpha3_bla5_4));
		addItem(parent.targetShip,
				StringCache.getString(TextResourceIds.level_alpha3_bla5_5));

		parent.logResource(TextResourceIds.level_tutorial1_dg2);

		parent.background.animateTo(2000, 0xff111111, 0xff100033);
		// createEmitters must run before the alpha assignments and before FadeInRunnable, which
		// both use topEmitter and bottomEmitter.
		parent.createEmitters();

		parent.topEmitter.alphaScale = 0;
		parent.bottomEmitter.alphaScale = 0;

		new Thread(new FadeInRunnable(this)).start();
	}
}
