package rennetec.monkey.flow.screens;

import android.view.View;

/**
 * Registered on the root so the root becomes clickable and background touches do not pass to views
 * below.
 */
class ScreenClickListener implements View.OnClickListener {
	private final Screen screen;

	ScreenClickListener(Screen screen) {
		this.screen = screen;
	}

	// clicks on the screen background are ignored
	public void onClick(View v) {
	}
}
