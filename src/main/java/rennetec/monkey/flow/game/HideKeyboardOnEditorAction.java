/*
 * Hides the soft keyboard when a text field reports an editor action, using the activity's
 * input-method service.
 */
package rennetec.monkey.flow.game;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import rennetec.monkey.flow.GameActivity;

class HideKeyboardOnEditorAction implements TextView.OnEditorActionListener {
	HideKeyboardOnEditorAction(GameOverScreen ctx) {
		this.game = ctx;
	}

	final GameOverScreen game;

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		InputMethodManager imm = (InputMethodManager) GameActivity.instance
				.getSystemService("input_method");
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		// Returning true marks the action as handled.
		return true;
	}
}
