/*
 * Decorator that darkens the top fifth of a node and draws a square spinner at its left end.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import rennetec.ui.drawable.NodeDrawable;

public class LoadingBarDecorator extends NodeDrawable {

	private PageView anchorNode;
	private SpinnerDrawable spinner;
	
	public LoadingBarDecorator(PageView n)
	{
		anchorNode = n;
		spinner = new SpinnerDrawable();
	}
	
	@Override
	public void drawContent(Canvas c, SceneNode n) {
		float headerRatio = 0.2f;
		// A node 400 pixels tall gets an 80-pixel band and an 80 by 80 spinner at its top-left
		// corner.
		float h = n.getScreenBounds().height() * headerRatio;
		RectF r = new RectF(n.getScreenBounds().left, n.getScreenBounds().top, n.getScreenBounds().right, n.getScreenBounds().top + h);
		paint.setColor(0x99000000);
		paint.setStyle(Paint.Style.FILL);
		c.drawRect(r, paint);
		spinner.setBounds(new Rect((int)n.getScreenBounds().left, (int)n.getScreenBounds().top, (int)(n.getScreenBounds().left + h), (int)(n.getScreenBounds().top + h)));
		spinner.draw(c);
		paint.setColor(0xffffffff);
	}

}
