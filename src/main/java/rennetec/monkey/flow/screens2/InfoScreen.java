package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.Scene;
import rennetec.transition.TimedAnimation;

/**
 * Timed overlay that shows a message through an embedded ErrorScreen, with its header and
 * background hidden so only the text shows.
 */
public class InfoScreen extends TimedAnimation {
	
	protected ErrorScreen errorScreen = new ErrorScreen();
	
	public InfoScreen(Scene parent) {
		super(parent);
		
		errorScreen.hideHeader = true;
		errorScreen.drawBackground = false;
		appendChild(errorScreen);
		
		// The message view fills this screen's full width and height.
		errorScreen.setAnchorNamesFrom("0s", "0s", "1w", "1h", this);
	}
	
	public void showText(String text) {
		// The page is loaded before open() and refreshLayout(), so the relayout measures the new
		// content.
		errorScreen.load(text);
		open();
		refreshLayout();
	}
}
