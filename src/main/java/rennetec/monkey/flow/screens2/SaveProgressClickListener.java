/*
 * When tapped, moves swipe focus to the scene controller's detail node.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.swipe.PageNode;

class SaveProgressClickListener extends EventCallback
{
    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        PageNode current = GameActivity.instance.getGame().sceneController.scene.getSwipeController().getFocusedNode();
        PageNode saved = GameActivity.instance.getGame().sceneController.getDetailNode();

        // Focus moves only when another node, or no node, is focused, so the page already in view
        // is not focused again.
        if(current == null || !current.equals(saved))
            GameActivity.instance.getGame().sceneController.scene.getSwipeController().focusNode(saved, false, false);
    }
}
