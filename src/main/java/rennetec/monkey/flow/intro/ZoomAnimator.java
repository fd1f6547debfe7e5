/*
 * Waits 2 seconds on its own thread, then steps the zoom of every active alien 125 times at 40 ms
 * intervals, about 5 seconds in all.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.enemy.AbstractAlien;

class ZoomAnimator implements Runnable {
  final DanceOffLevel owner;

  ZoomAnimator(DanceOffLevel owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    float scaleStep = (1.0f / 125);
    try {
      Thread.sleep(2000);
    } catch (InterruptedException e) {
    }
    // grows every active alien from 0.5 to 0.85 over 125 steps
    for (int j = 0; j < 125; ++j) {
      for (int i = 0; i < owner.conductor.getActiveSprites().size(); ++i) {
        AbstractAlien alien = owner.conductor.getActiveSprites().get(i);
        // The last step, j = 124, gives 0.5 + 0.35 × 124/125 ≈ 0.847.
        alien.body.zoom = 0.5f + 0.35f * scaleStep * j;
      }
      try {
        Thread.sleep(40);
      } catch (InterruptedException e) {
      }
    }
  }
}
