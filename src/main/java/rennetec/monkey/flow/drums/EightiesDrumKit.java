/*
 * Builds a six-pad kit on the shared two-row grid. Lanes 0–3 run left to right along the lower
 * row, and flashing pads over columns 0 and 3 add a second target for lanes 0 and 3. Pads are
 * added lower row first, then the upper pads, and updateIndices() runs last.
 */
package rennetec.monkey.flow.drums;

import android.graphics.RectF;

import rennetec.monkey.flow.SoundIds;

public class EightiesDrumKit extends DrumKit {
	public EightiesDrumKit () {
		id = "80drums1";
		name = "Eighties";
		
		float pad = 0.02f;
		float topHeight = 1f - pad * 5;
		float width = 0.2f, height = 0.2f;
		// These values give 0.225-wide and 0.38-tall pads, with columns starting at 0.02, 0.265,
		// 0.51 and 0.755.
		float w = (topHeight) / 4, h = (1f - height - pad * 2) / 2;
		
		int col = 0;
		
		{
			// Create the pads here
			int row = 1;
			
			// Row 1 starts at 1*0.4 + 0.2 = 0.6 and ends at 0.98.
			DrumNote f = new DrumNote(new RectF(pad + col * (pad + w), row * (pad + h) + width, pad + col * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk1_snare;
			f.color = 0xff9900ff;
			f.lane = 0;
			f.label = "DANG";
			pads.add(f);
			
			int col1 = 1;
			
			f = new DrumNote(new RectF(pad + col1 * (pad + w), row * (pad + h) + width, pad + col1 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk1_hihat_open;
			f.color = 0xff0099ff;
			f.lane = 1;
			f.label = "PONG";
			pads.add(f);
			
			int col2 = 2;
			// col2 is 2, so the left edge is 0.02 + 2*0.245 = 0.51 and the right edge is 0.735.
			f = new DrumNote(new RectF(pad + col2 * (pad + w), row * (pad + h) + width, pad + col2 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk2_wood;
			f.volume = 0.7f;
			f.color = 0xff00ff00;
			f.lane = 2;
			f.label = "BANG";
			pads.add(f);
			
			int col3 = 3;
			f = new DrumNote(new RectF(pad + col3 * (pad + w), row * (pad + h) + width, pad + col3 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk1_hihat_closed;
			f.volume = 0.7f;
			f.color = 0xffff0066;
			f.lane = 3;
			f.label = "HIT";
			pads.add(f);
			
			// Cymbols
			row = 0;
			col = 0;
			
			f = new DrumNote(new RectF(pad + col * (pad + w), row * (pad + h) + width, pad + col * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk1_crash_1;
			f.volume = 1f;
			f.color = 0xffffff00;
			f.lane = 0;
			f.label = "CRASH";
			// With flashing set, press() drops taps outside the beat window, and the renderer
			// pulses this pad about once a second.
			f.flashing = true;
			pads.add(f);
			
			row = 0;
			col3 = 3;
			f = new DrumNote(new RectF(pad + col3 * (pad + w), row * (pad + h) + width, pad + col3 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk1_crash_2;
			f.volume = 0.5f;
			f.color = 0xffff0000;
			f.lane = 3;
			f.label = "POW";
			f.flashing = true;
			pads.add(f);
			
		}
		
		updateIndices();
	}
}
