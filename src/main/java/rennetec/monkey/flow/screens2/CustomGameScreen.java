/*
 * Abstract title screen for picking a song, a drumkit and a game mode, each from an expandable
 * list. The constructor swaps the inherited right panel for a vertical-only Scroller placed to the
 * right of the clip layout. On the first draw, buildMenu fills the lists from the subclass loaders
 * and wires each list to a listener that writes the selected fields. It also shows the chosen game
 * mode's title and adds two tabs whose listeners set tabIndex and call onTabChanged.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

import rennetec.monkey.game.DrumKit;
import rennetec.scene.Geometry;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.ExpandablePanel;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Scroller;
import rennetec.scene.view.TextButton;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.screens.HighscoreScreen;

public abstract class CustomGameScreen extends TitleScreen {

	/**
	 * These are raw lists from the abstract loaders, handed to the panels unchanged.
	 */
	protected List songs, drumkits, gameModes;
	
	protected ExpandablePanel songList, drumkitList, gameModeList;
	protected TextButton description;
	/**
	 * Set by DrumkitSelectListener from the drumkit list.
	 */
	protected DrumKit selectedSong;
	/**
	 * Set by SongSelectListener from the song list.
	 */
	protected SoundTrack selectedDrumkit;
	/**
	 * Kept in step with the game mode panel's current item; the description shows its title.
	 */
	protected Slot selectedGameMode;
	
	protected SceneNode preview;
	/**
	 * 0 or 1, set by the tab listeners just before onTabChanged.
	 */
	protected int tabIndex;
	
	public abstract List loadSongs();
	public abstract List loadDrumkits();
	public abstract List loadGameModes();
	public abstract Slot[] createGameModeItems();
	public abstract BaseGame onTabChanged();
	
	protected boolean built = false;
	
	public CustomGameScreen(Scene scene) {
		
		super(scene);   
		
		// Removing the inherited panel leaves only the new Scroller as a child.
		if (rightPanel != null)
			this.removeChild(rightPanel);
		
		// compactTop puts the panel at the top edge instead of the scaled offset.
		float top = Geometry.scaleByMode(0.15F, 2);
		if (GameActivity.instance.settings.compactTop)
    		top = 0F;
		
		rightPanel = new Scroller();
		rightPanel.setHorizontalEnabled(false);
		// Example: a screen width of 1000 and a clip right edge of 300 give a left edge of 330;
		// the panel reaches the screen's right and bottom.
		rightPanel.setLocalBounds(new RectF(
			this.clip.getLocalBounds().right + 0.03F * localBounds.width(),
			top,
			localBounds.right,
			localBounds.bottom));
		
		rightPanel.getContent().setLocalBounds(new RectF(0, 0, 
				rightPanel.getLocalBounds().width(), 
				rightPanel.getLocalBounds().height()));
		
		this.appendChild((SceneNode) rightPanel);
	}	
	
	void spawnParticles(RectF area, int bitGen, float size) {

		// Places ten particle systems at uniform random points in area: x = left + random × width,
		// and y likewise.
		for (int i = 0; i < 10; ++i) {			
			
			float x = (float) (Math.random() * area.width() + area.left);
			float y = (float) (Math.random() * area.height() + area.top);
			ParticleSystem particles = new ParticleSystem(x, y, size);		
			SpriteManager.instance.add(particles);
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		
		// The build runs here rather than in the constructor, because abstract loaders called from
		// a superclass constructor would run before subclass fields are initialised.
		if (!this.built) {
			
			buildMenu();
			this.built = true;
		}
		
		super.draw(canvas);
		
		// The preview is drawn after the screen so it appears on top.
		if (preview != null)
			preview.render(canvas);
	}

	public void buildMenu() {
		
		// Load data
		songs = loadSongs();
		drumkits = loadDrumkits();
		gameModes = loadGameModes();
		
		// These yield anchor heights "0.2h" for the lists and "0.1h" for the headings.
		String figureH = 0.2F + "h";
		String figureH2 = 0.2F * 0.5F + "h";
		
		TextButton item = new TextButton();
		rightPanel.getContent().appendChild(item);		
		item.setAnchorNamesFrom("0s", "0s", "1w", figureH2, rightPanel);
		item.getOrCreateAnchors().setMode("0.05s");
		item.setTextRes(TextResourceIds.custom_game_song); 
				
		songList = new ExpandablePanel();
		rightPanel.getContent().appendChild(songList);
		songList.setAnchorNamesFrom("0s", "0s", "1w", figureH, rightPanel);
		songList.setItems(songs);
		songList.setAdapter(new SongSelectListener(this));
		
		item = new TextButton();
		rightPanel.getContent().appendChild(item);		
		item.setAnchorNamesFrom("0s", "0s", "1w", figureH2, rightPanel);
		item.getOrCreateAnchors().setMode("0.05s");
		item.setTextRes(TextResourceIds.custom_game_drumkit);
		
		drumkitList = new ExpandablePanel();
		rightPanel.getContent().appendChild(drumkitList);
		drumkitList.setAnchorNamesFrom("0s", "0s", "1w", figureH, rightPanel);
		drumkitList.setItems(drumkits);
		drumkitList.setAdapter(new DrumkitSelectListener(this));	
		
		item = new TextButton();
		rightPanel.getContent().appendChild(item);		
		item.setAnchorNamesFrom("0s", "0s", "1w", figureH2, rightPanel);
		item.getOrCreateAnchors().setMode("0.05s");
		item.setTextRes(TextResourceIds.custom_game_game_mode);
		
		gameModeList = new ExpandablePanel();
		rightPanel.getContent().appendChild(gameModeList);
		gameModeList.setAnchorNamesFrom("0s", "0s", "1w", figureH, rightPanel);
		gameModeList.setItems(gameModes);
		gameModeList.setAdapter(new GameModeSelectListener(this));
		
		// The initial selection is the current item after setItems, so the description has a title
		// from the start.
		selectedGameMode = (Slot) gameModeList.getCurrentItem().data;		
		
		item = new TextButton();
		rightPanel.getContent().appendChild(item);		
		item.setAnchorNamesFrom("0s", "0s", "1w", figureH2, rightPanel);
		item.getOrCreateAnchors().setMode("0.05s");
		item.setWrapText(true);		
		
		AnimationRegistry.instance.theme.dispatch(item);
		
		item.setText(selectedGameMode.title);
		description = item;
		
		if (this.rightPanel.getContent() instanceof LinearLayout2)
			((LinearLayout2) this.rightPanel.getContent()).arrange();
		
		// clip is arranged again at the end, once the tabs are appended.
		clip.arrange();
		
		rightPanel.applyAnchors(rightPanel.getLocalBounds().width(), rightPanel.getLocalBounds().height());
				
		HighlightNode menuTab1 = new HighlightNode();
		menuTab1.setDelay(0);
		clip.appendChild(menuTab1);
		menuTab1.setDraggable(true);
		menuTab1.setOpacity(1);
		menuTab1.setTextSize(rightPanel.getLocalBounds().height() * 0.04F);
		// Tabs are labelled with difficulty names 0 and 1, with text at 4% of the right panel
		// height.
		menuTab1.setText(HighscoreScreen.difficultyName(0));
		menuTab1.setListener(new FirstTabListener(this));
		
		HighlightNode menuTab2 = new HighlightNode();
		menuTab2.setDelay(0);
		clip.appendChild(menuTab2);
		menuTab2.setDraggable(true);
		menuTab2.setOpacity(1);
		menuTab2.setTextSize(rightPanel.getLocalBounds().height() * 0.04F);
		menuTab2.setText(HighscoreScreen.difficultyName(1));
		menuTab2.setListener(new SecondTabListener(this));	
		
		clip.arrange();				
	}
}
