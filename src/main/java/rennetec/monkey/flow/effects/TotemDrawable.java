/*
 * Layered totem actor: a plain base bitmap with five overlays (bird, three heads and trunk), each
 * drawn only while its tint filter is set. The set*Tint methods turn an ARGB colour into a
 * MULTIPLY filter, or clear the filter when given 0. draw2 paints the base with the actor's paint
 * and the tinted overlays with paint8, whose alpha can flicker randomly each frame.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.monkey.flow.Drawables;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;

public class TotemDrawable extends Actor {
	
	/**
	 * Shared by all overlays; its filter is replaced before each overlay is drawn.
	 */
	protected Paint paint8 = new Paint();
	
	public boolean flicker = true;
	public ColorFilter trunkFilter;
	public ColorFilter head1Filter;
	public ColorFilter head2Filter;
	public ColorFilter head3Filter;
	public ColorFilter birdFilter;

	public TotemDrawable(int width, int height) {
		// Every layer is requested from BitmapCache with the same width and height, so one matrix
		// places them all.
		plainBitmap = BitmapCache.loadBitmap( Drawables.totem_plain, width, height, this);
		birdBitmap = BitmapCache.loadBitmap(Drawables.totem_bird, width, height, this);
		head3Bitmap = BitmapCache.loadBitmap(Drawables.totem_head3, width, height, this);
		head2Bitmap = BitmapCache.loadBitmap(Drawables.totem_head2, width, height, this);
		head1Bitmap = BitmapCache.loadBitmap(Drawables.totem_head1, width, height, this);
		trunkBitmap = BitmapCache.loadBitmap(Drawables.totem_trunk, width, height, this);

	}		
	
	@Override
	public void update() {
	}
	
	
	public void setBirdTint( int color) {
	    // A colour of 0 clears the filter, which hides the bird overlay; otherwise MULTIPLY scales
	    // the layer by the colour, and white leaves it unchanged.
	    if ( color != 0)
	    	birdFilter  = new PorterDuffColorFilter( color, PorterDuff.Mode.MULTIPLY);	
	    else 
	    	birdFilter = null;
	}
	
	/**
	 * The parameter order differs from the call order; the setters are independent, so the order
	 * has no effect.
	 */
	public void setTints(int birdTint, int head3Tint, int head2Tint, int head1Tint, int trunkTint) {
		setBirdTint( birdTint);
		
		setHead1Tint( head1Tint);
		setHead2Tint( head2Tint);
		setHead3Tint( head3Tint);
		setTrunkTint( trunkTint);
	}
		
	@Override
	public void draw2( Canvas canvas) {
		Matrix matrix = new Matrix();
		// Every layer is drawn at the actor's x and y with no scaling.
		matrix.postTranslate(x, y);
		canvas.drawBitmap( plainBitmap, matrix, paint);
		
		// Alpha runs from 127 to 254 and changes each frame; with flicker off, paint8 keeps its
		// last alpha.
		if ( flicker)
			paint8.setAlpha( (int) ( Math.random() * 128 + 127));
		
		
		// draw bird
		
		if ( birdFilter != null) {
			// Overlays go down in the order bird, head3, head2, head1, trunk, so later ones cover
			// earlier ones where they overlap.
			paint8.setColorFilter( birdFilter );
			canvas.drawBitmap( birdBitmap, matrix, paint8);
		}
		
		// draw head3
		if ( head3Filter != null) {
			paint8.setColorFilter( head3Filter);
			canvas.drawBitmap(head3Bitmap, matrix, paint8);
		}
		
		if ( head2Filter != null) {
			paint8.setColorFilter( head2Filter);
			canvas.drawBitmap(head2Bitmap, matrix, paint8);
		}
		
		// draw head1
		if ( head1Filter != null) {
			paint8.setColorFilter( head1Filter);
			canvas.drawBitmap(head1Bitmap, matrix, paint8);
		}
		
		// draw trunk
		if ( trunkFilter != null) {
			paint8.setColorFilter( trunkFilter);
			canvas.drawBitmap(trunkBitmap, matrix, paint8);
		}
		
	}
	protected Bitmap plainBitmap;
	protected Bitmap birdBitmap;
	protected Bitmap head3Bitmap;
	protected Bitmap head2Bitmap;
	protected Bitmap trunkBitmap;
	protected Bitmap head1Bitmap;
	
	public void setHead1Tint( int color) {
	    if ( color != 0)
	    	head1Filter  = new PorterDuffColorFilter( color, PorterDuff.Mode.MULTIPLY);	
	    else 
			head1Filter  = null;	
	}
	
	public void setHead2Tint( int color) {
	    if ( color != 0)
	    	head2Filter  = new PorterDuffColorFilter( color, PorterDuff.Mode.MULTIPLY);	
	    else 
			head2Filter  = null;	
	}
	
	public void setHead3Tint( int color) {
	    if ( color != 0)
	    	head3Filter  = new PorterDuffColorFilter( color, PorterDuff.Mode.MULTIPLY);	
	    else 
			head3Filter  = null;	
	}
	
	public void setTrunkTint( int color) {
    	if ( color != 0)
    		trunkFilter  = new PorterDuffColorFilter( color, PorterDuff.Mode.MULTIPLY);
    	else
    		trunkFilter = null;
	}
		

}
