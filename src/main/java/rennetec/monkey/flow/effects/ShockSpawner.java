/*
 * Runs the lit-up burst on its own thread. It first adds six random points to the gauge's shared
 * list, moving the gauge's x and y to each. It then spawns 110 spark systems about 30 ms apart,
 * playing the spark sound on every tenth. Finally it clears the points so the lightning stops. An
 * interrupt ends the spark loop early, but the list is still cleared.
 */
package rennetec.monkey.flow.effects;

import android.graphics.PointF;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.game.GameContext;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

class ShockSpawner implements Runnable { 
	final ShockGauge gauge;
	
	ShockSpawner(ShockGauge gauge) {
		this.gauge = gauge;
	}
	
	@Override
	public void run() {
		for(int i = 0; i < 6; i++) {
			gauge.x = (float)(gauge.gameState.width * 0.04f + Math.random() * 0.2f * gauge.gameState.width); 
			gauge.y = (float)(gauge.gameState.height * 0.55f - Math.random() * 0.2f * gauge.gameState.height);
			
			gauge.particles.add(new PointF(gauge.x, gauge.y));
		}
		
		for(int i = 0; i < 110; i++) {
			try {
				float xOffset = (float)(gauge.gameState.width * 0.04f + Math.random() * 0.05f * gauge.gameState.width); 
				float yOffset = (float)(gauge.gameState.height * 0.55f - Math.random() * 0.02f * gauge.gameState.width);
				
				ParticleSystem ps = new ParticleSystem(xOffset, yOffset, 180, 20, 1.0f, 444);
				ps.setDuration(555);
				SpriteManager.instance.add(ps);
				// With i running from 0 to 109, the sound plays at i = 0, 10, …, 100, eleven times
				// in all.
				if ((i % 10) == 0) {
					GameContext.instance.sounds.play(SoundIds.fx_electrocute, 0.6f);
				}
				Thread.sleep(30);	
			} catch(InterruptedException e) {
				e.printStackTrace();
				break;
			}		
		}
		gauge.particles.clear();
	}
}
