/*
 * Loads the level's sounds through the SoundBank and waits a second. It then tries up to ten times
 * to play the first four notes at 50 ms spacing, and calls owner.update() in the end. An exception
 * during an attempt, such as too few notes, causes a 500 ms pause before the next try. Notes
 * played before the failure are heard again on the retry. After ten failed attempts the loop ends
 * and update() still runs.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.SoundBank;
import rennetec.monkey.game.GameContext;

class SpriteRetryTask implements Runnable
{
	final BaseGame owner;

	SpriteRetryTask(BaseGame owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		((SoundBank)GameContext.instance.sounds).loadForLevel(owner.game);

		try
		{
			Thread.sleep(1000);
		}
		catch (InterruptedException e)
		{

		}

		boolean success = false;

		for (int i = 0; !success && i < 10; i++)
		{
			try
			{


				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{

				}

				GameContext.sounds.play(owner.game.sprites.notes.get(0).soundId, 0);

				try
				{

					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{

				}

				GameContext.sounds.play(owner.game.sprites.notes.get(1).soundId, 0);
	
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
	
				}
				GameContext.sounds.play(owner.game.sprites.notes.get(2).soundId, 0);
	
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
	
				}
				GameContext.sounds.play(owner.game.sprites.notes.get(3).soundId, 0);
	
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{

				}

				// Reached only after all four plays succeed, which ends the loop.
				success = true;
			}
			catch (Exception ex)
			{

				try
				{
					Thread.sleep(500);
					success = false;
				}
				catch (InterruptedException e)
				{
				}



			}
		}

		owner.update();
	}
}
