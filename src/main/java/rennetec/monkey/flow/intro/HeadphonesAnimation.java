package rennetec.monkey.flow.intro;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.monkey.game.Engine;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.hud.HudIcon;

class HeadphonesAnimation implements Runnable {
  final TutorialLevel2 level;

  HeadphonesAnimation(TutorialLevel2 level) {
    this.level = level;
  }

  @Override
  public void run() {
    try {
      // Polls every 100 ms until the conductor leaves state 0. No icon is added before then.
      while (level.conductor.getState() == 0) {
        Thread.sleep(100);
      }
      // Create a rotated headphones prompt
      HudIcon icon = new HudIcon(Drawables.headphones);
      icon.pose.rotate(-180);
      icon.pose.scale(1.3f);
      icon.tilt = -0.5f;
      level.messenger.body.getSprite().getAttachments().add(icon);

      // Tint red when no headphones are plugged in
      if (!Engine.headphonesIn) {
        icon.colorFilter = new PorterDuffColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
      }

      // Flash for 2s
      for (int i = 0; i < 20; i++) {
        icon.visible = !icon.visible;
        Thread.sleep(100);
      }

      // Keep the prompt shown only with headphones plugged in
      if (Engine.headphonesIn) {
        icon.visible = true;
      } else {
        icon.visible = false;
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

  }

}
