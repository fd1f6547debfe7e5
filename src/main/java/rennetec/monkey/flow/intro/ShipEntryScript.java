/*
 * Finale started by IntroStage.startFinale: after a pause the ship door opens, a new title actor
 * appears at the doorway and slides down to the floor, it and the hint actor queue closing lines,
 * and finally restartRequested is set so IntroStage.onTouch finishes the round.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class ShipEntryScript extends LevelTransition {
    final IntroStage introStage;

    ShipEntryScript(IntroStage stage, BaseRenderer2 game) {
        super(game);
        this.introStage = stage;
    }

    @Override
    public void prepare() {
        this.sleep(1500);
        this.introStage.doorSprite.open();
        // A fresh title actor replaces the field, placed 70% across the door's width with y at the
        // door's bottom minus scale times width.
        this.introStage.titleText = new DrFlowActor(this.introStage.conductor);
        this.introStage.titleText.x = this.introStage.doorSprite.x + this.introStage.doorSprite.width * 0.7f;
        this.introStage.titleText.y = this.introStage.doorSprite.y + this.introStage.doorSprite.height - this.introStage.titleText.scale * this.introStage.conductor.width;
        this.introStage.conductor.addSprite(this.introStage.titleText);
        this.introStage.titleText.setMotionSpeed(-0.02f);
        // Slide the actor down out of the door until it stands on the floor
        float targetY = this.introStage.conductor.height * 0.53f - this.introStage.titleText.scale * this.introStage.conductor.width;
        // Each pass moves down 0.4% of screen height every 40 ms; from the door bottom at 44.3% to
        // the floor at 53% is 8.7%, so 22 passes, roughly 0.9 s. An interrupted sleep is ignored
        // and the loop carries on.
        while (this.introStage.titleText.y < targetY) {
            this.introStage.titleText.y += 0.004f * this.introStage.conductor.height;
            try {
                Thread.sleep(40L);
            } catch (InterruptedException e) {
            }
        }
        this.introStage.titleText.setStateIdle();
        this.sleep(500);
        this.addItem(this.introStage.titleText, StringCache.getString(TextResourceIds.planet_alpha5_bla2_1));
        this.addItem(this.introStage.titleText, StringCache.getString(TextResourceIds.planet_alpha5_bla2_2));
        this.addItem(this.introStage.titleText, StringCache.getString(TextResourceIds.planet_alpha5_bla2_3));
        this.addItem(this.introStage.titleText, StringCache.getString(TextResourceIds.planet_alpha5_bla2_4));
        this.addItem(this.introStage.hintText, StringCache.getString(TextResourceIds.planet_alpha5_bla2_5));
        this.addItem(this.introStage.hintText, StringCache.getString(TextResourceIds.planet_alpha5_bla2_6));
        this.introStage.restartRequested = true;
    }
}
