/*
 * Builds Measure objects from stepHits, a map from step index to the drum notes struck on that
 * step. createMeasure creates one Note per hit and times it through the clock. It indexes the
 * notes by step and by drum key, and it can chain one following measure. getNoteCount returns 0
 * until countNotes has been run after stepHits is filled.
 */
package rennetec.monkey.flow.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.game.BeatClock;

/**
 * A step pattern of drum notes that is turned into measures at a given tick.
 */
public class Pattern {

	public HashMap stepHits = new HashMap();

	protected int noteCount = 0;

	protected BeatClock clock;

	public int stepCount = 1;

	public Measure createMeasure(int tick, boolean next, int level) {

		final Measure measure = new Measure();
		measure.level = level;
		measure.startTick = tick;
		measure.stepCount = stepCount;
		measure.noteCount = 0;
		List keys = new ArrayList();
		for (int step = 0; step < stepCount; step++) {

			DrumNote[] notes = (DrumNote[]) stepHits.get(step);
			if (notes != null && notes.length > 0) {
				Note[] notes2 = new Note[notes.length];
				for (int i = 0; i < notes.length; i++) {
					Note note = new Note();
					note.key = notes[i];
					note.step = step;
					// The step is added to the start tick before conversion, so step 4 of a
					// measure at tick 32 passes 36 to getBeatTime.
					note.tick = clock.getBeatTime(tick + step);
					note.measure = measure;
					note.velocity = level;
					notes2[i] = note;
					measure.noteCount++;

					// Keys are collected once each, in first-seen order. The pass below then
					// gathers each key's notes in step order, which is the order findClosestNote
					// walks them.
					if (!keys.contains(notes[i])) {
						keys.add(notes[i]);
					}
				}
				measure.stepNotes.put(step, notes2);
			}
		}

		for (Object key : keys) {
			List keyNotes = new ArrayList();
			for (int step = 0; step < stepCount; step++) {
				Note[] notes = (Note[]) measure.stepNotes.get(step);
				if (notes != null && notes.length > 0) {
					for (int i = 0; i < notes.length; i++) {
						if (notes[i].key.equals(key)) {
							keyNotes.add(notes[i]);
						}
					}
				}
			}
			if (keyNotes.size() > 0) {
				Note[] notesForKey = (Note[]) keyNotes.toArray(new Note[keyNotes.size()]);
				measure.keyNotes.put(key, notesForKey);
			}
		}

		if (next) {
			// The chained measure starts right after this one and gets next=false, so exactly one
			// extra measure is built, not an endless chain.
			Measure next1 = createMeasure(tick + measure.stepCount, false, level);
			next1.pattern = this;
			measure.nextMeasure = next1;
		}
		measure.pattern = this;
		return measure;
	}

	public void countNotes() {
		int count = 0;
		for (int i = 0; i < stepCount; i++) {
			DrumNote[] notes = (DrumNote[]) stepHits.get(i);
			if (notes != null) {
				count += notes.length;
			}
		}
		// Several hits on one step each count; keys at or beyond stepCount are not counted.
		noteCount = count;
	}

	/**
	 * Measure.getLength uses this value once a pattern is attached, so without countNotes it
	 * reports 0 rather than the default of 4.
	 */
	public int getNoteCount() {
		return noteCount;
	}

	public int getStepCount() {
		return stepCount;
	}
}
