/*
 * Arrival callback for an alien that BlastScene sends to a sign position. If the alien owns a
 * sign, it is hung from that sign, which then swings. Otherwise a ring burst is spawned at the
 * alien's position and the alien is killed.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.effects.HangingSign;
import rennetec.monkey.flow.effects.RingBurst;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.scene.SpriteManager;

class BlastHitTask extends ScreenTask
{
	final BlastScene scene;
	
	BlastHitTask(BlastScene scene, AbstractAlien screen)
	{
		super(screen);
		
		this.scene = scene;
	}
	
	@Override
	public void run()
	{
		HangingSign term = scene.level.actorSprites.get(screen);
		
		if (term != null)
		{
			scene.level.attachSprite(term, screen);
			term.startSwing();
		}
		else
		{
			RingBurst ring = new RingBurst(scene.level.conductor.width * screen.scale, 500, 60, 3);
			ring.x = screen.x;
			ring.y = screen.y;
			SpriteManager.instance.add(ring);
			
			screen.kill();
		}
	}
}
