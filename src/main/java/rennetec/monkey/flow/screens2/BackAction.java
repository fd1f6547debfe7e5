/*
 * Touch handler that calls goBack on the nearest PageView above the touched node; the touch does
 * nothing when no such ancestor exists.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;

class BackAction extends EventCallback {

    final FlowParser parser;

    BackAction(FlowParser p) {
        parser = p;
    }

    @Override
    public void onEvent(SceneNode sender, TouchEvent e) {
        PageView view = (PageView) SceneNode.findAncestor(
                PageView.class, sender);
        if (view != null)
            view.goBack();
    }

}
