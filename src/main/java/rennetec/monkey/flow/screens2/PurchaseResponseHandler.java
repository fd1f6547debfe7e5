/*
 * A page view that refreshes the planet screen's buttons and info after a purchase response page
 * is shown.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;

class PurchaseResponseHandler extends PageView
{
    final PurchaseClickListener listener;

    PurchaseResponseHandler(PurchaseClickListener listener)
    {
        this.listener = listener;
    }
    @Override
    protected void showPage(SceneNode current, ContainerNode prev)
    {
        super.showPage(current, prev);
        // Both refreshes run after the inherited showPage.
        listener.screen.buildButtons();
        listener.screen.populateInfo();
    }
}
