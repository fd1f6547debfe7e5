package rennetec.scene.view;

import android.content.Context;
import android.view.View;

/**
 * Android view that a theme creates to host the scene.
 */
public abstract class ElementView extends View {
	public ElementView(Context context) {
		super(context);
	}

	public abstract void update();
}
