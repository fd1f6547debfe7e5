/*
 * Actor that draws the intro backdrop over the game's gradient. Setup waits for the first draw2
 * call while the screen is on and both the starfield and gradient exist. Setup then loads the
 * backdrop bitmap, starts GradientInitTask and plays the whisper sound, whose completion listener
 * later releases it. Every frame it draws the backdrop at the current alpha, calls beginGame once
 * when game.state is 6 and the screen is on, and fades out once fadeStart is set.
 */
package rennetec.monkey.flow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.PowerManager;

import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.Geometry;

public class IntroScene extends Actor {
	
	protected int alpha = 0xFF;
	protected BitmapDrawable backdrop;
	/**
	 * Read when the actor is constructed, so GameActivity.instance and its GameView must already
	 * exist.
	 */
	protected GameView game = GameActivity.instance.getGame();
	protected long startTime;
	protected boolean started = false;
	protected long fadeStart;
	protected float startAngle = (float)(Math.random() * 360);
	/**
	 * startAngle is in [0, 360) and endAngle lies 60 to 300 further on; the constructor wraps it,
	 * for example 300 + 60 + 100 = 460 becomes 100.
	 */
	protected float endAngle = (float)(startAngle + 60 + Math.random() * 240);
	
	MediaPlayer whisper;
	
	public IntroScene() {
		endAngle = endAngle % 360;
	}
	
	@Override
	public void draw2(Canvas canvas) {
		// While the screen is off, or while the starfield or gradient is missing, the method
		// returns before drawing, and setup is retried on the next frame.
		if (backdrop == null) {
			PowerManager pm = (PowerManager)GameActivity.instance.getSystemService(Context.POWER_SERVICE);
			boolean screenOn = pm.isScreenOn();
			if (!screenOn)
				return;
			GameActivity.instance.getGame().prepareBackground();
			if (game.getStarfield() != null && game.getMyGradient() != null) {
				game.getMyGradient().setBounds(0, 0, game.scaledWidth, game.scaledHeight);
				Bitmap bit = BitmapCache.loadBitmap(Drawables.flow_screen, game.scaledWidth, game.scaledHeight);
				backdrop = new BitmapDrawable(game.activity.getResources(), bit);
				backdrop.setBounds(0, 0, game.scaledWidth, game.scaledHeight);
				Thread thread = new Thread(new GradientInitTask(this));	
				thread.start();
				
				if (pm.isScreenOn()) {
					whisper = MediaPlayer.create(GameActivity.instance, SoundIds.rennetec_whisper);
					whisper.setOnCompletionListener(new WhisperCompletionListener(this));
					whisper.start();
					startTime = System.currentTimeMillis();	
				}
			} else return;
		}
		
		if (!backdrop.getBitmap().isRecycled()) {
			backdrop.setAlpha(alpha);
			backdrop.draw(canvas);	
		}
		
		if (game.state == 6) {
			PowerManager pm = (PowerManager)GameActivity.instance.getSystemService(Context.POWER_SERVICE);
			// started ensures beginGame runs at most once, even though this check repeats every
			// frame in state 6.
			if (pm.isScreenOn() && !started) {
				GameActivity.instance.beginGame();
				started = true;	
			}
		}
		
		if (fadeStart > 0) {
			// f is the fade progress over 1000 ms, giving alpha = 0xFF * (1 - f); at f = 0.5 alpha
			// is 127. From f >= 1 on, the bitmap is recycled and the actor killed, and the
			// isRecycled check above skips drawing it.
			float f = Geometry.progress(fadeStart, 1000);
			alpha = (int)(0xFF * (1 - f));
			if (f >= 1) {
				backdrop.getBitmap().recycle();
				kill();
			}
		}
	}
	
	@Override
	public void update() {
	}
}
