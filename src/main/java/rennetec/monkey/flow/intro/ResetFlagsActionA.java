package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.scene.Actor;

class ResetFlagsActionA extends ScreenTask {
  final TutorialScript script;

  ResetFlagsActionA(TutorialScript script, Actor prop) {
    super(prop);
    this.script = script;
  }

  @Override
  public void run() {
    // Runs when the prop reaches its walk target, clearing both flags.
    actor.walking = false;
    actor.busy = false;
  }
}
