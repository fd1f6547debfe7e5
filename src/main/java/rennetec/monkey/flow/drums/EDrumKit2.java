/*
 * Builds a six-pad kit that uses the same grid as the other kits. Four lower-row pads map to lanes
 * 0–3, and two flashing upper pads at the outer columns reuse lanes 0 and 3. Pads are appended in
 * order: lower row left to right, then the two upper pads. updateIndices() is called after the
 * last add.
 */
package rennetec.monkey.flow.drums;

import android.graphics.RectF;

import rennetec.monkey.flow.SoundIds;

public class EDrumKit2 extends DrumKit {
	public EDrumKit2 () {
		id = "edrums2";
		name = "E-Drumkit 2";
		
		float pad = 0.02f;
		float topHeight = 1f - pad * 5;
		float width = 0.2f, height = 0.2f;
		// With pad 0.02, each pad is 0.225 wide and 0.38 tall, and neighbouring pads are 0.02
		// apart both across and down.
		float w = (topHeight) / 4, h = (1f - height - pad * 2) / 2;
		
		int col = 0;
		
		{
			// Create the pads here
			int row = 1;
			
			// No colour is assigned here, so this pad keeps whatever colour it starts with.
			DrumNote f = new DrumNote(new RectF(pad + col * (pad + w), row * (pad + h) + width, pad + col * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk5_snare;
			f.lane = 0;
			f.label = "DANG";
			pads.add(f);
			
			int col1 = 1;
			
			f = new DrumNote(new RectF(pad + col1 * (pad + w), row * (pad + h) + width, pad + col1 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk5_tom1;
			f.color = 0xffff9900;
			f.lane = 1;
			f.label = "PONG";
			pads.add(f);
			
			int col2 = 2;
			f = new DrumNote(new RectF(pad + col2 * (pad + w), row * (pad + h) + width, pad + col2 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk5_tom2;
			f.color = 0xffffff00;
			f.lane = 2;
			f.label = "BANG";
			pads.add(f);
			
			int col3 = 3;
			f = new DrumNote(new RectF(pad + col3 * (pad + w), row * (pad + h) + width, pad + col3 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk5_hat;
			f.volume = 0.7f;
			f.color = 0xff00ff00;
			f.lane = 3;
			f.label = "HIT";
			pads.add(f);
			
			// Cymbols
			row = 0;
			col = 0;
			
			f = new DrumNote(new RectF(pad + col * (pad + w), row * (pad + h) + width, pad + col * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk5_crash1;
			f.volume = 1;
			f.color = 0xffff0099;
			f.lane = 0;
			f.label = "CRASH";
			// With flashing set, presses are checked by isHittable() and the renderer pulses this
			// pad.
			f.flashing = true;
			pads.add(f);
			
			row = 0;
			col3 = 3;
			f = new DrumNote(new RectF(pad + col3 * (pad + w), row * (pad + h) + width, pad + col3 * (pad + w) + w, row * (pad + h) + width + h));
			f.soundId = SoundIds.dk5_crash2;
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
