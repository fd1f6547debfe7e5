/*
 * Starts a page swap on the UI thread. It looks up the ranks and winners layouts from the screen
 * root, assigns them to the screen's two fields according to rankPage, and fades out the one
 * stored in winnersView over 300 ms.
 */
package rennetec.monkey.flow.screens;

import android.view.animation.AlphaAnimation;

import rennetec.monkey.flow.ViewIds;

class SwapRankWinnersRunnable implements Runnable {

	final PlanetInfoView screen;

	SwapRankWinnersRunnable(PlanetInfoView screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		// With rankPage 0 the winners layout is faded in and the ranks layout fades out. With
		// rankPage 1 the roles reverse, so the layout that fades out alternates with each toggle.
		if (screen.rankPage == 0) {
			screen.ranksView = screen.root
					.findViewById(ViewIds.linearLayoutRanks);
			screen.winnersView = screen.root
					.findViewById(ViewIds.linearLayoutWinners);
		} else {
			screen.winnersView = screen.root
					.findViewById(ViewIds.linearLayoutRanks);
			screen.ranksView = screen.root
					.findViewById(ViewIds.linearLayoutWinners);
		}

		// fade out the visible page; the listener fades in the other one
		AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeOutAnimation.setDuration(300);
		fadeOutAnimation.setAnimationListener(new SwapAnimationListener(this));

		screen.winnersView.startAnimation(fadeOutAnimation);
	}
}
