/*
 * Runs on its own thread after launchRandomEntity opens the left door, and closes that door about
 * one second later.
 */
package rennetec.monkey.flow.intro;

class DoorOpenDelayTop implements Runnable {

  final TutorialScreen level;

  DoorOpenDelayTop(TutorialScreen screen) {
    level = screen;
  }

  @Override
  public void run() {
    try {
      Thread.sleep(1000);
    } catch (InterruptedException e) {
    }
    level.doorLeft.close();
  }

}
