/*
 * Runs on its own thread after launchRandomEntity opens the right door, and closes that door about
 * one second later.
 */
package rennetec.monkey.flow.intro;

class DoorOpenDelayBottom implements Runnable {

  final TutorialScreen level;

  DoorOpenDelayBottom(TutorialScreen screen) {
    level = screen;
  }

  @Override
  public void run() {
    try {
      Thread.sleep(1000);
    } catch (InterruptedException e) {
    }
    level.doorRight.close();
  }

}
