/*
 * Event that returns its sound only while every gate passes and returns silentSound otherwise.
 * Each getSound call finds the current game screen once and caches it, then counts the call. It
 * then checks, in order, a play limit, a warm-up call count, and two thresholds on the screen's
 * streak and combo. Only a call that passes all four counts as a play.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;

public class GatedEvent extends Event {

	protected int tick;
	protected int sound;

	protected int playLimit = 1;

	// returned instead of the sound while gated
	protected int silentSound;

	protected int playCount;
	protected int callCount;

	protected long lastPlayTime;

	protected int warmup;

	protected int minQueued;

	protected int minRemaining;

	protected BaseGame state;

	public GatedEvent(int tick, int sound) {
		this.tick = tick;
		this.sound = sound;
	}

	@Override
	public int[] getSounds() {
		return new int[]{sound};
	}

	@Override
	public int getSound() {
		if (state == null) {
			state = GameActivity.instance.getCurrentScreen();
			if (state == null) {
				// With no screen it returns 0 before counting, so warm-up calls are counted only
				// once a screen exists.
				return 0;
			}
		}

		callCount++;

		// A gate set to 0 is skipped. With the default playLimit of 1 the sound plays once and
		// every later call returns silentSound. With warmup 3, calls 1 and 2 stay silent and call
		// 3 can play.
		if (playLimit > 0 && playCount >= playLimit) {
			// return silent sound
			return silentSound;
		} else if (warmup > 0 && warmup > callCount) {
			// return silent sound
			return silentSound;
		} else if (minQueued > 0 && state.streak < minQueued) {
			// return silent sound
			return silentSound;
		} else if (minRemaining > 0 && state.combo < minRemaining) {
			// return silent sound
			return silentSound;
		}

		// return play sound
		lastPlayTime = System.currentTimeMillis();
		// Only calls that really play are counted, so playLimit caps plays, not calls.
		playCount++;
		return sound;
	}
}
