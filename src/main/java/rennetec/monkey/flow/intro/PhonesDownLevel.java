/*
 * Plays the dance-off on a fixed Trance7Level track with EDrumKit1 and ends the game when the
 * window loses focus. onFocusChanged only records the loss, plays the fail sound and shows a
 * label. The next beat in onTouch does the shutdown: it sets conductor state 5, changes game
 * state, pauses timing and starts DelayedUiStart on a new thread.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.EDrumKit1;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.level.Trance7Level;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.game.GameContext;
import rennetec.scene.SpriteManager;

public class PhonesDownLevel extends DanceOffLevel {
  private boolean phonesDown = false;

  public PhonesDownLevel(Level planet) {
    super(planet, new Trance7Level(new EDrumKit1()));

    ready = false;

    paused = true;
  }

  @Override
  public void onTouch(int beat) {
    super.onTouch(beat);

    // once focus was lost, end the game on the next beat
    if (phonesDown && conductor.getState() != 5) {
      conductor.setState3(5);
      GameActivity.instance.getGame().setState(3);
      conductor.getTiming().pause();
      SpriteManager.instance.updateAll();
      new Thread(new DelayedUiStart(this)).start();
    }
  }

  @Override
  public void onFocusChanged(boolean gain) {
    if (!gain) {
      GameContext.instance.sounds.play(SoundIds.fx_fail);
      Label label = new Label("Phones Are Down!", 1234);
      SpriteManager.instance.add(label);

      phonesDown = true;
    }
  }
}
