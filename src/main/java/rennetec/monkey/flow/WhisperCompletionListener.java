/*
 * Listener for the end of the intro whisper sound. It sets the gradient corners to the same values
 * GradientInitTask uses, since that task applies them only if the game reaches state 6. It then
 * starts ReleasePlayerTask, which frees the player about 2400 ms later on another thread. The
 * gradient is read without a null check, so it must exist by the time the sound ends.
 */
package rennetec.monkey.flow;

import android.media.MediaPlayer;

class WhisperCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final IntroScene intro;

	WhisperCompletionListener(IntroScene intro) {
		this.intro = intro;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		GameActivity.instance.getGame().getMyGradient().corner1Hsv[0] = 180;
		GameActivity.instance.getGame().getMyGradient().corner2Hsv[0] = 180 + 40;
		GameActivity.instance.getGame().getMyGradient().corner3Hsv[0] = 180 + 80;
		GameActivity.instance.getGame().getMyGradient().corner4Hsv[0] = 180 + 120;
		GameActivity.instance.getGame().getMyGradient().corner1Hsv[2] = 1;
		GameActivity.instance.getGame().getMyGradient().corner2Hsv[2] = 1;
		GameActivity.instance.getGame().getMyGradient().corner3Hsv[2] = 1;
		GameActivity.instance.getGame().getMyGradient().corner4Hsv[2] = 1;
		// The intro's whisper is not released inside this callback but on a new thread after the
		// delay.
		Thread thread = new Thread(new ReleasePlayerTask(this));
		thread.start();
	}
}
