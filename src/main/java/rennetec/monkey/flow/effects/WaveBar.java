/*
 * Keeps a 60-sample ring buffer of strengths for one drum note and draws it as a scrolling line.
 * setLatest overwrites the current sample with a hit strength. Each draw plots the whole buffer
 * oldest-first and then advances, writing a new sample that decays the previous one toward a small
 * random noise level. Colour pulses with the beat while the game has a combo.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.game.BaseGame;

class WaveBar {
	protected int offset, color, index;
	protected DrumNote source;
	protected float[] history;
	protected float hue = -1f;
	protected BaseGame game;
	
	public WaveBar(DrumNote source, int index) {
		this.source = source;
		this.color = source.color;
		this.hue = new ColorValue(color).hsv[0];
		this.index = index;
		history = new float[60];
		
		game = GameActivity.instance.getCurrentScreen();
	}
	
	public void advance() {
		// The new sample is 60% of the previous one plus up to 0.1 of noise, so, ignoring noise, a
		// hit of 1.0 fades to 0.6 and then 0.36 over the following frames.
		offset = (offset >= history.length - 1) ? 0 : offset + 1;		
		history[offset] = (float)(previousSample() * 0.60f + Math.random() * 0.1f); 
	}
	
	public void setLatest(float a) {		
		history[offset] = a; 		
	}
	
	public void draw(Canvas canvas, float xOffset, float yOffset, float w, float h, Paint paint) {		
		if(game.combo > 0) {
			float saturation = game.getTiming().getBeatProgress(4);	
			paint.setColor(Color.HSVToColor(new float[] { hue, saturation, 1.0f }));
			paint.setStrokeWidth(w * (0.01f + 0.01f * (1.0f - saturation)));
		} else {
			paint.setColor(color);
			paint.setStrokeWidth(w * 0.01f);
		}
	
		paint.setStyle(Paint.Style.STROKE);	
		paint.setAlpha((int)((Math.random() * 35) + 220));
		Path points = new Path();
		
		// Visits all 60 samples once, starting just after offset and wrapping past the end.
		for(int i = offset + 1, j = 0; i < history.length + offset + 1; i++, j++) {
			int r = i;
					
			if(i >= history.length) {
				r -= history.length;
			}
			float x = j * (w / history.length) + xOffset;			
			// Each bar's baseline lies index bar-heights below yOffset, and a sample of 1 rises a
			// full bar height above it.
			float y = yOffset + index * h - history[r] * h;
			
			if(j == 0) {
				points.moveTo(x, y);	
			} else {
				points.lineTo(x, y);
			}		
	
			if(j == history.length - 1) {
				// Extends the last sample flat by one step so the line reaches xOffset + w.
				points.lineTo((w / history.length) * (j + 1) + xOffset, y);
			}
		}	
		
		canvas.drawPath(points, paint);
		advance();
	}	
	
	public float previousSample() {
		return offset == 0 ? history[history.length - 1] : history[offset - 1];
	}
}
