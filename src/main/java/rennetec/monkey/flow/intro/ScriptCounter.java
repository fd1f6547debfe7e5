package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.level.BeatCounter;

class ScriptCounter extends BeatCounter {
  final OutOfControlScript script;

  ScriptCounter(OutOfControlScript script, int streak) {
    super(streak);
    this.script = script;
  }

  @Override
  public void fire() {}
}
