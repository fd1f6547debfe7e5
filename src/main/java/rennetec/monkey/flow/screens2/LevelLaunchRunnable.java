/*
 * Runs on the UI thread once the loading animation has finished hiding. It marks the scene
 * controller as started and opens the game for the selected slot of the planet.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.effects.Label;

class LevelLaunchRunnable implements Runnable
{
    final LevelLoadTask task;
    LevelLaunchRunnable(LevelLoadTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        GameActivity.instance.getGame().sceneController.started = true;
        BaseGame level = task.listener.screen.planet.getGame(task.listener.screen.selected);
        if(level != null)
            GameActivity.instance.resumeScreen(level);
        else {
            Label l = new Label("LEVEL NOT AVAILABLE!", 3000);
            l.shadowColor = 0xFF330000;
            l.textColor = 0xFFFF0000;
            SpriteManager.instance.add(l);
            task.renderer.startShowing();
        }
    }
}
