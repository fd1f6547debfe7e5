/*
 * Draws a caption label above a PendulumView while menu button texts are enabled or the view is
 * being touched. The label is created on first need and then moved each frame to the view's
 * horizontal centre, 3% of the scaled height above its top. drawNode draws nothing.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;

import rennetec.ui.drawable.ElementDrawable;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.Options;
import rennetec.monkey.flow.effects.Label;

public class ScreenRenderer extends ElementDrawable {

	protected PendulumView screen;
	protected Options settings;
	protected Label label;
	
	public ScreenRenderer(PendulumView screen) {
		
		this.screen = screen;
		this.settings = GameActivity.instance.settings;
	}
	
	@Override
	public void drawContent(Canvas canvas, SceneNode target) {
		
		if (settings.menuButtonTexts || screen.isTouching()) {
			
			// The label is created once and reused until it dies after being hidden.
			if (label == null) {
				
				GameView g = GameActivity.instance.getGame();
				float offset = g.scaledHeight * 0.03F;
				label = new Label(screen.getLabel(), 
										screen.getScreenBounds().centerX(), screen.getScreenBounds().top - 
										offset, 1000, offset, g.scaledWidth, 0);
				label.x = 0;
				label.setPersistent(true);
			}
			
				
			label.setPersistent(true);
			label.x = screen.getScreenBounds().centerX();
			// The position is recomputed every frame so the label follows the view if its bounds
			// move.
			label.y = screen.getScreenBounds().top - GameActivity.instance.getGame().scaledHeight * 0.03F;
			label.draw2(canvas);
		} else {
			
			// When hidden, the label is made non-persistent and drawn until it fades out; then the
			// field is cleared, so showing again creates a new label.
			if (label != null) {
				
				label.setPersistent(false);			
				label.draw2(canvas);
				label.update();
				
				if (label.isDead())
					label = null;
			}
		}
	}
	
	@Override
	public void drawNode(TextButton item) {						 			
	}
}
