/*
 * Selects the pro difficulty (1); a locked pro tab is disabled, and setDifficulty would turn 1
 * into normal anyway.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class ProClickListener implements View.OnClickListener {
	final DifficultySelectorSetup setup;
	
	ProClickListener(DifficultySelectorSetup setup) {
		this.setup = setup;
	}

	@Override
	public void onClick(View view) {
		setup.selector.select(1);
	}

}
