/*
 * Adds aiming, cooldown sparks and a tether line to BaseSprite enemies. Each update casts a ray
 * from the centre along the current tilt and records whether it crosses the world renderer's
 * segments. beginClose uses that flag to let sensors fire. While a cooldown is active, spark
 * bursts appear at random intervals. Killing an enemy also removes it from the world's enemy list.
 */
package rennetec.monkey.flow.level;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.LineSegment;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

public abstract class FlyingEnemy extends BaseSprite
{

	protected LineSegment ray;
	protected boolean lineOfSight;
	protected int lives;
	protected long cooldownUntil, nextChirpTime;
	protected List<TimedAction> sensors = new ArrayList<TimedAction>();
	
	
	@Override
	public void update()
	{
		super.update();
		// Must follow super.update so the ray starts from the freshly computed centre and angle.
		lineOfSight = checkLineOfSight();
		
		long now = System.currentTimeMillis();
		// Sparks appear only while the cooldown set by setCooldown is still running.
		if (now <= cooldownUntil)
		{
			if (now >= nextChirpTime)
			{
				ParticleSystem pe = new ParticleSystem(centerX + (float)(Math.random() * 0.1f * width), centerY + (float)(Math.random() * 0.1f * width), 180, 13, 1.0f, 444);
				SpriteManager.instance.add(pe);
				
				// Next spark comes 822 to 1644 ms later.
				nextChirpTime = now + (long)(822 + Math.random() * 822);
			}
		}
	}
	
	public void setCooldown(int cooldownMillis)
	{
		cooldownUntil = System.currentTimeMillis() + cooldownMillis;
	}
	
	@Override
	public void takeHit(int damage, float x, float y, float theta, float arcAngle, float slideSpeed, float scale)
	{
		super.takeHit(damage, x, y, theta, arcAngle, slideSpeed, scale);
		
		// lives counts hits separately from health. HitDetector skips enemies whose lives reach 0.
		lives--;
	}
	
	@Override
	public void draw2(Canvas canvas)
	{
		// Draw a line from above the screen to the enemy.
		this.paint.setColor(Color.BLACK);
		this.paint.setStrokeWidth(0.003f * player.width);
		// The line starts at the resting x, baseX, so wobble and hit offsets bend it toward the
		// drawn centre.
		canvas.drawLine(baseX + width * 0.5f, -0.4f * player.height, this.centerX, this.centerY, this.paint);

		super.draw2(canvas);
	}
	
	/**
	 * Check if enemy wants to do a close attack
	 * @return true if close attack initiated
	 */
	public boolean beginClose()
	{
		boolean rv = false;
		// No attack without line of sight, or once the enemy's right edge reaches the renderer's
		// x.
		if (!this.lineOfSight || this.x + this.width >= world.renderer.x)
			return rv;		
		
		// Check each sensor.
		for (int i=0; i < sensors.size(); i++)
		{
			// Every sensor is polled even after one fires, so several may fire in one call.
			TimedAction action = (TimedAction)sensors.get(i);
			if (action.fireIfReady())
			{
				rv = true;
			}
		}
		return rv;
	}
	
	@Override
	public void kill()
	{
		super.kill();
		world.enemies.remove(this);
	}
	
	public boolean checkLineOfSight()
	{
		// The ray is one screen width long, pointing along the tilt angle in radians.
		float x2 = (float)(this.centerX + Math.cos(angle) * player.width);
		float y2 = (float)(this.centerY + Math.sin(angle) * player.width);
		
		ray = new LineSegment(this.centerX, this.centerY, x2, y2);
		return LineSegment.intersect(ray, world.renderer.getCloseProgress()) != null;
	}	
}
