/*
 * Builds the difficulty tab views for a DifficultySelector2 on the UI thread. It inflates the tab
 * layout and puts it in the selector's container. Then it fills the selector's three button
 * fields, attaches the click listeners and applies the first tint. The listeners get this setup
 * object and reach the selector through it.
 */
package rennetec.monkey.flow.screens;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.LayoutIds;
import rennetec.monkey.flow.ViewIds;

class DifficultySelectorSetup implements Runnable {
	final DifficultySelector2 selector;
	
	DifficultySelectorSetup(DifficultySelector2 selector) {
		this.selector = selector;
	}

	@Override
	public void run() {
		GameActivity activity = GameActivity.instance;
		LayoutInflater inflater = activity.getLayoutInflater();
		
		selector.view = inflater.inflate(LayoutIds.difficulty_top_selector, (ViewGroup) activity.findViewById(LayoutIds.main));
		// Removes any views the container already holds, so it shows just this tab row.
		selector.container.removeAllViews();
		selector.container.addView(selector.view);
		
		selector.noobButton = (Button) selector.view.findViewById(ViewIds.buttonDsNoob);
		selector.normalButton = (Button) selector.view.findViewById(ViewIds.buttonDsNormal);
		selector.proButton = (Button) selector.view.findViewById(ViewIds.buttonDsPro);
		
		// Each listener maps its tab to a difficulty: noob -1, normal 0, pro 1.
		selector.noobButton.setOnClickListener(new NoobClickListener(this));
		selector.normalButton.setOnClickListener(new NormalClickListener(this));
		selector.proButton.setOnClickListener(new ProClickListener(this));
		// Tints whatever selection the selector already holds, before any click.
		selector.refreshButtons();
	}

}
