/*
 * Builds the standard kit's six pads on the same grid as the other kits: the bottom row of four
 * first, then flashing pads above columns 0 and 3. CRASH and POW are flashing pads, so they are
 * the only ones setPadsLocked can switch.
 */
package rennetec.monkey.flow.drums;

import android.graphics.Color;
import android.graphics.RectF;

import rennetec.monkey.flow.SoundIds;

public class StandardDrumKit extends DrumKit {

	public StandardDrumKit() {
		id = "standard1";
		name = "Standard Drumkit";
		final float gap = 0.02f;
		final float topMargin = 0.20f;
		float w = (1 - gap * 5) / 4;
		float h = (1 - topMargin - gap * 2) / 2;
		DrumNote drumNote;
		float x, y;

		x = gap + (w + gap) * 0;
		y = topMargin + (h + gap) * 1;
		// No colour is set here, so this pad keeps the DrumNote default.
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk1_snare;
		drumNote.lane = 0;
		drumNote.label = "DANG";
		pads.add(drumNote);

		x = gap + (w + gap) * 1;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk1_tom4;
		drumNote.color = 0xffff9900;
		drumNote.lane = 1;
		drumNote.label = "PONG";
		pads.add(drumNote);
		
		x = gap + (w + gap) * 2;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk1_tom3;
		drumNote.color = 0xFFFFFF00;
		drumNote.lane = 2;
		drumNote.label = "BANG";
		pads.add(drumNote);

		x = gap + (w + gap) * 3;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk1_hihat_closed;
		drumNote.volume = 0.7f;
		drumNote.color = 0xff00ff00;
		drumNote.lane = 3;
		drumNote.label = "HIT";
		pads.add(drumNote);
		
		// Top row: the pad spans y 0.2 to 0.58, leaving a 0.02 gap above the bottom row.
		x = gap + (w + gap) * 0;
		y = topMargin + (h + gap) * 0;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk1_crash_1;
		drumNote.volume = 0.7f;
		drumNote.color = Color.rgb(0xff, 0x00, 0x99);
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
		
		updateIndices();
	}
	
}
