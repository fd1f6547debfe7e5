/*
 * A scene node that draws a spinner drawable and, when a text button is set, renders it over the
 * same local bounds.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;

import rennetec.scene.view.SceneNode;
import rennetec.scene.view.SpinnerDrawable;
import rennetec.scene.view.TextButton;

public class ProgressView extends SceneNode {

	private SpinnerDrawable spinner = new SpinnerDrawable();
	
	private TextButton text;
	
	@Override
	public void draw(Canvas canvas) {
		drawDrawable(canvas, spinner);
		
		if (text != null) {
			text.setLocalBounds(getLocalBounds());
			text.render(canvas);
		}
	}
}
