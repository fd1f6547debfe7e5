/*
 * Builds a four-pad kit with a single row at y 0.6 and no flashing pads, so setPadsLocked changes
 * none of its pads. Its four pads still fill indices 0 to 3, which the overlay needs for its
 * bounds.
 */
package rennetec.monkey.flow.drums;

import android.graphics.Color;
import android.graphics.RectF;

import rennetec.monkey.flow.SoundIds;

public class TutorialDrumKit extends DrumKit {

	public TutorialDrumKit(){
		id = "tutordrums1";
		name = "Tutorial Drumkit";
		final float gap = 0.02f;
		final float topMargin = 0.20f;
		// The float literals give the same 0.225 by 0.38 pad size as the other kits.
		float w = (1f - gap * 5) / 4f;
		float h = (1f - topMargin - gap * 2) / 2f;
		DrumNote drumNote;
		float x, y;
		
		x = gap + (w + gap) * 0;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk2_clap;
		drumNote.color = Color.rgb(0xff, 0x00, 0x99);
		drumNote.lane = 0;
		drumNote.label = "DANG";
		pads.add(drumNote);

		x = gap + (w + gap) * 1;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk2_hat_open;
		drumNote.color = Color.rgb(0x99, 0x00, 0xff);
		drumNote.lane = 1;
		drumNote.label = "PONG";
		pads.add(drumNote);
		
		x = gap + (w + gap) * 2;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk2_wood;
		drumNote.color = Color.rgb(0x66,0x66, 0xff);
		drumNote.lane = 2;
		drumNote.label = "BANG";
		pads.add(drumNote);

		x = gap + (w + gap) * 3;
		y = topMargin + (h + gap) * 1;
		drumNote = new DrumNote(new RectF(x, y, x + w, y + h));
		drumNote.soundId = SoundIds.dk2_hat;
		drumNote.volume = 0.7f;
		drumNote.color = Color.CYAN;
		drumNote.lane = 3;
		drumNote.label = "HIT";
		pads.add(drumNote);

		updateIndices();
	}
	
}
