/*
 * Animates slanted rain streaks inside the drawable's bounds and starts lightning at random
 * intervals. Each draw moves every Drop by the scene's deltaTime. Drops that leave the bottom are
 * recycled, and drops that leave a side wrap to the other side. It then draws each live BoltEffect
 * and removes the finished ones. resetDrop sizes and places drops from getBounds(), so drops made
 * while the bounds are still empty get zero length.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;

public class RainDrawable extends Drawable {
	protected List<Drop> drops = new ArrayList<Drop>();
	protected List<BoltEffect> bolts = new ArrayList<BoltEffect>();
	/**
	 * Sideways movement per unit of fall; also the streak's x offset per unit of length.
	 */
	protected float slant = -.5f;
	public float drift = 0;
	

	public ColorChannel [] bands = null;
	protected Paint paint;
	protected SceneView settings = SpriteManager.instance.getGame();
	/**
	 * Mean time between strikes in ms; 0 or less disables lightning.
	 */
	public int interval = 10 * 1000;
	private long nextBoltTime;
	
	public RainDrawable( ColorChannel [] bands) {
		this.bands = bands;
		paint = new Paint();
		paint.setAntiAlias( SpriteManager.instance.getGame().antiAlias);
	}

	@Override
	public void setAlpha(int alpha) {
		
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	public Drop newDrop( boolean initializing) {
		Drop drop = new Drop();
		
		resetDrop( drop, initializing);
		
		return drop;
	}
	
	public void spawnBolts( float hue, int count ) {
		int delay = 0;
		
		// The first bolt strikes at once, and each later one waits a further 100 to 420 ms,
		// cumulatively.
		for (int i = 0; i < count; ++i) {
			BoltEffect bolt = new BoltEffect();
			if ( delay > 0 )
				bolt.delay = System.currentTimeMillis() + delay;
			// A positive hue gives a fully saturated bolt; otherwise saturation is 0, i.e. white.
			bolt.hsv = new float[]{ hue > 0 ? hue : 0, hue > 0 ? 1f : 0f, 1f};
			
			bolt.posX = (float) (Math.random() * settings.scaledWidth);
			bolt.posY = 0;
			

			bolts.add( bolt);

			
			
			// Every bolt queues a ColorShift on every band.
			if ( bands != null)
				for ( int j = 0; j < bands.length; ++j)
					bands[ j].shifts.add(new ColorShift(new float[]{ 0, -1, 1}, 200 * 2));
				
			
			delay = (int) ( delay + Math.random() *  320 + 100);
		}
			
	}

	public void setDropCount(int count, float slant) {
		this.slant  = slant;
		
		// Trims from the end, then tops up with fresh drops.
		while ( drops.size() > count)
			drops.remove( drops.size() - 1);
		
		while ( drops.size() < count) {
			Drop drop = newDrop( false);
			drops.add( drop);
		}
	}
	
	public void resetDrop( Drop drop, boolean initializing) {
		// Streak length is 8% of the bounds height.
		drop.size = getBounds().height() * .08f;
		drop.positionX =  (float) (Math.random() * (1.f + Math.abs(slant) * 2) * getBounds().width()) - slant * 2 * getBounds().width();
	
		// x is uniform across the bounds width.
		drop.positionX =  (float) (Math.random() * (getBounds().width()));
	
		
		// Starts within one scaled height above the top, so drops enter staggered.
		drop.positionY =   (float) (Math.random() * ( settings.scaledHeight )) - settings.scaledHeight;   
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		canvas.clipRect( getBounds() );
		
		paint.setStrokeWidth( .002f * settings.minSide);
	
		if ( settings.deltaTime > .1f) {
		}
	
		
		paint.setColor( 0xff000022);
	
		for ( int i = 0; i < drops.size(); ++i) {
		
			Drop drop = drops.get( i); 
			
			// e.g. minSide 1000, deltaTime .016, slant -.5 and no drift give dx = -8 and dy = 16.
			float dx = ( slant + ( drift)) * settings.minSide * settings.deltaTime;
			drop.positionX += dx;
			
			drop.positionY +=  settings.minSide * settings.deltaTime;
			
			canvas.drawLine( drop.positionX, drop.positionY, drop.positionX + slant * drop.size, drop.positionY + drop.size, paint);
		  
			// Only one case applies per frame: a drop past the bottom is recycled, and the others
			// wrap sideways.
			if ( drop.positionY > getBounds().bottom)
				resetDrop( drop, true);
			else if ( drop.positionX < 0)
				drop.positionX = (float) getBounds().right;
			else if ( drop.positionX > (float) getBounds().right)
				drop.positionX = 0;
		}
		
		if ( this.interval > 0) {
			// The wait is interval times 0.5 to 1.5, e.g. 5 to 15 s for a 10 s interval.
			if ( this.nextBoltTime == 0)
				this.nextBoltTime =  (long) ( System.currentTimeMillis() + interval * (Math.random() - .5f + 1));
			else if ( this.nextBoltTime < System.currentTimeMillis() ) {
				// Hue -1 makes white bolts, one to three of them.
				spawnBolts( -1, (int) (Math.random() * 3 + 1));	
				this.nextBoltTime =  (long) ( System.currentTimeMillis() + interval * (Math.random() - .5f + 1));
			}
		}
		
		if ( bolts.size() > 0) {
			// Finished bolts are collected and removed after the loop so the indexed walk is not
			// disturbed.
			List<BoltEffect> victims = new ArrayList<BoltEffect>();
			
			for ( int i = 0; i < bolts.size(); ++i) {
				BoltEffect bolt = bolts.get( i);
				bolt.drawBolt( canvas);
				if ( bolt.finished)
					victims.add( bolt);
			}
			
			bolts.removeAll( victims);
		}
		
		canvas.restore();
	}



}
