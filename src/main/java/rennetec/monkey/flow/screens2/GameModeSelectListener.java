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
		
		// Same selection handling as the other lists, keeping selectedGameMode.
		if (list.getSelectedEntry().isHeader) {
		
			screen.selectedGameMode = (Slot) value;
		}
		else {
			
			if (screen.selectedGameMode != null)
				list.setSelected(screen.selectedGameMode);
			else
				list.select(0);
			
			screen.spawnParticles(list.getScreenBounds(), 23, 0F);
		}
		
		// Whichever branch ran, selectedGameMode and the description are re-read from the list's
		// current selection.
		screen.selectedGameMode = (Slot) screen.gameModeList.getSelectedEntry().value;
		screen.description.setText(screen.selectedGameMode.title);
	}
}
