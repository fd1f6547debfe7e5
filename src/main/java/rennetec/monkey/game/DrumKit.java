package rennetec.monkey.game;

import android.graphics.Color;
import android.graphics.RectF;

import java.util.ArrayList;

import rennetec.scene.FloatingText;
import rennetec.scene.ParticleSystem;
import rennetec.scene.Pointer;

/**
 * Set of drum pads belonging to the drum kit, with specific size and distribution, as well as graphic theme
 */
public abstract class DrumKit {

	/**
	 * Pads composing this kit
	 */
	public ArrayList pads = new ArrayList();

    /* -------------------------------------------------------------------------------------------------------------------------
	 * Functional methods
	 * ------------------------------------------------------------------------------------------------------------------------- */

	/**
	 * Scans all the pads for the one pressed most recently, within the last 50 milliseconds
	 *
	 * @return the pad that has been pressed just before, if any
	 */
	public DrumPad findRecentPad() {
		// Only presses from the last 50 ms count, so the 50 ms limit, not the initial 1000,
		// decides. On a tie, the earlier pad in the list wins.
		long now = System.currentTimeMillis();
		DrumPad found = null;
		long best = 1000;
		for(Object o : pads) {
            DrumPad p = (DrumPad) o;
			// A pressTime of 0 means the pad was never pressed.
			if (p.pressTime > 0) {
				long diffMillis = now - p.pressTime;
				// Gives priority to the very recently pressed guy
				if (diffMillis < 50 && diffMillis < best) {
					best = diffMillis;
					found = p;
				}
			}
		}
		return found;
	}

	/**
	 * @return DrumPad under the coordinates - simply take the last found for now
	 */
	public DrumPad findPadAt(float x, float y) {
		// When rects overlap, the last matching pad in the list wins. Pads whose screen rect is
		// still null, because the view is not sized yet, never match.
		DrumPad found = null;
		for(Object o : pads) {
            DrumPad p = (DrumPad) o;
			RectF r = p.getScreenRect();
			if (r != null) {
				if (r.contains(x, y)) {
					found = p;
				}
			}
		}
		return found;
	}

	/**
	 * @return associated pad that has been pressed
	 */
	public DrumPad handleTouch(Pointer pointer) {
		// find the pad pressed
		DrumPad p = findPadAt(pointer.x, pointer.y);
		// if an enabled drum pad has been found, it is played
		if (p != null && p.enabled) {
			// if never associated, or just been dragged to new drum pad, plays it
			if (pointer.tag == null || !pointer.tag.equals(p)) {
				// gets other pad if any
				DrumPad other = findRecentPad();
				// but first cuts previous one (if tracked - assuming using on/off)
				if (pointer.tag != null) {
					// This runs before p.press(), so findRecentPad above sees another pad pressed
					// within 50 ms, not this press. The old pad is released before the new one
					// plays.
					DrumPad previous = (DrumPad)pointer.tag;
					previous.release();
				}
				// arf now plays that one
				p.press();
				// associates the pad with the pointer
				pointer.tag = p;
				spawnEffects(pointer, p, other);
				// A pointer that stays on its tagged pad falls through and returns null, so
				// holding does not retrigger.
				return p;
			}
		} else {
			// The tag is kept off-pad. Coming back to the same pad does not replay it, and
			// release() runs again on every event outside a pad.
			if (pointer.tag != null) {
				DrumPad previous = (DrumPad) pointer.tag;
				previous.release();
			}
		}
		return null;
	}

    /**
     * Can be used to create a custom drum renderer
     * @param p
     * @return default drum pad renderer
     */
    public DrumPadRenderer createRenderer(DrumPad p) {
        // Subclasses can override this to draw pads differently. GameContext.setKit calls it once
        // per pad.
        return new DrumPadRenderer(p);
    }

    /**
	 * Procedurally generates visual effects for the drum kit gfx (like fireworx)
	 */
	public void spawnEffects(Pointer pointer, DrumPad p, DrumPad partner) {
		if (p == null) {
			return;
		}
		// controls strenght of intensity
		int intensity = 1;
		// Intensity 2 means another pad was hit within 50 ms, so partner is non-null in the
		// intensity >= 2 branch.
		if (partner != null) {
			intensity = 2;
		}

		// marks beginning of gesture with a nifty thing (for now)
		pointer.startGesture(p.color);
		GameView view = GameContext.instance.view;
		BaseGameActivity eng = GameContext.instance.activity;
		boolean showFx = eng.fireworkDetail > 0;

        // floating touches here
        if (eng.showTouchIndicators) {
            // big text near finger
            float textSize = view.getWidth() * 0.1f;
            FloatingText ft = new FloatingText(p.label, pointer.x, pointer.y, 1000, textSize);
            // p.hsv is set because press() ran just before this.
            ft.shadowColor = Color.HSVToColor(new float[]{p.hsv[0], 1f, 1f});
            // HSVToColor gives alpha 0xFF. Subtracting 0x99 in the alpha byte leaves 0x66.
            ft.shadowColor -= 0x99 << 24;
            ft.mode = 2;
            ft.clampToBounds(view.getWidth(), view.getHeight());
            view.getEther().add(ft);
        }

		// computes some fireworkxing
		if (intensity >= 1 && showFx) {
			// some fireworx rocket (vertical, with less random as small intensity)
			float x = (float)(pointer.x + (Math.random() - 0.5) * view.getWidth() * 0.2f);
			// x lies within ±10% of the width around the finger. y lies in 20..60% of the height,
			// then is shifted up 20%, so the rocket starts at 0..40%.
			float y = (float)((0.2f + Math.random() * 0.4f) * view.getHeight());
			// Integer division: a detail of 50 gives 33 particles here and 25 for each double
			// explosion.
			ParticleSystem s1 = new ParticleSystem(x, y - view.getHeight() * 0.2f,  p.hsv[0], 2 * eng.fireworkDetail / 3, 1f, 1200f);
			view.getEther().add(s1);
		}

		// computes some heavy stuff with double explosions and colors
		if (intensity >= 2) {

            if (showFx) {

                // x/y stuff
                float x = (float)((0.5f + (Math.random() - 0.5f) * 0.1f) * view.getWidth());
                float y = (float)((0.2f + Math.random() * 0.4f) * view.getHeight());

                // draws two explosions, one per pad color
                ParticleSystem s2 = new ParticleSystem(x, y - view.getHeight() * 0.2f, p.hsv[0], eng.fireworkDetail / 2, 1.4f, 1200f);
                view.getEther().add(s2);
                // partner.hsv is set because that pad went through press().
                ParticleSystem s3 = new ParticleSystem(x, y - view.getHeight() * 0.2f,  partner.hsv[0], eng.fireworkDetail / 2, 1.4f, 1200f);
                view.getEther().add(s3);
            }

            // thing with the background & starfield
            if (eng.gradientEnabled) {

                float[] hsvs = new float[2];
                hsvs[0] = p.hsv[0];
                hsvs[1] = partner.hsv[0];
                view.starfield.burst(2f, hsvs);

                // The corners alternate between the two pads' hues and are each brightened by 0.2,
                // capped later at maxValue.
                view.gradient.corner1Hsv[0] = p.hsv[0];
                view.gradient.corner1Hsv[2] += 0.2;

                view.gradient.corner2Hsv[0] = partner.hsv[0];
                view.gradient.corner2Hsv[2] += 0.2;

                view.gradient.corner3Hsv[0] = p.hsv[0];
                view.gradient.corner3Hsv[2] += 0.2;

                view.gradient.corner4Hsv[0] = partner.hsv[0];
                view.gradient.corner4Hsv[2] += 0.2;

            }
		}
	}

    /**
     * Updates all the pad associated hsv colors and notifies them to update their indices to their position in the pad array
     */
    public void updateIndices() {
        // The index follows list order. hsv is recomputed so that color changes made since the
        // last call are picked up.
        for (int i = 0; i < pads.size(); i++) {
            ((DrumPad) pads.get(i)).index = i;
            ((DrumPad) pads.get(i)).computeHsv();
        }
    }
}
