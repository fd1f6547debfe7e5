/*
 * Runs animated page changes over a ring of layouts, and slides a button bar in and out. switchTo
 * picks a random slide direction, starts music to match, and starts a DelayedSwap. That pause ends
 * in SwapRunnable on the UI thread, which asks the current page for its nextScreen and animates
 * the layouts. AdvanceOnAnimationEnd then moves index and currentPage on. These helpers share
 * state through the protected fields.
 */
package rennetec.monkey.flow.screens;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.scene.TouchDispatcher2;

public class PageSwitcher {

	/**
	 * currentPage is the screen on show, and nextPage is what SwapRunnable got from
	 * currentPage.nextScreen() on the last swap.
	 */
	protected Screen currentPage;
	protected Screen nextPage;
	protected LinearLayout[] layouts;
	protected LinearLayout container;
	protected Level[] profiles;
	/**
	 * Index of the layout on show; nextLayout is the one after it, wrapping to 0.
	 */
	protected int index;
	/**
	 * True for a switchTo call that moves on from the current page; false when switchTo installs a
	 * given screen in place of it.
	 */
	protected boolean forward;
	protected TouchDispatcher2 touchDispatcher = new TouchDispatcher2();
	protected GameScreen host = new GameScreen(null);
	
	protected ImageButton[] buttons;
	protected LevelGroup group = LevelGroup.current;
	public boolean hidden = false;
	// 1 = horizontal slide, 2 = vertical slide
	int direction = 1;
	
	/**
	 * mode must be 1 (horizontal) or 2 (vertical); switchTo feeds it direction, which
	 * randomDirection only sets to those values. Horizontal: the outgoing view slides left by the
	 * view width and the incoming one enters from the right. Vertical: the outgoing view drops
	 * down and the incoming one comes in from above.
	 */
	final TranslateAnimation slideAnimation(int mode, boolean out, boolean end) {
		TranslateAnimation animation = null;
		
		GameView game = GameActivity.instance.getGame();
		if(mode == 1 && out) {
			animation = new TranslateAnimation(0, - game.getWidth(), 0, 0);
		} else if(mode == 1 && !out) {
			animation = new TranslateAnimation(game.getWidth(), 0, 0, 0);
		} else if(mode == 2 && out) {
			animation = new TranslateAnimation(0, 0, 0, game.getHeight());
		} else if(mode == 2 && !out) {
			animation = new TranslateAnimation(0, 0, -game.getHeight(), 0);
		}
		// Only animations built with end true get the listener; SwapRunnable passes it to one
		// animation per swap, so the advance runs once.
		animation.setDuration(555);
		if(end) {
			animation.setAnimationListener(new AdvanceOnAnimationEnd(this));
		}
		return animation;
	}
	
	final LinearLayout currentLayout() {
		return layouts[index];
	}
	
	/**
	 * With three layouts and index 2, this returns layouts[0].
	 */
	final LinearLayout nextLayout() {
		int nextIndex = index + 1;
		if(nextIndex >= layouts.length) {
			nextIndex = 0;
		}
		return layouts[nextIndex];
	}

	/**
	 * Reads the host of the game's main screen, not this switcher's own host field.
	 */
	private void applyDirection() {
		
		final GameScreen screen = GameActivity.instance.getGame().getMainScreen().host;
		if(direction == 1) {
			screen.playTitleMusic();
		} else if(direction == 2) {
			screen.playGameMusic();
		}
	}
	
	/**
	 * Acts only when hidden is false and the container is GONE, then sets hidden to true;
	 * hideButtons checks the reverse, so the two calls alternate.
	 */
	public void showButtons() {
		if(!hidden && container.getVisibility() == View.GONE) {
			hidden = true;
			GameActivity.instance.getGame();
			TranslateAnimation animation = new TranslateAnimation(container.getWidth(), 0, 0, 0);
			animation.setDuration(400);
			container.startAnimation(animation);
			container.setVisibility(View.VISIBLE);
			for(ImageButton ib : buttons) {
				ib.setEnabled(true);
			}
		}
	}
	
	/**
	 * When e is false, the old page is marked hidden and newscreen becomes currentPage before the
	 * swap; when true, the swap goes on from the current page.
	 */
	public void switchTo(final Screen newscreen, boolean e) {
		if(!e) {
			if(currentPage != null) {
				currentPage.hidden = true;
			}
			currentPage = newscreen;
		}
		forward = e;
		randomDirection();
		applyDirection();
		// The view work happens later on the UI thread, through DelayedSwap and then SwapRunnable.
		new Thread(new DelayedSwap(this)).start();
	}
	
	/**
	 * Forgets the current and next page, so the next switchTo starts afresh.
	 */
	public void reset() {
		currentPage = null;
		nextPage = null;
	}
	
	public void setProfiles(Level[] newprofiles) {
		profiles = newprofiles;
	}
	
	/**
	 * Buttons are disabled before the slide starts. The container stays visible until
	 * HideOnAnimationEnd sets it to GONE.
	 */
	public void hideButtons() {
		if(hidden && container.getVisibility() == View.VISIBLE) {
			hidden = false;
			for(ImageButton ib : buttons) {
				ib.setEnabled(false);
			}
			GameActivity.instance.getGame();
			TranslateAnimation animation = new TranslateAnimation(0, container.getWidth(), 0, 0);
			animation.setDuration(400);
			animation.setAnimationListener(new HideOnAnimationEnd(this));
			container.startAnimation(animation);
		}
	}
	
	/**
	 * Math.random() is below 1, so index comes out 0 or 1, each about half the time; the clamp
	 * keeps it inside the array.
	 */
	public void randomDirection() {
		int[] a = new int[] {1, 2};
		int index = (int) (Math.random() * a.length);
		if(index >= a.length) {
			index = a.length - 1;
		}
		direction = a[index];
	}

	public GameScreen getHost() {
		return host;
	}
	
}
