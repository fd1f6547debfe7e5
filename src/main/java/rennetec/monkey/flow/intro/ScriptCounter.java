/*
 * Interval timer built from the streak for OutOfControlScript; its fire hook is empty, and onPause
 * reads elapsed directly.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.IntervalTimer;

class ScriptCounter extends IntervalTimer {
  final OutOfControlScript script;

  ScriptCounter(OutOfControlScript script, int streak) {
    super(streak);
    this.script = script;
  }

  @Override
  public void fire() {}
}
