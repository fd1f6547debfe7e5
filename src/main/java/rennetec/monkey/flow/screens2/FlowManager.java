/*
 * Owns the scene, its home screen and the sidebar menu, and builds the other screens on demand as
 * rings of page nodes linked through prev and next. reset replaces the scene and reload builds the
 * root on it. On first use showWelcome builds everything and shows a welcome message or a hints
 * dialog; when a scene already exists it rebuilds. Each node getter builds its ring when its
 * marker field is null, and because reset nulls every node field, the rings are rebuilt after each
 * reset. setPanelsInteractive freezes or releases the home screen's pendulums, or hides and shows
 * the scene's children.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import rennetec.scene.BitmapCache;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.Scene;
import rennetec.swipe.PageNode;
import rennetec.swipe.SwipeController;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.EmptyNode;
import rennetec.scene.view.LabelItem;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.planet.FactoryPlanet;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.monkey.flow.storage.Dictionary;

/***
 * Holds the scene and builds the screens and their page nodes on demand.
 *
 */
public class FlowManager {
	/**
	 * Replaced on every reset; it stays null until the first one, and showWelcome uses that to
	 * detect a first start.
	 */
	public Scene scene;
	public PageNode rootNode;
	
	/**
	 * Built by buildRoot; setPanelsInteractive and the listeners use its tweens, scene children
	 * and welcomePanel.
	 */
	public HomeScreen rootPanel;
	/**
	 * Nulled by reset; showLoading starts a new task only when this is null or has elapsed time.
	 */
	protected LoadingTask pendingTask;
	/**
	 * Read once when the manager is created; buildRoot takes the color palette from it.
	 */
	protected LevelGroup levelGroup = LevelGroup.current;
	public boolean started = false;
	/**
	 * The menu over the scene; toggleMenu opens and closes it.
	 */
	public PlanetSelectScreen sidebar;
	/**
	 * Set when a planet page plays its own music; the home screen then plays a menu song again.
	 */
	public boolean menuSongPending = false;
	/**
	 * Content the home screen shows in its info panel, if set.
	 */
	public ContainerNode infoContent;

	
	/**
	 * Builds five settings screens but links only three of their nodes into a ring, home to
	 * profile to shop and back to home, so the menu and store nodes have no neighbours. menuNode
	 * is the marker getHomeNode and getProfileNode test.
	 */
	private void initMainNodes() {
		 menuPanel = new SettingsMenuScreen(scene);
	     homePanel = new SettingsScreen2(scene);
	     storePanel = new DrummingSettingsScreen(scene);
	     profilePanel = new SettingsScreen(scene);
	     shopPanel = new SpacePacksScreen(scene);
		
	     menuNode = new PageNode(menuPanel);
	     homeNode = new PageNode(homePanel);
	     storeNode = new PageNode(storePanel);
	     profileNode = new PageNode(profilePanel);
	     shopNode = new PageNode(shopPanel);
	     
	     homeNode.prev = shopNode;
	     homeNode.next = profileNode;
	     profileNode.prev = homeNode;
	     profileNode.next = shopNode;
	     shopNode.prev = profileNode;
	     shopNode.next = homeNode;
	     
	     TitleScreen.renumber(homePanel);
		   
	}
	
	/**
	 * Each of the two nodes is both prev and next of the other, so a swipe in either direction
	 * alternates between the two pages.
	 */
	private void initErrorNodes() {
		errorPanel = new LocalStatsScreen(scene); 
	    errorNode = new PageNode(errorPanel); 
	     
	    offlinePanel = new OnlineStatsScreen(scene); 
	    offlineNode = new PageNode(offlinePanel); 
	    
	    errorNode.prev = offlineNode;
	    errorNode.next = offlineNode;
	    offlineNode.prev = errorNode;
	    offlineNode.next = errorNode;
	    
	    TitleScreen.renumber(errorPanel);
	}
	
	/**
	 * Four-node ring from grid to list to detail to settings and back to grid; gridNode is the
	 * marker the side getters test.
	 */
	private void initSideNodes() {
		 gridPanel = new AchievementsScreen3(scene);
	     gridNode = new PageNode(gridPanel);
	     
	     listPanel = new AchievementsScreen2(scene);
	     listNode = new PageNode(listPanel);
	     detailPanel = new AchievementsPlanetScreen(scene);
	     detailNode = new PageNode(detailPanel);
	     settingsPanel = new AchievementsSimulatorScreen(scene);
	     settingsNode = new PageNode(settingsPanel);
	     
	    
	    
	     gridNode.prev = settingsNode;
	     gridNode.next = listNode;
	     listNode.prev = gridNode;
	     listNode.next = detailNode;
	     detailNode.prev = listNode;
	     detailNode.next = settingsNode;
	     settingsNode.prev = detailNode;
	     settingsNode.next = gridNode;
	     
	     TitleScreen.renumber(gridPanel);
	}
	
	private PageNode gridNode;
	private PageNode listNode;
	private PageNode detailNode;
	private PageNode settingsNode;
	private SettingsMenuScreen menuPanel;
    private PageNode menuNode;
    private PageNode homeNode;
    private SettingsScreen2 homePanel;
    private PageNode storeNode;
    private DrummingSettingsScreen storePanel;
    private PageNode profileNode;
    private SettingsScreen profilePanel;
    private PageNode shopNode;
    private SpacePacksScreen shopPanel;
  
	private LocalStatsScreen errorPanel;
	private PageNode errorNode;
	private OnlineStatsScreen offlinePanel;
	private PageNode offlineNode;
	private AchievementsPlanetScreen detailPanel;
	private AchievementsSimulatorScreen settingsPanel;
	private AchievementsScreen2 listPanel;
	private AchievementsScreen3 gridPanel;
	
	/**
	 * Bitmaps are released only when an old scene existed; panels keep their references until the
	 * next build replaces them.
	 */
	public void reset() {
		if(scene!=null) {
			scene.release();
		    storeNode = homeNode =  menuNode =  profileNode = shopNode = settingsNode = detailNode =  gridNode = listNode = offlineNode =  errorNode = null;
		    BitmapCache.releaseAll();
		}
		// The pending task is dropped, so the next showLoading starts a fresh one on the new
		// scene.
		if(pendingTask!=null) pendingTask = null;
		GameView game = GameActivity.instance.getGame();
		scene = new Scene(GameActivity.instance);
		// The new scene covers the scaled game size and gets a fresh swipe controller; it has no
		// root panel until buildRoot runs.
		scene.setBounds(0,0,game.scaledWidth,game.scaledHeight);
	    SwipeController mController = new SwipeController(scene);
	    scene.setSwipeController(mController);
	}

	public void dispatchTouch(MotionEvent event) {
		// Touches are dropped while no scene exists.
		if(scene!=null) {
			scene.getInput().onTouch(null, event);
		}
	}
	
	public void setPanelsInteractive(boolean frozen) {
		 // The menuButtonPendulars setting picks the mode: with it the home screen's tweens are
		 // frozen or released, without it each scene child other than the welcome panel is hidden
		 // or shown. Each entry in rootPanel.tweens is cast to Pendulum.
		 if(GameActivity.instance.settings.menuButtonPendulars) {
			 if(frozen) for(int i=0;i<rootPanel.tweens.size();i++) {
			     Pendulum t = (Pendulum) rootPanel.tweens.get(i);
			     // the welcome panel's pendulum keeps running
			     if(rootPanel.welcomePanel.flowPanel!=null && t.equals(rootPanel.welcomePanel.flowPanel))
			    	 continue;
			     t.freeze(); 
			 }
			 else for(int i=0;i<rootPanel.tweens.size();i++) {
				     Pendulum t = (Pendulum) rootPanel.tweens.get(i);
				     // A tween on a StatsItemView is released only if its track is unlocked.
				     if(t.target instanceof StatsItemView) {
				    	 // A pendulum on a stats item with an active track is left as it is; in
				    	 // both cases the general release below is skipped.
				    	 if(!((StatsItemView) t.target).track.isActive()) 
				    		 t.release();
				    	 continue;
				     }
				     t.release();
			}
		}
		else if(!frozen) {
			 for(int i=0;i<rootPanel.scene.getChildren().size();i++) {
				 SceneNode child = (SceneNode) rootPanel.scene.getChildren().get(i);
				if(child.equals(rootPanel.welcomePanel)) continue;
				 child.setVisible(true);
			     // A child that is shown again is also stamped with the current wall-clock time as
			     // its action time.
			     child.setActionTime(java.lang.System.currentTimeMillis());
			 }
		}
		else {
			 for(int i=0;i<rootPanel.scene.getChildren().size();i++) {
				 SceneNode child = (SceneNode) rootPanel.scene.getChildren().get(i);
				if(child.equals(rootPanel.welcomePanel)) continue;
			     child.setVisible(false);
			 }
		}
	}
	
	
	public String pendingMessage = null;
	
	/**
	 * Resets the scene and rebuilds the root, then scrolls the home background so the selected
	 * story's stats item is centered, for example an item center x of 2000 and a background width
	 * of 1080 scroll to 1460. Factory planets and stories without a stats item are skipped and
	 * stay selected.
	 */
	public void reload() {
		reset();

		buildRoot();
		
		if(GameActivity.instance.selectedStory!=null) {
			Level story = GameActivity.instance.selectedStory;
			if(!(story instanceof FactoryPlanet) && story.statsItem!=null) {
				rootPanel.background.animateScrollTo(story.statsItem.getLocalBounds().centerX()-0.5f*rootPanel.background.getLocalBounds().width(), 0);
				GameActivity.instance.selectedStory = null;
			}
		}
	}
	
	/**
	 * Order matters: the palette is set before the home screen is built, planet pages exist before
	 * refresh, and planetViews needs at least one entry for renumber. The sidebar is created last,
	 * so toggleMenu needs buildRoot to have run.
	 */
	public void buildRoot() {
		GameActivity.instance.getGame().setColorScheme(levelGroup.getPalette());
		rootPanel = new HomeScreen(scene,levelGroup);
	    rootNode = new PageNode(rootPanel);
	    rootPanel.buildPlanetPages();
	    rootPanel.refresh();
	    TitleScreen.renumber(((StatsItemView) rootPanel.planetViews.get(0)).renderer);
		scene.setRootPanel(rootPanel);
		scene.start();
		sidebar = new PlanetSelectScreen(scene);
	}

	/**
	 * Opens the menu, or closes it while it is open.
	 */
	public void toggleMenu() {
		// A menu that is visible but already closing is opened again, not closed a second time.
		if (sidebar.isVisible() && !sidebar.isClosing())
			sidebar.beginClose();
		else
			sidebar.open();
	}

	/**
	 * First call, with no scene: builds everything, hands the scene to SpriteManager, then shows
	 * the welcome message unless "dontshow_welcome" is stored as true, in which case the hints
	 * dialog is built. Later calls only rebuild.
	 */
	public void showWelcome() {
		if(scene==null) {
			reload();
			SpriteManager.instance.setScene(scene);
			if(!Dictionary.getBoolean("dontshow_welcome",false))
				GameActivity.instance.getGame().showTitledMessage(StringCache.getString(TextResourceIds.message_welcome1),StringCache.getString(TextResourceIds.message_welcome2),"welcome");
			else {
				//	HINTS LAYOUT
					LinearLayout2 layout = new LinearLayout2();
					layout.setAnchorNames("0.00w","0s","1w","1h");
					
					// Spacers 0.04w high sit above and below the intro texts; children stack in
					// the order they are appended.
					EmptyNode space1 = new EmptyNode();
					space1.setAnchorNames("0s","0s","1w","0.04w");
					layout.appendChild(space1);
					
					TextButton textButton = new TextButton();
					textButton.setWrapText(true);
			    	AnimationRegistry.instance.theme.dispatch(textButton);
					textButton.setAnchorNames("0s","0s","1w","0.01h");
					textButton.setSticky(true);
					textButton.setSecondaryColor(Color.CYAN);
					textButton.setText(StringCache.getString(TextResourceIds.message_hints1));
					// The first hint text is 10% of the scaled height tall; the other texts use
					// 5%.
					float h = SpriteManager.instance.getGame().scaledHeight;
					textButton.setTextSize(0.1f*h);
					
					layout.appendChild(textButton);
					
					TextButton textButton2 = new TextButton();
					textButton2.setAnchorNames("0s","0s","1w","0.01h");
					textButton2.setWrapText(true);
			    	AnimationRegistry.instance.theme.dispatch(textButton2);
					textButton2.setSticky(true);
					textButton2.setText(StringCache.getString(TextResourceIds.message_hints2));
					textButton2.setTextSize(SpriteManager.instance.getGame().scaledHeight*0.05f);
					
					layout.appendChild(textButton2);
					
					EmptyNode space2 = new EmptyNode();
					space2.setAnchorNames("0s","0s","1w","0.04w");
					layout.appendChild(space2);
					
			        ButtonBar group = new ButtonBar();
			        group.setAnchorNames("0s","0s","1w","0.44h");
			        layout.appendChild((SceneNode) group);
			        
			        LabelItem button = new LabelItem();
			        button.setAnchorNamesFrom("0.05w","0s","0.95w","0.39h",group);
			        button.setText(StringCache.getString(TextResourceIds.message_hints_automatic_settings));
			        button.setText2(StringCache.getString(TextResourceIds.settings_speedtest_auto_text));
			        Bitmap settings = BitmapCache.loadBitmap(Drawables.settings);
			        button.setBitmap(settings);
			        // The first button closes any open transition and starts a speed test.
			        ReconnectListener reconnect = new ReconnectListener(this);
		            button.setListener(reconnect);
			        group.appendChild(button);

			        ButtonBar group2 = new ButtonBar();
			        group2.setAnchorNames("0s","0s","1w","0.44h");
			        layout.appendChild((SceneNode) group2);
			        
			        LabelItem button2 = new LabelItem();
			        button2.setAnchorNamesFrom("0.05w","0s","0.95w","0.39h",group2);
			        button2.setText(StringCache.getString(TextResourceIds.message_hints_spacepacks));
			        button2.setText2(StringCache.getString(TextResourceIds.message_hints_spacepacks_text));
			        Bitmap store = BitmapCache.loadBitmap(Drawables.spacepack);
			        button2.setBitmap(store);
			        // The second button closes any open transition and navigates to the shop node.
			        SpacePacksListener shop = new SpacePacksListener(this);
			        button2.setListener(shop);
			        group2.appendChild(button2);
			        
					TextButton textButton3 = new TextButton();
					textButton3.setAnchorNames("0s","0s","1w","0.01h");
					textButton3.setWrapText(true);
			    	AnimationRegistry.instance.theme.dispatch(textButton3);
					textButton3.setSticky(true);
					textButton3.setText(StringCache.getString(TextResourceIds.message_hints3));
					textButton3.setTextSize(SpriteManager.instance.getGame().scaledHeight*0.05f);
					
					layout.appendChild(textButton3);
					
					layout.arrange();

					
					GameActivity.instance.getGame().showDialog(layout, "hints");
				
			}
		}
		else
			rebuild();
		
	}

	
	public void rebuild() {
		// reload resets as well, so rebuild ends with a new scene that is then set on
		// SpriteManager.
		if(scene!=null) scene.release();
		reload();
		SpriteManager.instance.setScene(scene);
		 
		
	}
	
	public void showLoading() {
		// A new task replaces the pending one only once that task has elapsed time, and no task
		// starts without a scene.
		if((pendingTask==null || pendingTask.getElapsed()>0) && scene!=null) {
				pendingTask = new LoadingTask(scene);
				pendingTask.start();
		}
	}
	
	public PageNode getHomeNode() {
		// reset nulls menuNode, so the main ring is rebuilt on the first call after a reset.
		if(menuNode==null) this.initMainNodes();
		return homeNode;
	}
	
	public PageNode getProfileNode() {
		if(menuNode==null) this.initMainNodes();
		return profileNode;
	}
	
	public PageNode getShopNode() {
		// shopNode is set in the same build as menuNode, so either field works as the marker.
		if(shopNode==null) this.initMainNodes();
		return shopNode;
	}
	
	public PageNode getGridNode() {
		// Only this getter shows a progress view while the side ring is built; the other side
		// getters build without one.
		if(gridNode==null) { 
			// show a progress view while the side screens are built
			ProgressView pv = new ProgressView(); 
			RectF rect = scene.getRoot().getLocalBounds();
			rect = Geometry.scaleRect(rect, 0.5f);
			pv.setLocalBounds(rect);
			scene.getRoot().appendChild(pv);
			this.initSideNodes();
			// Removal of the progress view is scheduled as soon as the build returns.
			scene.getRoot().scheduleRemoval(pv);
		}
		return gridNode;
	}
	
	public PageNode getListNode() {
		if(gridNode==null) this.initSideNodes();
		return listNode;
	}
	
	public PageNode getDetailNode() {
		if(gridNode==null) this.initSideNodes();
		return detailNode;
	}
	
	public PageNode getSettingsNode() {
		if(gridNode==null) this.initSideNodes();
		return settingsNode;
	}
	
	public PageNode getErrorNode() {
		if(errorNode==null) this.initErrorNodes();
		return errorNode;
	}

	
}
