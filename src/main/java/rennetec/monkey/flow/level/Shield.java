/*
 * A progress HUD that draws the renderer's health as a row of cyan cells labelled SHIELD, out of
 * 13. Bar bounds are computed on the first draw with the score shown, then reused.
 */
package rennetec.monkey.flow.level;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.monkey.flow.game.ProgressHud;

public class Shield extends ProgressHud
{
	protected GameWorld owner;
	private RectF cachedBounds;
	
	public Shield(PlayerShip source, boolean visible)
	{
		super(source, visible);
		owner = (GameWorld)source.getGame();
		showTimer = false;
		showHud = true;
		showBeats = true;
	}
	
	@Override
	public void drawBackground(Canvas canvas)
	{
	    if (showScore)
	    {
			super.drawBackground(canvas);
	    	// Bounds are computed once. Later changes to barBounds are not picked up.
	    	if (cachedBounds == null)
	    	{
	    		computeBarBounds();
		    	cachedBounds = this.barBounds;
	    	}
			// 13 is the cell count that fills the bar. Higher health draws cells past the right
			// edge, and zero or negative health draws none.
			drawBar(canvas, cachedBounds, owner.renderer.health, 13, Color.CYAN, "SHIELD");
	    }
	}
	
	public void drawBar(Canvas canvas, RectF rect, int hp, int maxHp, int color, String label)
	{
		float width = rect.width();
		// Pads and cells fill the width exactly. For example, with width 260 and 13 cells, pad is
		// 26/14 ≈ 1.86 and each cell is 18, so 13·18 + 14·1.86 ≈ 260.
		float pad = width * 0.1f / (maxHp+1);
		float hpWidth = (width * 0.9f) / maxHp;
		
		float x = rect.left + pad;
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		
		for (int i=0; i < hp; i++)
		{
			canvas.drawRect(x, rect.top + pad, x + hpWidth, rect.bottom - pad, paint);
			x += hpWidth + pad;
		}
		
		paint.setTextSize(0.025f * this.screen.scaledWidth);
		paint.setTextAlign(Paint.Align.CENTER);
		// Drawn twice, a thick black stroke then a white fill, giving an outlined label.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0.3f * paint.getTextSize());
		paint.setColor(Color.BLACK);
		canvas.drawText(label, rect.centerX(), rect.centerY() + 0.5f*paint.getTextSize(), paint);

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(label, rect.centerX(), rect.centerY() + 0.5f*paint.getTextSize(), paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0.003f * screen.scaledWidth);
		float cornerRadius = rect.height() * 0.1f;
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);		
	}	
}
