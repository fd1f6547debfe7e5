/*
 * Selects the noob difficulty (-1) when its tab is tapped; a locked noob tab falls back to normal.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class NoobClickListener implements View.OnClickListener {
	final DifficultySelectorSetup setup;
	
	NoobClickListener(DifficultySelectorSetup setup) {
		this.setup = setup;
	}

	@Override
	public void onClick(View view) {
		setup.selector.select(-1);
	}

}
