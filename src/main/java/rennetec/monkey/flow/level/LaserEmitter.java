/*
 * Fires a laser tracer from the owning enemy's centre toward the end of its ray, shifted by this
 * emitter's offsets and tinted by its angle, and plays the laser sound. canFire always returns
 * true, so TimedAction's cooldown alone paces the shots. About one shot in ten can hit, and only
 * while the player is in state 2 on a mastered segment.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.SoundIds;
import rennetec.scene.SpriteManager;

public class LaserEmitter extends TimedAction
{
	public LaserEmitter(FlyingEnemy owner)
	{
		super(owner);
	}
	
	@Override
	public boolean canFire()
	{
		Tracer t1 = new Tracer();
		t1.x = owner.centerX + offsetX;
		t1.y = owner.centerY + offsetY;
		t1.targetX = owner.ray.endX + offsetX; 
		t1.targetY = owner.ray.endY + offsetY;
		t1.hue = angle;
		if(Math.random() > 0.5)
		{
			t1.depth = -1;
		}
		
		// occasionally a shot that can hit the player, only while playing
		if(owner.player.getState() == 2 && owner.world.getPattern().getCurrentSegment().mastered && Math.random() > 0.9f)
		{
			t1.canHit = true;
		}
		
		SpriteManager.instance.add(t1);
		GameContext.sounds.play(SoundIds.fx_laser, 0.42f);
		return true;
	}
	
	protected float offsetX,offsetY,angle;
	
}
