package rennetec.monkey.flow.screens2;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import rennetec.scene.ui.Scene;
import rennetec.transition.TimedAnimation;

/**
 * Transition with no background that hosts a MainMenu filling its local bounds. The menu reports
 * back through its listener.
 */
public class PlanetSelectScreen extends TimedAnimation {
	
	private MainMenu content; 
	
	public PlanetSelectScreen(Scene parent) {
		super(parent);
		
		setBackground((Drawable)null);
		// The menu size is taken from the bounds at construction.
		content = new MainMenu(parent, new RectF(0, 0, getLocalBounds().width(), getLocalBounds().height()));
		content.listener = this;
		appendChild(content);
		// A page only draws while rendering; the menu is always drawn with this layer.
		content.setRendering(true);
	}
}
