/*
 * Speaks the two opening lines of lane 0 on a worker thread. It sets introStarted after the first
 * line, so later onNoteEvent calls stop starting this thread, then waits 1.5 s, shows the second
 * line and logs the prompt.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;

class IntroSpeechThread implements Runnable {
  final TutorialLevel2 level;

  IntroSpeechThread(TutorialLevel2 level) {
    this.level = level;
  }

  @Override
  public void run() {
    try {
      TutorialLevel2.showAlienMessage(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla2_1), false, false);
      level.introStarted = true;
      Thread.sleep(1500);

      TutorialLevel2.showAlienMessage(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla2_2), false, false);
      String s = StringCache.getString(TextResourceIds.level_tutorial1_dg2);
      level.logInfo(s);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

}
