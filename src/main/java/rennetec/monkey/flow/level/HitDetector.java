package rennetec.monkey.flow.level;

import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.scene.ParticleSystem;
import rennetec.scene.Sprite;
import rennetec.scene.SpriteManager;

/**
 * A sprite that, each update, tests its bounds against the renderer or a live enemy. It kills
 * itself on the first overlap, so one detector lands at most one hit.
 */
public class HitDetector extends Sprite
{
	protected PlayerShip ship;
	protected GameWorld world;
	  
	public HitDetector()
	{
		ship = (PlayerShip)GameActivity.instance.getCurrentScreen();
		world = (GameWorld)ship.getGame();		
	}	

	@Override
	public void update()
	{
		super.update();
				
		// Only check for hits in state 2 while the game is not paused
		if (ship.getState() == 2 && !ship.isPaused())
		{
			// The renderer is a target only while ship.streak is zero; otherwise only enemies are
			// tested.
			if (ship.streak == 0)
			{
				// Check for a hit on the world's renderer sprite first
				RectF open = world.renderer.getOpenProgress();
				if (RectF.intersects(open, getBounds()))
				{
					final int damage = 1;
					kill();
					
					// Relative vertical offset of the hit from the target's centre.
					float arc = -((open.centerY() - this.y) / open.centerY());
					// With open.centerY() 100 and y 50, arc is -0.5. The vertical push is then
					// -0.2 * ship.width and the arc angle is -10, with theta 0.
					world.renderer.applyHit(damage, - 0.6f * ship.width, 0.4f * arc * ship.width, arc * 20, 0);
				
					// Show particles
					ParticleSystem pe = new ParticleSystem(x, y, 0, 30, 1.0f, 500);
					SpriteManager.instance.add(pe);	
										
					GameContext.sounds.play(SoundIds.fx_hit2);
					
					// The detector is already dead, so it stops rather than testing further
					// targets.
					return;					
				}
			}
			
			// Check for hit detection with enemies.
			for (int i=0; i < world.enemies.size(); i++)
			{
				FlyingEnemy enemy = (FlyingEnemy)world.enemies.get(i);
				// Enemies with no lives left are skipped even if they still overlap.
				if (enemy.lives <= 0) continue;
				
				RectF open = enemy.getOpenProgress();
				if (RectF.intersects(open, getBounds()))
				{
					final int damage = 1;
					kill();
					
					// Relative vertical offset of the hit from the target's centre.
					float arc = -((open.centerY() - this.y) / open.centerY());
					enemy.takeHit(damage, - 0.6f * ship.width, 0.4f * arc * ship.width, arc * 20, 0, (float)(Math.random() * enemy.bobRange), (float)(Math.random() * 0.7f + 0.3f));
				
					// Show particles
					ParticleSystem pe = new ParticleSystem(x, y, 0, 30, 1.0f, 500);
					SpriteManager.instance.add(pe);	
										
					enemy.spawnSmoke(5000, 1.0f);

					GameContext.sounds.play(SoundIds.fx_hit2);
					
					return;					
				}				
			}			
		}		
		
		// If we go off screen, kill the hit detector
		if (x < 0) kill();
	}
	
	@Override
	public void draw2(Canvas canvas)
	{
		super.draw2(canvas);
	}		
	  
	@Override
	public void kill()
	{
		super.kill();
		
		// Guarded so kill() also works when the world or its sprite list is not set.
		if (world != null && world.sprites2 != null)
		{
			world.sprites2.remove(this);
		}		
	}
}
