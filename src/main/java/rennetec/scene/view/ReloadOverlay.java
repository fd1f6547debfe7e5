/*
 * Draws a pull-to-reload hint over a PageView while its loading flag is set. It fills the
 * overlay's screen bounds with black and draws one centered line of text over it. The line is an
 * orange offline notice when the network client is aborted. It is a cyan release prompt once the
 * page layer's content top is more than 60% of the overlay's height down, and a white drag-down
 * prompt otherwise.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import rennetec.net.NetworkClient;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.inflater.StringRes;

public class ReloadOverlay extends SceneNode {
	protected PageView host;
	
	public ReloadOverlay(PageView host) {
		this.host = host;
	}

	@Override
	public void draw(Canvas canvas) {
		if (host.loading) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLACK);
			canvas.drawRect(screenBounds, paint);
			
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(screenBounds.width() * 0.06f);
			// Text baseline sits half the content's pull-down distance above the bottom, minus a
			// quarter of the text size; e.g. bottom 1000, content top 200, text size 40 gives 1000
			// - 100 - 10 = 890.
			float textY = screenBounds.bottom - host.layer.getContent().getLocalBounds().top * 0.5f - paint.getTextSize() * 0.25f;
			
			if (NetworkClient.instance.isAborted()) {
				paint.setColor(0xffff9900);
				canvas.drawText(AnimationRegistry.instance.context.getString(StringRes.offline_mode), screenBounds.centerX(), textY , paint);
			}
			else if (host.layer.getContent().getLocalBounds().top > localBounds.height() * 0.6f) {
				paint.setColor(0xff00ffff);
				canvas.drawText(AnimationRegistry.instance.context.getString(StringRes.reload_release), screenBounds.centerX(), textY, paint);
			}
			else {
				paint.setColor(0xffffffff);
				canvas.drawText(AnimationRegistry.instance.context.getString(StringRes.reload_drag_down), screenBounds.centerX(), textY, paint);
			}
		}
	}

}
