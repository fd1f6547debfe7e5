package rennetec.monkey.flow.game;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import android.graphics.RectF;
import android.view.MotionEvent;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.screens2.SceneTaps;
import rennetec.monkey.game.DrumPad;

/** Starts a planet's level the way its planet page does, and plays it as the user would. */
public class Levels {

	/**
	 * Starts the game; from the home menu, with the welcome message closed, starts the planet's level
	 * (the planets exist once the game runs) as LevelLaunchRunnable does.
	 */
	public static BaseGame start(Supplier<Level> planet, int difficulty) throws IOException {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		GameActivity.instance.getGame().sceneController.started = true;
		BaseGame game = planet.get().getGame(difficulty);
		GameActivity.instance.resumeScreen(game);
		return game;
	}

	/** Taps the story scene's Skip button in the top right corner. */
	public static void skip(BaseGame game) {
		Host.tap(game.width * 0.9f, game.height * 0.07f);
	}

	/**
	 * Taps Skip until the story has gone and the round plays: a tap before the story's button is up
	 * does nothing. Fails after maxMs.
	 */
	public static void skipUntilPlaying(BaseGame game, long maxMs) {
		Host.waitFor(() -> {
			if (game.getState() == 6)
				skip(game);
			return game.getState() == 2 && !game.isPaused();
		}, maxMs);
	}

	/** Presses and lifts a finger on the middle of the pad. */
	public static void hit(DrumPad pad) {
		RectF r = pad.getScreenRect();
		Host.touch(MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
		Host.touch(MotionEvent.ACTION_UP, r.centerX(), r.centerY());
	}

	/** Plays about ms of the round's beats, counted on its beat clock, as play(game, done) does. */
	public static void play(BaseGame game, long ms) throws InterruptedException {
		int end = game.getTiming().getBeatCount() + (int) (ms / game.getTiming().getBeatIntervalMs());
		play(game, () -> game.getTiming().getBeatCount() >= end);
	}

	/**
	 * Plays as a player who keeps to the beat until done holds or the round has ended: each note of
	 * the bar and the next one not yet played is hit on its pad at the note's time; frames run in
	 * between while no note is due before the next frame is through.
	 */
	public static void play(BaseGame game, BooleanSupplier done) throws InterruptedException {
		Set<Note> played = new HashSet<Note>();
		long frame = 0;
		while (!done.getAsBoolean() && !game.ended) {
			Note next = null;
			long now = System.currentTimeMillis();
			// A note is still hit a little late (a busy machine wakes late), within half a step.
			long late = (long) (game.getTiming().getBeatIntervalMs() / 2);
			Measure bar = game.getBeatInput().currentBar;
			for (Measure m : new Measure[] { bar, bar == null ? null : bar.nextMeasure })
				for (Object step : m == null ? new Object[0] : m.stepNotes.values().toArray())
					for (Note n : (Note[]) step)
						if (!played.contains(n) && n.playTime == 0 && n.tick > now - late && (next == null || n.tick < next.tick))
							next = n;
			if (next == null || next.tick - now > 2 * frame + 50) {
				Host.step();
				frame = System.currentTimeMillis() - now;
				continue;
			}
			while (System.currentTimeMillis() < next.tick)
				Thread.sleep(1);
			hit(next.key);
			played.add(next);
		}
	}
}
