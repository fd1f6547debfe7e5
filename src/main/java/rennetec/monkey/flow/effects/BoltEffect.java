/*
 * A lightning strike that builds its branch tree and plays the thunder sound on the first draw
 * after its delay has passed. It then fades the tree as Geometry.progress over 400 runs from 0 to
 * 1, and sets finished so RainDrawable can drop it.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.game.GameContext;
import rennetec.scene.Geometry;

public class BoltEffect {
	public float[] hsv = new float[]{0, 0, 1};
	public float posX;
	public BranchTree spark;
	public float posY;
	public long startTime;
	public boolean finished;
	public long delay;
	
	public void drawBolt( Canvas canvas) {
		// delay 0 starts the strike at once; otherwise the tree is built only once the clock
		// passes delay.
		if ( spark == null && ( delay == 0 || delay <= System.currentTimeMillis()) ) {
			startTime = System.currentTimeMillis();
			spark = new BranchTree();

			spark.x = this.posX;
			spark.y = this.posY;
	
			spark.depth = 2;
			spark.maxChildren = (int) ( Math.random() * 2 + 1);
			spark.growthScale = (float) (.04f + ( Math.random() * .035f));
			spark.leafSize = (float) (.0042f + ( Math.random() * .001f));
			spark.glowAlpha =  1;
			spark.branchShrink =  .69f;
			spark.maxAngleDelta = 0.1f;
			spark.minSpread = 0.1f;
			spark.trunkShrink = 0.7f;

			spark.build( 8, 5);



			
			float size =(float) ( 0.1f + ( Math.random() * .2f));
					
			
		
			GameContext.instance.sounds.play( SoundIds.fx_thunder);
		}
		
		
		float progress = Geometry.progress( this.startTime, 400);
		
	    
		
		canvas.save();
		// flip the bolt around its origin so it strikes downwards
		canvas.rotate( 180, posX, posY); 
		
		// Fades with progress; e.g. progress .5 gives alpha 127.
		int alpha = (int) ( (1-progress) * 255);
		
		if ( spark != null) {
			spark.branchColor = Color.HSVToColor( alpha, new float[]{ hsv[0], hsv[1], hsv[2]});
			spark.draw2(canvas);
		}

		// Before the tree exists nothing is drawn and finished stays false, whatever progress
		// reads.
		if ( spark != null && progress >= 1)
			finished = true;

		canvas.restore();
	}

}
