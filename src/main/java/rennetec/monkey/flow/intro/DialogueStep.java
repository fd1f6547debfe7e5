/*
 * Narrates the intro once the conductor starts. IntroScreen.startDialogue runs this step, which
 * waits 1500 and then queues five cached strings on the screen's textLabel actor.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

 class DialogueStep extends LevelTransition {
	
	final IntroScreen screen;
	
	DialogueStep(IntroScreen screen, BaseRenderer2 handler) {
		super(handler);
		this.screen = screen;
	}
	
	@Override
	public void prepare() {
		sleep(1500);
		String format = StringCache.getString(TextResourceIds.planet_beta2_bla1_1);
		// Each addItem queues onto the same label, so the order of these calls is the order the
		// five lines are queued.
		addItem(screen.textLabel, format);
		format = StringCache.getString(TextResourceIds.planet_beta2_bla1_2);
		addItem(screen.textLabel, format);
		format = StringCache.getString(TextResourceIds.planet_beta2_bla1_3);
		addItem(screen.textLabel, format);
		format = StringCache.getString(TextResourceIds.planet_beta2_bla1_4);
		addItem(screen.textLabel, format);
		format = StringCache.getString(TextResourceIds.planet_beta2_bla1_5);
		addItem(screen.textLabel, format);
	}
}
