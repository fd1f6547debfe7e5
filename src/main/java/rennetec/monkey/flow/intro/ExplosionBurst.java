/*
 * Runs on its own thread to play 15 ring bursts over the planet sprite, one every 150 ms, for
 * about 2.25 s in all. It adds a screen flash on ticks 2, 5, 8, 11 and 14 and an explosion sound
 * on ticks 6 and 13. It sets no completion flag, so the starter does not wait for it.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.effects.RingBurst;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.game.GameContext;
import rennetec.scene.SpriteManager;

class ExplosionBurst implements Runnable
{
	final IntroSequence2 s;

	ExplosionBurst(IntroSequence2 m)
	{
		s = m;
	}

	@Override
	public void run()
	{
		for (int i = 0; i < 15; i++)
		{
			// The first argument is scaled to between 0.5 and 1.0 times the planet width. Each
			// burst is centred within the middle half of the sprite, at offsets from 0.25 to 0.75
			// of its width and height.
			RingBurst b = new RingBurst((float) ((Math.random() * 0.5 + 0.5) * s.screen.planetSprite.getWidth()), 666, (float) (Math.random() * 360), 3);

			b.x = (float) (s.screen.planetSprite.x + (Math.random() * 0.5 + 0.25) * s.screen.planetSprite.getWidth());
			b.y = (float) (s.screen.planetSprite.y + (Math.random() * 0.5 + 0.25) * s.screen.planetSprite.getHeight());

			b.depth = -1;

			SpriteManager.instance.add(b);

			if (i % 3 == 2)
				SpriteManager.instance.add(new ScreenFlash());

			if (i % 7 == 6)
				GameContext.sounds.play(SoundIds.fx_explode, 0.7f);

			try
			{
				Thread.sleep(150);
			}
			catch (InterruptedException e)
			{
				// An interrupt is only logged. The loop goes on with the next burst.
				e.printStackTrace();
			}
		}
	}
}
