/*
 * Runs on the UI thread after DelayedUiStart posts it: it returns to the menu, then adds a green
 * screen flash with duration 3000 to the sprite manager.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.scene.SpriteManager;

class ToastDisplay implements Runnable
{
    final DelayedUiStart delay;

    ToastDisplay(DelayedUiStart delay)
    {
        this.delay = delay;
    }

    @Override
    public void run()
    {
        GameActivity.instance.returnToMenu();

        ScreenFlash bonusFlash = new ScreenFlash();
        bonusFlash.color = 0xff00ff00;
        bonusFlash.duration = 3000;
        SpriteManager.instance.add(bonusFlash);
    }
}
