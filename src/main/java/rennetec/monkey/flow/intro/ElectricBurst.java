/*
 * Runs on its own thread to make an electric burst over a fixed area of the screen. It seeds 8
 * random trail points, then spawns particle bursts and plays sounds every 30 ms for 110 ticks. At
 * the end it clears the trail and sets ready on the IntroSequence2, whose prepare waits on that
 * flag.
 */
package rennetec.monkey.flow.intro;

import android.graphics.PointF;
import android.graphics.RectF;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.game.GameContext;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

class ElectricBurst implements Runnable
{
	final IntroSequence2 s;

	ElectricBurst(IntroSequence2 m)
	{
		s = m;
	}
	
	@Override
	public void run()
	{
		float width = 0.6354167f * s.screen.conductor.width, height = 0.17722222f * s.screen.conductor.height, left = 0.14583333f * s.screen.conductor.width, top = 0.40277776f * s.screen.conductor.height;

		RectF r = new RectF(left, top, left + width, top + width);

		for (int i = 0; i < 8; i++)
		{
			float x = (float) (r.left + Math.random() * width), y = (float) (r.top + Math.random() * height);

			s.screen.trail.add(new PointF(x, y));
		}

		for (int i = 0; i < 110; i++)
			try
			{
				float x = (float) (r.left + Math.random() * width), y = (float) (r.top + Math.random() * height);

				// Every seventh tick (i = 6, 13, …) spawns no particles and only plays the
				// explosion sound when i is also a multiple of 10 (i = 20 and 90). The other ticks
				// spawn a particle system and play the electrocute sound on multiples of 10 (0,
				// 10, 30, …, 100).
				if (i % 7 == 6)
				{
					if (i % 10 == 0)
						GameContext.sounds.play(SoundIds.fx_explode, 0.6f);
				}
				else
				{
					ParticleSystem electrocute = new ParticleSystem(x, y, 180, 20, 1, 444);
					electrocute.setDuration(555);
					SpriteManager.instance.add(electrocute);

					if (i % 10 == 0)
						GameContext.sounds.play(SoundIds.fx_electrocute, 0.6f);
				}

				Thread.sleep(30);
			}
			catch (InterruptedException ex)
			{
				ex.printStackTrace();
				// Breaking, rather than returning, still reaches the trail clear and the ready
				// flag, so the waiting sequence is released even if this thread is interrupted.
				break;
			}

		s.screen.trail.clear();
		
		s.ready = true;
	}
}
