/*
 * Switches a StatsPanel2 between expanded and collapsed on each touch event, choosing the call
 * from the panel's current expanded flag.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

// Touch handler for panel
class PanelToggleListener extends EventCallback {
	final StatsPanel2 panel;

	PanelToggleListener(StatsPanel2 panel) {
		this.panel = panel;
	}

	@Override
	public void onEvent(SceneNode view, TouchEvent e) {
		if(this.panel.expanded) panel.collapse();
		else panel.expand();
	}
};
