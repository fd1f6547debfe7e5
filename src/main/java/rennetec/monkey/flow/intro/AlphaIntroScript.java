package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.actors.AlphaActor;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.level.Script;

class AlphaIntroScript extends Script {
  final AlphaLevel level;

  AlphaIntroScript(AlphaLevel level, Level parent) {
    super(parent);
    this.level = level;
  }

  @Override
  public void prepare() {
    AlphaActor messenger = new AlphaActor(level.conductor);
    messenger.init();
    // Starts fully off the left edge at -widthRatio times the width, for example -0.2 x 1000 =
    // -200, then moves to a quarter of the width.
    messenger.x = -messenger.widthRatio * level.conductor.width;
    messenger.moveTo(level.conductor.width * 0.25f);
    level.conductor.addSprite(messenger);

    sleep(2000);
    addNarration(StringCache.getString(TextResourceIds.level_alpha1_bla2_1));
    addItem(messenger, StringCache.getString(TextResourceIds.level_alpha1_bla2_2));
    messenger.turn();
    addItem(messenger, StringCache.getString(TextResourceIds.level_alpha1_bla2_3));
    addNarration(StringCache.getString(TextResourceIds.level_alpha1_bla2_4));
    addItem(messenger, StringCache.getString(TextResourceIds.level_alpha1_bla2_5));
    addItem(messenger, StringCache.getString(TextResourceIds.level_alpha1_bla2_6));
    addNarration(StringCache.getString(TextResourceIds.level_alpha1_bla2_7));
    
    // When enabled, the messenger is placed directly at its moveTo target of 0.25 times the width.
    if (enabled) {
      messenger.x = level.conductor.width * 0.25f;
    }
    // Logged only after every narration and line above has been added.
    level.logInfoById(TextResourceIds.level_tutorial1_dg2);
  }
}
