package rennetec.monkey.flow.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundBank;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.ViewIds;
import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.effects.StoryScreen;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.SceneTaps;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.LevelStats;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.game.DrumPad;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.storage.HighScore;
import rennetec.monkey.storage.StorageManager;
import rennetec.scene.SpriteManager;
import rennetec.scene.view.SceneNode;

/** Playing a level: loading, pads, scoring, story scenes, exit, results, highscore and replay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelPlayTest {

	/** Stops the round's clock thread, which would otherwise outlive the test, and the stand-in. */
	@After
	public void stop() {
		if (GameActivity.instance.getCurrentScreen() != null)
			GameActivity.instance.getCurrentScreen().dispose();
		Host.server.stop();
		Host.server = null;
	}

	static ShadowSoundPool pool() {
		return shadowOf(GameContext.sounds.pool);
	}

	/** The sound's playbacks; the game's threads play sounds while they are read, so a read they cut into is done again. */
	static List<ShadowSoundPool.Playback> playbacks(int soundId) {
		for (;;)
			try {
				return pool().getResourcePlaybacks(soundId);
			} catch (ConcurrentModificationException e) {
			}
	}

	static boolean played(int soundId) {
		return !playbacks(soundId).isEmpty();
	}

	/** Pixels of the frame inside the box that are light (white or pale text). */
	static int lightPixels(Bitmap b, int left, int top, int right, int bottom) {
		int n = 0;
		for (int y = top; y < bottom; y++)
			for (int x = left; x < right; x++) {
				int c = b.getPixel(x, y);
				if (Color.red(c) > 200 && Color.green(c) > 150 && Color.blue(c) > 150)
					n++;
			}
		return n;
	}

	@Test
	public void startedLevelShowsLoadingLoadsItsSoundsAndStartsPlaying() throws Exception {
		BaseGame game = Levels.start(() -> PlanetRegistry.alpha1, 0);

		// Loading: the spinner in the middle and the percentage below it.
		Bitmap loading = Host.frame();
		assertEquals(0, game.getState());
		assertTrue(lightPixels(loading, 0, 370, 800, 410) > 300);
		assertEquals(100, ((SoundBank) GameContext.sounds).progress);

		// The first four pads' sounds are played once, silently, before the ship comes in.
		Host.waitFor(() -> game.getState() != 0, 10000);
		for (int i = 0; i < 4; i++)
			assertEquals(0f, playbacks(game.getGame().sprites.notes.get(i).soundId).get(0).leftVolume, 0f);
		assertTrue(SpriteManager.instance.getActors().contains(game.recorder));

		// The level opens with its story; after Skip the round plays its own track.
		skipStory(game);
		Host.waitFor(() -> played(SoundIds.song_eighties1_loop1) && game.getTiming().getBeatCount() > 0, 10000);
	}

	/** Waits for the story scene to come up, skips it and waits until the round plays again. */
	static void skipStory(BaseGame game) {
		Host.waitFor(() -> game.getState() == 6, 10000);
		Levels.skipUntilPlaying(game, 20000);
	}

	/** Starts Alpha1 and skips its opening story, so the round is playing. */
	static BaseGame playing() throws Exception {
		BaseGame game = Levels.start(() -> PlanetRegistry.alpha1, 0);
		skipStory(game);
		return game;
	}

	/** Mean of red, green and blue over the box. */
	static float brightness(Bitmap b, RectF r) {
		long sum = 0;
		int n = 0;
		for (int y = (int) r.top; y < (int) r.bottom; y += 2)
			for (int x = (int) r.left; x < (int) r.right; x += 2, n++)
				sum += Color.red(b.getPixel(x, y)) + Color.green(b.getPixel(x, y)) + Color.blue(b.getPixel(x, y));
		return sum / (3f * n);
	}

	@Test
	public void padTouchPlaysItsSoundLightsItAndHitsTheBeat() throws Exception {
		BaseGame game = playing();
		// The bass drum is in none of the first stage's patterns, so only the finger presses it.
		DrumPad bass = game.getGame().sprites.notes.get(0);
		RectF r = bass.getScreenRect();
		Bitmap idle = Host.frame();
		int played = playbacks(bass.soundId).size();
		float[] corner = GameContext.getView().gradient.corner1Hsv.clone();

		Host.touch(MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
		assertEquals(played + 1, playbacks(bass.soundId).size());
		assertTrue(playbacks(bass.soundId).get(played).leftVolume > 0);
		assertEquals(bass.getHsv()[0], GameContext.getView().gradient.corner1Hsv[0], 0f);
		assertTrue(GameContext.getView().gradient.corner1Hsv[2] > corner[2]);
		assertTrue(brightness(Host.frame(), r) > brightness(idle, r) + 10);
		Host.touch(MotionEvent.ACTION_UP, r.centerX(), r.centerY());

		// Hitting each note on its pad in time completes the bars.
		long drums = game.stats.settings.drumsHit;
		Levels.play(game, () -> game.streak >= 1);
		assertTrue(game.streak >= 1);
		assertTrue(game.stats.settings.drumsHit > drums);
	}

	@Test
	public void beatsOnTimeScoreAndStreakMissesCostAndFail() throws Exception {
		BaseGame game = playing();
		Levels.play(game, () -> game.streak >= 3);
		int score = game.score;
		assertTrue(game.streak >= 3);
		assertEquals(game.streak, game.maxStreak);
		assertTrue(score > 0);
		// The HUD shows the round's score.
		Host.waitFor(() -> GameActivity.instance.getGame().auxRenderer.score == score, 5000);

		// Missing the next bar's beats breaks the streak, plays the fail sound and costs 5000.
		pool().clearPlayed();
		Host.waitFor(() -> game.streak == 0 && game.score != score, 10000);
		assertTrue(played(SoundIds.fx_fail));
		assertEquals(Math.max(0, score - 5000), game.score);
		assertTrue(game.maxStreak >= 3);
	}

	@Test
	public void firstSpecialDrumHitStartsTheCombo() throws Exception {
		// Alpha1's tutorial keeps the special drums off; Alpha5 has them once they are unlocked.
		BaseGame game = Levels.start(() -> {
			Achievement.specialDrums.unlock();
			return PlanetRegistry.alpha5;
		}, 0);
		skipStory(game);
		DrumNote special = null;
		for (DrumNote pad : game.getGame().sprites.notes)
			if (special == null && pad.flashing)
				special = pad;
		DrumNote crash = special;
		// Four bars in a row open the special drums' beat window.
		Levels.play(game, () -> game.streak >= 4 && crash.isHittable());
		Levels.hit(crash);
		assertEquals(1, game.combo);
		assertEquals(1, game.maxCombo);
	}

	@Test
	public void storySceneRunsUntilSkipped() throws Exception {
		BaseGame game = Levels.start(() -> PlanetRegistry.alpha1, 0);
		Host.waitFor(() -> game.getState() == 6, 10000);
		assertTrue(game.isPaused());
		StoryScreen story = game.overlay;
		assertTrue(GameActivity.instance.getGame().getEther().getActors().contains(story));
		// The caption bar comes up at the bottom with its two lines.
		Host.waitFor(() -> lightPixels(Host.frame(), 0, 410, 800, 480) > 300, 10000);

		skipStory(game);
		Host.waitFor(() -> !GameActivity.instance.getGame().getEther().getActors().contains(story), 5000);
	}

	@Test
	public void backKeyAsksBeforeLeavingNoResumesYesShowsResults() throws Exception {
		BaseGame game = playing();
		ask(game);
		assertTrue(game.isPaused());
		// The buttons sit at 12-49% and 51-88% of the width, 50-70% of the height.
		int beat = game.getTiming().getBeatCount();
		Host.tap(556, 288);
		Host.waitFor(() -> !game.isPaused() && game.getTiming().getBeatCount() > beat, 5000);
		assertEquals(2, game.getState());

		ask(game);
		Host.tap(244, 288);
		Host.waitFor(() -> game.gameOverScreen != null, 5000);
		assertTrue(game.ended);
		assertEquals(5, game.getState());
		assertEquals(3, Host.state());
		assertNotNull(game.gameOverScreen);
	}

	/** Presses Back in the round and waits until the question is up. */
	static void ask(BaseGame game) {
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.waitFor(() -> game.hint != null && game.hint.isSettled(), 5000);
	}

	/** Plays a few bars, then leaves the round with Back and Yes; returns when the server's rank is in. */
	static GameOverScreen results(BaseGame game) throws Exception {
		Levels.play(game, () -> game.streak >= 1);
		ask(game);
		Host.tap(244, 288);
		String key = "last_rank_" + game.getGame().getStage().getId() + "_" + game.difficulty;
		Host.waitFor(() -> Dictionary.getStringOrDefault(key, null) != null, 10000);
		return game.gameOverScreen;
	}

	@Test
	public void resultsStoreTheRoundAndShowScoreRankAndObjectives() throws Exception {
		BaseGame game = playing();
		GameOverScreen over = results(game);
		String planet = game.getGame().getStage().getId();

		PlanetStats stats = PlanetStats.loadByPlanetAndDifficulty(planet, 0);
		assertEquals(1, stats.getGamesPlayed());
		assertEquals(1, stats.getGamesLost());
		assertEquals(game.maxStreak, stats.getBestBeatsInARow());
		assertTrue(stats.getDrumsHit() > 0);
		LevelStats stage = LevelStats.findByLevel(planet, 0, 0);
		assertEquals(1, stage.attempts);
		assertEquals(stats.getDrumsHit(), stage.drumsHit);
		// The goal score was not reached: no star.
		assertEquals(0, game.getGame().getStage().getGoals(0));
		// Each achievement listed is unlocked in the scores database.
		for (Object a : over.objectives) {
			rennetec.monkey.storage.Achievement state = ((Achievement) a).getState();
			Cursor row = StorageManager.getHelper().getReadableDatabase().rawQuery(
					"SELECT key FROM achievement WHERE criteria1 = ? AND criteria2 = ?", new String[] { state.getCriteria1(), state.getCriteria2() });
			assertTrue(row.moveToFirst());
			row.close();
		}

		// The server's rank is shown, then the failed objectives buzz.
		assertEquals(1, over.scoreboard.rank);
		assertEquals("1 / 1", Dictionary.getStringOrDefault("last_rank_" + planet + "_0", null));
		Host.waitFor(() -> played(SoundIds.fx_buzz), 10000);
	}

	/**
	 * Taps the results' button on its outer quarter, which the results list (20-80% of the width)
	 * never covers: the button swings on its pendulum partly under the list, and the list takes the
	 * taps there. Returns the name prompt.
	 */
	static Dialog namePrompt(SceneNode button) {
		SceneTaps.settle(button);
		RectF r = button.getScreenBounds();
		Host.tap(r.centerX() < 400 ? r.left + r.width() / 4 : r.right - r.width() / 4, r.centerY());
		Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
		return ShadowDialog.getLatestDialog();
	}

	static void enterName(Dialog prompt, String name) {
		((EditText) prompt.findViewById(ViewIds.editText1)).setText(name);
		prompt.findViewById(ViewIds.button1).performClick();
		Host.step();
	}

	static void headset(int state) {
		Host.activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void levelUpThenRankedScoreAsksForANameCheatsNeedAHeadsetThenMainMenu() throws Exception {
		BaseGame game = playing();
		// Good bars have brought the stage's progress to its goal (a minute of them would): the next
		// good bar that ends the pattern levels the stage up, worth 10000, and its story begins.
		game.level = game.stats.lengthMs;
		Levels.play(game, () -> game.getGame().laneIndex != 0);
		assertEquals(1, game.getGame().laneIndex);
		assertTrue(game.score >= 10000);
		skipStory(game);
		GameOverScreen over = results(game);
		String planet = game.getGame().getStage().getId();
		// The score counts up with its tick.
		Host.waitFor(() -> played(SoundIds.score_bing), 10000);

		Dialog prompt = namePrompt(over.menuButton);
		assertEquals("Orbitfield", ((EditText) prompt.findViewById(ViewIds.editText1)).getText().toString());

		// With a headset plugged in, the cheat unlocks the special drums and every locked planet.
		headset(1);
		assertTrue(PlanetRegistry.alpha2.isActive());
		enterName(prompt, "captaincheat");
		assertTrue(prompt.isShowing());
		assertNotNull(Achievement.specialDrums.getState());
		assertTrue(over.stats.items.contains(PlanetRegistry.alpha2));

		// Without one, a cheat is just a name.
		headset(0);
		enterName(prompt, "UNDERACHIEVER");
		assertFalse(prompt.isShowing());
		assertEquals("UNDERACHIEVER", Dictionary.getString("lastHighscoreName"));
		boolean listed = false;
		for (Object o : HighScore.listAll(planet, 0))
			listed |= ((HighScore) o).getName().equals("UNDERACHIEVER") && ((HighScore) o).getScore() == game.score;
		assertTrue(listed);

		// Then back to the menu, with the round released.
		Host.waitFor(() -> Host.state() == 1, 5000);
		assertTrue(game.disposed);
		assertNull(GameActivity.instance.getCurrentScreen());
	}

	@Test
	public void replayStartsTheNextGameWithALoadingTip() throws Exception {
		BaseGame game = playing();
		GameOverScreen over = results(game);
		enterName(namePrompt(over.restartButton), "Tester");

		BaseGame next = GameActivity.instance.getCurrentScreen();
		assertNotSame(game, next);
		assertTrue(game.disposed);
		assertEquals(0, next.getState());
		assertEquals(game.difficulty, next.difficulty);
		// The tips were fetched during the first load; this one is picked among those whose
		// conditions hold ("perfect" needs five games played, "medals" one).
		assertTrue(Arrays.asList("server", "beat", "medals").contains(next.currentLoadingText.key));
		assertEquals(next.currentLoadingText.key, Dictionary.getString("last_loading_text"));
		assertTrue(lightPixels(Host.frame(), 0, 422, 800, 480) > 100);

		// Touching the tip opens its page.
		RectF tip = GameActivity.instance.getGame().getAreaForLoadingTextButton();
		Host.touch(MotionEvent.ACTION_DOWN, tip.centerX(), tip.centerY());
		Intent open = shadowOf(Host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(next.currentLoadingText.url, open.getDataString());
	}

	@Test
	public void roundEndsWhenItsTimeIsUp() throws Exception {
		BaseGame game = Levels.start(() -> PlanetRegistry.alpha5, 1);
		skipStory(game);
		// The round began its whole time ago: the beat clock finds the time up.
		game.startTime -= game.getGame().duration;
		Host.waitFor(() -> game.ended, 5000);
		assertTrue(game.timeUp);
		Host.waitFor(() -> game.getState() == 5, 10000);
		// The results open on a tap once the round has been over for 3 s.
		Host.waitFor(() -> System.currentTimeMillis() - game.gameEndTime > 3000, 10000);
		Host.tap(400, 200);
		Host.waitFor(() -> Host.state() == 3, 5000);
		assertEquals(1, LevelStats.findByLevel(game.getGame().getStage().getId(), 1, 0).timeUps);
	}
}
