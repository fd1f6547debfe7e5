/*
 * Abstract base activity that sets up the game's shared singletons, storage, caches, default
 * galaxy and GameView in onCreate, then routes input and lifecycle events by the numeric
 * game.state. Screens run through switchToScreen, which stops menu music and sets state 2;
 * startScreen and resumeScreen then load the scene. Menu music prefers downloaded menu_song pack
 * files and falls back to the bundled ids from getMenuSongIds. onPause and onStop both run
 * suspendGame, which mutes the screen, notifies FlowListeners, persists difficulty and closes
 * storage; onResume reopens storage, restores volume or music and notifies listeners again. The
 * static instance is read directly by other classes in the package.
 */
package rennetec.monkey.flow;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.effects.SpeedTestScreen;
import rennetec.monkey.flow.effects2.EffectTheme;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.screens2.CustomGameScreen;
import rennetec.monkey.flow.screens2.HomeScreen;
import rennetec.monkey.flow.screens2.PlanetScreen;
import rennetec.monkey.flow.drums.NoHitRule;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.monkey.flow.storage.DatabaseHelper;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.SpacePack;
import rennetec.monkey.flow.storage.SpacePackItem;
import rennetec.monkey.flow.support.SupportManager;
import rennetec.monkey.pose.ActivityHolder;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.storage.StorageManager;
import rennetec.scene.BitmapCache;
import rennetec.scene.BitmapLoader;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.Particle;
import rennetec.log.SpaceLog;
import rennetec.net.DiskCache;
import rennetec.net.NetworkClient;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.Scene;
import rennetec.inflater.SpaceInflater;
import rennetec.swipe.PageNode;

public abstract class GameActivity extends rennetec.monkey.game.BaseGameActivity {

	/**
	 * Assigned in onCreate and read by StringCache, IntroScene and the helper tasks, so none of
	 * them may run before an activity has been created.
	 */
	public static GameActivity instance;
	protected GameView game;
	/**
	 * Set true by beginGame and onResume, false by suspendGame.
	 */
	public boolean running = false;
	public float scale;
	protected BaseGame currentScreen;
	public int difficulty;
	public LinearLayout overlayLayout;
	/**
	 * Filled lazily by getGalaxies through createDefaultGalaxies, which always yields exactly one
	 * group.
	 */
	protected LevelGroup[] galaxies;
	
	public Options settings;
	public SupportManager support;
	/**
	 * Holds FlowListener objects, notified in insertion order; add allows duplicates and
	 * removeListener removes only the first match.
	 */
	protected List listeners = new ArrayList();
	protected int[] menuSongIds;
	
	/**
	 * Replaced by playDefaultMenuSong and playMenuSong; switchToScreen and suspendGame stop and
	 * release it but leave the reference set.
	 */
	protected MediaPlayer menuPlayer;
	
	public DatabaseHelper database;
	public Level selectedStory;
	
	/**
	 * Only receives touches while game.state is 7, and may be null then.
	 */
	public SpeedTestScreen touchHandler2;
	
	public void _testad(View v) {
	}
	
	/**
	 * Levels without a sound track are skipped. The tag is the track name, compared with equals,
	 * so the match is exact and case sensitive.
	 */
	public List findTracksWithTag(String tag) {
		List r = new ArrayList();
		// Going through getGalaxies creates the default group if none exists, so the result is
		// empty rather than failing; levels are returned in galaxy order, then list order.
		LevelGroup[] galaxies = getGalaxies();
		for (int i = 0; i < galaxies.length; i++) {
			LevelGroup galaxy = galaxies[i];
			List levels = galaxy.getLevels();
			Iterator iter = levels.iterator();
			while (iter.hasNext()) {
				Level level = (Level)iter.next();
				if (level.getSoundTrack() != null && level.getSoundTrack().getTrackName().equals(tag))
					r.add(level);
			}
		}
		return r;
	}
	
	public abstract SoundTrack[] getItemTypes();
	
	public abstract DrumKit[] getLevels();

	public abstract AbstractAlien createStartScreen();
	
	public CustomGameScreen createEntity(Scene scene) {
		// Returns null unless a subclass overrides it.
		return null;
	}
	
	public abstract int[] getMenuSongIds();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		
		SpaceLog.instance.info("DrumGalaxyActivity", "Starting DrumGalaxyActivity");
		
		// use the XmlPull based SAX2 driver
		System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
		
		// Set before the rest of setup because the power-service lookup further down goes through
		// instance.
		instance = this;
		BitmapLoader.setContext(this);
		// Creates the database helper (version 3) before settings are loaded.
		getDatabase();
		settings = new Options();
		settings.loadSettings();
		ActivityHolder.setActivity(this);
		StorageManager.init(this);
		DiskCache.initialize(this, 1);

        // check external storage
		if (DiskCache.instance.isExternalStorageMounted()) {
		    DiskCache.instance.setEnabled(!settings.cacheStorageExternal);
		} else {
		    if (settings.cacheStorageExternal) {
		        DiskCache.instance.clearDirectories(true, true);
		        DiskCache.instance.clearDirectories(false, true);
		        SpacePack.deleteAll();
		    }
		    DiskCache.instance.setEnabled(true);
		    settings.cacheStorageExternal = false;
		    settings.saveSettings();
		}
		
		NetworkClient.initialize("http://content.example/flow/");
		// With onlineStuff off, the network client starts out aborted.
		NetworkClient.instance.setAborted(!settings.onlineStuff);
		// Falls back to -1 when no value was stored; suspendGame writes it back under the same
		// key.
		difficulty = Dictionary.getInt("lastDifficulty", -1);
		headsetReceiver.setCallback(new StartGameTask(this));
		
		createDefaultGalaxies();
		engine.particle = new Particle();
		GameContext.sounds = new SoundBank();
		game = new GameView(this, null, 0);
		engine.setView(game);
		
		AnimationRegistry registry = AnimationRegistry.instance;
		AnimationRegistry.setup(this, new EffectTheme());
		
		// If the parser class cannot be loaded, the error is only printed and
		// SpaceInflater.selfClass keeps its previous value.
		try {
			SpaceInflater.selfClass = Class.forName("rennetec.monkey.flow.screens2.FlowParser");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
				
		SpriteManager.instance.getGame().setAntialias(settings.antialias);
		setContentView(LayoutIds.main);
		// Lookup works only after setContentView; the engine view is then placed into the content
		// layout.
		LinearLayout lay = findViewById(ViewIds.linearLayoutContent);
		lay.addView(engine.getView());
		overlayLayout = findViewById(ViewIds.linearLayoutOverlay);
		support = new SupportManager();
		menuSongIds = getMenuSongIds();
		
		// Runs only while the screen is on. If the keyguard is not restricting input,
		// forceRestartOnGameFinished chooses between beginGame and hideTopBar. A pending
		// LazyActivity flag is cleared and the app menu is shown from a new thread.
		PowerManager pm = (PowerManager)instance.getSystemService(Context.POWER_SERVICE);
		boolean screenOn = pm.isScreenOn();
		if (screenOn) {
			KeyguardManager keyguard = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
			if (!keyguard.inKeyguardRestrictedInputMode()) {
				if (settings.forceRestartOnGameFinished)
					beginGame();
				else
					hideTopBar();
			}
			if (LazyActivity.instance != null && LazyActivity.instance.created) {
				LazyActivity.instance.created = false;
				Thread thread = new Thread(new ShowAppMenuTask(this));	
				thread.start();
			}
		}
		fireworkDetail = 0;
	}
	
	@Override
	public void onDestroy() {
		// System.exit ends the whole process after super.onDestroy, so static state such as
		// instance is gone on the next launch.
		if (database != null) database.close();
		BitmapCache.releaseAll();
		super.onDestroy();
		System.exit(0);
	}
	
	/**
	 * Replaces galaxies with a single default group and also stores it as LevelGroup.current.
	 */
	protected LevelGroup[] createDefaultGalaxies() {
		// Calling this again replaces both galaxies and LevelGroup.current with a new group.
		LevelGroup g1 = new LevelGroup();
		g1 = new LevelGroup();
		g1.name = "DEFAULT GALAXY";
		
		g1.palette.colorFirst = Color.CYAN;
		g1.palette.colorWhite = Color.WHITE;
		g1.palette.colorRed = Color.RED;
		g1.palette.colorYellow = Color.YELLOW;
		
		Settings2 effectSettings = new Settings2();
		effectSettings.baseScale = 0.6f;
		effectSettings.damping = 1.24f;
		effectSettings.gravity = 0.8f;
		effectSettings.minAngle = 0.37f;
		effectSettings.midpoint = 0.5f;
		effectSettings.wobbleAmount = 0.56f;
		effectSettings.swayAmount = 2.0f;
		effectSettings.twistAmount = -0.5f;
		effectSettings.fadeRate = 0.125f;
		effectSettings.maxStrength = 1.92f;
		effectSettings.friction = 0.45f;
		effectSettings.decayRate = 1.0f;
		effectSettings.tiltMin = 0.0f;
		effectSettings.alphaStart = 1.4f;
		effectSettings.alphaStep = 0.098f;
		effectSettings.alphaEnd = 1.1f;
		effectSettings.lengthStep = 0.036f;
		effectSettings.sizeEnd = 0.96f;
		effectSettings.sizeStart = 1.4f;
		effectSettings.offsetX = -0.04f;
		effectSettings.bladeCount = 1;
		effectSettings.layerCount = 1;
		effectSettings.wind = 0.0f;
		effectSettings.tiltMax = 0.08f;
		effectSettings.jitterRate = 1.0f;
		effectSettings.jitter = 1.05f;
		effectSettings.driftX = 0.18f;
		effectSettings.driftY = 0.79f;
		effectSettings.spinSpeed = 0.00205f;
		g1.settings = effectSettings;
		
		LevelGroup.current = g1;
		galaxies = new LevelGroup[] { g1 };
		return galaxies;
	}
	
	public void addListener(FlowListener list) {
		listeners.add(list);
	}
	
	/**
	 * Order matters: the stage is recorded as selectedStory only when both game and stage exist,
	 * menu music is stopped only if it is still playing, and state is set to 2 last, once the
	 * screen and loading fields are ready.
	 */
	protected void switchToScreen(BaseGame screen) {
		if (screen.getGame() != null && screen.getGame().getStage() != null)
			selectedStory = screen.getGame().getStage();
		
		game.antiAlias = settings.antialias;
		game.mainScreen.reset();
		game.setScreenBitmapEnabled(false, null);
		// Both the inner catch and the outer IllegalStateException catch swallow errors, so a
		// player in a bad state cannot block the screen switch.
		try {
			if (menuPlayer != null && menuPlayer.isPlaying()) {
				try {
					menuPlayer.stop();
					menuPlayer.release();
				} catch (Exception e) {
				}
			}
		} catch (IllegalStateException ex) {
		}
		SpriteManager.instance.updateAll();
		
		game.loadingNextIcon = null;
		game.loadingTextButton = null;
		
		currentScreen = screen;
		game.state = 2;
	}
	
	/**
	 * Collects every menu_song pack item whose file exists under the active cache directory and
	 * plays one picked at random; with no file found, it stops and releases the current player and
	 * plays a bundled song.
	 */
	public void playRandomMenuSong() {
		List packs = SpacePack.findByType("menu_song");
		List l = new ArrayList();
		File root = DiskCache.instance.getDirectory(DiskCache.instance.isEnabled());
		for (int i = 0; i < packs.size(); i++) {
			for (int j = 0; j < ((SpacePack)packs.get(i)).items.size(); j++) {
				SpacePackItem item = (SpacePackItem)((SpacePack)packs.get(i)).items.get(j);
				File file = new File(root.getAbsolutePath() + "/" + item.path);
				if (file.exists()) {
					l.add(file);
				}
			}
		}
		if (l.size() > 0) {
			// Math.random is below 1, so the index stays within range; with 3 files and a draw of
			// 0.7, (int)(0.7 * 3) picks index 2.
			File file = (File)l.get((int)(Math.random() * l.size()));
			playMenuSong(file);
		} else {
			if (isMusicPlaying())
				menuPlayer.stop();
			if (menuPlayer != null)
				menuPlayer.release();
			playDefaultMenuSong();
		}
	}
	
	public void playDefaultMenuSong() {
		// menuSongIds comes from getMenuSongIds in onCreate and must not be empty. A draw of 0.5
		// with 4 ids picks index 2.
		int sound2 = menuSongIds[(int)(Math.random() * menuSongIds.length)];
		menuPlayer = MediaPlayer.create(GameActivity.instance, sound2);
		menuPlayer.setLooping(true);
		menuPlayer.start();
		SpaceLog.instance.info("DrumGalaxyActivity", "Playing default menu song.");
	}
	
	/**
	 * Releases any current player, prepares a new one synchronously from the file's descriptor,
	 * and falls back to playDefaultMenuSong whenever menuPlayer ends up null.
	 */
	public void playMenuSong(File file) {
		if (isMusicPlaying())
			menuPlayer.stop();
		if (menuPlayer != null)
			menuPlayer.release();
		menuPlayer = null;
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
			FileDescriptor fd = stream.getFD();
			menuPlayer = new MediaPlayer();
			menuPlayer.setDataSource(fd);
			// The stream is closed in the finally block only after prepare has returned.
			menuPlayer.prepare();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
			// On FileNotFoundException the player was never created, so only the IOException path
			// has a player to release.
			if (menuPlayer != null) {
				menuPlayer.release();
				menuPlayer = null;
			}
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
		if (menuPlayer != null) {
			menuPlayer.setLooping(true);
			menuPlayer.start();
			SpaceLog.instance.info("DrumGalaxyActivity", "Playing downloaded menu song " + file.getName() +"...");
		} else {
			SpaceLog.instance.warn("DrumGalaxyActivity", "Could not find downloaded menu song.");
			playDefaultMenuSong();
		}
	}
	
	/**
	 * A released player throws IllegalStateException from isPlaying; that case, like a null
	 * player, counts as not playing.
	 */
	private boolean isMusicPlaying() {
		try {
			if (menuPlayer != null)
				return menuPlayer.isPlaying();
		} catch (IllegalStateException e) {
		
		}
		return false;
	}
	
	public void removeListener(FlowListener list) {
		listeners.remove(list);
	}
	
	public void resumeScreen(BaseGame screen) {
		switchToScreen(screen);
		// Unlike startScreen, this drops cached bitmaps and loads the level's sounds itself.
		BitmapCache.releaseAll();
		screen.loadScene(true);
	}
	
	/**
	 * Unlike resumeScreen, this keeps cached bitmaps and passes false to loadScene.
	 */
	public void startScreen(BaseGame screen) {
		switchToScreen(screen);
		screen.loadScene(false);
	}
	
	/**
	 * beginGame passes true and returnToMenu passes false; the drum kit is reset to NoHitRule each
	 * time.
	 */
	public void openMenu(boolean start) {
		game.antiAlias = settings.antialias;
		engine.setKit(new NoHitRule());
		game.enterMainScene(start);
	}
	
	public void setPaused(boolean pause) {
		game.setTransitionActive(pause);
	}
	
	/**
	 * Cleared at the start of suspendGame, which then polls it.
	 */
	boolean finished;
	
	/**
	 * Runs from both onPause and onStop, so it can run twice in a row. It ends by blocking for up
	 * to 5 seconds, polling every 50 ms, so these lifecycle calls can take that long.
	 */
	protected void suspendGame() {
		finished = false;
		running = false;
		engine.getView().stop();
		Iterator iter = listeners.iterator();
		while (iter.hasNext()) {
			FlowListener l = (FlowListener)iter.next();
			l.onPaused();
		}
		// Reverses what onResume restores: volume goes to 0 and beat input is turned off; the hint
		// is skipped in state 3.
		if (currentScreen != null) {
			if (game.getState() != 3)
				currentScreen.showHint();
			currentScreen.getGame().getPattern().stopAll();
			currentScreen.getGame().getPattern().setVolume(0);
			currentScreen.getBeatInput().active = false;
		}
		if (menuPlayer != null) {
			try {
				menuPlayer.stop();
				menuPlayer.release();
			} catch (Exception e) {
			}
		}
		Dictionary.putInt("lastDifficulty", difficulty);
		
		long time = Dictionary.getLong("last_support", 0);
		// A missing last_support reads as 0, so the background task runs whenever more than 60000
		// ms (one minute) have passed since the stored time.
		if (System.currentTimeMillis() - time > 60000) {
			new SupportManager().runInBackground(new EnableRedrawTask(this));
		}
		
		// onResume reinitialises StorageManager when getHelper returns null.
		StorageManager.close();
		
		// wait up to five seconds until the pause has been acknowledged
		long timeout = System.currentTimeMillis() + 5000;
		while (!finished) {
			if (System.currentTimeMillis() >= timeout)
				break;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	public abstract SpeedTestScreen getTouchHandler();
	
	public DatabaseHelper getDatabase() {
		// Created lazily with schema version 3 and closed in onDestroy.
		if (database == null) {
			database = new DatabaseHelper(this, "flowbase", null, 3);
		}
		return database;
	}
	
	public void releaseGame() {
		// Does nothing without a current screen; dispose errors are ignored so that the sound pool
		// is still released and nulled.
		if (currentScreen != null) {
			try {
				currentScreen.dispose();
			} catch (Exception e) {
			
			}
			GameContext.instance.sounds.pool.release();
			GameContext.instance.sounds.pool = null;
			currentScreen = null;
			System.gc();
		}
	}
	
	public void beginGame() {
		running = true;
		openMenu(true);
		playRandomMenuSong();
	}
			
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// In state 2 with screen state 6 or 0, Back only shows two labels and res stays false.
			// The first label is centred at 50% width and 40% height with text 5% of width; the
			// second sits one label.textSize lower with text 3.5% of width, both wrapped at 80% of
			// width.
			if (game.state == 2) {
				if (currentScreen.getState() == 6 || currentScreen.getState() == 0) {
					Label label = new Label(StringCache.getString(TextResourceIds.no_exit_message), game.scaledWidth * 0.5f, game.scaledHeight * 0.4f, 2222, 0.05f * game.scaledWidth, game.scaledWidth * 0.8f, 0);
					SpriteManager.instance.add(label);

					if (currentScreen.getState() == 6) {
						Label label2 = new Label(StringCache.getString(TextResourceIds.no_exit_message_story), game.scaledWidth * 0.5f, game.scaledHeight * 0.4f + label.textSize, 2222, 0.035f * game.scaledWidth, game.scaledWidth * 0.8f, 0);
						SpriteManager.instance.add(label2);
					} else {
						Label label2 = new Label(StringCache.getString(TextResourceIds.no_exit_message_loading), game.scaledWidth * 0.5f, game.scaledHeight * 0.4f + label.textSize, 2222, 0.035f * game.scaledWidth, game.scaledWidth * 0.8f, 0);
						SpriteManager.instance.add(label2);
					}
				} else {
					// Other screen states show the hint and consume Back.
					currentScreen.showHint();
					res = true;
				}	
			} else if (game.state == 3) {
				res = true;
			} else if (game.state == 1) {
				// Back closes the popup first, then goes up one page, then toggles the sidebar. Back
				// is always consumed in this state.
				PageNode pageNode = game.sceneController.scene.getSwipeController().getFocusedNode();
				if (game.sceneController.scene.getTransition() != null) {
					game.sceneController.scene.getTransition().beginClose();
				} else if (pageNode != null && pageNode.above != null) {
					game.sceneController.scene.getSwipeController().focusNode(pageNode.above, false, false);
				} else if (game.sceneController != null && game.sceneController.sidebar != null) {
					game.sceneController.toggleMenu();
				}
				res = true;
			} else {
				res = true;
			}
		} else {
			// Menu toggles the sidebar only in state 1 with a sidebar present; other keys in state
			// 1 go to the scene input. Either way the result of super.onKeyDown is returned.
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				if (game.state == 1 && game.sceneController != null && game.sceneController.sidebar != null)
					game.sceneController.toggleMenu();
			} else if (game.state == 1) {
				Scene scene = AnimationRegistry.instance.scene;
				if (scene != null)
					scene.getInput().onKeyDown(keyCode, event);
			}
			res = super.onKeyDown(keyCode, event);
		}
		
		return res;
	}
	
	public void returnToMenu() {
		openMenu(false);
	}
	
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		// Multi-key events reach the scene only in state 1, and super decides the return value.
		if (game.state == 1) {
			Scene scene = AnimationRegistry.instance.scene;
			if (scene != null)
				scene.getInput().onKeyMultiple(keyCode, event);
		}
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}
	
	@Override
	public void onPause() {		
		suspendGame();
		super.onPause();		
	}
	
	@Override
	public void onResume() {
		running = true;
		
		// The string cache is emptied on every resume, so later lookups read the resources again.
		StringCache.clear();
		
		super.onResume();
				
		// suspendGame closed storage, so it is reinitialised here when its helper is gone.
		if (StorageManager.getHelper() == null)
			StorageManager.init(this);
		if (database == null)
			database = new DatabaseHelper(this, "flowbase", null, 1);
		// With an active screen this undoes suspendGame's mute and reactivates beat input;
		// otherwise menu music is restarted only in state 1, and state 0 hides the top bar.
		if (currentScreen != null) {
			currentScreen.getGame().getPattern().setVolume(1);
			currentScreen.getBeatInput().active = true;
		} else if (game.getState() == 1) {
			playRandomMenuSong();
			// A HomeScreen or unknown page plays a random song; a PlanetScreen plays one only if
			// loadBackground returns false; any exception returns to the menu and plays one.
			if (settings.menuButtonPendulars) {
				try {
					if (game.sceneController.scene.getCurrentPage() instanceof HomeScreen) {
						playRandomMenuSong();
					} else if (game.sceneController.scene.getCurrentPage() instanceof PlanetScreen) {
						PlanetScreen screen = (PlanetScreen)game.sceneController.scene.getCurrentPage();
						boolean res = screen.loadBackground();
						if (!res)
							playRandomMenuSong();
					} else {
						playRandomMenuSong();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					instance.returnToMenu();
					playRandomMenuSong();
				}
			}
		} else if (game.getState() == 0) {
			hideTopBar();
		}
		
		// Listeners are told about the resume only after the engine view has restarted.
		engine.getView().start();
		Iterator iter = listeners.iterator();
		while (iter.hasNext()) {
			FlowListener l = (FlowListener)iter.next();
			l.onResumed();
		}
		instance.getGame().needsRedraw = true;
	}
	
	/**
	 * Hides the top bar.
	 */
	public void hideTopBar() {
		LinearLayout lay = findViewById(ViewIds.linearLayoutTop);
		lay.setVisibility(LinearLayout.GONE);
		// Also starts loading through game.startLoading.
		game.startLoading();
	}
	
	@Override
	public void onStop() {
		// suspendGame runs before settings are saved, so settings it changes are saved too.
		suspendGame();
		settings.saveSettings();
		super.onStop();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// State 2 forwards to the current screen but still returns false. States 1 and 3 go to
			// the scene controller, state 6 begins the game, and state 7 goes to touchHandler2.
			// Any other state, or an exception (which is logged), returns false.
			if (game.state == 2) {
				if (currentScreen != null)
					currentScreen.onTouchEvent(event);
			} else if (game.state == 1 || game.state == 3) {
				game.sceneController.dispatchTouch(event);
				return true;
			} else if (game.state == 6) {
				beginGame();
				return true;
			} else if (game.state == 7) {
				if (touchHandler2 != null)
					touchHandler2.onTouch(event);
				return true;
			}
		} catch (Exception ex) {
			SpaceLog.instance.errorWithException("TouchEvent", "An exception was thrown!", ex);
		}
		return false;
	}
	
	public GameView getGame() {
		return game;
	}

	public BaseGame getCurrentScreen() {
		return currentScreen;
	}
	
	public LevelGroup[] getGalaxies() {
		// Lazy creation means callers never get a null array.
		if (galaxies == null) createDefaultGalaxies();
		return galaxies;
	}
}
