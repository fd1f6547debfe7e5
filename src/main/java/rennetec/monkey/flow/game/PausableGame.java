/*
 * pause hides the top bar, sets the game screen to state 4, stops the pattern and sets own state
 * 3. resume reverses this using state 2. While paused, receiveBeat only reports the beat count and
 * advances the scheduler's bar.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.GameActivity;

public class PausableGame extends RhythmGame
{
	public boolean paused4 = false;
	
	public PausableGame(BaseRenderer2 view0, int difficulty1)
	{
		super(view0, difficulty1);
	}
	
	public void pause()
	{
		GameActivity.instance.runOnUiThread(new HideTopBarTask(this));
		
		paused4 = true;
		GameActivity.instance.getGame().setState(4);
		
		game.pattern.stopAll();
		
		state = 3;
	}
	
	public void resume()
	{
		GameActivity.instance.runOnUiThread(new ShowTopLayoutTask(this));
		
		paused4 = false;
		GameActivity.instance.getGame().setState(2);
		
		state = 2;
	}
	
	@Override
	public void receiveBeat()
	{
		if (paused4)
		{
			game.onTouch(timing.getBeatCount());
			beatInput.advanceBar();
		}
		else
		{
			super.receiveBeat();
		}
	}
}
