/*
 * An ElementView that passes its context to the parent and overrides update to do nothing.
 */
package rennetec.monkey.flow.effects2;

import android.content.Context;

import rennetec.scene.view.ElementView;

public class BlankView extends ElementView {
	public BlankView(Context context) {
		super(context);
	}

	@Override
	public void update() {
		/* do nothing */
	}
}
