/*
 * Sign completion callback that clears the owning sign's timed flag, which ends the wait loop in
 * AsteroidScene.prepare.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.effects.HangingSign;
import rennetec.monkey.flow.effects.SignTask;

class AsteroidHoldTask extends SignTask
{
	final AsteroidScene scene;
	
	AsteroidHoldTask(AsteroidScene scene, HangingSign owner)
	{
		super(owner);
		
		this.scene = scene;
	}
	
	@Override
	public void run()
	{
		owner.timed = false;
	}
}
