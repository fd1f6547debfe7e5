/*
 * Lays out five HighlightNode buttons inside a panel inset 10% on every side of the given bounds,
 * each with a listener that holds this menu. Settings and restart form the left column, the
 * dismiss and quit buttons form the right column, and back spans the full width on the third row.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.HighlightNode;

public class MainMenu extends PageElement
{
	protected HighlightNode settingsButton;
	protected HighlightNode restartButton;
	protected HighlightNode quitButton;
	protected HighlightNode dismissButton;
	protected HighlightNode backButton;
	
	/**
	 * Optional; the settings listener closes it before navigating away.
	 */
	protected PlanetSelectScreen listener;

	public MainMenu(Scene scene, RectF bounds)
	{
	    super(scene);

	    setLocalBounds(bounds);
	    setBackground((Drawable) null);
	    
	    
	    RectF bigPanel = new RectF(bounds.width() * 0.10f, bounds.height() * 0.10f, bounds.width() * 0.90f, bounds.height() * 0.90f);
		
		// For a panel of height H, each row gets 0.3H of button and 0.0333H of padding. The top
		// padding plus three rows of button and padding then total exactly H. For example, with
		// bounds of 1000x500, the panel is 400 high, buttons are 120 high and padding is about
		// 13.3.
		float buttonHeight = bigPanel.height() / 3f;
		float padding = buttonHeight * 0.10f;
		
		buttonHeight -= padding;
		
	    float btnX = bigPanel.left;
	    // The left column ends half a padding before the panel center and the right column starts
	    // half a padding after it, leaving a one-padding gap.
	    float btnCenterX = bigPanel.left + bigPanel.width() * 0.5f - 0.5f * padding, btnRightX = bigPanel.right;
	    float btnY = bigPanel.top + padding;
	    
	    
	    settingsButton = new HighlightNode();
	    appendChild(settingsButton);
	    settingsButton.setLocalBounds(new RectF(btnX, btnY, btnCenterX, btnY + buttonHeight));
		settingsButton.setText(StringCache.getString(TextResourceIds.neo_title_settings));
		settingsButton.setListener(new SettingsButtonListener(this));
		

		btnY += padding + buttonHeight;
		
		restartButton = new HighlightNode();
		appendChild(restartButton);
		restartButton.setLocalBounds(new RectF(btnX, btnY, btnCenterX, btnY + buttonHeight));
		restartButton.setText(StringCache.getString(TextResourceIds.panic_button));
		restartButton.setListener(new RestartClickListener(this));

		btnX = bigPanel.left + bigPanel.width() * 0.5f + 0.5f * padding;
		btnY = bigPanel.top + padding;
		
		dismissButton = new HighlightNode();
		appendChild(dismissButton);
		dismissButton.setLocalBounds(new RectF(btnX, btnY, btnRightX, btnY + buttonHeight));
		dismissButton.setText("Neocom Interface");
		dismissButton.setListener(new DismissClickListener(this));

		btnY += padding + buttonHeight;

		quitButton = new HighlightNode();
		appendChild(quitButton);
		quitButton.setLocalBounds(new RectF(btnX, btnY, btnRightX, btnY + buttonHeight));
		quitButton.setText(StringCache.getString(TextResourceIds.quit));
		quitButton.setListener(new ExitClickListener(this));


        // The third row returns to the full panel width.
        btnX = bigPanel.left;
        btnRightX = bigPanel.right;
        btnY += padding + buttonHeight;
		
		backButton = new HighlightNode();
		appendChild(backButton);
		backButton.setLocalBounds(new RectF(btnX, btnY, btnRightX, btnY + buttonHeight));
		backButton.setText(StringCache.getString(TextResourceIds.back));
		backButton.setListener(new CloseClickListener(this));

		
		refresh();
	}

	
}
