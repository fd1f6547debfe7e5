/*
 * Actor that draws a spinner centered on the game view. Its square's half-side is 20% of the
 * view's shorter side, computed once when the marker is made.
 */
package rennetec.monkey.flow;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import rennetec.scene.Actor;
import rennetec.scene.Geometry;
import rennetec.scene.view.SpinnerDrawable;

class CenterMarker extends Actor {

	final GameView view;
	
	private SpinnerDrawable markerDrawable = new SpinnerDrawable();
	private Rect markerBounds; 
	
	CenterMarker(GameView view) {
		this.view = view;
		
		// Bounds are fixed here and not recomputed on later size changes; for example, minSide 480
		// gives a square 192 pixels wide.
		markerBounds = Geometry.toRect(new RectF(view.centerX - view.minSide*0.2f, 
				view.centerY - view.minSide*0.2f,
				view.centerX + view.minSide*0.2f,
				view.centerY + view.minSide*0.2f));
	}
	
	@Override
	public void update() {}
	
	@Override
	public void draw2(Canvas canvas) {
		markerDrawable.setBounds(markerBounds);
		markerDrawable.draw(canvas);
	}
	
}
