/*
 * Runs the closing sequence on the transition's thread, in timed stages separated by sleeps. First
 * it fills the HUD with the splash bitmap, runs a looping particle panel and waits for
 * ElectricBurst to set ready. Next it shows a red "CONNECTION LOST" label over a noise grid,
 * clears server sprites, rebuilds and tints the scene, and frees its bitmaps. It then explodes the
 * planet via ExplosionBurst and lines up five enemies holding flip-sign hands. Finally it
 * schedules sign flips on screen.grid and sets introComplete.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.RectF;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.MaskSpearEnemy;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.enemy.TargetingEnemy;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.effects.NoiseGridDrawable;
import rennetec.monkey.flow.effects.Panel;
import rennetec.monkey.flow.effects.ParticleDrawable;
import rennetec.monkey.flow.effects.RingBurst;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.FlipClockHand;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.ParticleTexture;

class IntroSequence2 extends LevelTransition
{
	final PlanetLevel2 screen;

	IntroSequence2(PlanetLevel2 level, BaseRenderer2 r)
	{
		super(r);
		screen = level;
	}


	/**
	 * Written by the ElectricBurst thread and polled by prepare. It is volatile so the polling
	 * loop sees the write.
	 */
	volatile boolean ready;

	@Override
	public void prepare()
	{
		sleep(2000);

		// One bitmap serves every HUD slot, and each slot's text is cleared below.
		Bitmap bitmap = BitmapCache.loadBitmap(Drawables.rennetec_splash);

		screen.hudLeft.setFrames(new Bitmap[]{bitmap}, true);
		screen.hudMidLeft.setFrames(new Bitmap[]{bitmap}, true);
		screen.hudCenter.setFrames(new Bitmap[]{bitmap}, true);
		screen.hudMidRight.setFrames(new Bitmap[]{bitmap}, true);
		screen.hudRight.setFrames(new Bitmap[]{bitmap}, true);

		screen.hudLeft.setText("");
		screen.hudMidLeft.setText("");
		screen.hudCenter.setText("");
		screen.hudMidRight.setText("");
		screen.hudRight.setText("");

		sleep(2000);

		// This texture is shared by the electric panel here and the planet sky panel later.
		Bitmap bitmap1 = BitmapCache.loadBitmap(Drawables.particle_explosion1);
		Bitmap bitmap2 = BitmapCache.loadBitmap(Drawables.particle_explosion2);

		ParticleTexture texture = new ParticleTexture(bitmap1, bitmap2);

		// These are the same screen fractions ElectricBurst uses, so the panel and the sparks
		// cover one area. For example, a 1920×1080 screen gives left 280, top 435, width 1220 and
		// height about 191.
		float width = 0.6354167f * screen.conductor.width, height = 0.17722222f * screen.conductor.height, left = 0.14583333f * screen.conductor.width, top = 0.40277776f * screen.conductor.height;

		RectF r = new RectF(left, top, left + width, top + width);

		Panel panel = new Panel(width, height);

		panel.x = left;
		panel.y = top;

		panel.setTexture(texture);

		// Velocities are a base of -0.1 times the screen size plus a range of 0.3 times it, with
		// particle size tied to 11% of screen width.
		panel.setDuration(250);
		panel.setSpeed(40);
		panel.setLifetime(3000);
		panel.setParticleWidth(0.11f * screen.conductor.width);
		panel.setParticleHeight(0.11f * screen.conductor.width);
		panel.setScale(1);
		panel.setLooping(true);
		panel.setVelocityX(-0.1f * screen.conductor.width);
		panel.setVelocityRangeX(0.3f * screen.conductor.width);
		panel.setVelocityY(-0.1f * screen.conductor.height);
		panel.setVelocityRangeY(0.3f * screen.conductor.height);

		// The panel is started before it is added, with depth -1 like the later sky panel and ring
		// bursts.
		panel.start();

		panel.depth = -1;
		SpriteManager.instance.add(panel);

		// prepare blocks on the flag below until this thread ends. Interrupts during that wait are
		// ignored.
		new Thread(new ElectricBurst(this)).start();

		// wait until the electric burst thread has finished
		while (!ready)
			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
			}

		// The noise grid and label replace the server scene once the sparks end. The grid is
		// cleared again after the flash.
		screen.noiseGrid = new NoiseGridDrawable(0.02f * screen.conductor.width, 0.02f * screen.conductor.width);
		screen.noiseGrid.setBounds(0, 0, screen.conductor.width, screen.conductor.height);

		Label label = new Label("CONNECTION LOST", 0.5f * screen.conductor.width, 0.4f * screen.conductor.height, 1500, 0.06f * screen.conductor.width, screen.conductor.width, 0);
		label.textColor = 0xffff0000;
		label.shadowColor = 0xff550000;

		SpriteManager.instance.add(label);

		SpriteManager.instance.remove(screen.leverOn);

		SpriteManager.instance.remove(screen.leverOff);

		// Kills any ring bursts and particle systems still alive from the electric stage. The list
		// is re-read on each pass.
		for (int i = 0; i < SpriteManager.instance.getActors().size(); i++)
			if (SpriteManager.instance.getActors().get(i) instanceof RingBurst || SpriteManager.instance.getActors().get(i) instanceof ParticleSystem)
				((Actor) SpriteManager.instance.getActors().get(i)).kill();

		screen.clearSprites2();

		sleep(2000);

		// The flash with argument -1 and a 1234 ms duration covers the scene swap that follows:
		// the grid is dropped, paused3 is set, the scene is rebuilt and the tint applied.
		ScreenFlash flash = new ScreenFlash(-1);
		flash.duration = 1234;

		SpriteManager.instance.add(flash);

		screen.noiseGrid = null;

		screen.paused3 = true;

		screen.buildScene();

		screen.applyTint(null, new float[]{180, 0, 1});


		// Server-stage bitmaps are freed only after buildScene has replaced that scene.
		BitmapCache.recycleById(Drawables.bg_server);
		BitmapCache.recycleById(Drawables.lever_off);
		BitmapCache.recycleById(Drawables.lever_on);

		screen.gradient.releaseBitmaps();

		// Revives every active sprite, clearing killed and locked, and puts it into its hold state
		// before the explosion.
		for (int i = 0; i < screen.conductor.getActiveSprites().size(); i++)
		{
			screen.conductor.getActiveSprites().get(i).killed = false;

			screen.conductor.getActiveSprites().get(i).locked = false;

			screen.conductor.getActiveSprites().get(i).setStateHold();
		}

		// The explosion thread is not awaited. Its bursts overlap the crash sound and the sky
		// panel started below.
		new Thread(new ExplosionBurst(this)).start();

		GameContext.sounds.play(SoundIds.ship_crash2, 1.0f);

		// A second particle panel, attached to the planet sprite at offset 0,0 and sized to it,
		// reusing the explosion texture.
		Panel sky = new Panel(screen.planetSprite.getWidth(), screen.planetSprite.getHeight());
		sky.attachTo(screen.planetSprite, 0, 0);
		sky.setTexture(texture);

		sky.setDuration(300);
		sky.setSpeed(20);
		sky.setLifetime(1900);
		sky.setParticleWidth(0.5f * screen.planetSprite.getWidth());
		sky.setParticleHeight(0.5f * screen.planetSprite.getHeight());
		sky.setScale(1);
		sky.setVelocityX(-50);
		sky.setVelocityRangeX(150);
		sky.setVelocityY(-50);
		sky.setVelocityRangeY(150);

		sky.start();

		sky.depth = -1;
		SpriteManager.instance.add(sky);

		// Tops the active sprites up to five with MaskSpearEnemy. For example, with 3 active, 2
		// are added; with 5 or more, none are.
		for(int i = screen.conductor.getActiveSprites().size(); i<5; i++)
		{
			AbstractAlien alien = new MaskSpearEnemy(screen.conductor);
			alien.resumeTimer();
			screen.conductor.addSprite(alien);
		}

		// Locks each active enemy and spaces them at x = (0.25 + i·0.125)·width, so i = 0 gives
		// 0.25 and i = 4 gives 0.75. It also destroys those that are TargetingEnemy.
		for (int i = 0; i < screen.conductor.getActiveSprites().size(); i++)
			if(i<screen.conductor.getActiveSprites().size())
			{
				AbstractAlien enemy = screen.conductor.getActiveSprites().get(i);

				enemy.locked = true;

				enemy.x = (0.25f +i*0.125f) * screen.conductor.width;

				if(enemy instanceof TargetingEnemy)
					((TargetingEnemy)enemy).destroy();
			}

		SpriteManager.instance.add(new ScreenFlash());

		sleep(2000);

		SpriteManager.instance.add(new ScreenFlash());

		// The planet sprite is removed after the second flash, 2 s after the first.
		SpriteManager.instance.remove(screen.planetSprite);

		// Ten frames are given and the count is set to 10. A negative y wind of 2% of screen
		// height is set.
		screen.invaderSprites = new ParticleDrawable(new Bitmap[]{BitmapCache.loadBitmap(Drawables.sw0), BitmapCache.loadBitmap(Drawables.sw1), BitmapCache.loadBitmap(Drawables.sw2),
				BitmapCache.loadBitmap(Drawables.sw3), BitmapCache.loadBitmap(Drawables.sw4), BitmapCache.loadBitmap(Drawables.sw5), BitmapCache.loadBitmap(Drawables.sw6),
				BitmapCache.loadBitmap(Drawables.sw7), BitmapCache.loadBitmap(Drawables.sw8), BitmapCache.loadBitmap(Drawables.sw9)});

		screen.invaderSprites.setBounds(screen.conductor.screenRect);

		screen.invaderSprites.setCount(10);

		screen.invaderSprites.setWindX(0);
		screen.invaderSprites.setWindY(-0.02f * screen.conductor.height);

		Bitmap sign1 = BitmapCache.loadBitmap(Drawables.sign_end_love), sign2 = BitmapCache.loadBitmap(Drawables.sign_end_rennetec), sign3 = BitmapCache
				.loadBitmap(Drawables.sign_end_we), sign4 = BitmapCache.loadBitmap(Drawables.sign_end_you), sign5 = BitmapCache.loadBitmap(Drawables.sign_end_thx);

		// Target on-screen scale of the signs. Dividing it by each enemy's scale gives the hand
		// scale; for example, enemy scale 0.5 gives 0.2.
		float signScale = 0.1f;

		FlipClockHand[] hands = new FlipClockHand[5];

		addItem(screen.leftActor, StringCache.getString(TextResourceIds.planet_alpha8_bla7_1));
		addItem(screen.leftActor, StringCache.getString(TextResourceIds.planet_alpha8_bla7_2));
		addItem(screen.leftActor, StringCache.getString(TextResourceIds.planet_alpha8_bla7_3));
		

		// Pairs the i-th active enemy with hands[i], limited both by the hands array and by the
		// active sprite count.
		for (int i = 0; i < screen.conductor.getActiveSprites().size() && i < hands.length; i++)
		{
			AbstractAlien enemy = screen.conductor.getActiveSprites().get(i);
			enemy.mirrored = false;

			float scale = signScale / enemy.scale;
			
			hands[i] = new FlipClockHand();
			hands[i].pose.setScale(scale);
		
			// Even hands show sign1 in front and sign2 behind; odd hands show the reverse.
			hands[i].setFrontBitmap(i % 2 == 0 ? sign1 : sign2);
			hands[i].setBackBitmap(i % 2 == 1 ? sign1 : sign2);

			// The hand is attached to the head bone, so it is drawn as part of the enemy's body.
			enemy.body.getChain().getHead().setInstrument(hands[i]);
			((ModeBase)enemy).startWaveWith( SpiderAnimation.spiderWalkSneak, 2, 16 );
		}

		// The timeline has 240 slots. Every schedule and fillGrid call below starts at slot 232 or
		// earlier.
		screen.grid.bucketCount = 240;
		screen.grid.schedule(0, hands[0], sign5);
		screen.grid.schedule(0, hands[1], sign5);
		screen.grid.schedule(0, hands[2], sign5);
		screen.grid.schedule(0, hands[3], sign5);
		screen.grid.schedule(0, hands[4], sign5);
		screen.grid.schedule(16, hands[0], sign2);
		screen.grid.schedule(16, hands[1], sign2);
		screen.grid.schedule(16, hands[2], sign2);
		screen.grid.schedule(16, hands[3], sign2);
		screen.grid.schedule(16, hands[4], sign2);
		screen.grid.schedule(32, hands[1], sign3);
		screen.grid.schedule(32, hands[2], sign1);
		screen.grid.schedule(32, hands[3], sign4);
		screen.grid.schedule(48, hands[0], sign3);
		screen.grid.schedule(48, hands[1], sign1);
		screen.grid.schedule(48, hands[3], sign1);
		screen.grid.schedule(48, hands[4], sign4);
		screen.grid.schedule(64, hands[0], sign1);
		screen.grid.schedule(64, hands[4], sign1);

		// From slot 80, hands flip in staggered order: alternate hands at 80 and 88, then one by
		// one from 96 to 110.
		screen.grid.schedule(80, hands[0], sign2);
		screen.grid.schedule(88, hands[1], sign2);
		screen.grid.schedule(80, hands[2], sign2);
		screen.grid.schedule(88, hands[3], sign2);
		screen.grid.schedule(80, hands[4], sign2);
		screen.grid.schedule(96, hands[0], sign1);
		screen.grid.schedule(100, hands[1], sign1);
		screen.grid.schedule(104, hands[2], sign1);
		screen.grid.schedule(108, hands[3], sign1);
		screen.grid.schedule(110, hands[4], sign1);

		screen.grid.schedule(116, hands[0], sign2);
		screen.grid.schedule(116, hands[2], sign2);
		screen.grid.schedule(116, hands[4], sign2);
		screen.grid.schedule(120, hands[1], sign2);
		screen.grid.schedule(120, hands[3], sign2);
		screen.grid.schedule(124, hands[0], sign1);
		screen.grid.schedule(124, hands[1], sign4);
		screen.grid.schedule(124, hands[2], sign2);
		screen.grid.schedule(124, hands[3], sign4);
		screen.grid.schedule(124, hands[4], sign1);

		// The outer hands flip at 144, the next pair at 148 and the centre one at 152, converging
		// on the middle.
		screen.grid.schedule(144, hands[0], sign5);
		screen.grid.schedule(148, hands[1], sign5);
		screen.grid.schedule(152, hands[2], sign5);
		screen.grid.schedule(148, hands[3], sign5);
		screen.grid.schedule(144, hands[4], sign5);

		screen.fillGrid(160, 2, hands, sign2, sign3);
		screen.fillGrid(176, 2, hands, sign2, sign1);
		screen.fillGrid(192, 2, hands, sign2, sign4);
		screen.fillGrid(208, 1, hands, sign1, sign2);
		screen.fillGrid(216, 1, hands, sign5, sign1);
		screen.fillGrid(224, 1, hands, sign2, sign5);
		screen.fillGrid(232, 1, hands, sign1, sign2);

		// Set last, after every grid entry has been scheduled.
		screen.introComplete = true;
	}
}
