package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.level.Script;

class ControlWarningScript extends Script {
  final TutorialLevel2 level;

  ControlWarningScript(TutorialLevel2 level, Level parent) {
    super(parent);
    this.level = level;
  }

  @Override
  public void prepare() {
    try {
      TutorialLevel2.queueSpeech(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla7_1), false, false);
      // A short pause after queueing the speech, before the hint is logged. An interrupt skips the
      // log but leaves the queued speech in place.
      Thread.sleep(50);

      String s = StringCache.getString(TextResourceIds.level_tutorial1_dg2);
      level.logInfo(s);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
