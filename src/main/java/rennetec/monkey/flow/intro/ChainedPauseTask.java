/*
 * Plays a two-line exchange between two different randomly picked aliens, neither of them
 * owner.target, then logs level_tutorial1_dg2. The calling thread sleeps for each bubble's
 * duration, so the lines follow one after the other.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class ChainedPauseTask extends LevelTransition {

	final TutorialLevel owner;
	ChainedPauseTask(TutorialLevel owner, BaseRenderer2 renderer){
		super(renderer);
		this.owner=owner;
	}

	@Override
	public void prepare() {
		AbstractAlien other4=owner.pickRandomExcept(new AbstractAlien[]{owner.target});
		SpeechBubble label4=other4.createLabel(StringCache.getString(TextResourceIds.level_alpha1_bla4_1));
		try {
			// An interrupt only cuts this wait short, and the sequence carries on.
			Thread.sleep(label4.getDuration());
		} catch (InterruptedException ex) {
		}
		// The first speaker is excluded as well, so the second line comes from a different alien.
		other4=owner.pickRandomExcept(new AbstractAlien[]{owner.target, other4});
		label4=other4.createLabel(StringCache.getString(TextResourceIds.level_alpha1_bla4_2));
		try {
			Thread.sleep(label4.getDuration());
		} catch (InterruptedException ex) {
		}
		owner.logResource(TextResourceIds.level_tutorial1_dg2);
	}

}
