package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class PrevPageClickListener extends EventCallback
{
    final PlanetScreen screen;

    PrevPageClickListener(PlanetScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        // Passing false to buildCarousel starts on the scores page. NextPageClickListener passes
        // true.
        screen.getRoot().getSwipeController().focusNode(
            screen.buildCarousel(false), false, true
        );
    }
}
