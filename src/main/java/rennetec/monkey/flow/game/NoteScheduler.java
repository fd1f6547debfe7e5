/*
 * Keeps the current Measure of the conductor's pattern in step with the BeatClock and matches
 * player hits against its notes. advanceBar has to run before drawBeatNumbers, because it creates
 * currentBar, which drawBeatNumbers reads; update and refresh keep that order. Each step,
 * drawBeatNumbers presses the step's pads and queues notes in pendingNotes, and flushPending
 * reports those still unplayed after beatSpacing. onHit sends hits to onRoundHit when autoMode is
 * off; otherwise it uses a step-window or nearest-note match that records playTime, reports
 * onRoundEnd, and reports onBeatHit once a measure's notes are all played.
 */
package rennetec.monkey.flow.game;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.NoteMatch;
import rennetec.monkey.flow.level.Pattern;
import rennetec.monkey.flow.level.Sequence;

public class NoteScheduler {
	private DrumNote lastFarHit, lastMidHit, lastNearHit;
	private long lastNearTime, lastFarTime, lastMidTime;
	public BaseGame conductor;
	public boolean needsReload, autoMode, followBeat, hitEnabled, active = true;
	public boolean showBeatNumbers, forceShow;
	public Measure currentBar;
	public List pendingNotes = new ArrayList();;
	protected boolean preload = true;
	
	public NoteScheduler(BaseGame conductor) {
		this.needsReload = false;
		this.autoMode = true;
		this.followBeat = true;
		this.hitEnabled = true;
		this.conductor = conductor;
		showBeatNumbers = GameActivity.instance.settings.classicHighlightNumbers
				&& GameActivity.instance.settings.highlightNumbers;
		forceShow = GameActivity.instance.settings.highlightNumbersAlways;
	}
	
	// hit type depends on where in the bar the hit falls and how soon it follows the previous one
	protected int classifyHit(DrumNote hit, int beatInBar) {
		int type = 2;
		// Steps below 2 or from 15 on give type 1, or type 5 if the previous hit in this group
		// came less than 70 ms before. A hit less than 1000 ms after the last hit of the 11 to 13
		// group keeps type 2. Each group records its own last hit time.
		if (beatInBar < 2 || beatInBar >= 15) {
			if (lastNearHit == null || hit.pressTime - lastNearTime >= 1000) {
				if (lastFarHit == null || hit.pressTime - lastFarTime >= 70)
					type = 1;
				else
					type = 5;
			}
			lastFarHit = hit;
			lastFarTime = hit.pressTime;
		} else if (beatInBar <= 10 || beatInBar >= 14) {
			if (lastMidHit == null || hit.pressTime - lastMidTime >= 70)
				type = 6;
			else
				type = 7;
			lastMidHit = hit;
			lastMidTime = hit.pressTime;
		} else {
			if (lastNearHit == null || hit.pressTime - lastNearTime >= 70)
				type = 3;
			else
				type = 4;
			lastNearHit = hit;
			lastNearTime = hit.pressTime;
		}
		return type;
	}
	
	public void drawBeatNumbers() {
		if (!active)
			return;
		BeatClock clock = conductor.timing;
		int beat = clock.beatCount;
		int beatInBar = clock.beatInBar;
		// stepNotes is indexed by steps since the bar start, and a null entry means the step has
		// no notes, so nothing is pressed.
		Note[] barNotes = (Note[]) currentBar.stepNotes
				.get(beat - currentBar.startTick);
		if (barNotes != null) {
			DrumNote[] drums = new DrumNote[barNotes.length];
			int dcount = 0;
			for (Note note : barNotes) {
				drums[dcount++] = note.key;
				// Only unplayed notes of the player's lane are queued for miss checks, and only
				// while the game is in state 2 and not paused.
				if (followBeat && note.playTime == 0
						&& conductor.state == 2
						&& !conductor.paused
						&& note.velocity == conductor.game.laneIndex) {
					pendingNotes.add(note);
				}
			}
			// Pads are pressed automatically when there is no streak, the level is not mastered, the game is
			// not running or the bar is inactive.
			boolean simulatePress = (conductor.streak == 0
					|| !conductor.stats.mastered
					|| conductor.state != 2 || !currentBar.active);
			if (showBeatNumbers && conductor.state == 2
					&& (simulatePress || forceShow)) {
				// The marker is the beat within the bar, with * for off-beat steps: step 8 gives 3
				// and step 6 gives 2*.
				String beatMarker = Integer.toString((beatInBar / 4) + 1);
				if (beatInBar % 4 != 0)
					beatMarker += "*";
				conductor.game.sprites.triggerPads(drums, simulatePress,
						beatMarker);
			} else
				conductor.game.sprites.triggerPads(drums, simulatePress,
						null);
		}
	}

	public void onHit(DrumNote hit) {
		// Hits with no press time, or hits while hitting is off, are dropped.
		if (hit.pressTime == 0 || !hitEnabled)
			return;
		if (!autoMode) {
			conductor.onRoundHit(currentBar, hit);
			return;
		}
		// Flashing hits are matched against a window of steps, and other hits against the nearest
		// note.
		if (hit.flashing)
			processHitWindow(hit);
		else
			processNearestHit(hit);
	}
	
	public void update() {
		advanceBar();
		drawBeatNumbers();
	}

	protected void processHitWindow(DrumNote hit) {
		// Here beatInBar counts steps since the bar start, not the clock's value, so it can fall
		// outside 0 to 15; classifyHit then puts it in its first group.
		int beatInBar = conductor.timing.beatCount - currentBar.startTick;
		// The window starts at the last four steps of the bar (step 12 of 16), moves to step 0
		// during the first two steps, or goes two steps back when timing is ignored.
		int barBeat = currentBar.stepCount - 4;
		if (beatInBar < 2 && beatInBar >= 0)
			barBeat = 0;
		if (hit.ignoreTiming)
			barBeat = beatInBar - 2;
		List bar = currentBar.getAvailableNotes(barBeat, 4, true);
		// An empty window late in the bar falls through to the start of the next measure.
		if (bar.size() == 0 && barBeat > 0 && currentBar.nextMeasure != null)
			bar = currentBar.nextMeasure.getAvailableNotes(0, 4, true);
		// Solo bars always report type 0.
		int type = (currentBar.solo ? 0 : classifyHit(hit, beatInBar));
		conductor.onBeat(hit, bar, type);

		Iterator iter = bar.iterator();
		while (iter.hasNext()) {
			Note note = (Note) iter.next();
			// diff is signed and bounded only from above, so any note whose tick comes before the
			// press, or less than beatSpacing after it, is counted as played.
			int diff = (int) (note.tick - hit.pressTime);
			if (diff < conductor.beatSpacing) {
				note.playTime = hit.pressTime;
				note.index = diff;
				note.measure.pendingCount++;
				conductor.onRoundEnd(note);
				// onBeatHit fires when the played count reaches the note total exactly.
				if (note.measure.pendingCount == note.measure.noteCount)
					conductor.onBeatHit(note.measure);
			}
		}
	}

	public void advanceBar() {
		int beat = conductor.timing.beatCount;
		Sequence round = conductor.stats;
		Pattern pattern = round.patternAt(conductor.difficulty);
		if (currentBar == null) {
			// The first bar is aligned down to a multiple of 16, so beat 37 builds the bar that
			// starts at 32.
			if (beat % 16 != 0)
				beat = (beat / 16) * 16;
			currentBar = pattern.createMeasure(beat, preload,
					conductor.game.laneIndex);
		} else if (currentBar.startTick + currentBar.stepCount <= beat) {
			// A bar ends once the clock reaches startTick + stepCount, and offset is how far into
			// the new bar the clock already is: beat 33 with 16 steps gives offset 1 and a bar at
			// 32.
			int offset = beat % currentBar.stepCount;
			// A reload drops the queued next measure and rebuilds the bar, and any step that was
			// played in the dropped measure has its new notes marked played at their tick.
			if (needsReload) {
				needsReload = false;
				Measure oldBar = null;
				if (currentBar.nextMeasure != null) {
					oldBar = currentBar.nextMeasure;
					currentBar.nextMeasure = null;
				}
				currentBar = pattern.createMeasure(beat - offset,
						preload, conductor.game.laneIndex);
				if (oldBar != null) {
					for (int a = 0; a < oldBar.stepCount; a++) {
						Note[] notes = (Note[]) oldBar.stepNotes.get(a);
						Note[] oldNotes = (Note[]) currentBar.stepNotes.get(a);
						// Only the first note of a step in the old measure is checked for a play.
						if (oldNotes != null && notes != null
								&& notes[0].playTime > 0) {
							for (Note oldNote : oldNotes) {
								oldNote.playTime = oldNote.tick;
							}
						}
					}
				}
			} else if (currentBar.nextMeasure != null) {
				// The queued measure becomes current, and the one after it is built without
				// preload, starting where the current one ends.
				currentBar = currentBar.nextMeasure;
				currentBar.nextMeasure = pattern.createMeasure(beat
						+ currentBar.stepCount - offset, false,
						conductor.game.laneIndex);
				if (offset > 0) {
					// Notes in steps the clock has already passed get playTime set to their tick,
					// so drawBeatNumbers never queues them and flushPending never reports them.
					for (int a = 0; a < offset; a++) {
						Note[] notes = (Note[]) currentBar.stepNotes.get(a);
						if (notes != null) {
							for (Note note : notes)
								note.playTime = note.tick;
						}
					}
				}
			} else {
				// Without a queued measure, the bar is built fresh at the aligned start, with the
				// same marking of passed steps.
				currentBar = pattern.createMeasure(beat - offset,
						preload, conductor.game.laneIndex);
				if (offset > 0) {
					for (int a = 0; a < offset; a++) {
						Note[] notes = (Note[]) currentBar.stepNotes.get(a);
						if (notes != null) {
							for (Note note : notes)
								note.playTime = note.tick;
						}
					}
				}
			}
		}
	}

	protected void processNearestHit(DrumNote hit) {
		if (currentBar == null)
			return;
		Measure closestBar = currentBar;
		NoteMatch closestNote = currentBar.findClosestNote(hit);
		// The next measure is compared only when the current bar found a note, and the note nearer
		// by absolute distance wins.
		if (closestNote.found && currentBar.nextMeasure != null) {
			NoteMatch otherClosestNote = currentBar.nextMeasure
					.findClosestNote(hit);
			if (Math.abs(otherClosestNote.distance) < Math
					.abs(closestNote.distance)) {
				closestBar = currentBar.nextMeasure;
				closestNote = otherClosestNote;
			}
		}
		if (closestNote.note != null && closestBar != null) {
			int diff = (int) (closestNote.note.tick - hit.pressTime);
			// Within beatSpacing on either side the note is played, with the signed offset stored
			// in index; further away it is reported as lost.
			if (Math.abs(diff) < conductor.beatSpacing) {
				closestNote.note.playTime = hit.pressTime;
				closestNote.note.index = diff;
				closestBar.pendingCount++;
				conductor.onRoundEnd(closestNote.note);
				if (closestBar.pendingCount == closestBar.noteCount)
					conductor.onBeatHit(closestBar);
			} else
				conductor.onBeatLost(closestNote.note);
		} else
			conductor.onRoundHit(currentBar, hit);
	}
	
	public void refresh() {
		advanceBar();
		// In manual mode, queued notes are dropped instead of being checked.
		if (!autoMode)
			pendingNotes.clear();
		else {
			drawBeatNumbers();
			flushPending();
		}
	}
	
	public void flushPending() {
		// pending notes still unplayed after the hit window has passed are counted as missed
		if (pendingNotes.size() > 0) {
			// Lapsed notes are gathered first and removed afterwards, so pendingNotes is not
			// changed while it is being read. With a beatSpacing of 150, an unplayed note whose
			// tick was 200 ms ago has lapsed.
			ArrayList lapsedNotes = new ArrayList();
			long gameTime = System.currentTimeMillis();
			for (int a = 0; a < pendingNotes.size(); a++) {
				Note pendingNote = (Note) pendingNotes.get(a);
				if (pendingNote != null && pendingNote.playTime == 0
						&& gameTime - pendingNote.tick > conductor.beatSpacing) {
					lapsedNotes.add(pendingNote);
				}
			}
			Iterator iter = lapsedNotes.iterator();
			while (iter.hasNext()) {
				Note pendingNote = (Note) iter.next();
				// Only active notes of the player's lane are marked held and reported through
				// onMiss, but every lapsed note leaves the list.
				if (pendingNote.velocity == conductor.game.laneIndex
						&& pendingNote.active) {
					pendingNote.held = true;
					conductor.onMiss(pendingNote);
				}
			}
			pendingNotes.removeAll(lapsedNotes);
		}
	}
}
