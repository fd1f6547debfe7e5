/*
 * Starts the worm-chase banner phase. It records the scroll offsets, cues every non-null sign in
 * sprites5 to move to 1.4 times the width, and raises the speed for 1500 ms. Once the worm passes
 * the start point, it adds a hidden purple fire overlay to the front tile and turns on the bonus.
 */
package rennetec.monkey.flow.intro;

import android.graphics.RectF;

import rennetec.monkey.flow.effects.BitmapOverlay;
import rennetec.monkey.flow.effects.FireEffect;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class ScoreBannerTask extends LevelTransition{

	final WormChaseLevel owner;
	ScoreBannerTask(WormChaseLevel owner, BaseRenderer2 renderer){
		super(renderer);
		this.owner=owner;
	}
	

	@Override
	public void prepare() {
		owner.startOffset=owner.frontTile.getBounds().left;
		owner.loopOffset=owner.worm.x;
		owner.scrollWhenExiting=true;
		float startX=owner.conductor.width*0.4f/owner.sprites5.size()*0.5f+0.1f*owner.conductor.width;
		for (int i=0;i<owner.sprites5.size();i++){
			if (owner.sprites5.get(i)!=null){
				owner.sprites5.get(i).startCue(3000,owner.conductor.width*1.4f);
				owner.sprites5.get(i).onDone=new ClearFlagAction(this, owner.sprites5.get(i));
			}
		}
		// Math.max keeps a current speed above 0.5 rather than slowing down; for example, 0.8
		// stays 0.8.
		owner.setTargetSpeed(Math.max(owner.currentSpeed,0.5f));
		ScoreBannerTask.this.sleep(1500);
		owner.startThreshold=0;
		owner.hasStartPoint=true;
		owner.setTargetSpeed(0.4f);
		// wait until the worm has passed the start point
		while (owner.passedStart==false){
			ScoreBannerTask.this.sleep(10);
		}
		FireEffect effect=new FireEffect();
		effect.setSpread(1.3f);
		effect.visible=false;
		effect.setHue(270f);
		BitmapOverlay overlay=new BitmapOverlay(owner.frontTile, effect);
		// Left equals right and top equals bottom, so the bounds are a single point at 90% width
		// and 55% height, for example (720, 264) on 800x480.
		overlay.bounds=new RectF(owner.conductor.width*0.9f,owner.conductor.height*0.55f,owner.conductor.width*0.9f,owner.conductor.height*0.55f);
		owner.frontTile.overlays.add(overlay);
		owner.showBonus=true;
	}

}
