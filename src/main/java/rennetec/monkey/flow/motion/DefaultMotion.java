package rennetec.monkey.flow.motion;

import rennetec.ui.scene.PageElement;
import rennetec.ui.scene.Scene;

/**
 * Adds no state or behavior of its own beyond what PageElement provides.
 */
public class DefaultMotion extends PageElement
{
	public DefaultMotion(Scene scene)
	{
		super(scene);
	}
}
