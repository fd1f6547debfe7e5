/*
 * A page view that rebuilds the planet screen's buttons after each load from a source.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.PageView;

class PageLoadResponseHandler extends PageView
{
    final PlanetScreen screen;

    PageLoadResponseHandler(PlanetScreen screen)
    {
        this.screen = screen;
    }

    @Override
    protected void loadFromSource(String source, ContainerNode previous, String enterState, boolean instantHide)
    {
        super.loadFromSource(source, previous, enterState, instantHide);
        // This runs after the inherited load, so the buttons are rebuilt once loading has run.
        screen.buildButtons();
    }
}
