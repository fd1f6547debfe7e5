package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class AlphaIntroScript extends LevelTransition {
  final TutorialLevel level;

  AlphaIntroScript(TutorialLevel level, BaseRenderer2 parent) {
    super(parent);
    this.level = level;
  }

  @Override
  public void prepare() {
    LeyaEnemy messenger = new LeyaEnemy(level.conductor);
    messenger.resumeTimer();
    // Starts fully off the left edge at -widthFactor times the width, for example -0.2 x 1000 =
    // -200, then moves to a quarter of the width.
    messenger.x = -messenger.scale * level.conductor.width;
    messenger.moveTo(level.conductor.width * 0.25f);
    level.conductor.addSprite(messenger);

    sleep(2000);
    showMessage(StringCache.getString(TextResourceIds.level_alpha1_bla2_1));
    addItem(messenger, StringCache.getString(TextResourceIds.level_alpha1_bla2_2));
    messenger.mirrored = !messenger.mirrored;
    addItem(messenger, StringCache.getString(TextResourceIds.level_alpha1_bla2_3));
    showMessage(StringCache.getString(TextResourceIds.level_alpha1_bla2_4));
    addItem(messenger, StringCache.getString(TextResourceIds.level_alpha1_bla2_5));
    addItem(messenger, StringCache.getString(TextResourceIds.level_alpha1_bla2_6));
    showMessage(StringCache.getString(TextResourceIds.level_alpha1_bla2_7));
    
    // When cancelled, the messenger is placed directly at its moveTo target of 0.25 times the width.
    if (cancelled) {
      messenger.x = level.conductor.width * 0.25f;
    }
    // Logged only after every narration and line above has been added.
    level.logResource(TextResourceIds.level_tutorial1_dg2);
  }
}
