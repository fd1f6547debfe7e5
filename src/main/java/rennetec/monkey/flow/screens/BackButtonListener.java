/*
 * Closes the stats page through Screen.hide when the back button is tapped.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
	final StatsPage page;
	
	BackButtonListener(StatsPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		page.hide();
	}

}
