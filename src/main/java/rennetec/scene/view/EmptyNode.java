package rennetec.scene.view;

import android.graphics.Canvas;

/**
 * <code>EmptyNode</code> is just an empty <code>SceneNode</code>. It can be used as 
 * a clickable object, for instance, by having it to listen to input events.
 */
public class EmptyNode extends SceneNode
{
	public EmptyNode(){
		super();
	}
	
	@Override
	public void draw(Canvas c) {}

}
