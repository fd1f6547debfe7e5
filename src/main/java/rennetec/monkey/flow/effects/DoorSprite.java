/*
 * Draws a door from cached bitmaps that are built lazily at width by height: either the open or
 * the closed leaf first, then the base frame on top. rebuild creates them on the first draw2, and
 * can be called again after ids, filters or mirroring change. open and close set the state and
 * play their sound only when the state actually changes and the sound id is positive.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.game.GameContext;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

public class DoorSprite extends Actor {

	public int width, height, openImageId, baseImageId, closedImageId;
	public ColorFilter baseFilter, closedFilter;
	protected boolean isOpen;
	public boolean mirrored;
	protected Bitmap baseBitmap, openBitmap, closedBitmap;	
	public int openSound = SoundIds.fx_door_open, closeSound = SoundIds.fx_door_close;
	
	public DoorSprite() {
		width = height = 1;
		this.openImageId = -1;
	}
	
	/**
	 * Loads the resource and scales it to the requested size. When a filter is given, it redraws
	 * the bitmap through a BitmapDrawable onto a new retained ARGB bitmap, mirrored if flipped,
	 * and then releases the cached source by id. Only this filtered path applies flipping;
	 * otherwise the scaled bitmap is returned.
	 */
	private static Bitmap createBitmap(int resId, int width, int height, ColorFilter filter, boolean flipped) {
		Bitmap bitmap = BitmapCache.loadBitmap(resId);
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);

		if(filter != null) {		  	
			BitmapDrawable drawable = new BitmapDrawable(GameActivity.instance.getResources(), scaled);
			drawable.setBounds(0, 0, width, height);
		  	drawable.setColorFilter(filter);		 
		  	drawable.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		  	scaled = BitmapCache.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			BitmapCache.retain(scaled);		  	
			Canvas surface = new Canvas(scaled);		  	
		  	if(flipped) {
		  		surface.save();
		  		// Scaling x by -1 about the bitmap's centre mirrors it in place, so it still lands
		  		// within 0..width.
		  		surface.scale(-1, 1, width * 0.5f, height * 0.5f);
		  		drawable.draw(surface);
		  		surface.restore();
		  	} else {
		  		drawable.draw(surface);
		  	}		
			BitmapCache.recycleById(resId);
		}
		
		return scaled;
	}

	@Override
	public void update() {
		
	}

    @Override
    public void draw2(Canvas canvas) {
    	if(baseBitmap == null) {
    		rebuild();
    	}
    	
		// The leaf is drawn before the base so the base bitmap overlays it.
		if(isOpen) {
    		canvas.drawBitmap(openBitmap, x, y, paint);
		} else {
			canvas.drawBitmap(closedBitmap, x, y, paint);
		}
		
		canvas.drawBitmap(baseBitmap, x, y, paint);
    }
    
    public void rebuild() {
    	baseBitmap = createBitmap(baseImageId, width, height, baseFilter, mirrored);
    	closedBitmap = createBitmap(closedImageId, width, height, closedFilter, mirrored);   	   
    	// An open image id of -1, the constructor's default, means no open artwork; a black bitmap
    	// 95% of the door's width is used for the open leaf instead.
    	if(openImageId == -1) {
    		Bitmap transparent = BitmapCache.createBitmap((int)(width * 0.95f), height, Bitmap.Config.ARGB_8888);
    		BitmapCache.retain(transparent);
    		new Canvas(transparent).drawColor(Color.BLACK);
    		openBitmap = transparent;
    	} else {
    		openBitmap = createBitmap(openImageId, width, height, null, mirrored);
    	}
    }
    
    public void open() {
    	if (openSound > 0) {
    		if (!isOpen) {
    			GameContext.instance.sounds.play(openSound);
    		} 
    	}	
    	isOpen = true;
    }
    
    public void close() {
      	if (closeSound > 0) {  
      		if (isOpen) {
      			GameContext.instance.sounds.play(closeSound);
      		} 
      	}
	   	isOpen = false;
    }
}
