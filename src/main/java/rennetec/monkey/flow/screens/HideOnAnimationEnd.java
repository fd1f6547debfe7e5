/*
 * Hides the PageSwitcher's button container once hideButtons' slide-out finishes. Setting it to
 * GONE lets a later showButtons pass its visibility check.
 */
package rennetec.monkey.flow.screens;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEnd implements Animation.AnimationListener {
		final PageSwitcher switcher;
		
		HideOnAnimationEnd(PageSwitcher switcher) {
			this.switcher = switcher;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			switcher.container.setVisibility(View.GONE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
