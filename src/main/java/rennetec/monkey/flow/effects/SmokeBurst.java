package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.scene.BitmapCache;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.ParticleTexture;

/**
 * Emits smoke from an alien and then a series of particle bursts around it on a background thread.
 */
public class SmokeBurst implements Runnable
{

	protected int count;

	/**
	 * Size given to each particle burst
	 */
	protected float size = 180;

	/**
	 * Whether to create a panel to emit particles also
	 */
	protected boolean emit = true;


	/**
	 * Specified target that smoke will emit from.
	 */
	protected AbstractAlien target;

	/**
	 * Starts a burst with smoke emission.
	 *
	 * @param target
	 * @param count  Number of particle bursts, at most 10
	 */
	public static void burst(AbstractAlien target, int count)
	{
		SmokeBurst sb = new SmokeBurst();
		sb.target = target;
		sb.count = count;
		sb.launch();
	}

	/**
	 * Starts a burst.
	 *
	 * @param target
	 * @param count  Number of particle bursts, at most 10
	 * @param size  The size of particels to create
	 * @param emit Whether to emit a cloud of smoke from the specified target
	 */
	public static void burst(AbstractAlien target, int count, float size, boolean emit)
	{
		SmokeBurst sb = new SmokeBurst();
		sb.target = target;
		sb.count = count;
		sb.size = size;
		sb.emit = emit;

		sb.launch();
	}

	public static Bitmap loadSmokeBitmap()
	{
		return BitmapCache.loadBitmap(Drawables.particle_smoke);
	}

	/**
	 * Adds the smoke panel on the calling thread, then runs the bursts on a new thread for each
	 * call.
	 */
	public void launch()
	{
		BaseGame game = GameActivity.instance.getCurrentScreen();

		if (emit)
		{
			ParticleTexture pt = new ParticleTexture(loadSmokeBitmap());
			// Panel size is 1% of the screen on each axis; it follows the target and loops.
			Panel panel = new Panel(game.width * 0.01f, game.height * 0.01f);

			panel.x = target.x;
			panel.y = target.y;

			panel.attachTo(target, 0, 0);
			panel.setTexture(pt);
			panel.setMaxParticles(1000);
			panel.setMinSpeed(-7);
			panel.setGravity(-5);
			panel.setMaxSpeed(10);
			panel.setLifetime(1000);
			panel.setSpread(5);
			panel.setDuration(3000L);
			panel.setParticleSize(game.width * 0.04f);
			panel.setEndSize(game.width * 0.04f);
			panel.setFadeFactor(0.5f);
			panel.setFading(true);
			panel.setLooping(true);
			panel.start();

			SpriteManager.instance.add(panel);
		}

		new Thread( this).start();

	}

	@Override
	public void run()
	{
		// Any exception, such as from a target without a body, ends the remaining bursts without
		// report.
		try
		{
			BaseGame game = GameActivity.instance.getCurrentScreen();

			// Caps the bursts at 10; zero or negative counts add nothing.
			if (count > 10)
			{
				count =10;
			}

			for (int n=0;n<count;n++)
			{
				// Bursts land within ±25% of the target scale times the screen size around its
				// body position.
				float x = target.body.getChain().tailPoint.x + (float) (Math.random() * 0.5 - 0.25) * target.scale * game.width;
				float y = target.body.getChain().tailPoint.y + (float) (Math.random() * 0.5 - 0.25) * target.scale * game.height;

				ParticleSystem ps = new ParticleSystem(x,y, size, 13, 0.7f, 100);

				SpriteManager.instance.add(ps);
				try
				{
					// 300 to 600 ms between bursts, so 10 bursts take about 3 to 6 seconds. An
					// interrupt only cuts the current pause short.
					Thread.sleep( (long)( Math.random() * 300 + 300));

				} catch (InterruptedException e1)
				{
					e1.printStackTrace();
				}
			}
		} catch (Exception e) {
		}

	}
}
