/*
 * Touch handler for an achievement row's buy button. It loads the purchase page for that row's
 * achievement id, with the stored support id as z, into the nearest enclosing PageView. Without
 * such an ancestor, the touch is ignored.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.support.SupportManager;

class PurchaseAction extends EventCallback {

    final AchievementItem item;

    PurchaseAction(AchievementItem achievementitem) {
        item = achievementitem;
    }

    @Override
    public void onEvent(SceneNode sender, TouchEvent e) {
        PageView view = (PageView) SceneNode.findAncestor(
                PageView.class, sender);
        if (view != null)
            view.load((new StringBuilder())
                    .append("neo/achievements?a=purchase&id=")
                    .append(item.achievementId).append("&z=")
                    .append(SupportManager.loadSupportId()).toString());
    }

}
