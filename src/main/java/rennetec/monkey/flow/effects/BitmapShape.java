/*
 * Draws one bitmap, or one frame of an animation, scaled by the shape's width and centred in its
 * box. When tinted, it multiplies the bitmap by a colour. That colour comes from the petal at
 * offset minus board.currentIndex, or from the first board colour when that index is out of range.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;

public class BitmapShape extends Shape {
	public boolean tinted = false;
	public int frameStep = 4;

	public BitmapShape( PetalDrawable board) {
		super( board);
	}

	public Bitmap bitmap;
	public float scale = 1f;
	public Bitmap [] frames;

	@Override
	public void draw(Canvas canvas) {
		if ( frames != null) {
			// The frame follows board.paletteSize; e.g. paletteSize 10 with two frames gives 10 /
			// 4 = 2, and 2 % 2 = 0, the first frame.
			int index = (board.paletteSize / 4) % frames.length;
			bitmap = frames[ index];
		}
		
		float sizex = scale * this.width;
		float sizey = scale * this.height;	
		
		float x = left + width * .5f - .5f * sizex;
		float y = top + height * .5f - sizey *.5f;
		
		// One uniform factor taken from the width keeps the bitmap's aspect ratio; e.g. width 100,
		// scale .5 and a 200 px bitmap give .25.
		float scale = sizex / bitmap.getWidth();
		
		Matrix scaleMatrix = new Matrix();

		scaleMatrix.postScale(scale, scale);
		scaleMatrix.postTranslate(x, y);

		int petalIndex = offset - board.currentIndex;
		
		if ( tinted) {
			int color = 0;
			
			if ( petalIndex >= 0 && petalIndex < board.petals.size()) {
				PolygonShape shape = (PolygonShape) board.petals.get( offset - board.currentIndex);
				// A null petal leaves color at 0.
				if ( shape != null)
					color = shape.color;
			} else
				color = Color.HSVToColor( new float[]{ board.colors[0][ 0], board.colors[0][1], board.colors[0][2]});
		
			paint.setColorFilter(new LightingColorFilter(color, 1));
		}
		
		canvas.drawBitmap( bitmap, scaleMatrix, paint);
	}
}
