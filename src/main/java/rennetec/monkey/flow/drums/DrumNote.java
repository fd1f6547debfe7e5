/*
 * Models a tappable drum pad that can be mirrored for left-handed play and, when flashing, accepts
 * taps only inside a beat window. press() asks isHittable(), which calls isInBeatWindowNow() with
 * the current screen's beat time. A flashing tap that is accepted stores the beat count in
 * lastTapTime, and that value delays the next accepted tap.
 */
package rennetec.monkey.flow.drums;

import android.graphics.RectF;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.level.Sequence;
import rennetec.monkey.game.DrumPad;

public class DrumNote extends DrumPad {
	public boolean	highlighted	= false;
	public boolean flashing		= false;
	public long hitTime;
	public int lastTapTime;
	public boolean ignoreTiming;
	

	public DrumNote ( RectF rect ) {
		super(rect);
		if(GameActivity.instance.settings.lefty) {
			// Mirror the pad horizontally
			rect.offsetTo(0.5f - rect.centerX()+0.5f -  rect.width()*0.5f, rect.top);
			baseRect = rect;
		}
	}
	
	public static boolean isInBeatWindow(int ticks, boolean bonusBeat) {
		boolean hit = false;
		BaseGame game = GameActivity.instance.getCurrentScreen();
		
		if (game.streak < 4) {
			return false;
		}

		Sequence sequence = game.getGame().getPattern().getCurrentSegment();
		// An unmastered sequence more than 18 ticks past its lastTick closes the window.
		if(!sequence.mastered && (ticks - sequence.lastTick > 18)) {
			return false;
		}
		
		// Here we need to know where we are on the local measure (16 ticks per beat).
		int measureTick = ticks % (sequence.bars * 16);
	    int currentBeat = (measureTick / 16);
		
	    currentBeat = (currentBeat % sequence.bars) + 1;
	    
		if(bonusBeat) {
			if (((currentBeat%2) == 1) && (measureTick < (currentBeat * 16) - 15)) {
				hit = true;
			}
			
			if (((currentBeat%2) == 0) && (measureTick >= ((currentBeat * 16) - 4))) {
				hit = true;
			}
		} else {
			if (((currentBeat%2) == 1) && (measureTick < (currentBeat * 16) - 14)) {
				hit = true;
			}
			
			if (((currentBeat%2) == 0) && (measureTick >= ((currentBeat * 16) - 6))) {
				hit = true;
			}
		}
		return hit;
	}
	
	public static boolean isInBeatWindowNow() {
		BaseGame game = GameActivity.instance.getCurrentScreen();
		return isInBeatWindow(game.currentBeatTime, false);
	}

	@Override
	public void press () {
		if(enabled) {
			if(flashing) {
				if(!isHittable()) {
					this.pressTime = 0;
					return;
				} else {
					BaseGame game = GameActivity.instance.getCurrentScreen();
					lastTapTime = game.getTiming().getBeatCount();
				}
			}
	
			super.press();
		}
	}
	
	@Override
	public void release() {
		super.release();
	}
	
	public boolean isHittable() {
		boolean hittable = true;
		if (!ignoreTiming) {
			BaseGame game = GameActivity.instance.getCurrentScreen();
			if (DrumNote.isInBeatWindowNow()) {
				// A repeat tap needs at least 10 beat counts since the last accepted one: with
				// last 40 and now 45, the tap is refused.
				if (game.getTiming().getBeatCount() - lastTapTime < 10) {
					hittable = false;
				}
			} else {
				hittable = false;
			}
		}
		return hittable;
	}

	public int getLane() {
		return this.lane;
	}
}
