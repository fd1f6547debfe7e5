/*
 * A text button that keeps a reference to the error screen that created it.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.view.TextButton;

class ErrorMessageView extends TextButton {
	final ErrorScreen screen;
	
	ErrorMessageView(ErrorScreen screen) {
		this.screen = screen;
	}

}
