/*
 * Two-line exchange in which owner.target speaks first and a randomly picked other alien answers.
 * The calling thread sleeps for each bubble's duration, and nothing is logged afterwards.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class SequenceMidTask extends LevelTransition {

	final TutorialLevel owner;
	SequenceMidTask(TutorialLevel owner, BaseRenderer2 renderer){
		super(renderer);
		this.owner=owner;
	}
	
	
	@Override
	public void prepare() {
		// The answering alien is picked before the first line, so it stays the same for the whole
		// exchange and is never owner.target.
		AbstractAlien other5=owner.pickRandomExcept(new AbstractAlien[]{owner.target});
		SpeechBubble label5=owner.target.createLabel(StringCache.getString(TextResourceIds.level_alpha1_bla7_1));
		try {
			Thread.sleep(label5.getDuration());
		} catch (InterruptedException ex) {
		}
		AbstractAlien[] excluded={owner.target, other5};
		owner.pickRandomExcept(excluded);
		label5=other5.createLabel(StringCache.getString(TextResourceIds.level_alpha1_bla7_2));
		try {
			Thread.sleep(label5.getDuration());
		} catch (InterruptedException ex) {
		}
		
	}

}
