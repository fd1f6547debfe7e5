/*
 * Selects the Normal filter: sets the shared difficulty to 0, then rebuilds the owning panel from
 * stats already held, without refetching.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.monkey.flow.GameActivity;
import rennetec.scene.view.SceneNode;
import rennetec.ui.callback.EventCallback;

class NormalFilterListener extends EventCallback
{	
	NormalFilterListener(StatsPanel owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode source, TouchEvent event) 
	{
		GameActivity.instance.difficulty = 0;
		owner.refresh(false);
	}
	
	final StatsPanel owner;
}
