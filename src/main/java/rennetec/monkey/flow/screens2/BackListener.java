/*
 * Hides the home screen's hyper panel content each time the page listener reports a change.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.view.PageListener;

class BackListener extends PageListener
{
    final HomeScreen home;

    BackListener(HomeScreen home)
    {
        this.home = home;
    }

    @Override
    public void onChanged()
    {
        home.hyperPanel.getContent().setVisible(false);
    }
}
