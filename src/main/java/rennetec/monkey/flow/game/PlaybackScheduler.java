/*
 * NoteScheduler variant for the adaptive game that also tells a NoteListener about automatically
 * pressed steps. refresh chooses preload from the bar that is current before advancing, and sets
 * followBeat to whether the bar is active, so notes are queued for miss checks only in active
 * bars.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.level.BeatGenerator;
import rennetec.monkey.flow.level.Note;

public class PlaybackScheduler extends NoteScheduler {
	protected AdaptiveGame settings;
	public NoteListener listener;

	public PlaybackScheduler(AdaptiveGame conductor) {
		super(conductor);
		this.settings = conductor;
	}

	@Override
	public void drawBeatNumbers() {
		if (!active)
			return;
		BeatClock clock = conductor.timing;
		int beat = clock.beatCount;
		int beatInBar = clock.beatInBar;
		Note[] barNotes = (Note[]) currentBar.stepNotes
				.get(beat - currentBar.startTick);
		if (barNotes != null) {
			DrumNote[] drums = new DrumNote[barNotes.length];
			int dcount = 0;
			for (Note note : barNotes) {
				drums[dcount++] = note.key;
				if (followBeat && note.playTime == 0
						&& conductor.state == 2
						&& !conductor.paused
						&& note.velocity == conductor.game.laneIndex) {
					pendingNotes.add(note);
				}
			}
			// Active reversed bars press no pads and notify no listener, though their notes are
			// still queued above.
			if (!currentBar.reversed || !currentBar.active) {
				boolean simulatePress = (conductor.streak == 0
						|| !conductor.stats.mastered
						|| conductor.state != 2 || !currentBar.active);
				// Beat markers appear only on inactive bars; otherwise the base class's conditions
				// apply.
				if (currentBar.active || !showBeatNumbers
						|| conductor.state != 2
						|| (!simulatePress && !forceShow))
					conductor.game.sprites.triggerPads(drums,
							simulatePress, null);
				else {
					String beatMarker = Integer
							.toString((beatInBar / 4) + 1);
					if (beatInBar % 4 != 0)
						beatMarker += "*";
					conductor.game.sprites.triggerPads(drums,
							simulatePress, beatMarker);
				}

				// The listener hears only about steps that were pressed automatically.
				if (simulatePress && listener != null) {
					listener.onHitsReady(drums);
				}
			}
		}
	}

	@Override
	public void advanceBar() {
		super.advanceBar();
	}

	@Override
	public void refresh() {
		// Active bars from a BeatGenerator are built without preload.
		if (currentBar != null && currentBar.active
				&& currentBar.pattern instanceof BeatGenerator)
			preload = false;
		else
			preload = true;
		advanceBar();
		if (!autoMode)
			pendingNotes.clear();
		else {
			followBeat = currentBar.active;
			drawBeatNumbers();
			flushPending();
		}
	}

}
