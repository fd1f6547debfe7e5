/*
 * Runs the game's step clock on its own thread, calling BaseGame.receiveBeat once per step and
 * tracking the step count and the position within a bar of beatsPerBar steps. Each step is due at
 * startTime plus beatCount times beatIntervalMs, which setBpm sets. pause stops the thread, and
 * start begins again from step zero.
 */
package rennetec.monkey.flow.game;

public class BeatClock implements Runnable {
	protected BaseGame callback;
	protected long startTime, lastTickTime, pauseTime;
	protected int beatCount, beatInBar;
	protected volatile boolean running;
	protected volatile Thread loopThread;
	protected float beatIntervalMs, bpm;
	protected int beatsPerBar = 16;

	public BeatClock(BaseGame callback) {
		this.callback = callback;
	}

	public float getBeatProgress(int divider) {
		float beatProgress = 0;
		if (lastTickTime > 0) {
			// Uses the group of divider steps that holds the last fired step. With divider 4,
			// beatCount 6 and 125 ms steps, the group starts at step 4, so 625 ms after start the
			// progress is 125/500 = 0.25.
			int beat = (beatCount / divider) * divider;
			if (beat == beatCount)
				beat -= divider;
			long beatTiming = (long) (startTime + (double) beat * beatIntervalMs);
			beatProgress = (float) ((double) (System.currentTimeMillis() - beatTiming)
					/ (beatIntervalMs * divider));
		}
		return beatProgress;
	}

	public void start() {
		if (!running) {
			running = true;
			beatCount = 0;
			startTime = System.currentTimeMillis();
			loopThread = new Thread(this);
			loopThread.start();
		}
	}

	public void setBpm(float bpm) {
		this.bpm = bpm;
		this.beatIntervalMs = 60000 / bpm;
		// Each beat is split into beatsPerBar/4 steps: 120 bpm gives 500 ms, divided by 4 for 16
		// steps, which is 125 ms.
		beatIntervalMs /= (beatsPerBar / 4);
	}

	public long getBeatTime(int beatNum) {
		return (long) (startTime + (beatIntervalMs * (double) beatNum));
	}

	public void pause() {
		pauseTime = System.currentTimeMillis();
		// Stops the loop thread only; start() then restarts counting from step 0.
		running = false;
	}

	public float getBeatIntervalMs() {
		return this.beatIntervalMs;
	}

	public int getBeatCount() {
		return beatCount;
	}

	public int getBeatInBar() {
		return this.beatInBar;
	}

	@Override
	public void run() {
		// The thread identity check lets a loop left over from an earlier start exit once start
		// has made a new thread.
		while (running && Thread.currentThread() == loopThread) {
			long currentTime = System.currentTimeMillis();
			long beatTiming = (long) (startTime + (beatIntervalMs * (double) beatCount));
			// At most one step fires per 1 ms pass, so after a stall the late steps fire on
			// successive passes.
			if (beatTiming <= currentTime) {
				callback.receiveBeat();
				lastTickTime = System.currentTimeMillis();
				beatCount++;
				beatInBar = beatCount % beatsPerBar;
			}

			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
