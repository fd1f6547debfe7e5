/*
 * Scene motion built with no scene passed up, holding one protected frame group.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.motion.DefaultMotion;
import rennetec.scene.view.GroupView;

public class BaseScene extends DefaultMotion {
	protected GroupView frame;
	protected BaseScene() {
		super(null);
	}
}
