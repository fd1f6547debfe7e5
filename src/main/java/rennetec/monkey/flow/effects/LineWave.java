/*
 * Draws a set of horizontal lines across bounds that tilt, scale and sway with the game's
 * sizeLarge value, and that flash on each sequence step. The constructor spaces the lines evenly
 * and makes them white. onStep gives every line a random bright colour and restarts its flash.
 * draw2 thickens flashing lines and narrows them back over four beatSize units.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.FloatMath;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.scene.Geometry;

public class LineWave extends TimedSequence {
	
	public BaseGame game;
	public LaneState[] lines;
	public RectF bounds;
	public int lineCount;
	
	public LineWave(RectF bounds) {
		this.lineCount = 5;
		this.game = GameActivity.instance.getCurrentScreen();
		
		lines = new LaneState[lineCount];
		this.bounds = bounds;
		
		// Each line sits in the middle of its own band; e.g. with a height of 100 and five lines
		// the bands are 20 tall and the lines fall at y 10, 30, 50, 70 and 90.
		float yOffset = bounds.height() / lineCount;
		float centerOffset = 0.5f * yOffset;
		
		for(int i = 0; i < lineCount; i++) {
			LaneState line = new LaneState();
			line.baseY = yOffset * i + centerOffset;

			lines[i] = line;			
			lines[i].color = Color.WHITE;
		}
	}

	@Override
	public void update() {
		
	}

	@Override
	public void onStep(int step, int total) {
		for(int i = 0; i < lineCount; i++) {
			lines[i].flashStart = System.currentTimeMillis();
			lines[i].flashing = true;
			lines[i].color = Color.HSVToColor(new float[] { (float)(Math.random() * 360), (float)Math.random(), 1 });
		}
	}
	
	@Override
	public void draw2(Canvas canvas) {
		// sizeLarge is mapped onto a full turn, so a value of 0.25 gives a sway of 1 and a
		// cosValue of 0.
		float progress = game.sizeLarge * (float)Math.PI * 2;
		float sway = FloatMath.sin(progress);
		float cosValue = FloatMath.cos(progress);	
			
		float xOffset = 0.5f * game.width;
		float centerX = bounds.centerX();
		float centerY = bounds.centerY();
		float dx = cosValue * xOffset;
		float dy = sway * xOffset;
		
		canvas.save();		
		// The scale swings between 1.0 and 1.5 around the bounds centre as cosValue goes from -1
		// to 1.
		float s = 1.25f + 0.25f * cosValue;
		canvas.scale(s, s, centerX, centerY);
		canvas.rotate(10 * sway, centerX, centerY);
		paint.setStrokeWidth(game.height * 0.02f * (1 - game.sizeSmall));
				
		for(int i = 0; i < lineCount; i++) {			
			LaneState line = lines[i];
			
			line.wobble += (i * 0.2f + 1) * game.view.deltaTime;
			FloatMath.sin(line.wobble);			
			
			paint.setColor(line.color);
			
			if(line.flashing) {
				float flashProgress = Geometry.progress(line.flashStart, game.beatSize * 4);
				if(flashProgress >= 1) {
					line.flashing = false;
				}
				
				// A flashing line starts at 5.5% of the game height and narrows to 0.5% as
				// progress reaches 1, which matches the width of a line at rest.
				paint.setStrokeWidth(game.height * (0.05f) * (1.1f - flashProgress));
			} else {
				paint.setStrokeWidth(game.height * 0.005f);			
			}
			
			float y1 = line.baseY;
			float y2 = line.baseY;
			
			// Even lines lift their left end and odd lines their right end by the same sway, so
			// neighbouring lines tilt in opposite directions.
			if((i % 2) == 0) {
				y1 += sway * xOffset * 0.2f;
			} else {
				y2 += sway * xOffset * 0.2f;
			}
			
			canvas.drawLine(bounds.left, y1, bounds.right, y2, paint);			
		}
		
		canvas.translate(dx, dy);
		
		canvas.restore();		
	}
}
