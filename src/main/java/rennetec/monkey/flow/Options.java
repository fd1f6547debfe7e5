/*
 * Holds the graphics, menu and cache settings as public fields that other code reads directly. The
 * constructor applies resetDefaults. loadSettings overwrites the stored fields from Dictionary,
 * and saveSettings writes them back and updates the BitmapLoader sample size. applyMediumSettings
 * and applyLowSettings are quality presets that change only render fields in memory. getFlags
 * packs the render choices into one int bit mask.
 */
package rennetec.monkey.flow;

import android.os.Build;

import rennetec.monkey.flow.storage.Dictionary;
import rennetec.scene.BitmapLoader;

public class Options {
	public boolean enabled = false;

	public boolean transparentBackgrounds;
	public boolean extendedLighting;
	public int numberOfStars;

	public boolean particles;
	public boolean fx;

	public boolean animatedSpeechBubbles;
	public boolean moveSpeechBubbles;
	public boolean classicHighlightNumbers;
	public boolean highlightNumbers;
	public boolean highlightNumbersAlways;
	public int drumRatingDisplayType;

	public boolean onlineStuff;

	public float sceneSize = 1.0f;
	public boolean crispText = false;
	public boolean menuTextFix = false;
	public boolean antialias = true;
	public boolean forceRestartOnGameFinished = false;
	public boolean lowMemHack = false;
	public boolean purist = false;
	public boolean lefty = false;
	
	public boolean menuButtonTexts = false;
	/**
	 * resetDefaults, run by the constructor, sets this to false, so new instances start with
	 * dragging off despite this initializer.
	 */
	public boolean menuButtonDragging = true;
	public boolean menuButtonPendulars = true;
	/**
	 * These three floats, the cache fields and lefty are not touched by resetDefaults, so they
	 * keep their initializers until loadSettings reads them.
	 */
	public float menuButtonSpeedMul = 1.0f;
	public float menuButtonFriction = 5f;
	public float menuButtonRoughnessOfSea = 0.5f;
	public boolean menuKeepScreenOn = true;
	
	/**
	 * loadSettings passes 100, not this 10, as the fallback for its key.
	 */
	public float cacheSize = 10.0f;
	public boolean cacheStorageExternal = true;
	
	public boolean noBitmapsMenu = true;

	/**
	 * Read by the screens and games but not stored: each keeps its value for this run.
	 */
	public boolean hyperMode = false;
	public boolean tutorialEnabled = false;
	public int loopDelay = 0;
	public boolean useScreenSize = false;
	public boolean textAtTop = false;
	public boolean compactTop = false;
	public boolean blockyHidden = false;
	public boolean unlockAll = false;
	public boolean overlayEnabled = true;
	public boolean overlayHidden = false;
	public boolean musicEnabled = true;
	public boolean soundEnabled = true;
	public int starfieldMode = 0;
	public boolean tickerEnabled = false;
	public boolean hideBubbleText = false;
	public boolean autoTune = false;
	public boolean moreAliens = false;

	public Options() {
		resetDefaults();
	}
	
	/**
	 * Sets defaults for the render, online, memory and menu switches; fields not named here,
	 * including the run-only ones from hyperMode down, keep their current values.
	 */
	public void resetDefaults() {
		transparentBackgrounds = true;
		extendedLighting = true;
		
		numberOfStars = 200;
		particles = true;
		fx = true;
		animatedSpeechBubbles = true;
		moveSpeechBubbles = true;
		classicHighlightNumbers = false;
		highlightNumbers = true;
		highlightNumbersAlways = false;
		drumRatingDisplayType = 0;
		onlineStuff = true;
		sceneSize = 1.0f;
		crispText = false;
		menuTextFix = false;
		antialias = true;
		forceRestartOnGameFinished = false;
		lowMemHack = false;
		purist = false;
		
		menuButtonTexts = false;
		menuButtonDragging = false;
		// API level 11 and up enables pendular buttons, and noBitmapsMenu below uses the inverse
		// test, so exactly one of the two starts true.
		menuButtonPendulars = Build.VERSION.SDK_INT >= 11;
		menuKeepScreenOn = true;
		
		noBitmapsMenu = Build.VERSION.SDK_INT < 11;
	}

	/**
	 * Like resetDefaults for the render fields but with 350 stars; classic highlighting, online,
	 * menu and memory fields are left alone, and nothing is stored until saveSettings.
	 */
	public void applyMediumSettings() {
		transparentBackgrounds = true;
		extendedLighting = true;
		
		numberOfStars = 350;
		particles = true;
		fx = true;
		animatedSpeechBubbles = true;
		moveSpeechBubbles = true;
		highlightNumbers = true;
		highlightNumbersAlways = false;
		drumRatingDisplayType = 0;
		sceneSize = 1.0f;
		crispText = false;
		antialias = true;
	}

	/**
	 * Cheapest preset: 40 stars, effects, lighting and antialiasing off, drum rating display type
	 * 1 instead of 0, while bubbles still move.
	 */
	public void applyLowSettings() {
		transparentBackgrounds = false;
		extendedLighting = false;
		
		numberOfStars = 40;
		particles = false;
		fx = false;
		animatedSpeechBubbles = false;
		moveSpeechBubbles = true;
		highlightNumbers = false;
		highlightNumbersAlways = false;
		drumRatingDisplayType = 1;
		sceneSize = 1.0f;
		crispText = false;
		antialias = false;
	}

	/**
	 * Each get call's second argument matches resetDefaults or the field initializer, except
	 * cacheSize.
	 */
	public void loadSettings() {
		// Several keys differ from their field names, such as enableParticles for particles, so a
		// key renamed here must change in saveSettings too or stored values stop being read.
		transparentBackgrounds = Dictionary.getBoolean("enableTransparentBackgrounds", true);
		extendedLighting = Dictionary.getBoolean("enableExtendedLighting", true);
		
		numberOfStars = Dictionary.getInt("numberOfStars", 200);
		particles = Dictionary.getBoolean("enableParticles", true);
		fx = Dictionary.getBoolean("enableFX", true);
		animatedSpeechBubbles = Dictionary.getBoolean("animatedSpeechBubbles", true);
		moveSpeechBubbles = Dictionary.getBoolean("moveSpeechBubbles", true);
		classicHighlightNumbers = Dictionary.getBoolean("enableClassicHighlightNumbers", false);
		highlightNumbers = Dictionary.getBoolean("enableHighlightNumbers", true);
		highlightNumbersAlways = Dictionary.getBoolean("enableHighlightNumbersAlways", false);
		drumRatingDisplayType = Dictionary.getInt("drumRatingDisplayType", 0);
		onlineStuff = Dictionary.getBoolean("enableOnlineStuff", true);
		sceneSize = Dictionary.getFloat("sceneSize", 1.0f);
		crispText = Dictionary.getBoolean("crispText", false);
		menuTextFix = Dictionary.getBoolean("menuTextFix", false);
		antialias = Dictionary.getBoolean("antialias", true);
		forceRestartOnGameFinished = Dictionary.getBoolean("forceRestartOnGameFinished", false);
		lowMemHack = Dictionary.getBoolean("lowMemHack", false);
		purist = Dictionary.getBoolean("enablePurist", false);
		
		menuButtonTexts = Dictionary.getBoolean("menuButtonTexts", false);
		menuButtonDragging = Dictionary.getBoolean("menuButtonDragging", false);
		menuButtonPendulars = Dictionary.getBoolean("menuButtonPendulars", Build.VERSION.SDK_INT >= 11);
		menuButtonSpeedMul = Dictionary.getFloat("menuButtonSpeedMul", 1.0f);
		menuButtonFriction = Dictionary.getFloat("menuButtonFriction", 5f);
		menuButtonRoughnessOfSea = Dictionary.getFloat("menuButtonRoughnessOfSea", 0.5f);
		menuKeepScreenOn = Dictionary.getBoolean("menuKeepScreenOn", true);
		
		cacheSize = Dictionary.getFloat("cacheSize", 100);
		cacheStorageExternal = Dictionary.getBoolean("cacheStorageExternal", true);
		
		noBitmapsMenu = Dictionary.getBoolean("noBitmapsMenu", Build.VERSION.SDK_INT < 11);
		lefty = Dictionary.getBoolean("lefty", false);
	}

	public void saveSettings() {
		Dictionary.putBoolean("enableTransparentBackgrounds", transparentBackgrounds);
		Dictionary.putBoolean("enableExtendedLighting", extendedLighting);
		
		Dictionary.putInt("numberOfStars", numberOfStars);
		Dictionary.putBoolean("enableParticles", particles);
		Dictionary.putBoolean("enableFX", fx);
		Dictionary.putBoolean("animatedSpeechBubbles", animatedSpeechBubbles);
		Dictionary.putBoolean("moveSpeechBubbles", moveSpeechBubbles);
		Dictionary.putBoolean("enableClassicHighlightNumbers", classicHighlightNumbers);
		Dictionary.putBoolean("enableHighlightNumbers", highlightNumbers);
		Dictionary.putBoolean("enableHighlightNumbersAlways", highlightNumbersAlways);
		Dictionary.putInt("drumRatingDisplayType", drumRatingDisplayType);
		Dictionary.putBoolean("enableOnlineStuff", onlineStuff);
		Dictionary.putFloat("sceneSize", sceneSize);

		Dictionary.putBoolean("menuTextFix", menuTextFix);
		Dictionary.putBoolean("antialias", antialias);
		Dictionary.putBoolean("forceRestartOnGameFinished", forceRestartOnGameFinished);
		Dictionary.putBoolean("lowMemHack", lowMemHack);
		Dictionary.putBoolean("enablePurist", purist);

		Dictionary.putBoolean("menuButtonTexts", menuButtonTexts);
		Dictionary.putBoolean("menuButtonDragging", menuButtonDragging);
		Dictionary.putBoolean("menuButtonPendulars", menuButtonPendulars);
		Dictionary.putFloat("menuButtonSpeedMul", menuButtonSpeedMul);
		Dictionary.putFloat("menuButtonFriction", menuButtonFriction);
		Dictionary.putFloat("menuButtonRoughnessOfSea", menuButtonRoughnessOfSea);
		Dictionary.putBoolean("menuKeepScreenOn", menuKeepScreenOn);
		
		Dictionary.putFloat("cacheSize", cacheSize);
		Dictionary.putBoolean("cacheStorageExternal", cacheStorageExternal);
		
		Dictionary.putBoolean("noBitmapsMenu", noBitmapsMenu);
		Dictionary.putBoolean("lefty", lefty);

		// crispText is forced off whenever sceneSize is exactly 1.0 and only then stored, so it is
		// written last. Example: sceneSize 1.0 with crispText true stores false and clears the
		// field; at 1.5 the true is kept.
		if(sceneSize == 1.0f) crispText = false;
		Dictionary.putBoolean("crispText", crispText);

		// loadSettings does not set the sample size, so lowMemHack only changes bitmap loading (2
		// when on, 1 when off) once saveSettings runs.
		if(lowMemHack) BitmapLoader.setSampleSize(2);
		else BitmapLoader.setSampleSize(1);
	}
	
	/**
	 * Each setting adds a distinct power of two, so the sum equals a bitwise OR.
	 * drumRatingDisplayType adds one of 128, 256, 512 or 1024 only for values 0 to 3, and nothing
	 * otherwise. Example: antialias and fx on, type 1, the rest off gives 1 + 4 + 256 = 261.
	 */
	public int getFlags() {
		int flags = 0;
		if(antialias) flags += 1;
		if(transparentBackgrounds) flags += 2;
		if(fx) flags += 4;
		if(particles) flags += 8;
		if(animatedSpeechBubbles) flags += 16;
		if(highlightNumbers) flags += 32;
		if(highlightNumbersAlways) flags += 64;
		if(drumRatingDisplayType == 0) flags += 128;
		if(drumRatingDisplayType == 1) flags += 256;
		if(drumRatingDisplayType == 2) flags += 512;
		if(drumRatingDisplayType == 3) flags += 1024;
		if(classicHighlightNumbers) flags += 2048;
		if(extendedLighting) flags += 4096;
		
		return flags;
	} 

}
