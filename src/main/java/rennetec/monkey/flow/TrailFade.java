/*
 * Feedback pass: each call redraws the previous aliensBitmap shifted up by 1% of scaledHeight at
 * alpha 200, so older trails fade to about 48% after three frames.
 */
package rennetec.monkey.flow;

import android.graphics.Paint;

class TrailFade extends Painter {

	@Override
	public void draw(GameView game, Paint paint) {
		game.aliensBitmapCopy.eraseColor(0x00000000);
		paint.setAlpha(200);
		game.aliensCanvasCopy.drawBitmap(game.aliensBitmap, 0, -0.01f * game.scaledHeight, paint);
		game.aliensBitmap.eraseColor(0x00000000);
		paint.setAlpha(0xFF);
		game.aliensCanvas.drawBitmap(game.aliensBitmapCopy, 0, 0, paint);
	}
}
