package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class NextPageClickListener extends EventCallback
{
    final PlanetScreen screen;

    NextPageClickListener(PlanetScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        // Passing true to buildCarousel starts on the stats page. PrevPageClickListener passes false.
        screen.getRoot().getSwipeController().focusNode(
            screen.buildCarousel(true), false, true
        );
    }
}
