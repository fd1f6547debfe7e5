/*
 * For TextInput nodes, clears the whole canvas to black and temporarily moves the input into a
 * band at the top of the screen to render it there. A back-button icon and hint text go just below
 * the band, and a ShimmerDrawable over it. The node's own paint is adopted as this renderer's
 * paint.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.monkey.flow.resource.DrawableIds;
import rennetec.scene.BitmapCache;
import rennetec.scene.Geometry;
import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.transition.TimedAnimation;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextInput;

public class HelpOverlayRenderer extends NodeDrawable {
	private ShimmerDrawable hintDrawable;
	private Bitmap backButtonIcon;

	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		// Every color, size and style change below is made on the node's paint object.
		paint = node.getPaint();

		if (node instanceof TextInput) {
			SceneView game = SpriteManager.instance.getGame();

			canvas.drawColor(Color.BLACK);

			// The icon is loaded once, as a square 10% of the scaled height, and reused on later
			// frames.
			if (backButtonIcon == null) {
				int imgSize = (int) (0.1f * game.scaledHeight);
				backButtonIcon = BitmapCache.loadBitmap(DrawableIds.back_button,
						imgSize, imgSize);
			}

			TextInput ip = (TextInput) node;
			RectF buttonHelpRect = new RectF(ip.getScreenBounds());
			// The band spans the full width from TimedAnimation.bounds.top down to 30% of the
			// scaled height.
			RectF helpRect = new RectF(0, TimedAnimation.bounds.top, game.scaledWidth,
					game.scaledHeight * 0.3f);

			paint.setColor(Color.WHITE);
			paint.setTextSize(SpriteManager.instance.getGame().scaledHeight * 0.07f);
			paint.setStyle(Paint.Style.FILL);

			canvas.drawBitmap(backButtonIcon, helpRect.left, helpRect.bottom, paint);
			canvas.drawText("Hit BACK button to close input.", helpRect.left
					+ backButtonIcon.getWidth() + 10, helpRect.bottom
					+ paint.getTextSize(), paint);

			// The input is rendered in the band and then given back a copy of its earlier screen
			// bounds, so its own layout is unchanged after this frame.
			ip.setBounds(ip.getLocalBounds(), helpRect);
			ip.render(canvas);
			ip.setBounds(ip.getLocalBounds(), buttonHelpRect);

			if (hintDrawable == null) {
				hintDrawable = new ShimmerDrawable();
				// Bounds are set only when the shimmer is first created, so later changes to the
				// band's size do not reach it.
				hintDrawable.setBounds(Geometry.toRect(helpRect));
			}
			hintDrawable.draw(canvas);

			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.YELLOW);
		}
	}
}
