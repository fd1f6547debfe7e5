/*
 * Turns off the inherited color blending, outline and item drawing, so fill and stroke are the
 * fixed per-state palette colors. When the node is a ScaleEffect whose isHighlighted is true,
 * highlightFill and highlightStroke are used instead.
 */
package rennetec.monkey.flow.effects2;

import rennetec.monkey.flow.motion.ScaleEffect;
import rennetec.scene.view.SceneNode;

public class StateColors extends SplitItemRenderer {
	
	public int highlightFill;
	public int highlightStroke;

	public StateColors() {
		interpolateColors = false;
		drawOutline = false;
		drawContent = false;
	}

	@Override
	protected int fillColorFor(SceneNode element) {
		boolean isHighlighted = element instanceof ScaleEffect ? ((ScaleEffect) element).isHighlighted() : false;
		return isHighlighted ? highlightFill : fillColors[element.getState()];
	}
	
	@Override
	protected int strokeColorFor(SceneNode element) {
		boolean isHighlighted = element instanceof ScaleEffect ? ((ScaleEffect) element).isHighlighted() : false;
		return isHighlighted ? highlightStroke : strokeColors[element.getState()];
	}
	
}
