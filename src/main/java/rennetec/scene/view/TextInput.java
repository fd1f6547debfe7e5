/*
 * An editable text field built on TextButton. Key events delete the last character or append the
 * key's character, and appendText drops any string listed in allowedInputs. Marking it pressed
 * shows the on-screen keyboard, clearing hides it, and drawText paints through the separate
 * drawer2.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.drawable.NodeDrawable;

public class TextInput extends TextButton {
	protected NodeDrawable drawer2;
	
	// strings that are rejected by appendText
	protected String[] allowedInputs = null;

	public TextInput() {
		super();
		this.setWrapText(true);
		this.setTextScaleByHeight(false);
		
		// A second theme dispatch, after textScaleByHeight is set, styles the node with both
		// settings in place.
		AnimationRegistry.instance.theme.dispatch(this);
		removeOnRelease = true;
	}
	
	public static void allowLineBreaks(TextInput input) {
		// Line-break strings are taken out of allowedInputs, so appendText no longer drops them.
		if (input.allowedInputs == null) return;
		// Only exact line-break entries are removed, the rest keep their order; a null list stays
		// null.
		List<String> kept = new ArrayList<String>();
		for (String s : input.allowedInputs) {
			if (!"\n".equals(s) && !"\r".equals(s) && !"\r\n".equals(s)) kept.add(s);
		}
		input.setAllowedInputs(kept.toArray(new String[0]));
	}
	
	public void onKey(int key, KeyEvent keyEvent) {
		Log.e("ASD", "" + key);
		// Delete drops the last character and does nothing on empty text.
		if (key == KeyEvent.KEYCODE_DEL) {
			if (text.length() > 0) {
				this.setText(text.substring(0, text.length() - 1));
			}
		}
		else {
			// Any other key that maps to a character appends it as a one-character string.
			int unicodeChar = keyEvent.getUnicodeChar();
			// getUnicodeChar returns 0 for keys without a character, which are ignored.
			if (unicodeChar != 0) {
				this.appendText(Character.valueOf((char)unicodeChar).toString());
			}
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	public void appendText(String string) {
		if (string != null) {
			boolean appendable = true;
			if (this.allowedInputs != null) {
				// Matching is exact equality, so listing "ab" does not block "a"; a null list
				// rejects nothing and a null string is ignored.
				for (int i = 0; i < allowedInputs.length; i++) {
					if (allowedInputs[i].equals(string)) {
						appendable = false;
						break;
					}
				}
			}
			if (appendable) this.setText(this.text + string);
		}
	}

	public void setDrawer2(NodeDrawable drawer2) {
		this.drawer2 = drawer2;
	}
	
	@Override
	public void onPressed(TouchEvent e) {
		super.onPressed(e);
	}
	
	public void setAllowedInputs(String...allowedInputs) {
		this.allowedInputs = allowedInputs;
	}
	
	@Override
	public void onMove(TouchEvent e) {
		super.onMove(e);
	}
	
	public void drawText(Canvas canvas) {
		// Text is painted only when drawer2 is set.
		if (drawer2 != null) {
			drawer2.drawContent(canvas, this);
		}
	}
	
	@Override
	public void onRelease(TouchEvent e) {
		super.onRelease(e);
	}
	
	@Override
	public void release(TouchEvent e) {
		super.release(e);
	}
	
	@Override
	public void clearPressed() {
		// Hides the keyboard before the base class clears the pressed state; both this and
		// markPressed need a non-null root.
		this.getRoot().getInput().hideKeyboard();
		super.clearPressed();
	}
	
	@Override
	public void markPressed() {
		this.getRoot().getInput().showKeyboard();
		super.markPressed();
	}
	
	@Override
	public void onReset() {
		super.onReset();
	}
}
