package rennetec.monkey.flow;

import android.graphics.Paint;

class TrailGlow extends Painter {
	
	@Override
	public void draw(GameView game, Paint paint) {
		// feedback: draw previous effects on top, then draw on current screen
		game.aliensBitmapCopy.eraseColor(0x00000000);
		// Feedback pass: each frame keeps 200/255 of the previous trail, about 22% fainter,
		// shifted up by 1% of the height.
		paint.setAlpha(200);
		game.aliensCanvasCopy.drawBitmap(game.aliensBitmap, 0, -0.01f * game.scaledHeight, paint);
		
		game.aliensBitmap.eraseColor(0x00000000);
		paint.setAlpha(0xFF);
		game.aliensCanvas.drawBitmap(game.aliensBitmapCopy, 0, 0, paint);
	}
}
