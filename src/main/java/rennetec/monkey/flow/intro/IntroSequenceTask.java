/*
 * Scripted intro for TutorialLevel. It creates a LeyaEnemy as owner.target left of the screen and
 * walks it toward a quarter of the width. It then queues thirteen strings: eleven spoken by the
 * target and two standalone messages that split the dialogue into three runs. Finally it logs
 * level_tutorial1_dg2 and starts a 3000 ms particle animation. The other TutorialLevel tasks read
 * the owner.target assigned here.
 */
package rennetec.monkey.flow.intro;

import java.util.ArrayList;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class IntroSequenceTask  extends LevelTransition {

	final TutorialLevel owner;
	IntroSequenceTask(TutorialLevel owner, BaseRenderer2 renderer){
		super(renderer);
		this.owner=owner;
	}

	@Override
	public void prepare() {
		owner.target=new LeyaEnemy(owner.conductor);
		// A negative x of scale times width starts the sprite left of the screen; for example,
		// scale 0.5 on an 800 px wide screen gives x = -400.
		owner.target.x=-owner.target.scale*owner.conductor.width;
		owner.target.resumeTimer();
		owner.conductor.addSprite(owner.target);
		owner.target.moveTo(owner.conductor.width*0.25f);
		// The 2000 ms pause lets the walk-in run before the first line is queued.
		IntroSequenceTask.this.sleep(2000);
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_1));
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_2));
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_3));
		
		showMessage(StringCache.getString(TextResourceIds.level_alpha1_bla5_4));
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_5));
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_6));
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_7));
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_8));
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_9));
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_10));
		
		showMessage(StringCache.getString(TextResourceIds.level_alpha1_bla5_11));
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_12));
		addItem(owner.target , StringCache.getString(TextResourceIds.level_alpha1_bla5_13));
		ArrayList<String> elements=new ArrayList<String>();
		
		owner.logResource(TextResourceIds.level_tutorial1_dg2);
		owner.particles.animateTo(3000,0,0);
	}

}
