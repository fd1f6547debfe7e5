/*
 * Builds a six-pad kit of DrumNotes placed on a two-row grid in unit coordinates. The lower row
 * holds one pad per lane, 0 to 3. The upper row holds two flashing pads at columns 0 and 3, on
 * lanes 0 and 3. Every pad is added to pads before updateIndices() is called.
 */
package rennetec.monkey.flow.drums;

import android.graphics.RectF;

import rennetec.monkey.flow.SoundIds;

public class EDrumKit3 extends DrumKit {
	public EDrumKit3 () {
		id = "edrums3";
		name = "E-Drumkit 3";
		
		float pad = 0.02f;
		float topHeight = 1f - pad * 5;
		float width = 0.2f, height = 0.2f;
		// Columns step by pad + w = 0.245 and rows by pad + h = 0.4. Vertical positions add width
		// (0.2) as a top offset.
		float w = (topHeight) / 4, h = (1f - height - pad * 2) / 2;
		
		int col = 0;
		
		{
			// Create the pads here
			int row = 1;
			
			// Column 0 of row 1 gives the rect 0.02, 0.6, 0.245, 0.98. In left-handed mode,
			// DrumNote mirrors it to 0.755–0.98.
			DrumNote f = new DrumNote(new RectF(pad + col * (pad + w), row * (pad + h) + width, pad + col * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk2_clap;
			f.color = 0xffff3333;
			f.lane = 0;
			f.label = "DANG";
			pads.add(f);
			
			int col1 = 1;
			
			f = new DrumNote(new RectF(pad + col1 * (pad + w), row * (pad + h) + width, pad + col1 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk2_hat_open;
			f.color = 0xffff9900;
			f.lane = 1;
			f.volume = 0.7f;
			f.label = "PONG";
			pads.add(f);
			
			int col2 = 2;
			f = new DrumNote(new RectF(pad + col2 * (pad + w), row * (pad + h) + width, pad + col2 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk2_hat;
			f.color = 0xffffff22;
			f.lane = 2;
			f.volume = 0.7f;
			f.label = "BANG";
			pads.add(f);
			
			int col3 = 3;
			f = new DrumNote(new RectF(pad + col3 * (pad + w), row * (pad + h) + width, pad + col3 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk2_bassdrum;
			f.volume = 0.9f;
			f.color = 0xff99ff22;
			f.lane = 3;
			f.label = "HIT";
			pads.add(f);
			
			// Cymbols
			row = 0;
			col = 0;
			
			f = new DrumNote(new RectF(pad + col * (pad + w), row * (pad + h) + width, pad + col * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk1_crash_1;
			f.volume = 1f;
			f.color = 0xffff0099;
			f.lane = 0;
			f.label = "CRASH";
			// Flashing pads are drawn only while isHittable() accepts a tap.
			f.flashing = true;
			pads.add(f);
			
			row = 0;
			col3 = 3;
			f = new DrumNote(new RectF(pad + col3 * (pad + w), row * (pad + h) + width, pad + col3 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk1_crash_2;
			f.volume = 0.5f;
			f.color = 0xff00ffff;
			f.lane = 3;
			f.label = "POW";
			f.flashing = true;
			pads.add(f);
			
		}
		
		updateIndices();
	}
}
