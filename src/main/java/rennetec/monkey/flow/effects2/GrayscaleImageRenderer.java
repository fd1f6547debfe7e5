/*
 * Casts every node to CheckableItem and draws its icon into the icon bounds, or a small dot when
 * it is checked and has no bitmap. A translucent dark rounded rectangle then goes over that area,
 * and a rounded outline whose color follows the node's state.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.ui.drawable.NodeDrawable;
import rennetec.scene.view.CheckableItem;
import rennetec.scene.view.SceneNode;

/**
 * Renderer that draws a cell's icon, grayscaled while the cell is unchecked.
 */
public class GrayscaleImageRenderer extends NodeDrawable {
	protected ColorFilter blackFilter;

	public GrayscaleImageRenderer() {
		ColorMatrix cm = new ColorMatrix();
		// Saturation 0 maps every color to its gray level.
		cm.setSaturation(0);
		blackFilter = new ColorMatrixColorFilter(cm);
	}


	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		CheckableItem cell = (CheckableItem) node;
		RectF r = cell.getIconBounds();
		if (cell.getBitmap() != null) {
			Bitmap bitmap = cell.getBitmap();
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// Scales uniformly to fit and anchors at the top-left corner, not the center. Example:
			// 64x64 bounds and a 128x64 bitmap give min(0.5, 1) = 0.5, so the icon is drawn as
			// 64x32.
			float scale = Math.min(r.width() / width, r.height() / height);

			Matrix m = new Matrix();
			m.postScale(scale, scale);
			m.postTranslate(r.left, r.top);

			if (!cell.isChecked())
			  paint.setColorFilter(blackFilter);

			paint.setAlpha(0xFF);
			canvas.drawBitmap(bitmap, m, paint);

			// The filter is cleared again so later draws with this paint keep full color.
			if (!cell.isChecked())
				paint.setColorFilter(null);
		} else {
			if (cell.isChecked()) {
				paint.setColor(0xCCFFFFFF);
				canvas.drawCircle(r.centerX(), r.centerY(), r.width() * 0.2f, paint);
			}
		}

		paint.setColor(0x66000000);
		// Corner radius is 15% of the bounds width, and the outline stroke is half that radius.
		float round = r.width() * 0.15f;
		canvas.drawRoundRect(r, round, round, paint);

		paint.setStyle(Paint.Style.STROKE);
		int stateColor = node.getState() == 0 ? 0x66999999 : 0x66FFFFFF;
		paint.setColor(stateColor);
		paint.setStrokeWidth(round * 0.5f);
		canvas.drawRoundRect(r, round, round, paint);

		// Restores fill style because the outline above switched the shared paint to stroke.
		paint.setStyle(Paint.Style.FILL);
	}
}
