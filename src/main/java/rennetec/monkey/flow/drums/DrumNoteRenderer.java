/*
 * Draws a DrumNote in layers each frame: a recurring white pulse on flashing pads, a faint fill
 * when highlighted, a 300 ms fade after a hit, a shrinking ring after a press, and finally the
 * outline. A flashing pad that isHittable() rejects is not drawn at all.
 */
package rennetec.monkey.flow.drums;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import rennetec.monkey.game.DrumPad;
import rennetec.monkey.game.DrumPadRenderer;
import rennetec.scene.SpriteManager;

public class DrumNoteRenderer extends DrumPadRenderer {
	protected DrumNote	note;
	protected long flashStart;
	
	public float strokeWidth = 1f;

	/**
	 * draw2() reads note, which is set only when the pad is a DrumNote; any other DrumPad leaves it
	 * null.
	 */
	public DrumNoteRenderer ( DrumPad drumNote ) {
		super(drumNote);
		
		if(drumNote instanceof DrumNote) {
			this.note = (DrumNote)drumNote;
		}
	}

	@Override
	public void draw2 ( Canvas canvas ) {
		
		// Draw just as a regular drumpad
		
		float hitProg = 0;
		
		// Animate and draw at regular size
		boolean draw = true;

		if(note.enabled) {
			if(note.flashing) {
				if(!note.isHittable()) {
					draw = false;
				} else {
					// flashStart starts at 0, so the first frame restarts the timer. After that
					// the ring fades over 300 ms and restarts after 1000 ms, giving about one
					// pulse per second.
					long now = System.currentTimeMillis() - flashStart;
					if(now < 300) {
						int width = SpriteManager.instance.getGame().getWidth();
						float p = 1f - (now/300f);
						paint.setColor(0xffffffff);
						paint.setStrokeWidth(width * (p*0.03f));
						paint.setAlpha((int)(p*160));
						drawShape(canvas);
						paint.setColor(pad.color);
					} else if (now > 1000) {
						flashStart = System.currentTimeMillis();
					}
				}
			} 
			
			if(draw) {
				if(note.highlighted) {
					paint.setStyle(Paint.Style.FILL);
					paint.setAlpha(70);
					drawShape(canvas);
					paint.setStyle(Paint.Style.STROKE);
				}
				
				// If hit...
				if(note.hitTime > 0) {
					// 150 ms after a hit, hitProg is 0.5: the fill alpha is 75 and the outline
					// below gets saturation 0.5, so its colour returns as the fade ends.
					int i = (int) (System.currentTimeMillis() - note.hitTime);
					if(i < 300) {
						hitProg = (i/300f);
						
						paint.setStyle(Paint.Style.FILL);
						paint.setAlpha((int)((1f - hitProg) * 150));
						drawShape(canvas);
						paint.setStyle(Paint.Style.STROKE);
					}
				}
				
							
				long pressTime = 0;
				
				// While the pad is held and pressTime is later than releaseTime, the local stays
				// 0, so p is 1 and the full ring shows. Once released, it counts ms since the
				// press: 150 ms gives a stroke of width*0.015 and alpha 80.
				if(pad.pressed) {
					if(pad.pressTime <= pad.releaseTime) {
						pressTime = System.currentTimeMillis() - pad.releaseTime;
					} else if(pad.pressTime == 0) {
						pressTime = 10000;
					}
					
				} else {
					pressTime = System.currentTimeMillis() - pad.pressTime;
				}
						
				if(pressTime < 300) {
					float p = 1f - (pressTime/300f);
					
					if (pad.pressed) {
						paint.setStyle(Paint.Style.FILL);
						paint.setAlpha((int)(p*80));
						drawShape(canvas);
						paint.setStyle(Paint.Style.STROKE);
					}
					
					int width = SpriteManager.instance.getGame().getWidth();
					paint.setStrokeWidth(width * (p*0.03f));
					paint.setAlpha((int)(p*160));
					drawShape(canvas);
				}
				
				if(pad.pressed) {
					paint.setStyle(Paint.Style.FILL);
					paint.setAlpha(50);
					drawShape(canvas);
					paint.setStyle(Paint.Style.STROKE);
				}
				
				paint.setStrokeWidth(strokeWidth);
				if(hitProg > 0f) {
					paint.setColor(Color.HSVToColor(new float[] { pad.hsv[0], hitProg, pad.hsv[2]}));
				} else {
					paint.setColor(pad.color);
				}
				// Alpha is set after setColor because setColor replaces the alpha with the
				// colour's own.
				paint.setAlpha(pad.pressed ? 255 : 160);
				drawShape(canvas);
			}
			
		}
	}
}
