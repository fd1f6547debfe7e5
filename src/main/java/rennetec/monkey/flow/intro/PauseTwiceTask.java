/*
 * One randomly picked alien other than owner.target says two lines in a row, and the calling
 * thread sleeps for each bubble's duration; then level_tutorial1_dg2 is logged.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class PauseTwiceTask extends LevelTransition {

	final TutorialLevel owner;
	PauseTwiceTask(TutorialLevel owner, BaseRenderer2 renderer){
		super(renderer);
		this.owner=owner;
	}

	@Override
	public void prepare() {
		// The speaker is picked only once, so unlike ChainedPauseTask both lines come from the
		// same alien.
		AbstractAlien other=owner.pickRandomExcept(new AbstractAlien[]{owner.target});

		SpeechBubble label3=other.createLabel(StringCache.getString(TextResourceIds.level_alpha1_bla3_1));
		try {
			Thread.sleep(label3.getDuration());
		} catch (InterruptedException ex) {
		}
		SpeechBubble label4=other.createLabel(StringCache.getString(TextResourceIds.level_alpha1_bla3_2));
		try {
			Thread.sleep(label4.getDuration());
		} catch (InterruptedException ex) {
		}
		owner.logResource(TextResourceIds.level_tutorial1_dg2);
	}
}
