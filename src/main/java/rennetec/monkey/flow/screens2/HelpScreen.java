/*
 * Extends the inherited content display by adding a close button. Its CloseClickListener2 removes
 * the page from the home scene.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.Drawables;
import rennetec.scene.BitmapCache;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.HighlightNode;

class HelpScreen extends ErrorScreen
{
    final HomeScreen home;

    HelpScreen(HomeScreen home)
    {
        this.home = home;
    }

    @Override
    protected void showContent(ContainerNode n, ContainerNode prev)
    {
        super.showContent(n, prev);
        
        HighlightNode close = new HighlightNode();
        // CloseClickListener2 casts this payload to PageView.
        close.payload = this;
        close.setAnchorNames("0.84b", "0s", "1.0w", "0.16b");
        close.setBitmap(BitmapCache.loadBitmap(Drawables.close));
        close.setListener(new CloseClickListener2(this));

        appendChild(close);

        // The children are laid out again after the button is appended so that it gets positioned:
        // anchors come from the local bounds first, then screen bounds are updated, then the
        // children are laid out.
        applyAnchorsToChildren(getLocalBounds().width(), getLocalBounds().height());
        updateScreenBounds();
        layoutChildren();
    }
}
