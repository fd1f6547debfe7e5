/*
 * Abstract game world that holds the renderer sprite, a list of extra sprites and the enemy list.
 * It shows speech bubbles above sprites. showMessageWait blocks the calling thread until the
 * bubble is dismissed or its duration passes.
 */
package rennetec.monkey.flow.level;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.planet.Level;
import rennetec.scene.SpriteManager;

public abstract class GameWorld extends BaseRenderer2
{
	protected PlayerShip2 renderer;
	protected List sprites2 = new ArrayList();
	protected List<FlyingEnemy> enemies = new ArrayList<FlyingEnemy>();


	public GameWorld(Level level)
	{
		super(level);
		// Starts disabled.
		enabled = false;
	}
	
	protected void showMessage(BaseSprite source, String message)
	{
		showMessageWait(source, message, true, false);
	}
	
	/**
	 * Sleeps on the calling thread, so it must run off the thread that draws or dismisses the
	 * bubble.
	 */
	protected void showMessageWait(BaseSprite source, String message, boolean manual, boolean waitForEnd)
	{
		// No message is shown once the layout is cancelled.
		if (this.layout != null && this.layout.cancelled)
			return;
					
		// Show manual dismiss text
		SpeechBubble sb;
		sb = source.createLabel(message);
		sb.setManual(manual);
		SpriteManager.instance.add(sb);
		
		// Manual bubbles are polled every 100 ms until dismissal is requested. There is no
		// timeout, and interrupts are ignored.
		if (manual)
		{
			// Wait until the label is dismissed.
			while (!sb.isDismissRequested())
			{
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException ex)
				{
				}		
			}				
		}
		else if (waitForEnd)
		{
			try
			{
				Thread.sleep(sb.getDuration());
			}
			catch (InterruptedException ex)
			{
			}				
		}
	}
}
