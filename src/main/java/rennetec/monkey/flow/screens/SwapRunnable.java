/*
 * Does the view work of a page swap on the UI thread, after DelayedSwap's pause. It asks the
 * current page for its next screen, then picks one of four paths: build and slide in the next
 * page; slide the current page's root into the next layout; slide everything out; or slide the
 * current page back in. The animation it starts with end set to true leads to
 * AdvanceOnAnimationEnd. That listener reads the nextPage stored here.
 */
package rennetec.monkey.flow.screens;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

class SwapRunnable implements Runnable {
	final DelayedSwap delayed;
	
	SwapRunnable(DelayedSwap delayed) {
		this.delayed = delayed;
	}

	@Override
	public void run() {
		// Must be set before any animation starts, since AdvanceOnAnimationEnd reads it when the
		// slide ends.
		delayed.switcher.nextPage = delayed.switcher.currentPage.nextScreen();
		LinearLayout current = delayed.switcher.currentLayout();
		LinearLayout next = delayed.switcher.nextLayout();
		
		if(delayed.switcher.nextPage != null) {
			// Going forward, the next page is built into the spare layout, shown and resumed;
			// currentPage moves to it only when the slide ends.
			if(delayed.switcher.forward) {
				TranslateAnimation out = delayed.switcher.slideAnimation(delayed.switcher.direction, true, false);
				TranslateAnimation in = delayed.switcher.slideAnimation(delayed.switcher.direction, false, true);
				
				next.removeAllViews();
				delayed.switcher.nextPage.build();
				next.addView(delayed.switcher.nextPage.root);
				current.startAnimation(out);
				next.startAnimation(in);
				next.setVisibility(View.VISIBLE);
				
				delayed.switcher.nextPage.shown = true;
				delayed.switcher.nextPage.onResumed();
			} else {
				
				// Going back, the screen that switchTo set as currentPage slides into the spare
				// layout; it is not built again here.
				TranslateAnimation out = delayed.switcher.slideAnimation(delayed.switcher.direction, true, false);
				TranslateAnimation in = delayed.switcher.slideAnimation(delayed.switcher.direction, false, true);
				
				next.removeAllViews();
				next.addView(delayed.switcher.currentPage.root);
				current.startAnimation(out);
				next.startAnimation(in);
				next.setVisibility(View.VISIBLE);
			}
		} else {
			// No next page: forward slides visible layouts out, and backward slides currentPage in
			// over the current layout.
			TranslateAnimation slide = delayed.switcher.slideAnimation(delayed.switcher.direction, delayed.switcher.forward, true);
			if(delayed.switcher.forward) {
				// Only visible layouts slide, so hidden layouts are not animated.
				if(current.getVisibility() == View.VISIBLE) {
					current.startAnimation(slide);
				}
				if(next.getVisibility() == View.VISIBLE) {
					next.startAnimation(slide);
				}
			} else {
				// The current layout is emptied first, so it holds only currentPage's root.
				current.removeAllViews();
				current.addView(delayed.switcher.currentPage.root);
				current.startAnimation(slide);
				current.setVisibility(View.VISIBLE);
			}
		}
	}
}
