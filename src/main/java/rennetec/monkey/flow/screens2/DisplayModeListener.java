package rennetec.monkey.flow.screens2;

import rennetec.ui.callback.ValueCallback;
import rennetec.scene.view.SceneNode;

/**
 * Listens for switching display mode to text only, both, etc
 *
 */
class DisplayModeListener extends ValueCallback {
	final DrummingSettingsScreen screen;

	DisplayModeListener(DrummingSettingsScreen parent) {
		screen = parent;
	}

	@Override
	public void onValue(SceneNode view, Object value) {
		// value must be an Integer. null fails on unboxing, and other types fail on the cast.
		screen.settings.drumRatingDisplayType = (Integer) value;
	}
};
