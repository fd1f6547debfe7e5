/*
 * Routes a touch to the first enabled Button2 in SpriteManager.instance's actor list whose bounds
 * contain the point. A down event presses that button and releases any button pressed earlier. An
 * up event clears the press and calls onPress only if it lands on the button that was pressed. A
 * down or up event outside every button clears the pressed state.
 */
package rennetec.scene;

import android.view.MotionEvent;

@Deprecated
public class TouchDispatcher2 {

	protected Button2 pressedButton;
	
	public Button2 dispatchTouch(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		
		for (int i = 0; i < SpriteManager.instance.actors.size(); i ++) {
			Actor g = SpriteManager.instance.actors.get(i);
			
			if (g instanceof Button2) {
				Button2 b = (Button2) g;
				
				if (!b.enabled) {
					continue;
				}
				
				if (b.bounds == null || !b.bounds.contains(x, y)) {
					continue;
				}
			
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
					if (pressedButton != null) {
						pressedButton.pressed = false;
					}
					
					pressedButton = b;
					b.pressed = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (pressedButton != null) {
						pressedButton.pressed = false;
						if (b.equals(pressedButton)) {
							b.onPress ();
						}
					}
				}
				
				// Returns the hit button for any action, including moves, which change no state.
				return b;
			}

		}
		
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_UP) {
		
			if (pressedButton != null) {
				pressedButton.pressed = false;
			}
			pressedButton = null;
		}
		return null;
	}
	
}
