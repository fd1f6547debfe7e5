/*
 * Keeps a row of difficulty tabs (noob -1, normal 0, pro 1) in step with the chosen difficulty.
 * The constructor hands the view work to DifficultySelectorSetup, which finds the buttons, wires
 * their clicks to select, and tints the initial choice. select and setDifficulty store the choice
 * in GameActivity.difficulty, retint the tabs and, if asked, call the subclass's
 * onDifficultyChanged. Locking a tab makes later picks of it fall back to normal. addButton adds
 * further tabs such as "All", which uses values below -1.
 */
package rennetec.monkey.flow.screens;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.ViewIds;
import rennetec.monkey.flow.effects.HueRotation;
import rennetec.monkey.flow.planet.Level;

public abstract class DifficultySelector2 {
	
	/** Current selected difficulty **/
	public int selected;
	/**
	 * Set by DifficultySelectorSetup; it stays null until that setup has run.
	 */
	public View view;
	public LinearLayout container;
	public Button noobButton;
	public Button normalButton;
	public Button proButton;
	
	/**
	 * Hue rotation amounts that refreshButtons applies to the selected tab's background; a
	 * negative value would turn off the tint for that tab.
	 */
	protected float noobMax = 60;
	protected float normalMax = 120;
	protected float proMax = 300;
	protected float allAlpha = 0;
	/**
	 * Extra tabs added through addButton; refreshButtons tints the single extra tab when the
	 * selection is below -1.
	 */
	protected List buttons = new ArrayList();
	private Level profile;
	/**
	 * Once set, setDifficulty turns a request for that tab into normal (0), and setButtonIcons
	 * leaves that tab without stars.
	 */
	private boolean proLocked = false;
	private boolean noobLocked = false;
	
	/**
	 * Android's runOnUiThread runs the setup at once when called on the UI thread, so the buttons
	 * exist when this returns; from another thread they are null until the posted setup runs.
	 */
	public DifficultySelector2(LinearLayout container) {
		this.container = container;

		GameActivity.instance.runOnUiThread(new DifficultySelectorSetup(this));
	}
	
	/**
	 * Clears every tint first, so only the selected tab ends up rotated; for example, selected 1
	 * tints the pro button by proMax (300).
	 */
	public void refreshButtons() {
		noobButton.getBackground().setColorFilter(null);
		normalButton.getBackground().setColorFilter(null);
		proButton.getBackground().setColorFilter(null);
		
			if(noobMax >= 0 && selected == -1) {
				HueRotation.applyHueRotation(noobButton.getBackground(), noobMax);
			} else if(normalMax >= 0 && selected == 0) {
				HueRotation.applyHueRotation(normalButton.getBackground(), normalMax);
			} else if(proMax >= 0 && selected == 1) {
				HueRotation.applyHueRotation(proButton.getBackground(), proMax);
			}
		
		// Hue plain
		if(buttons.size() == 1 && selected < -1) {
			// With selected at -23, the one extra "All" tab gets the allAlpha rotation.
			HueRotation.applyHueRotation(((Button) buttons.get(0)).getBackground(), allAlpha);
		}
	}
	
	/**
	 * Used by the tab click listeners; it always asks for onDifficultyChanged to run.
	 */
	public void select(int i) {
		setDifficulty(i, true);
	}
	
	/**
	 * Star icons are 5% of the game view's height and three times as wide; with a height of 800,
	 * that gives 40 by 120 pixels.
	 */
	public void setButtonIcons(int noob, int normal, int pro) {
		GameView game = GameActivity.instance.getGame();
		int h = (int) (game.getHeight() * 0.05f);
		int w = h * 3;
		
		StarRatingDrawable normalDrawable = new StarRatingDrawable(h);
		normalDrawable.stars = normal;
		normalDrawable.setBounds(0, 0, w, h);
		normalButton.setCompoundDrawables(null, null, normalDrawable, null);
		
		if(!noobLocked) {
			StarRatingDrawable noobDrawable = new StarRatingDrawable(h);
			noobDrawable.stars = noob;
			noobDrawable.setBounds(0, 0, w, h);
			noobButton.setCompoundDrawables(null, null, noobDrawable, null);
		}
		
		if(!proLocked) {
			StarRatingDrawable proDrawable = new StarRatingDrawable(h);
			proDrawable.stars = pro;
			proDrawable.setBounds(0, 0, w, h);
			proButton.setCompoundDrawables(null, null, proDrawable, null);
		}
	}
	
	/**
	 * Pass changed as false from code that onDifficultyChanged itself runs, such as
	 * StatsPage.populate; passing true there would call it again without end.
	 */
	public void setDifficulty(int i, boolean changed) {
		// Prevent "Pro selected + locked" or "Noob selected + locked" scenarios.
		if(i == -1 && noobLocked) {
			i = 0;
		} else if(i == 1 && proLocked) {
			i = 0;
		}
		selected = i;
		// -23 selects all difficulties and is not stored
		if(i != -23) {
			GameActivity.instance.difficulty = i;
		}
		refreshButtons();
		
		if(changed) {
			onDifficultyChanged();
		}
	}
	
	/**
	 * Width 0 with a weight shares the row space by weight, and -1 is MATCH_PARENT for the height.
	 * The text colors are copied from noobButton, so the setup must have run first.
	 */
	public void addButton(Button button, float weight) {
			button.setLayoutParams(new LinearLayout.LayoutParams(0, -1, weight));
			button.setBackgroundResource(Drawables.flow_tab);
			button.setTextColor(noobButton.getTextColors());
			LinearLayout buttonLayout = (LinearLayout) view.findViewById(ViewIds.linearLayoutButtons);
			buttonLayout.addView(button);
			buttons.add(button);
		}
	

	public abstract void onDifficultyChanged();

	public void setProfile(Level profile) {
		this.profile = profile;
		// Levels that disallow noobs lock that tab. It is also hidden unless easyListed is
		// set.
		if(profile != null && ! profile.easyUnlocked) {
			lockNoobDifficulty();
			if(! profile.easyListed) {
				noobButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Unlike the noob tab, the pro tab is also disabled, so it can no longer be clicked.
	 */
	public void lockProDifficulty() {
		proButton.setEnabled(false);
		proButton.setText("LOCKED");
		proButton.setTextColor(0xffdd9999);
		proButton.setCompoundDrawables(null, null, null, null);
		if(selected == 1) {
			selected = 0;
		}
		proLocked = true;
	}

	/**
	 * The noob tab stays enabled; a click still calls select(-1), and setDifficulty turns that
	 * into normal.
	 */
	public void lockNoobDifficulty() {
		noobButton.setBackgroundResource(Drawables.flow_tab_disabled);
		noobButton.setText("NOT FOR NOOBS");
		noobButton.setCompoundDrawables(null, null, null, null);
		noobButton.setTextColor(0xffbbdddd);
		if(selected == -1) {
			selected = 0;
		}
		noobLocked = true;
	}

}
