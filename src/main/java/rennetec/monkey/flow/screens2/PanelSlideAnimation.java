/*
 * Animates a StatsPanel2 from its current local bounds to the rectangle its current anchors
 * resolve to, moving each edge linearly over durationMs. The constructor captures the start and
 * end rectangles and their per-edge differences. draw is called each frame: it sets the panel's
 * bounds to the interpolated box and re-arranges the panel's LinearLayout2 parent and grandparent
 * so that siblings reflow. The effect queues its own removal once progress reaches 1, or on the
 * first frame if no Scroller ancestor was found.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.scene.Geometry;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Scroller;
import rennetec.animation.Effect;

/**
 * Animation effect that gradually resizes the panel to its current anchors
 *
 */
public class PanelSlideAnimation extends Effect {

		protected int durationMs = 400;
		protected StatsPanel2 panel;
		protected long startTime;
		protected LinearLayout2 startView;
		protected LinearLayout2 endView;
		protected RectF deltaRect;
		protected RectF startRect;
		protected RectF endRect;
		
		public PanelSlideAnimation(StatsPanel2 panel) {
			this.panel = panel;
			// Without a Scroller ancestor none of the rectangles are set, and deltaRect stays
			// null. draw takes that as the signal to remove the effect.
			Scroller sv = (Scroller) SceneNode.findAncestor(Scroller.class, panel.parent);
			if(sv != null) {
				if(this.panel.parent instanceof LinearLayout2) {
					startView = (LinearLayout2) this.panel.parent;
					if(startView.getParent() != null && startView.getParent() instanceof LinearLayout2) {
						endView = (LinearLayout2) startView.getParent();
					}
				}
				
				startTime = System.currentTimeMillis();
				startRect = this.panel.getLocalBounds();
				// The anchors resolve against the panel's own screen width and the scroller's
				// height. expand and collapse swap the anchors before building this effect, so
				// this rectangle is the new target layout.
				endRect = this.panel.getAnchors().computeRect(this.panel.getScreenBounds().width(), sv.getScreenBounds().height());
				// Example: a start top of 0 and bottom of 100, with an end top of 0 and bottom of
				// 400, give a delta top of 0 and a delta bottom of 300.
				deltaRect = new RectF();
				deltaRect.left = this.endRect.left - this.startRect.left;
				deltaRect.top = this.endRect.top - this.startRect.top;
				deltaRect.right = this.endRect.right - this.startRect.right;
				deltaRect.bottom = this.endRect.bottom - this.startRect.bottom;
			}
		}
		

		
		@Override
		public void draw(SceneNode view, Canvas canvas) {

			if(deltaRect == null) {
				// missing parent
				panel.addPendingRemoval(this);
				return;
			}

			float pct = Geometry.progress(startTime, durationMs);

			// With a delta bottom of 300 and pct 0.5, the bottom sits 150 past its start for this
			// frame.
			RectF box = new RectF(
					startRect.left + deltaRect.left * pct,
					startRect.top + deltaRect.top * pct,
					startRect.right + deltaRect.right * pct,
					startRect.bottom + deltaRect.bottom * pct			
				);
			
			panel.setLocalBounds(box);
			// The parent is arranged first, then the grandparent, so both enclosing lists reflow
			// around the resized panel. The grandparent is only looked at when a parent was
			// captured.
			if(startView != null) {
				startView.arrange();
				if(endView != null) {
					endView.arrange();
				}
			}
			
			// This frame's box is already applied before the effect queues its own removal.
			if(pct >= 1) {

				panel.addPendingRemoval(this);
			}
			
		}
		

		
	}
