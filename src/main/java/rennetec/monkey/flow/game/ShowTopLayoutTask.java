/*
 * When run, makes the activity's top layout visible; the stored game reference is not used by run.
 */
package rennetec.monkey.flow.game;

import android.view.View;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.ViewIds;

class ShowTopLayoutTask implements Runnable {

	final PausableGame screen;

	ShowTopLayoutTask(PausableGame screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		GameActivity.instance.findViewById(ViewIds.linearLayoutTop).setVisibility(View.VISIBLE);
	}

}
