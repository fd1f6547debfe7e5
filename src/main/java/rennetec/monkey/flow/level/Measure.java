package rennetec.monkey.flow.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import rennetec.monkey.flow.drums.DrumNote;

/**
 * One playable instance of a Pattern starting at startTick, holding its notes twice: by step and
 * by drum key.
 */
public class Measure {

	public int startTick;

	public int stepCount;
	public int noteCount;

	public int level;

	public Pattern pattern;

	/**
	 * Notes indexed by step.
	 */
	public HashMap stepNotes = new HashMap();

	/**
	 * Notes indexed by key, order independent
	 */
	public HashMap keyNotes = new HashMap();

	public int index;

	public Measure nextMeasure;

	public int defaultLength = 4;

	public int gain;

	public boolean solo = false;

	public boolean locked = false;

	/**
	 * Cleared by the first hit that is not perfect; a measure that keeps it scores double.
	 */
	public boolean repeat = true;

	public boolean looping = false;

	public boolean enabled = true;
	public boolean reversed = false;

	public int pendingCount;
	public boolean active = true;

	/**
	 * Uses the pattern's note count, not its step count, and falls back to defaultLength (4) when
	 * no pattern is attached.
	 */
	public int getLength() {
		return pattern != null ? pattern.getNoteCount() : defaultLength;
	}

	/**
	 * Returns the notes of the steps from cursor to cursor + stage that have not been played yet.
	 */
	public List getAvailableNotes(int cursor, int stage, boolean lane) {
		List results = new ArrayList();
		// Covers steps cursor to cursor + stage - 1. A stage of zero or less gives an empty list.
		for (int i = cursor; i < cursor + stage; i++) {
			Note[] notes = (Note[]) stepNotes.get(i);
			if (notes != null) {
				for (int j = 0; j < notes.length; j++) {
					// A playTime of zero marks a note that has not been played yet.
					if (notes[j].playTime == 0) {
						results.add(notes[j]);
					}

				}
			}
		}
		return results;
	}

	public NoteMatch findClosestNote(DrumNote hit) {
		NoteMatch result = new NoteMatch();
		Note[] notes = (Note[]) keyNotes.get(hit);
		if (notes != null) {
			// The large starting delta makes sure the first unplayed note is always taken.
			int lastTimeDelta = 1000000;
			for (int i = 0; i < notes.length; i++) {
				// do not include already scored notes
				if (notes[i].playTime != 0) {
					continue;
				}

				// find the note best matching the hit time
				final int timeDelta = (int) (hit.pressTime - notes[i].tick);

				// This relies on keyNotes arrays being in ascending step order, as Pattern builds
				// them, so the distance cannot shrink again later. An equal distance also stops
				// the search.
				if (Math.abs(timeDelta) >= Math.abs(lastTimeDelta)) {
					// distance grows again, the previous note was the closest
					result.found = false;
					return result;
				}

				lastTimeDelta = timeDelta;
				result.note = notes[i];
				result.distance = timeDelta;
			}
		}
		result.found = true;
		return result;
	}

	/**
	 * Same filter as getAvailableNotes, but grouped per step. Steps with no unplayed notes are
	 * left out.
	 */
	public List getAvailableNoteGroups(int cursor, int stage, boolean lane) {
		List results = new ArrayList();
		for (int i = cursor; i < cursor + stage; i++) {
			Note[] notes = (Note[]) stepNotes.get(i);
			if (notes != null) {
				List step = new ArrayList();
				for (int j = 0; j < notes.length; j++) {
					if (notes[j].playTime == 0) {
						step.add(notes[j]);
					}

				}
				if (step.size() > 0) {
					results.add(step);
				}
			}
		}
		return results;
	}
}
