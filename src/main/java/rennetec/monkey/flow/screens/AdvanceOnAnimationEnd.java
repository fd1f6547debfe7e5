/*
 * Finishes a page swap when an incoming slide animation ends. It clears the layout that slid out
 * and steps the PageSwitcher's ring index onto the layout now showing. It reads nextPage, which
 * SwapRunnable sets before starting the animation, to tell a real page change from a slide-out
 * with nothing after it.
 */
package rennetec.monkey.flow.screens;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class AdvanceOnAnimationEnd implements Animation.AnimationListener {
	final PageSwitcher switcher;
	
	AdvanceOnAnimationEnd(PageSwitcher switcher) {
		this.switcher = switcher;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		LinearLayout current = switcher.currentLayout();
		LinearLayout next = switcher.nextLayout();
		// The page SwapRunnable built and showed, so currentPage becomes the displayed instance.
		Screen nextNext = switcher.nextPage;
		if(switcher.forward) {
			if(nextNext != null) {
				current.removeAllViews();
				current.setVisibility(View.GONE);
				// Wraps around the layouts array; with two layouts the index alternates 0, 1, 0.
				switcher.index ++;
				if(switcher.index >= switcher.layouts.length) {
					switcher.index = 0;
				}
				switcher.currentPage = nextNext;
			} else {
				// No page follows, so both layouts slid out; both are emptied and hidden and the
				// index stays put.
				current.removeAllViews();
				current.setVisibility(View.GONE);
				next.removeAllViews();
				next.setVisibility(View.GONE);
			}
		} else {
			// Going back, currentPage's root slid into the next layout, so only the old layout is
			// cleared before the index moves on.
			if(nextNext != null) {
				current.removeAllViews();
				current.setVisibility(View.GONE);
				switcher.index ++;
				if(switcher.index >= switcher.layouts.length) {
					switcher.index = 0;
				}
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
