package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.Game;
import rennetec.monkey.flow.GameActivity;

class DismissClickListener extends EventCallback {

	final MainMenu owner;
	
	DismissClickListener(MainMenu owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode target, TouchEvent event) {
		
		// The listener is optional, but scene transitions are re-enabled in every case, even when
		// no listener is set.
		if (owner.listener != null)
			owner.listener.onDismiss();
		Game g = GameActivity.instance.getGame();
		g.sceneController.transitions.setActive(true);
	}
}
