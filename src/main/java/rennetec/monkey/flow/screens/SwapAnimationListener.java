/*
 * Completes a rank/winners page swap. When the fade-out ends, it removes the faded view from the
 * layout and fades the other view in over 300 ms.
 */
package rennetec.monkey.flow.screens;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class SwapAnimationListener implements Animation.AnimationListener {

	final SwapRankWinnersRunnable screen;

	SwapAnimationListener(SwapRankWinnersRunnable screen) {
		this.screen = screen;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE keeps the view hidden after the animation, since an AlphaAnimation without
		// fillAfter returns the view to full opacity when it ends.
		screen.screen.winnersView.setVisibility(View.GONE);

		AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnimation.setDuration(300);

		screen.screen.ranksView.startAnimation(fadeInAnimation);

		// The view is made visible as its fade-in starts, so it appears from transparent.
		screen.screen.ranksView.setVisibility(View.VISIBLE);
	}

}
