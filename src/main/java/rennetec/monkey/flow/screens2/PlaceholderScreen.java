/*
 * A TitleScreen subclass that adds nothing beyond its parent's constructor.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.Scene;

public class PlaceholderScreen extends TitleScreen {

	public PlaceholderScreen(Scene parent)
	{
		super(parent);
	}



}
