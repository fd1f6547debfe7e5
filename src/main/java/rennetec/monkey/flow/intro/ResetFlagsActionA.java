/*
 * Task handed to arriveAt for the tap actor entering from the left. When run, it clears the
 * actor's walking and busy flags.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.actors.TapActor;

class ResetFlagsActionA extends ScreenTask {
  final TutorialScript script;

  ResetFlagsActionA(TutorialScript script, TapActor prop) {
    super(prop);
    this.script = script;
  }

  @Override
  public void run() {
    ((TapActor) screen).walking = false;
    ((TapActor) screen).busy = false;
  }
}
