/*
 * Button node that hangs on a Pendulum and can be dragged when the menu settings allow it. A press
 * records the start position and stops the swing. Each move posts the dragged rects to the
 * pendulum for its next draw. Release hands the pointer velocity back to the pendulum and restarts
 * the swing. Layout passes refresh the pendulum's rest bounds.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.PointF;
import android.graphics.RectF;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.effects2.GradientPainter;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.TouchEvent;
import rennetec.scene.view.HighlightNode;

public class PendulumView extends HighlightNode {
	protected Pendulum pendulum;
	protected String label;
	protected boolean dragging;
	private float startX;
	private float startY;
	private float startOffset;
	
	public PendulumView() {
		this.setDecoration(new ScreenRenderer(this));
		GradientPainter painter = new GradientPainter();
		painter.setStrokeColors(0xFF999999, 0xFF00FFFF, 0xFF00FF99, 0xFF00FF99);
		
		painter.setFillColors(0xFF222222, 0xFF444444, 0xFF006699, 0xFF006699);
		this.setBackground(painter);
	}
	
	@Override
	public void applyAnchors(float deltaWidth, float deltaHeight) {
		super.applyAnchors(deltaWidth, deltaHeight);
		// Keeps the pendulum's rest position in step with the new layout.
		if (pendulum != null) {
			pendulum.setBounds(localBounds);
		}
	}
	
	@Override
	public void onPressed(TouchEvent event) {
		super.onPressed(event);
		// Both settings and an attached pendulum are needed; otherwise the node is neither
		// interactive nor dragging.
		if (GameActivity.instance.settings.menuButtonPendulars && GameActivity.instance.settings.menuButtonDragging && pendulum != null) {
			interactive = true;
			dragging = true;
			startX = localBounds.left;
			startY = localBounds.top;
			startOffset = pendulum.offset;
			// Stops the physics step until release, so only the drag moves the node.
			pendulum.swingEnabled = false;
		}
		else {
			interactive = false;
			dragging = false;
		}
		
	}

	/**
	 * Text that ScreenRenderer shows above the button; without one, the button's own text.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	public void setLabelResource(int resId) {
		setLabel(StringCache.getString(resId));
	}

	public String getLabel() {
		return label != null ? label : getText();
	}

	public void setPendulum(Pendulum pendulum) {
		this.pendulum = pendulum;
	}
	
	public Pendulum getPendulum() {
		return pendulum;
	}

	@Override
	public void onMove(TouchEvent event) {
		super.onMove(event);
		if (dragging) {
			float dx = event.x - downX;
			float dy = event.y - downY;
			// A drag past a tenth of the width, e.g. over 10 px on a 100-wide node, sets state to
			// 1.
			if (Math.max(Math.abs(dx), Math.abs(dy)) > (0.1f * localBounds.width())) {
				state = 1;
			}
			
			// Velocity is cleared on every move so release starts from the pointer speed; offset
			// follows the vertical drag directly.
			pendulum.setVelocity(0, 0);
			pendulum.offset = startOffset + dy;
			// The local rect is the start position shifted by the drag. The screen rect is the
			// current screen bounds shifted by the same change from the current local position.
			RectF screenOffset = new RectF(startX + dx, startY + dy, dx + startX + localBounds.width(), dy + startY + localBounds.height());
			dx = screenOffset.left - localBounds.left;
			dy= screenOffset.top - localBounds.top;
			
			RectF screen = new RectF(screenBounds.left + dx, screenBounds.top + dy, screenBounds.right + dx, screenBounds.bottom + dy);
			pendulum.setPending(screenOffset, screen);
		}
	}

	@Override
	public void onRelease(TouchEvent event) {
		super.onRelease(event);
		if (dragging) {
			long now = System.currentTimeMillis();
			// A release within 100 ms of lastActionTime skips the fling and leaves velocity at
			// zero.
			if (now - lastActionTime > 100) {
				PointF pick = getRoot().getInput().getVelocity(100, SpriteManager.instance.getGame().maxSide * 3.0f);
				pendulum.setVelocity(pick.x, pick.y);
				// When released below its rest height, the node gets an extra kick: horizontally
				// against dx, vertically from offset times 5, both scaled by the sine of the
				// string angle.
				if (pendulum.offset > 0) {
					float dx = localBounds.left - pendulum.bounds.left;
					double alpha = Math.atan2(localBounds.top + SpriteManager.instance.getGame().scaledHeight, dx);
					pendulum.addVelocity((float) (dx * -Math.sin(alpha)), (float) (Math.sin(alpha) * (pendulum.offset * 5)));
				}
			}
			// Runs on every dragged release, so the swing resumes even without a fling.
			pendulum.swingEnabled = true;
		}
		
	}

	@Override
	public void onReset() {
		super.onReset();
	}
	
}
