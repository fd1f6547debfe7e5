package rennetec.monkey.flow.screens2;

import rennetec.ui.callback.ValueCallback;
import rennetec.scene.view.ExpandablePanel;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.level.SoundTrack;

class SongSelectListener extends ValueCallback {

	final CustomGameScreen screen;
	
	SongSelectListener(CustomGameScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public void onValue(SceneNode target, Object value) {
		
		ExpandablePanel list = screen.songList;
		
		// Selecting an enabled entry stores the value as selectedDrumkit; any other entry restores the
		// stored one, or entry 0 when none, and spawns particles over the list.
		if (list.getCurrentItem().enabled) {
		
			screen.selectedDrumkit = (SoundTrack) value;
		}
		else {
			
			if (screen.selectedDrumkit != null)
				list.removeItemsFor(screen.selectedDrumkit);
			else
				list.setIndex(0);
			
			screen.spawnParticles(list.getScreenBounds(), 23, 0F);
		}
	}
}
