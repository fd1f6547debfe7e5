package rennetec.scene.view;

import android.graphics.Canvas;

/**
 * <code>HighlightNode</code> is an <code>AnimatedNode</code> with
 * highlighting turned on.
 */
public class HighlightNode extends AnimatedNode
{
	/**
	 * Set directly by ListDialog.updateSelection; there is no setter.
	 */
	protected boolean highlighted;
	
	/**
	 * Same as AnimatedNode, except the highlighted flag is set on creation.
	 */
	public HighlightNode()
	{
		super();
		highlighted = true;
	}
	
	@Override
	public void draw(Canvas c) {
		super.draw(c);
	}
	
}
