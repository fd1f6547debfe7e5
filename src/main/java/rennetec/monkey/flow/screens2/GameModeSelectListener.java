/*
 * Value callback for the game mode panel: an enabled entry becomes selectedGameMode. Otherwise
 * removeItemsFor is called with the stored mode, or index 0 is set when there is none, and
 * particles are spawned over the panel.
 */
package rennetec.monkey.flow.screens2;

import rennetec.ui.callback.ValueCallback;
import rennetec.scene.view.ExpandablePanel;
import rennetec.scene.view.SceneNode;

class GameModeSelectListener extends ValueCallback {

	final CustomGameScreen screen;
	
	GameModeSelectListener(CustomGameScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public void onValue(SceneNode target, Object value) {
		
		ExpandablePanel list = screen.gameModeList;
		
		if (list.getCurrentItem().enabled) {
		
			screen.selectedGameMode = (Slot) value;
		}
		else {
			
			if (screen.selectedGameMode != null)
				list.removeItemsFor(screen.selectedGameMode);
			else
				list.setIndex(0);
			
			screen.spawnParticles(list.getScreenBounds(), 23, 0F);
		}
		
		// In either case, the selection and the description are re-read from the panel's current
		// item.
		screen.selectedGameMode = (Slot) screen.gameModeList.getCurrentItem().data;
		screen.description.setText(screen.selectedGameMode.title);
	}
}
