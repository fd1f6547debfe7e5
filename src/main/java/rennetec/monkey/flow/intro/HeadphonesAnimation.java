/*
 * Runs on its own thread to put a headphones icon on the messenger's head. It polls every 100 ms
 * until the conductor state leaves 0, then attaches a rotated, scaled icon and tints it red if no
 * headset is connected. It blinks the icon for about two seconds and finally leaves it visible
 * only with a headset connected.
 */
package rennetec.monkey.flow.intro;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.pose.BitmapInstrument;

class HeadphonesAnimation implements Runnable {
  final TutorialLevel2 level;

  HeadphonesAnimation(TutorialLevel2 level) {
    this.level = level;
  }

  @Override
  public void run() {
    try {
      while (level.conductor.getState() == 0) {
        Thread.sleep(100);
      }
      // Create a rotated headphones prompt
      BitmapInstrument icon = new BitmapInstrument(Drawables.headphones);
      icon.pose.setRotation(-180);
      icon.pose.setScale(1.3f);
      icon.tilt = -0.5f;
      level.messenger.body.getChain().getHead().setInstrument(icon);

      // Tint red when no headphones are plugged in
      if (!GameContext.instance.headsetConnected) {
        // Multiplying by opaque pure red zeroes the green and blue channels, leaving only the
        // icon's red.
        icon.colorFilter = new PorterDuffColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
      }

      // Flash for 2s
      for (int i = 0; i < 20; i++) {
        // 20 toggles at 100 ms each give the 2 s; the count is even, so visibility ends where it
        // began.
        icon.visible = !icon.visible;
        Thread.sleep(100);
      }

      // Keep the prompt shown only with headphones plugged in
      if (GameContext.instance.headsetConnected) {
        icon.visible = true;
      } else {
        icon.visible = false;
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

  }

}
