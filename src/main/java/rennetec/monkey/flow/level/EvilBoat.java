/*
 * An enemy with one health point and a randomly chosen image drawn as a square 20% of the screen
 * height. Its death awards 5000 points and shows a popup.
 */
package rennetec.monkey.flow.level;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.scene.BitmapCache;

public class EvilBoat extends FlyingEnemy
{

	public EvilBoat()
	{
		int[] choices = new int[]{ Drawables.evilboat1, Drawables.evilboat2, Drawables.evilboat4 };
		// Picks one of the three images with equal odds.
		int resid = choices[(int)(Math.random() * choices.length)];
		
		Bitmap bitmap = BitmapCache.loadBitmap(resid);
		
		int drawHeight = (int)(player.height * 0.2f + 0.05f*Math.random());
		setBitmap(Bitmap.createScaledBitmap(bitmap, drawHeight, drawHeight, false));
		
		health = 1;
	}
	
	@Override
	public void draw2(Canvas canvas)
	{
		super.draw2(canvas);
	}
	
	@Override
	public void finishClose()
	{
		// Runs once, from getCloseStart, when the boat's health first reaches zero.
		player.score += 5000;
		GameActivity.instance.getGame().auxRenderer.showPopup(5000, "Machine crashed", 2);					
	}
}
