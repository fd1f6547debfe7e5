/*
 * When tapped, sends a purchase request for the current planet. The request carries the stored
 * support id, and PurchaseResponseHandler loads it.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.support.SupportManager;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class PurchaseClickListener extends EventCallback
{
    final PlanetScreen screen;

    PurchaseClickListener(PlanetScreen screen)
    {
        this.screen = screen;
    }
    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        new PurchaseResponseHandler(this)
            .load("neo/achievements?a=purchase&id=" + screen.planet.getId() + "&z=" + SupportManager.loadSupportId());
    }
}
