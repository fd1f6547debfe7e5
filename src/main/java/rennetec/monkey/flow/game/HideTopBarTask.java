/*
 * Runnable that PausableGame.pause posts to the UI thread to hide the activity's top layout. The
 * owner field is stored but never read.
 */
package rennetec.monkey.flow.game;

import android.view.View;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.ViewIds;

class HideTopBarTask implements Runnable
{
	final PausableGame owner;
	
	HideTopBarTask(PausableGame pausableGame)
	{
		this.owner = pausableGame;
	}
	
	@Override
	public void run()
	{
		GameActivity.instance.findViewById(ViewIds.linearLayoutTop).setVisibility(View.INVISIBLE);
	}
}
