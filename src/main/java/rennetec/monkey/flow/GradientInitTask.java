/*
 * Background job started from IntroScene.draw2. It polls every 33 ms while game.state is 5. Only
 * if the state then is 6 does it wait for the GameView and its gradient to exist and then set the
 * four corner colours. Interruptions are ignored, so each wait lasts until its condition holds.
 * The values match those set in WhisperCompletionListener.onCompletion.
 */
package rennetec.monkey.flow;

class GradientInitTask implements Runnable {
	
	final IntroScene intro;

	GradientInitTask(IntroScene intro) {
		this.intro = intro;
	}
	
	@Override
	public void run() {
		// wait as long as the game is in state 5
		while (intro.game.state == 5) {
			try {
				Thread.sleep(33);
			} catch (InterruptedException e) {
			}
		}

		if (intro.game.state == 6) {
			// wait until gradient background is created
			while (GameActivity.instance.getGame() == null || GameActivity.instance.getGame().getMyGradient() == null) { 
				try {
					Thread.sleep(33);
				} catch (InterruptedException e) {
				}
			}
			
			// Element 0 of the four corners gets 180, 220, 260 and 300, steps of 40; element 2 of
			// each is set to 1.
			GameActivity.instance.getGame().getMyGradient().corner1Hsv[0] = 180;
			GameActivity.instance.getGame().getMyGradient().corner2Hsv[0] = 180 + 40;
			GameActivity.instance.getGame().getMyGradient().corner3Hsv[0] = 180 + 80;
			GameActivity.instance.getGame().getMyGradient().corner4Hsv[0] = 180 + 120;
			GameActivity.instance.getGame().getMyGradient().corner1Hsv[2] = 1;
			GameActivity.instance.getGame().getMyGradient().corner2Hsv[2] = 1;
			GameActivity.instance.getGame().getMyGradient().corner3Hsv[2] = 1;
			GameActivity.instance.getGame().getMyGradient().corner4Hsv[2] = 1;
		}
	}
}
