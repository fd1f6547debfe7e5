/*
 * Builds three draggable checkable toggles in the inherited right panel. Each toggle is seeded
 * from a flag in GameActivity.instance.settings and wired to a listener that writes its checked
 * state back to that flag. After all three are appended, the panel content is arranged if it is a
 * LinearLayout2, the title is set, and refresh runs last.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.CheckableItem;
import rennetec.scene.view.LinearLayout2;

/**
 * Screen of settings related to the main game menu 
 *
 */
public class SettingsMenuScreen extends TitleScreen {
	
	/**
	 * The listeners read these fields back through their screen reference, so each field has to be
	 * assigned before its listener can receive an event.
	 */
	protected CheckableItem pendularsToggle;
	protected CheckableItem displayTextToggle;
	protected CheckableItem draggingToggle;


	public SettingsMenuScreen(Scene parent) {

		super(parent);

		// Evaluates to "0.2s", because Float.toString(0.2f) is "0.2". It is the shared bottom
		// anchor of all three toggles.
		String bottom = (0.2f ) + "s";
		pendularsToggle = new CheckableItem();
		this.rightPanel.getContent().appendChild(pendularsToggle);
		pendularsToggle.setTextRes(TextResourceIds.settings_menu_pendulars);		
		pendularsToggle.setAnchorNamesFrom("0s", "0s", "1w", bottom, this.rightPanel); 
		pendularsToggle.setDraggable(true);
				
		pendularsToggle.setChecked( GameActivity.instance.settings.menuButtonPendulars );
		pendularsToggle.setListener(new PendularsListener(this));
		
		displayTextToggle = new CheckableItem();
		this.rightPanel.getContent().appendChild(displayTextToggle);
		displayTextToggle.setTextRes(TextResourceIds.settings_menu_display_text);
		displayTextToggle.setAnchorNamesFrom("0s", "0s", "1w", bottom, this.rightPanel); 
		displayTextToggle.setDraggable(true);
		displayTextToggle.setChecked( GameActivity.instance.settings.menuButtonTexts );
		displayTextToggle.setListener(new DisplayTextListener(this));
		
		draggingToggle = new CheckableItem();
		this.rightPanel.getContent().appendChild(draggingToggle);
		draggingToggle.setTextRes(TextResourceIds.settings_menu_dragging);
		draggingToggle.setAnchorNamesFrom("0s", "0s", "1w", bottom, this.rightPanel); 
		draggingToggle.setDraggable(true);
		draggingToggle.setChecked( GameActivity.instance.settings.menuButtonDragging );
		draggingToggle.setListener(new DraggingListener(this));

				
		// Arranging once, after all three toggles are appended, lays them out together. Content of
		// any other type is left unarranged.
		if(this.rightPanel.getContent() instanceof LinearLayout2) {
			((LinearLayout2)this.rightPanel.getContent()).arrange();
		}
		
		this.title.setTitle(StringCache.getString(TextResourceIds.neo_title_settings), StringCache.getString(TextResourceIds.settings_menu));

		refresh();
	}
	

	@Override
	public void onEnter(PageElement previous) {
		super.onEnter(previous);		
	}

	
}
