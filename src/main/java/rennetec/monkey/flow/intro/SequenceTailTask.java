/*
 * owner.target says one line, then a randomly picked other alien replies, with the calling thread
 * sleeping for each bubble's duration; afterwards level_tutorial1_dg2 is logged.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.enemy.AbstractAlien;

class SequenceTailTask extends LevelTransition {

	final TutorialLevel owner;
	SequenceTailTask(TutorialLevel owner, BaseRenderer2 renderer){
		super(renderer);
		this.owner=owner;
	}

	@Override
	public void prepare() {
		
		SpeechBubble label6=owner.target.createLabel(StringCache.getString(TextResourceIds.level_alpha1_bla6_1));
		try {
			Thread.sleep(label6.getDuration());
		} catch (InterruptedException ex) {
		}
		// The replier is picked only after the target's line has finished, and the exclusion keeps
		// it from being owner.target.
		AbstractAlien other6=owner.pickRandomExcept(new AbstractAlien[]{owner.target});
		label6=other6.createLabel(StringCache.getString(TextResourceIds.level_alpha1_bla6_2));
		try {
			Thread.sleep(label6.getDuration());
		} catch (InterruptedException ex) {
		}
		owner.logResource(TextResourceIds.level_tutorial1_dg2);
	
	}

}
