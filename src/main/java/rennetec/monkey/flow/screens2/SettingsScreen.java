/*
 * A settings page builds a vertical list of titles, checkboxes, descriptive texts and a delete
 * button inside the inherited right panel, and wires each control to a listener that holds a
 * reference back to this screen. The listeners read the protected toggle fields and call
 * refreshStorageInfo, so those fields must be assigned before any event can fire. onEnter resyncs
 * four toggles and the cache labels from the live state each time the page is shown. onLeave trims
 * the disk cache to the configured size.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Color;

import rennetec.scene.Geometry;
import rennetec.net.CacheEntry;
import rennetec.net.DiskCache;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.CheckableItem;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.TextButton;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.Options;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;

public class SettingsScreen extends PlaceholderScreen
{

	/**
	 * Last total from CacheEntry.totalSize(), updated only by refreshStorageInfo.
	 */
	protected long cacheSize;
	/**
	 * Placeholder shown in the size label until the first refreshStorageInfo call.
	 */
	protected String cacheText = "0 items, 0.0 MB";
	/**
	 * Captured once at construction from GameActivity.instance, and later used to read
	 * onlineStuff.
	 */
	protected Options settings = GameActivity.instance.settings;
	protected CheckableItem pendularsToggle;
	protected CheckableItem draggingToggle;
	protected CheckableItem keepScreenOnToggle;
	protected CheckableItem noBitmapsToggle;
	/**
	 * The two labels are kept as fields so refreshStorageInfo can rewrite their text later.
	 */
	protected TextButton storageLabel;
	protected TextButton cacheSizeLabel;
	protected CheckableItem externalCacheToggle;
	protected CheckableItem onlineToggle;

	public SettingsScreen(Scene s)
	{
		// The inherited rightPanel must exist after super(s), since every row below is appended to
		// its content.
		super(s);
	
		// Every row shares the same height anchor string, so changing it resizes all standard rows
		// together.
		String heightFormula;
		// The local title variable is reused for all three section headings, while this.title is
		// the inherited header.
		TextButton title;
		
		/* menu title */
		heightFormula = new StringBuilder(Float.toString(0.2f)).append("h").toString();
		
		title = new TextButton();
		title.setSecondaryColor(Color.CYAN);
		rightPanel.getContent().appendChild(title);
		// Each row is appended before its anchors are set, and rows are stacked in the order they
		// are appended.
		title.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		title.setTextSize(Geometry.scaleByMode(0.1f, 3));
		title.setText("MENU SETTINGS");
		title.refreshLayout();
		
		/* pendulars toggle */
		pendularsToggle = new CheckableItem();
		rightPanel.getContent().appendChild(pendularsToggle);
		pendularsToggle.setTextRes(TextResourceIds.settings_menu_pendulars);
		// The toggle rows below are made draggable, while the cache and online toggles are not.
		pendularsToggle.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		pendularsToggle.setDraggable(true);
		pendularsToggle.setChecked(GameActivity.instance.settings.menuButtonTexts);
		pendularsToggle.setListener(new PendularsToggleListener(this));
		
		/* dragging toggle */
		draggingToggle = new CheckableItem();
		rightPanel.getContent().appendChild(draggingToggle);
		draggingToggle.setTextRes(TextResourceIds.settings_menu_dragging);
		draggingToggle.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		draggingToggle.setDraggable(true);
		draggingToggle.setChecked(GameActivity.instance.settings.menuButtonDragging);
		draggingToggle.setListener(new DraggingToggleListener(this));
		
		/* keep screen on toggle */
		keepScreenOnToggle = new CheckableItem();
		rightPanel.getContent().appendChild(keepScreenOnToggle);
		keepScreenOnToggle.setTextRes(TextResourceIds.settings_menu_keep_screen_on);
		keepScreenOnToggle.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		keepScreenOnToggle.setDraggable(true);
		keepScreenOnToggle.setChecked(GameActivity.instance.settings.menuKeepScreenOn);
		keepScreenOnToggle.setListener(new KeepScreenOnListener(this));
		
		/* no bitmaps toggle */
		noBitmapsToggle = new CheckableItem();
		rightPanel.getContent().appendChild(noBitmapsToggle);
		noBitmapsToggle.setTextRes(TextResourceIds.settings_menu_no_bitmaps);
		noBitmapsToggle.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		noBitmapsToggle.setDraggable(true);
		noBitmapsToggle.setChecked(GameActivity.instance.settings.noBitmapsMenu);
		noBitmapsToggle.setListener(new NoBitmapsListener(this));
		
		/* no bitmaps text */
		TextButton noBitmapsText = new TextButton();
		rightPanel.getContent().appendChild(noBitmapsText);
		noBitmapsText.setSecondaryColor(0xffaaaaaa);
		// This text row is anchored with "0.7w" instead of "1w", and wraps its text.
		noBitmapsText.setAnchorNamesFrom("0s", "0s", "0.7w", heightFormula, rightPanel);
		noBitmapsText.setTextSize(Geometry.scaleByMode(0.04f, 3));
		noBitmapsText.setWrapText(true);
		noBitmapsText.setTextRes(TextResourceIds.settings_menu_no_bitmaps_text); 
		// The theme dispatch is applied to text rows after their text resource is set.
		AnimationRegistry.instance.theme.dispatch(noBitmapsText);
		noBitmapsText.refreshLayout();
		
		/* cache title */
		title = new TextButton();
		title.setSecondaryColor(Color.CYAN);
		rightPanel.getContent().appendChild(title);
		title.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		title.setTextSize(Geometry.scaleByMode(0.1f, 3));
		title.setText("CACHE SETTINGS");
		title.refreshLayout();
		
		/* cache storage */
		TextButton storage = new TextButton();
		rightPanel.getContent().appendChild(storage);
		storage.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		storage.setTextSize(Geometry.scaleByMode(0.05f, 3));
		// Left empty here and filled by refreshStorageInfo with the internal or external storage
		// name.
		storage.setText("");
		storage.refreshLayout();
		storageLabel = storage;
		
		/* cache size */
		TextButton cache = new TextButton();
		rightPanel.getContent().appendChild(cache);
		cache.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		cache.setTextSize(Geometry.scaleByMode(0.05f, 3));
		cache.setText(cacheText);
		cache.refreshLayout();
		cacheSizeLabel = cache;
		
		/* external cache */
		externalCacheToggle = new CheckableItem();
		rightPanel.getContent().appendChild(externalCacheToggle);
		// Without mounted external storage, the toggle is given state 0 before its text and
		// checked value are set.
		if(!DiskCache.instance.isExternalStorageMounted())
			externalCacheToggle.setState(0);
		externalCacheToggle.setTextRes(TextResourceIds.settings_misc_external_cache);
		// Checked means external storage, which is the case when the disk cache is disabled.
		externalCacheToggle.setChecked(!DiskCache.instance.isEnabled());
		externalCacheToggle.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		externalCacheToggle.setListener(new ExternalCacheListener(this));
		
		/* delete button */
		HighlightNode delete = new HighlightNode();
		rightPanel.getContent().appendChild(delete);
		delete.setTextRes(TextResourceIds.settings_misc_delete_cache);
		// The delete button is inset with "0.02s" and "0.98w" instead of spanning "0s" to "1w".
		delete.setAnchorNamesFrom("0.02s", "0s", "0.98w", heightFormula, rightPanel);
		delete.setListener(new DeleteCacheListener(this));
		
		/* online title */
		title = new TextButton();
		title.setSecondaryColor(Color.CYAN);
		rightPanel.getContent().appendChild(title);
		title.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		title.setTextSize(Geometry.scaleByMode(0.1f, 3));
		title.setText("ONLINE SETTINGS");
		title.refreshLayout();
		
		/* online text */
		TextButton onlineText = new TextButton();
		rightPanel.getContent().appendChild(onlineText);
		onlineText.setTextSize(Geometry.scaleByMode(0.05f, 3));
		// 0.2f * 2 gives the anchor "0.4h", twice the standard row height, to make room for the
		// wrapped description.
		onlineText.setAnchorNamesFrom("0s", "0s", "1w", Float.toString(0.2f * 2) + "h", rightPanel);
		onlineText.refreshLayout();
		onlineText.setWrapText(true);
		onlineText.setTextRes(TextResourceIds.settings_online_text);
		AnimationRegistry.instance.theme.dispatch(onlineText);
		
		/* online toggle */
		onlineToggle = new CheckableItem();
		rightPanel.getContent().appendChild(onlineToggle);
		if(!DiskCache.instance.isExternalStorageMounted())
			onlineToggle.setState(0);
		onlineToggle.setTextRes(TextResourceIds.settings_online);
		// Read through the settings field captured at construction, not through
		// GameActivity.instance.
		onlineToggle.setChecked(settings.onlineStuff);
		onlineToggle.setAnchorNamesFrom("0s", "0s", "1w", heightFormula, rightPanel);
		onlineToggle.setListener(new OnlineToggleListener(this));
		
		/* update header */
		this.title.setTitle(StringCache.getString(TextResourceIds.neo_title_settings), StringCache.getString(TextResourceIds.settings_misc));
	
		// Rows are only stacked explicitly when the content is a LinearLayout2, and that must
		// happen before anchors are applied.
		if(rightPanel.getContent() instanceof LinearLayout2)
			((LinearLayout2) rightPanel.getContent()).arrange();
		
		refresh();
		// Anchors are resolved last, against the panel's current width and height, after all rows
		// exist and are arranged.
		rightPanel.applyAnchors(rightPanel.getLocalBounds().width(), rightPanel.getLocalBounds().height());
	}
	
	/**
	 * Called from onEnter and by the cache listeners after they change the cache, so the labels
	 * follow the live DiskCache state.
	 */
	final void refreshStorageInfo()
	{
		cacheSize = CacheEntry.totalSize(); 
		// The formatted text is stored in cacheText as well as shown.
		cacheText = GameView.formatMegabytes(cacheSize);
		cacheSizeLabel.setText(cacheText);
		
		if(DiskCache.instance.isEnabled())
			storageLabel.setText("Storage: Internal");
		else
			storageLabel.setText("Storage: External");
	}
	
	@Override
	public void onEnter(PageElement origin)
	{
		super.onEnter(origin);
		refreshStorageInfo();
		
		// Toggles are re-read from settings on every entry, so changes made elsewhere show when
		// the page reappears.
		pendularsToggle.setChecked(GameActivity.instance.settings.menuButtonPendulars);
		draggingToggle.setChecked(GameActivity.instance.settings.menuButtonDragging);
		externalCacheToggle.setChecked(!DiskCache.instance.isEnabled());
		onlineToggle.setChecked(settings.onlineStuff);
	}

	@Override
	public void onLeave()
	{
		super.onLeave();
		
		/* trim cache according to current settings */
		DiskCache.instance.trimToSize((long) (GameActivity.instance.settings.cacheSize * 1024f * 1024f));
	}

}
