/*
 * Opening sequence started by IntroStage.runIntroDialog: after a pause it queues dialogue on the
 * stage's three text actors, sends the title actor off the right edge, slides in a newly created
 * score counter and shows the first progress text. It dereferences stage fields such as titleText
 * directly, so the actors built in the stage's first draw3 must already exist.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.enemy.EmseeActor;

class IntroDialogScript extends LevelTransition {
    final IntroStage introStage;

    IntroDialogScript(IntroStage stage, BaseRenderer2 game) {
        super(game);
        this.introStage = stage;
    }

    @Override
    public void prepare() {
        this.sleep(1500);
        this.addItem(this.introStage.subtitleText, StringCache.getString(TextResourceIds.planet_alpha5_bla1_1));
        this.addItem(this.introStage.hintText, StringCache.getString(TextResourceIds.planet_alpha5_bla1_2));
        this.addItem(this.introStage.titleText, StringCache.getString(TextResourceIds.planet_alpha5_bla1_3));
        this.addItem(this.introStage.titleText, StringCache.getString(TextResourceIds.planet_alpha5_bla1_4));
        this.addItem(this.introStage.titleText, StringCache.getString(TextResourceIds.planet_alpha5_bla1_5));
        this.addItem(this.introStage.titleText, StringCache.getString(TextResourceIds.planet_alpha5_bla1_6));
        // The title actor is locked before it is sent to 110% of screen width, just past the right
        // edge, where TitleShowAction kills it.
        this.introStage.titleText.locked = true;
        this.introStage.titleText.arriveAt(this.introStage.conductor.width * 1.1f, new TitleShowAction(this, this.introStage.titleText));
        this.introStage.scoreCounter = new EmseeActor(this.introStage.conductor);
        // The counter starts past the right edge by its scale times width, killed and locked;
        // ScoreShowAction unlocks it once it reaches 84% of width.
        this.introStage.scoreCounter.x = this.introStage.conductor.width + this.introStage.scoreCounter.scale * this.introStage.conductor.width;
        this.introStage.scoreCounter.y = this.introStage.conductor.height * 0.12f;
        this.introStage.scoreCounter.killed = true;
        this.introStage.scoreCounter.locked = true;
        this.introStage.conductor.addSprite(this.introStage.scoreCounter);
        this.introStage.scoreCounter.arriveAt(this.introStage.conductor.width * 0.84f, new ScoreShowAction(this, this.introStage.scoreCounter));
        // Shows the starting progress from lastScore and targetScore, normally 0 and 5 at this
        // point.
        String s = String.format(StringCache.getString(TextResourceIds.planet_alpha5_dg1), this.introStage.lastScore, this.introStage.targetScore);
        this.introStage.conductor.renderer.showText(s, 1);
    }
}
