/*
 * Touch callback that records the current time and sets the destroy flag on LazyActivity, then
 * finishes the game activity, so both values are in place before finish is called.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.LazyActivity;

class ExitClickListener extends EventCallback {

	final MainMenu owner;
	
	ExitClickListener(MainMenu owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode target, TouchEvent event) {
		
		LazyActivity.destroyRequestedAt = System.currentTimeMillis();
		LazyActivity.destroyRequested = true;
		GameActivity.instance.finish();
	}
}
