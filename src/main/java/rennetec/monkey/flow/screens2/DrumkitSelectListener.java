package rennetec.monkey.flow.screens2;

import rennetec.monkey.game.DrumKit;
import rennetec.ui.callback.ValueCallback;
import rennetec.scene.view.ExpandablePanel;
import rennetec.scene.view.SceneNode;

class DrumkitSelectListener extends ValueCallback {

	final CustomGameScreen screen;
	
	DrumkitSelectListener(CustomGameScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public void onValue(SceneNode target, Object value) {
		
		ExpandablePanel list = screen.drumkitList;
		
		// Selecting an enabled entry stores the value as selectedSong; any other entry restores the stored
		// one, or entry 0 when none, and spawns particles over the list.
		if (list.getCurrentItem().enabled) {
		
			screen.selectedSong = (DrumKit) value;
		}
		else {
			
			if (screen.selectedSong != null)
				list.removeItemsFor(screen.selectedSong);
			else
				list.setIndex(0);
			
			screen.spawnParticles(list.getScreenBounds(), 23, 0F);
		}
	}
}
