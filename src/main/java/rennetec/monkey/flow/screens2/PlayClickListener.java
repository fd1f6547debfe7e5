/*
 * Chooses the difficulty when tapped and refreshes the planet screen's selection.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class PlayClickListener extends EventCallback
{
    final PlanetScreen screen;

    PlayClickListener(PlanetScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        // While easy mode is listed but not unlocked, a message appears and a negative difficulty
        // is raised to 0, so -1 becomes 0 and 1 stays 1. Otherwise the difficulty becomes -1.
        if(!screen.planet.easyUnlocked && screen.planet.easyListed) {
            GameActivity.instance.getGame().showMessage(StringCache.getString(TextResourceIds.no_noobs), null);
            if(GameActivity.instance.difficulty < 0)
                GameActivity.instance.difficulty = 0;
            screen.updateSelection();
        }
        else {
            GameActivity.instance.difficulty = -1;
            screen.updateSelection();
        }
    }
}
