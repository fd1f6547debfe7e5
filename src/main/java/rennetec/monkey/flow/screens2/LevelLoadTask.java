/*
 * An animated renderer that launches the level once its hide animation finishes, by posting
 * LevelLaunchRunnable to the UI thread.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.effects2.AnimatedRenderer;

class LevelLoadTask extends AnimatedRenderer
{
    final LevelStartClickListener listener;
    AnimatedRenderer renderer;
    private boolean started = false;

    LevelLoadTask(LevelStartClickListener listener)
    {
        this.listener = listener;
        // LevelLaunchRunnable calls startShowing on this renderer when no game is available.
        this.renderer = this;
    }

    @Override
    public void onHideFinished()
    {
        // The flag keeps repeated hide-finished callbacks from launching more than once.
        if(!started)
        {
            started = true;
            GameActivity.instance.runOnUiThread(new LevelLaunchRunnable(this));
        }
    }
}
