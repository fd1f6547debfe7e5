/*
 * Draws one particle of the board according to shapeType. Types 1 and 2 draw a stroked rectangle
 * or oval in its own box. The other types draw a band joining this box to the next particle in
 * board.particles, at index + 1. The band types sample both boxes' inscribed ellipses at the same
 * angles and link matching points with lines, quads or triangles, so successive particles read as
 * a tube. One paint is restyled inside every branch, and while board.paused each piece also gets
 * an outline.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;

public class PolygonShape extends Shape {
	/**
	 * ARGB colour for fills and strokes; BitmapShape also reads it as a tint.
	 */
	public int color;
	/**
	 * Selects the drawing branch; values 1 to 8 are handled, and any other value draws nothing.
	 */
	public int shapeType = 4;

	public PolygonShape(PetalDrawable board) {
		super( board);
	}

	@Override
	public void draw(Canvas canvas) {
		// The shape's own box; the band types use its centre and half sizes.
		RectF rect = new RectF( this.left, top, left + width, top + height);
		paint.setColor( color);
		
		if ( shapeType == 1) {
			paint.setStyle( Style.STROKE);
			// Stroke width is a tenth of lineWidth, e.g. lineWidth 20 gives 2.
			paint.setStrokeWidth((float) ( .1f * lineWidth));
			canvas.drawRect( rect, paint);
		} else if ( shapeType == 2) {
			paint.setStyle( Style.STROKE);
			paint.setStrokeWidth((float) ( .1f * lineWidth));
			canvas.drawOval( rect, paint);
			
		} else if ( shapeType == 3) {
			// Needs a following particle, so the last one in the list draws nothing; index + 1 > 0
			// holds for any non-negative index.
			int nextOffset = index + 1;
			if ( nextOffset > 0 && nextOffset < board.particles.size()) {
				Shape next = board.particles.get( nextOffset);
				
				paint.setStyle( Style.STROKE);
				paint.setStrokeWidth((float) ( .1f * lineWidth));
				
				float thisX = rect.centerX();
				float thisY = rect.centerY();
				float nextX = next.left + next.width * .5f;
				float nextY = next.top + next.height * .5f;
				
				// Steps of π/12 around both ellipses. Each point on this box's outline is joined
				// to the point at the same angle on the next box's outline, scaled by each box's
				// half width and half height.
				for ( double i = 0; i < 2 * Math.PI; i += Math.PI / 12) {
					float s = (float) Math.sin( i);
					float c = (float) Math.cos( i);

					canvas.drawLine( thisX + c * .5f * width, thisY + s * .5f * height, nextX + c * .5f * next.width, nextY + s * .5f * next.height, paint);
				}
			}
		} else if ( shapeType == 4) {
			int nextOffset = index + 1;
			if ( nextOffset > 0 && nextOffset < board.particles.size()) {
				Shape next = board.particles.get( nextOffset);
				
				paint.setStyle( Style.FILL);
				
				float thisX = rect.centerX();
				float thisY = rect.centerY();
				float nextX = next.left + next.width * .5f;
				float nextY = next.top + next.height * .5f;
				
				// Ten slices of π/5 (36°); each quad covers one slice on both ellipses, so
				// together they wrap the gap between the boxes.
				for ( double radians = 0; radians < 2 * Math.PI; radians += Math.PI / 5) {
					
					// create quadrilateral

					{	
						// Reset on every pass because the paused outline below leaves the paint
						// black and stroked.
						paint.setStyle( Style.FILL);
						paint.setColor( color);
					}

					float sin1, cos1, sin2, cos2;
					
					sin1 = (float) Math.sin( radians);
					cos1 = (float) Math.cos( radians);
					
					float x1 = thisX + cos1 * .5f * width;
					float y1 = thisY + sin1 * .5f * height;
					float x2 = nextX + cos1 * .5f * next.width;
					float y2 = nextY + sin1 * .5f * next.height;
					
					sin2 = (float) Math.sin( radians + Math.PI / 5);
					cos2 = (float) Math.cos( radians + Math.PI / 5);
					
					float x3 = nextX + cos2 * .5f * next.width;
					float y3 = nextY + sin2 * .5f * next.height;
				
					float x4 = thisX + cos2 * .5f * width;
					float y4 = thisY + sin2 * .5f * height;
				
					Path quadrilateral = new Path();
					// The order this(a), this(a+π/5), next(a+π/5), next(a) walks the rim of the
					// quad without crossing.
					quadrilateral.moveTo( x1, y1);
					quadrilateral.lineTo( x4, y4);
					quadrilateral.lineTo( x3, y3);
					quadrilateral.lineTo( x2, y2);
					quadrilateral.close();
					
					// The fill appears only while board.showPetals is set; paused adds the outline
					// either way, in the fill colour when petals are hidden.
					if ( board.showPetals)
						canvas.drawPath(quadrilateral, paint);
					
					if ( this.board.paused) {
						if ( board.showPetals)
							paint.setColor( Color.BLACK);
						paint.setStyle( Style.STROKE);
						paint.setStrokeWidth((float) ( .1f * lineWidth));
						canvas.drawPath( quadrilateral, paint);
					}
				}
			}
		} else if ( shapeType == 5) {
			int nextOffset = index + 1;
			if ( nextOffset > 0 && nextOffset < board.particles.size()) {
				Shape next = board.particles.get( nextOffset);
				
				paint.setStyle( Style.FILL);
				
				float thisX = rect.centerX();
				float thisY = rect.centerY();
				float nextX = next.left + next.width * .5f;
				float nextY = next.top + next.height * .5f;
				
				// Same slices as type 4, but the corners are joined in a different order.
				for ( double radians = 0; radians < 2 * Math.PI; radians += Math.PI / 5) {
					
					// create quadrilateral

					{	
						paint.setStyle( Style.FILL);
						paint.setColor( color);
					}

					float sin1, cos1, sin2, cos2;
					
					sin1 = (float) Math.sin( radians);
					cos1 = (float) Math.cos( radians);
					
					float x1 = thisX + cos1 * .5f * width;
					float y1 = thisY + sin1 * .5f * height;
					float x2 = nextX + cos1 * .5f * next.width;
					float y2 = nextY + sin1 * .5f * next.height;
					
					sin2 = (float) Math.sin( radians + Math.PI / 5);
					cos2 = (float) Math.cos( radians + Math.PI / 5);
					
					float x3 = nextX + cos2 * .5f * next.width;
					float y3 = nextY + sin2 * .5f * next.height;
				
					float x4 = thisX + cos2 * .5f * width;
					float y4 = thisY + sin2 * .5f * height;
				
					Path quadrilateral = new Path();
					// With the order this(a), next(a), this(a+π/5), next(a+π/5), the edges
					// next(a)→this(a+π/5) and next(a+π/5)→this(a) cross, so each path fills as a
					// bow tie.
					quadrilateral.moveTo( x1, y1);
					quadrilateral.lineTo( x2, y2);
					quadrilateral.lineTo( x4, y4);
					quadrilateral.lineTo( x3, y3);
					quadrilateral.close();
					
					if ( board.showPetals)
						canvas.drawPath(quadrilateral, paint);
					
					if ( this.board.paused) {
						if ( board.showPetals)
							paint.setColor( Color.BLACK);
						paint.setStyle( Style.STROKE);
						paint.setStrokeWidth((float) ( .1f * lineWidth));
						canvas.drawPath( quadrilateral, paint);
					}
				}
			}
		} else if ( shapeType == 6) {
			int nextOffset = index + 1;
			if ( nextOffset > 0 && nextOffset < board.particles.size()) {
				Shape next = board.particles.get( nextOffset);
				
				// Bottom edges of both boxes.
				float thisY = this.top + height;
				float nextY = next.top + next.height;
				
				// Dividing by 9 for ten points puts i = 0 at left and i = 9 at left + width.
				float thisXDelta = width / 9;
				float nextXDelta = next.width / 9;
				
			    paint.setStrokeWidth((float) ( .1f * lineWidth));
			    // Digit size is a tenth of this box's width.
			    paint.setTextSize( width * .1f);
			    paint.setTextAlign(Paint.Align.CENTER);
				
				for ( int i = 0; i < 10; ++i) {
			
					float thisX = i * thisXDelta + this.left;
					
					float nextX = i * nextXDelta + next.left;
					
					paint.setStyle( Style.STROKE);
					paint.setColor( color);
					
					canvas.drawLine( thisX, thisY, nextX, nextY, paint);
					
					paint.setStyle( Style.FILL);
					// Switched to white fill for the digit, which is why stroke style and colour
					// are set again at the top of each pass.
					paint.setColor( Color.WHITE);
					
			
						// A fresh random 0 or 1 is drawn at the far end of every line on every
						// frame.
						canvas.drawText( Math.random() > .5 ? "1" : "0", nextX, nextY, paint);
				}
			}
		} else if ( shapeType == 8) {
			int nextOffset = index + 1;
			if ( nextOffset > 0 && nextOffset < board.particles.size()) {
				Shape next = board.particles.get( nextOffset);
				
				paint.setStyle( Style.FILL);
				
				float thisX = rect.centerX();
				float thisY = rect.centerY();
				float nextX = next.left + next.width * .5f;
				float nextY = next.top + next.height * .5f;
				
				// Corners at π/4, 3π/4, 5π/4 and 7π/4 give four quads, a square tube.
				for ( double radians = Math.PI  / 4; radians < 2.25 * Math.PI; radians += Math.PI / 2) {
					
					// create quadrilateral

					{	
						paint.setStyle( Style.FILL);
						paint.setColor( color);
					}

					float sin1, cos1, sin2, cos2;
					
					sin1 = (float) Math.sin( radians);
					cos1 = (float) Math.cos( radians);
					
					// Scaled by the full width rather than half; e.g. width 100 puts a corner
					// 0.7·cos(π/4)·100 ≈ 49.5 from the centre, near the box's own corner.
					float dim = .7f;
					
					float x1 = thisX + cos1 * dim * width;
					float y1 = thisY + sin1 * dim * height;
					float x2 = nextX + cos1 * dim * next.width;
					float y2 = nextY + sin1 * dim * next.height;
					
					sin2 = (float) Math.sin( radians + Math.PI / 2);
					cos2 = (float) Math.cos( radians + Math.PI / 2);
					
					float x3 = nextX + cos2 * dim * next.width;
					float y3 = nextY + sin2 * dim * next.height;
				
					float x4 = thisX + cos2 * dim * width;
					float y4 = thisY + sin2 * dim * height;
				
					Path quadrilateral = new Path();
					quadrilateral.moveTo( x1, y1);
					quadrilateral.lineTo( x4, y4);
					quadrilateral.lineTo( x3, y3);
					quadrilateral.lineTo( x2, y2);
					quadrilateral.close();
					
					if ( board.showPetals)
						canvas.drawPath(quadrilateral, paint);
					
					if ( this.board.paused) {
						if ( board.showPetals)
							paint.setColor( Color.BLACK);
						paint.setStyle( Style.STROKE);
						paint.setStrokeWidth((float) ( .1f * lineWidth));
						canvas.drawPath( quadrilateral, paint);
					}
				}
			}
		} else if ( shapeType == 7) {
			int nextOffset = index + 1;
			if ( nextOffset > 0 && nextOffset < board.particles.size()) {
				Shape next = board.particles.get( nextOffset);
				
				paint.setStyle( Style.FILL);
				
				float thisX = rect.centerX();
				float thisY = rect.centerY();
				float nextX = next.left + next.width * .5f;
				float nextY = next.top + next.height * .5f;
				
				// Four quarter turns, one triangle each.
				for ( double radians = 0; radians < 2 * Math.PI; radians += Math.PI / 2) {
					
					// create triangle

					{	
						paint.setStyle( Style.FILL);
						paint.setColor( color);
					}

					float sin1, cos1, sin2, cos2, sin3, cos3;
					
					sin1 = (float) Math.sin( radians);
					cos1 = (float) Math.cos( radians);
					
					float x1 = thisX + cos1 * .5f * width;
					float y1 = thisY + sin1 * .5f * height;
					
					sin2 = (float) Math.sin( radians + .5 * Math.PI);
					cos2 = (float) Math.cos( radians + .5* Math.PI);
					
					float x2 = thisX + cos2 * .5f * width;
					float y2 = thisY + sin2 * .5f * height;
					
					// .5·π·.5 is π/4, so the apex on the next ellipse sits midway between the
					// angles of the two base points on this one.
					sin3 = (float) Math.sin( radians + .5 * Math.PI * .5);
					cos3 = (float) Math.cos( radians + .5 * Math.PI * .5);
					
					float x3 = nextX + cos3 * .5f * next.width;
					float y3 = nextY + sin3 * .5f * next.height;
				
					Path triangle = new Path();
					triangle.moveTo( x1, y1);
					triangle.lineTo( x2, y2);
					triangle.lineTo( x3, y3);
				
					triangle.close();
				
					if ( board.showPetals)
						canvas.drawPath(triangle, paint);
					
					if ( this.board.paused) {
						if ( board.showPetals)
							paint.setColor( Color.BLACK);
						paint.setStyle( Style.STROKE);
						paint.setStrokeWidth((float) ( .1f * lineWidth));
						canvas.drawPath( triangle, paint);
					}
				}
			}
		}
	}

}
