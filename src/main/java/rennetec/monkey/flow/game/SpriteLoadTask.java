/*
 * Background runnable that waits 3500 ms, then plays the first four notes of owner.game.sprites 50
 * ms apart. It pauses another 50 ms and then 500 ms, and finally calls owner.update(). Every
 * interrupt is swallowed, so the sleeps add up to 4250 ms no matter what. Index 3 is read, so the
 * note list needs at least four entries.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.game.GameContext;

class SpriteLoadTask implements Runnable
{
	final BaseGame owner;

	SpriteLoadTask(BaseGame owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		try
		{
			Thread.sleep(3500);
		}
		catch (InterruptedException e)
		{

		}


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

		try
		{
			Thread.sleep(500);
		}
		catch (InterruptedException e)
		{

		}

		owner.update();
	}
}
