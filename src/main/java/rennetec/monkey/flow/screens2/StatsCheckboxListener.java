/*
 * Copies the panel checkbox into the panel's checked flag and switches each current stats row
 * between normal and hard mode.
 */
package rennetec.monkey.flow.screens2;

import java.util.Iterator;

import rennetec.scene.ui.TouchEvent;
import rennetec.scene.view.SceneNode;
import rennetec.ui.callback.EventCallback;

class StatsCheckboxListener extends EventCallback 
{
	StatsCheckboxListener(StatsPanel owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onEvent(SceneNode source, TouchEvent event) {
		// Stored on the panel so refresh() builds new rows in the same mode.
		owner.checked = owner.checkbox.isChecked();
		
		Iterator i = owner.items.iterator();
		while(i.hasNext())
			((StatsPanel2)i.next()).setHardMode(owner.checked);
	}

	final StatsPanel owner;

}
