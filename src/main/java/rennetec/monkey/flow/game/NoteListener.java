/*
 * Callback that receives a step's drum notes when PlaybackScheduler presses them automatically.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.drums.DrumNote;

public abstract class NoteListener {
	public abstract void onHitsReady(DrumNote[] hits);
}
