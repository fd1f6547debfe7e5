/*
 * Sign completion callback that clears the owning sign's timed flag; FinalScene installs one on
 * each sprites3 sign.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.effects.HangingSign;
import rennetec.monkey.flow.effects.SignTask;

class FinalHoldTask extends SignTask
{
	final FinalScene scene;
	
	FinalHoldTask(FinalScene scene, HangingSign owner)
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
