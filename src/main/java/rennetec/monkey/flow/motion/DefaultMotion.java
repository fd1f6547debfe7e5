/*
 * A page element built from a scene, which is passed unchanged to the superclass constructor.
 */
package rennetec.monkey.flow.motion;

import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;

public class DefaultMotion extends PageElement
{
	public DefaultMotion(Scene scene)
	{
		super(scene);
	}
}
