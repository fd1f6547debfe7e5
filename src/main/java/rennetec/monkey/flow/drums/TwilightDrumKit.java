/*
 * Builds the twilight kit's six pads on the shared grid: four bottom pads for lanes 0 to 3, then
 * CRASH and POW as flashing pads above the first and last columns, reusing those lanes.
 */
package rennetec.monkey.flow.drums;

import android.graphics.Color;
import android.graphics.RectF;

import rennetec.monkey.flow.SoundIds;

public class TwilightDrumKit extends DrumKit {

	public TwilightDrumKit() {
		id = "twilight";
		name = "Twilight Drumkit";
		final float gap = 0.02f;
		final float topMargin = 0.20f;
		float w = (1 - gap * 5) / 4;
		float h = (1 - topMargin - gap * 2) / 2;
		DrumNote drumNote;
		float x, y;

		x = gap + (w + gap) * 0;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk2_clap;
		// The CRASH pad gets this same colour, so both lane 0 pads match, and a two-note chord of
		// them gets its ring and outline in that hue.
		drumNote.color = Color.rgb(0xff, 0x00, 0x99);
		drumNote.lane = 0;
		drumNote.label = "DANG";
		pads.add(drumNote);

		x = gap + (w + gap) * 1;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk6_perc1;
		drumNote.color = Color.rgb(0x00, 0xaa, 0xff);
		drumNote.lane = 1;
		drumNote.label = "PONG";
		pads.add(drumNote);
		
		x = gap + (w + gap) * 2;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk6_hat1;
		drumNote.color = Color.argb(255, 0x00, 0xff, 0x66);
		drumNote.lane = 2;
		drumNote.label = "BANG";
		pads.add(drumNote);

		x = gap + (w + gap) * 3;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk2_bassdrum;
		// Quieter than CRASH at 1 and louder than POW at 0.5; triggerPads halves it again to 0.35.
		drumNote.volume = 0.7f;
		drumNote.color = Color.rgb(0xdd, 0xff, 0x00);
		drumNote.lane = 3;
		drumNote.label = "HIT";
		pads.add(drumNote);
		
		x = gap + (w + gap) * 0;
		y = topMargin + (h + gap) * 0;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk1_crash_1;
		drumNote.volume = 1f;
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
