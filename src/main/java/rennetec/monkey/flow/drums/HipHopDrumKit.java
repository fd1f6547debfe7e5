/*
 * Builds the hip hop kit's six pads in unit coordinates: four in a bottom row, and two flashing
 * pads on top at the far left and far right. The bottom pads are added first so that indices 0 to
 * 3 are that row, which the overlay reads for its outlines and bounds.
 */
package rennetec.monkey.flow.drums;

import android.graphics.Color;
import android.graphics.RectF;

import rennetec.monkey.flow.SoundIds;

public class HipHopDrumKit extends DrumKit {

	public HipHopDrumKit(){
		id = "hiphop1";
		name = "Hip Hop Drums";
		final float gap = 0.02f;
		final float topMargin = 0.20f;
		// With these margins each pad is 0.225 wide and 0.38 tall; the columns start at x 0.02,
		// 0.265, 0.51 and 0.755, the bottom row at y 0.6 and the top row at y 0.2.
		float w = (1 - gap * 5) / 4;
		float h = (1 - topMargin - gap * 2) / 2;
		DrumNote drumNote;
		float x, y;

		x = gap + (w + gap) * 0;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk4_snare2;
		drumNote.color = Color.YELLOW;
		drumNote.lane = 0;
		drumNote.label = "DANG";
		pads.add(drumNote);

		x = gap + (w + gap) * 1;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk1_hihat_open;
		drumNote.color = Color.GREEN;
		drumNote.lane = 1;
		drumNote.label = "PONG";
		pads.add(drumNote);
		
		x = gap + (w + gap) * 2;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk6_hat1;
		drumNote.color = Color.argb(255, 0x00, 0x99, 255);
		drumNote.lane = 2;
		drumNote.label = "BANG";
		pads.add(drumNote);

		x = gap + (w + gap) * 3;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk1_hihat_closed;
		drumNote.volume = 0.7f;
		drumNote.color = Color.argb(255, 0x33, 0x33, 255);
		drumNote.lane = 3;
		drumNote.label = "HIT";
		pads.add(drumNote);
		
		x = gap + (w + gap) * 0;
		y = topMargin + (h + gap) * 0;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk4_rattlecrash;
		drumNote.volume = 1f;
		drumNote.color = Color.rgb(0xff, 0x00, 0x99);
		// Shares lane 0 with the first bottom pad, just as POW shares lane 3 with HIT.
		drumNote.lane = 0;
		drumNote.label = "CRASH";
		drumNote.flashing = true;
		pads.add(drumNote);

		x = gap + (w + gap) * 3;
		y = topMargin + (h + gap) * 0;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk1_crash_2;
		drumNote.volume = 0.5f;
		drumNote.color = Color.CYAN;
		drumNote.lane = 3;
		drumNote.label = "POW";
		drumNote.flashing = true;
		pads.add(drumNote);

		
		// Called once every pad has been added.
		updateIndices();
	}
	
}
