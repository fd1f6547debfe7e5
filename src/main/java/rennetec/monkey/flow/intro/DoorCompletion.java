/*
 * Callback that DoorSequence hands to the flyer's arriveAt. When run, it dismisses that sequence's
 * flyerSprite in dismissPanel's immediate mode.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class DoorCompletion extends ScreenTask {

  final DoorSequence sequence;

  DoorCompletion(DoorSequence sequence, AbstractAlien screen) {
    super(screen);
    this.sequence = sequence;
  }

  @Override
  public void run() {
    sequence.level.dismissPanel(sequence.level.flyerSprite, true);
  }

}
