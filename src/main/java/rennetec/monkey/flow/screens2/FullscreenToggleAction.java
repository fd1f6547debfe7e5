/*
 * Touch handler that toggles the nearest enclosing PageView: a frozen view restores its snapshot
 * and any other view captures one. With no such ancestor, the touch does nothing.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;

class FullscreenToggleAction extends EventCallback {

    final FlowParser parser;

    FullscreenToggleAction(FlowParser p) {
        parser = p;
    }

    @Override
    public void onEvent(SceneNode sender, TouchEvent e) {
        PageView view = (PageView) SceneNode.findAncestor(
                PageView.class, sender);
        if (view != null) {
            if (view.isFrozen())
                view.restoreSnapshot();
            else
                view.captureSnapshot();
        }
    }

}
