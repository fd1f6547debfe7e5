/*
 * Screen for choosing a song, a drum kit and a game mode from three carousels, songList,
 * drumkitList and gameModeList. Static tables fix which tracks and kits exist and in what order;
 * loadSongs, loadDrumkits and loadGameModes turn them into CarouselItems enabled by stored unlock
 * or achievement records, passing locked ones to styleItem. onTabChanged asks the selected mode's
 * Slot for a game, and the Slot subclasses in this package build that game from getSelectedLevel,
 * which joins the current song with the current kit.
 */
package rennetec.monkey.flow;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.achievement.ChallengeAchievement;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.EDrumKit1;
import rennetec.monkey.flow.drums.EDrumKit2;
import rennetec.monkey.flow.drums.EDrumKit3;
import rennetec.monkey.flow.drums.EDrumKit4;
import rennetec.monkey.flow.drums.EDrumKit5;
import rennetec.monkey.flow.drums.EightiesDrumKit;
import rennetec.monkey.flow.drums.HipHopDrumKit;
import rennetec.monkey.flow.drums.NoHitRule;
import rennetec.monkey.flow.drums.StandardDrumKit;
import rennetec.monkey.flow.drums.TutorialDrumKit;
import rennetec.monkey.flow.drums.TwilightDrumKit;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.level.BeatConductorSong;
import rennetec.monkey.flow.level.ComputerBlipsTrack;
import rennetec.monkey.flow.level.Dance2Track;
import rennetec.monkey.flow.level.Dance3Level;
import rennetec.monkey.flow.level.Electro1Song;
import rennetec.monkey.flow.level.Eighties1Level;
import rennetec.monkey.flow.level.GrooveLevel;
import rennetec.monkey.flow.level.HipHopLevel;
import rennetec.monkey.flow.level.Psycho2Level;
import rennetec.monkey.flow.level.ShowdownTrack;
import rennetec.monkey.flow.level.SongLoader;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.level.Trance1Level;
import rennetec.monkey.flow.level.Trance2Level;
import rennetec.monkey.flow.level.Trance7Level;
import rennetec.monkey.flow.level.TranceSong;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.screens2.CustomGameScreen;
import rennetec.monkey.flow.screens2.PlanetDrawable;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.monkey.flow.storage.SongUnlock;
import rennetec.monkey.flow.effects2.SplitItemRenderer;
import rennetec.monkey.flow.motion.ScaleEffect;
import rennetec.scene.BitmapCache;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.CarouselItem;

public class SelectionScreen extends CustomGameScreen {
	public SelectionScreen(Scene scene) {
		super(scene);
	}
	
	/**
	 * Static, so each track object is shared by every SelectionScreen; getSelectedLevel attaches
	 * the chosen kit straight onto the shared instance, except for SongLoader entries.
	 */
	public static final SoundTrack levelOne = new Dance2Track(new NoHitRule());
	public static final SoundTrack levelTwo = new Dance3Level(new NoHitRule());
	public static final SoundTrack levelThree = new Eighties1Level(new NoHitRule());
	public static final SoundTrack levelFour = new Trance7Level(new NoHitRule());
	public static final SoundTrack levelFive = new Electro1Song(new NoHitRule());
	public static final SoundTrack levelSix = new TranceSong(new NoHitRule());
	public static final SoundTrack levelSeven = new GrooveLevel(new NoHitRule());
	public static final SoundTrack levelEight = new HipHopLevel(new NoHitRule());
	public static final SoundTrack levelNine = new Psycho2Level(new NoHitRule());
	public static final SoundTrack levelTen = new Trance1Level(new NoHitRule());
	public static final SoundTrack levelEleven = new Trance2Level(new NoHitRule());
	public static final SoundTrack levelTwelve = new ComputerBlipsTrack(new NoHitRule());
	public static final SoundTrack levelThirteen = new ShowdownTrack(new NoHitRule());
	/**
	 * A SongLoader entry: getSelectedLevel swaps it for the track returned by loadSong before use.
	 */
	public static final SoundTrack levelTeleporter = new SongLoader(new NoHitRule(), "Step1", "Teleporter", 135, "Step1");
	public static final SoundTrack levelFourteen = new BeatConductorSong(new NoHitRule());
	
	/**
	 * This order, not the declaration order, sets song carousel positions and indices; e.g.
	 * levelTwo is index 0, levelOne index 7 and levelFourteen index 14.
	 */
	public final static SoundTrack[] allLevels = new SoundTrack[] {
		levelTwo,
		levelThree,
		levelFour,
		levelFive,
		levelNine,
		levelSix,
		levelTwelve,
		levelOne,
		levelEight,
		levelTen,
		levelEleven,
		levelSeven,
		levelThirteen,
		levelTeleporter,
		levelFourteen
	};
	
	public static final DrumKit drumkitOne = new EDrumKit1();
	public static final DrumKit drumkitTwo = new EDrumKit2();
	public static final DrumKit drumkitThree = new EDrumKit3();
	public static final DrumKit drumkitFour = new EDrumKit4();
	public static final DrumKit drumkitFive = new EDrumKit5();
	public static final DrumKit drumkitSix = new EightiesDrumKit();
	public static final DrumKit drumkitSeven = new HipHopDrumKit();
	public static final DrumKit drumkitEight = new StandardDrumKit();
	public static final DrumKit drumkitNine = new TutorialDrumKit();
	public static final DrumKit drumkitTen = new TwilightDrumKit();
	/**
	 * Sets drum kit carousel order the same way: drumkitNine is index 0 and drumkitFour, the last
	 * of ten, index 9.
	 */
	public final static DrumKit[] allDrumkits = new DrumKit[] {
		drumkitNine,
		drumkitSix,
		drumkitTen,
		drumkitFive,
		drumkitOne,
		drumkitEight,
		drumkitThree,
		drumkitSeven,
		drumkitTwo,
		drumkitFour,
	};
	
	/**
	 * Recolours a carousel item's background, which must be a SplitItemRenderer on a node that is
	 * a ScaleEffect or the casts throw ClassCastException. Disabled items get one fill and stroke
	 * palette, enabled items another; both branches clear the highlight. The loaders here call it
	 * only for locked items.
	 */
	public void styleItem(CarouselItem item) {
		SplitItemRenderer renderer = (SplitItemRenderer)item.node.getBackground();
		if (!item.enabled) {
			int topColor = 0x99444444;
			int bottomColor = 0xFF999999;
			int strokeColor = 0xFF222222;
			// Each setter takes four colours; the locked palette repeats one colour in the last
			// three slots, while the enabled one uses a different colour in the second slot than
			// in the last two.
			renderer.setFillColors(strokeColor, topColor, topColor, topColor);
			renderer.setStrokeColors(strokeColor, bottomColor, bottomColor, bottomColor);
			((ScaleEffect) item.node).setHighlighted(false);
		} else {
			int topColor = 0x99004444;
			int bottomColor = 0xFF990044;
			int strokeColor = 0xFF222222;
			renderer.setFillColors(strokeColor, topColor, bottomColor, bottomColor);
			renderer.setStrokeColors(strokeColor, 0xFFCCCCCC, 0xFFFF0099, 0xFFFF0099);
			((ScaleEffect) item.node).setHighlighted(false);
		}
	}
	
	/**
	 * Returns the current song ready to play, or null when the song item is disabled, the kit item
	 * is disabled, or a SongLoader yields no track. The chosen kit is attached to the track with
	 * attachSong before it is returned, so each call re-applies the current kit.
	 */
	public SoundTrack getSelectedLevel() {
		CarouselItem level = songList.getCurrentItem();
		if (!level.enabled) return null;
		rennetec.monkey.game.DrumKit assetsDrumkit = getProfile();
		if (assetsDrumkit == null) return null;
		SoundTrack currentLevel = (SoundTrack) songList.getCurrentItem().data;
		// A SongLoader entry is replaced by the track loadSong returns, so attachSong below acts
		// on that loaded track rather than the static entry.
		if (currentLevel instanceof SongLoader) {
			SongLoader loader = (SongLoader)currentLevel;
			if (loader != null)
				currentLevel = loader.loadSong();
			else
				currentLevel = null;
		}
		if (currentLevel == null) return null;
		// Carousel data for kits comes from allDrumkits, so this cast back to the flow DrumKit
		// type matches what loadDrumkits stored.
		currentLevel.attachSong((DrumKit)assetsDrumkit);
		return currentLevel;
	}
	
	@Override
	public BaseGame onTabChanged() {
		BaseGame screen;
		GameActivity activity = GameActivity.instance;
		Slot game = getSelectedGameMode();
		BaseGame child = game.getBounds();
		if (child != null) {
			activity.resumeScreen(child);
			screen = child;
		} else {
			Label message = new Label("- LOCKED -", 2000);
			message.textColor = -65536;
			message.shadowColor = -16777216;
			screen = null;
		}
		return screen;
	}
	
	/**
	 * Returns the current kit item's data, or null if that item is disabled; getSelectedLevel
	 * treats this null as no playable choice.
	 */
	public rennetec.monkey.game.DrumKit getProfile() {
		CarouselItem drumkit = drumkitList.getCurrentItem();
		if (!drumkit.enabled) return null;
		return (rennetec.monkey.game.DrumKit)drumkitList.getCurrentItem().data;
	}
	
	/**
	 * No enabled check here, unlike getProfile: a locked mode's Slot is returned as well.
	 */
	public Slot getSelectedGameMode() {
		return (Slot)gameModeList.getCurrentItem().data;
	}
	
	@Override
	public List loadSongs() {
		List list = new ArrayList();
		int i = 0;
		for (SoundTrack level : allLevels) {
			SongUnlock unlock = SongUnlock.getOrCreate(level.getTrackName());
			boolean unlocked = unlock != null && unlock.isUnlocked();
			PlanetDrawable bg = null;
			int icon = Drawables.rennetec_splash;
			if (unlocked) {
				// For unlocked tracks the first Level tagged with the track name supplies the
				// icon; with no match the icon stays rennetec_splash.
				List planets = GameActivity.instance.findTracksWithTag(level.getTrackName());
				if (planets != null && planets.size() > 0) {
					icon = ((Level)planets.get(0)).getIconId();
					// When noBitmapsMenu is set the planet is shown as a PlanetDrawable overlay,
					// otherwise bg stays null and the icon bitmap is loaded instead.
					if (GameActivity.instance.settings.noBitmapsMenu) {
						bg = new PlanetDrawable((Level)planets.get(0));
					}
				}
			} else {
				icon = Drawables.locked;
			}
			String title = unlocked ? level.getDisplayName() : "LOCKED";
			ScaleEffect node = new ScaleEffect();
			node.setScale(0.2f);
			if (bg != null) {
				node.setOverlay(bg);
			} else {
				node.setBitmap(BitmapCache.loadBitmap(icon));
			}
			node.setText(title);
			CarouselItem cItem = new CarouselItem();
			// index counts locked items too, so it equals the position in allLevels.
			cItem.index = i;
			cItem.data = level;
			cItem.node = node;
			cItem.enabled = unlocked;
			list.add(cItem);
			++i;
			if (!unlocked) {
				styleItem(cItem);
			}
		}
		return list;
	}
	
	@Override
	public List loadDrumkits() {
		List list = new ArrayList();
		int i = 0;
		for (DrumKit kit : allDrumkits) {
			rennetec.monkey.flow.storage.DrumKit profile = rennetec.monkey.flow.storage.DrumKit.findOrCreate(kit.getId());
			boolean isUnlocked = profile != null && profile.isUnlocked();
			int icon = isUnlocked ? Drawables.planet_alpha8 : Drawables.locked;
			String title = isUnlocked ? kit.getName() : "LOCKED";
			Bitmap iconIm = null;
			Drawable iconDr = null;
			if (isUnlocked) {
				// Icon lookup key is the prefix drumkit_ plus the kit id, e.g. an id of 3 gives
				// drumkit_3; the achievement's Drawable is used with noBitmapsMenu, its created
				// icon bitmap otherwise, and the drummer bitmap if no achievement matches.
				Achievement drumkitAchievement = Achievement.findByKey("drumkit_" + kit.getId());
				if (drumkitAchievement != null) {
					if (GameActivity.instance.settings.noBitmapsMenu) {
						iconDr = drumkitAchievement.getDrawable();
					} else {
						iconIm = drumkitAchievement.createIcon();
					}
				} else {
					iconIm = BitmapCache.loadBitmap(Drawables.achievement_drummer);
				}
			} else {
				iconIm = BitmapCache.loadBitmap(Drawables.locked);
			}
			ScaleEffect node = new ScaleEffect();
			node.setScale(0.2f);
			// An overlay takes precedence over a bitmap; locked kits always end up with the locked
			// bitmap.
			if (iconDr != null) {
				node.setOverlay(iconDr);
			} else if (iconIm != null) {
				node.setBitmap(iconIm);
			}
			node.setText(title);
			CarouselItem cItem = new CarouselItem();
			cItem.index = i;
			cItem.data = kit;
			cItem.node = node;
			cItem.enabled = isUnlocked;
			list.add(cItem);
			++i;
			if (!isUnlocked) {
				styleItem(cItem);
			}
		}
		return list;
	}

	@Override
	public List loadGameModes() {
		List list = new ArrayList();
		int i = 0;
		for (Slot slot : createGameModeItems()) {
			// Reads what createGameModeItems stored: selected as the unlock flag, index as the
			// icon drawable id and subtitle as the shown name.
			boolean isUnlocked = slot.selected;
			int icon = !isUnlocked ? Drawables.locked : slot.index;
			String title = !isUnlocked ? "LOCKED" : slot.subtitle;
			ScaleEffect node = new ScaleEffect();
			node.setScale(0.2f);
			node.setBitmap(BitmapCache.loadBitmap(icon));
			node.setText(title);
			CarouselItem cItem = new CarouselItem();
			cItem.index = i;
			cItem.data = slot;
			cItem.node = node;
			cItem.enabled = isUnlocked;
			list.add(cItem);
			++i;
			if (!isUnlocked) {
				styleItem(cItem);
			}
		}
		return list;		
	}
	
	@Override
	public Slot[] createGameModeItems() {
		Slot coordInfo = new CoordinationMode(this, this, "coord");
		coordInfo.subtitle = StringCache.getString(TextResourceIds.game_mode_coordination);
		coordInfo.title = StringCache.getString(TextResourceIds.game_mode_coordination_description);
		coordInfo.index = Drawables.achievement_beats_inarow;
		coordInfo.selected = rennetec.monkey.storage.Achievement.findByKey(coordInfo.label) != null;
		
		Slot rescueInfo = new RescueMode(this, this, "rescue");
		rescueInfo.subtitle = StringCache.getString(TextResourceIds.game_mode_rescue);
		rescueInfo.title = StringCache.getString(TextResourceIds.game_mode_rescue_description);
		rescueInfo.index = Drawables.achievement_gamemode_rescue;
		rescueInfo.selected = rennetec.monkey.storage.Achievement.findByKey(rescueInfo.label) != null;
		
		Slot danceInfo = new DanceMode(this, this, "dance");
		danceInfo.subtitle = StringCache.getString(TextResourceIds.game_mode_dance_off);
		danceInfo.title = StringCache.getString(TextResourceIds.game_mode_dance_off_description);
		danceInfo.index = Drawables.boss1_2;
		danceInfo.selected = rennetec.monkey.storage.Achievement.findByKey(danceInfo.label) != null;
		
		Slot asteroidInfo = new AsteroidsMode(this, this, "asteroids");
		asteroidInfo.subtitle = StringCache.getString(TextResourceIds.game_mode_asteroids);
		asteroidInfo.title = StringCache.getString(TextResourceIds.game_mode_asteroids_description);
		asteroidInfo.index = Drawables.planet_fly1;
		rennetec.monkey.storage.Achievement.findByKey(asteroidInfo.label);
		asteroidInfo.selected = rennetec.monkey.storage.Achievement.findByKey(asteroidInfo.label) != null;
		
		Slot defenseInfo = new DefenseMode(this, this, "defense");
		defenseInfo.subtitle = StringCache.getString(TextResourceIds.game_mode_defense);
		defenseInfo.title = StringCache.getString(TextResourceIds.game_mode_defense_description);
		defenseInfo.index = Drawables.achievement_gamemode_defend;
		new ChallengeAchievement(defenseInfo);
		defenseInfo.selected = rennetec.monkey.storage.Achievement.findByKey(defenseInfo.label) != null;
		
		Slot wormchaseInfo = new WormchaseMode(this, this, "wormchase");
		wormchaseInfo.subtitle = StringCache.getString(TextResourceIds.game_mode_wormchase);
		wormchaseInfo.title = StringCache.getString(TextResourceIds.game_mode_wormchase_description);
		wormchaseInfo.index = Drawables.achievement_gamemode_wormchase;
		wormchaseInfo.selected = rennetec.monkey.storage.Achievement.findByKey(wormchaseInfo.label) != null;
		
		// Only these modes are offered in the carousel
		return new Slot[] { coordInfo, danceInfo, wormchaseInfo, defenseInfo };
	}	
}
