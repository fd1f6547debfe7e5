/*
 * Selects the normal difficulty (0) on the selector that DifficultySelectorSetup wired this to.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class NormalClickListener implements View.OnClickListener {
	final DifficultySelectorSetup setup;
	
	NormalClickListener(DifficultySelectorSetup setup) {
		this.setup = setup;
	}

	@Override
	public void onClick(View view) {
		setup.selector.select(0);
	}

}
