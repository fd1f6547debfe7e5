/*
 * Runs the drum-kit planet level: the constructor sets tempo 140, an EDrumKit1 and a Trance2Level
 * pattern. draw3 builds the ship, background and missile bitmap once. onTouch drives beat-timed
 * turret closing, asteroid and turret spawning, and the end of the round. onEnter speeds
 * everything up and starts the script for the stage. onHitsReady heals the ship and, depending on
 * the hit tick, stuns turrets or revives a dead one. The final-wave flags are shared with
 * PlanetFinalScript and PlanetGoal, and the scripts call spawnTurret and showMessage.
 */
package rennetec.monkey.flow.level;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.EDrumKit1;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.scene.BitmapCache;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

public class PlanetLevel extends GameWorld
{
	protected Bitmap missileBitmap;
	
	/**
	 * started is set once by startFinalWave and also makes PlanetGoal visible; cleared is set by
	 * PlanetFinalScript once the ship is gone.
	 */
	boolean finalWaveStarted, finalWaveCleared;	
	
	/**
	 * Speed multiplier for drift, bob period and asteroid speed; it compounds by 1.2 on each
	 * onEnter.
	 */
	protected float scale3 = 1.4f;
	
	public PlanetLevel(Level level)
	{
		super(level);
		columns = new int[] { SoundIds.fx_hit2, SoundIds.fx_laser, SoundIds.fx_explode, };
		
		scale = 140;
		sprites = new EDrumKit1();
		pattern = new Trance2Level(sprites);
		duration = 270000;
		PlanetGoal g1 = new PlanetGoal(this, this, TextResourceIds.planet_fly2_goal1, 325000,375000);
		lanes = new Descriptor[] { g1, g1 };
	}
	
	@Override
	public void onEnter()
	{
		setScale(scale3*1.2f);
		
		// The turret introduction runs at stage 1 and the mid script at stage 2; stage 7 only logs
		// a resource.
		if (laneIndex == 2)
		{
			playMidScript();
		}
		else if (laneIndex == 1)
		{
			playTurretScript();
		}
		else if (laneIndex == 7)
		{
			logResource(TextResourceIds.planet_fly2_dg3);
		}
	}
	
	public void setScale(float scale)
	{
		scale3 = scale;
		// Leftward drift is -0.25 times width times scale, so a width of 1000 at scale 1.68 gives
		// -420.
		GameContext.getView().getStarfield().setVelocityX(-0.25f * conductor.width * scale);
		
		renderer.period = 1 / scale;
		// Each call shrinks the bob range by another 10% rather than setting it.
		renderer.bobRange *= 0.9f;
		
		for (FlyingEnemy b1 : enemies)
		{
			b1.period = 1 / scale;
			b1.bobRange *= 0.9f;
		}
	}
	
	@Override
	public void onTouch(int tick)
	{
		if (laneIndex > 0)
		{
			// Every fourth beat, each turret is told to begin closing.
			if (conductor.getTiming().getBeatCount() % 4 == 0)
			{
				for (int i2 = 0;i2 < enemies.size();i2++)
				{
					enemies.get(i2).beginClose();
				}
			}
			
			if (laneIndex > 1)
			{
				// Asteroids start at stage 2 with an interval of 16 minus twice the stage: 12
				// beats at stage 2, 10 at stage 3 and 2 at stage 7; the floor of 1 applies only
				// above stage 7.
				final int freq = Math.max(16 - (laneIndex * 2),1);
				
				if (conductor.getTiming().getBeatCount() % freq == 0)
				{
					HitDetector d1 = createAsteroid();
					sprites2.add(d1);
					SpriteManager.instance.add(d1);
				}
			}
			
			// Turrets appear every 128 beats below stage 4, then every 64. The count is capped at
			// min(4, laneIndex), so stage 1 allows only one.
			int m2 = (laneIndex < 4) ? 128 : 64;
			if (laneIndex < 7 && conductor.getTiming().getBeatCount() % m2 == 0 && enemies.size() < Math.min(4, laneIndex))
			{
				spawnTurret();
			}
			
			// Losing the ship ends the round unless a final wave has started and is not yet
			// cleared; PlanetFinalScript waits for that same removal before it sets the cleared
			// flag.
			if (renderer.isRemoved() && conductor.getState() != 5 && (!finalWaveStarted || finalWaveCleared))
			{
				conductor.finishRound();
			}
			
			// At stage 7 turret spawning has stopped, so an empty list starts the final wave;
			// otherwise a cleared wave ends the round.
			if (laneIndex == 7)
			{
				if (enemies.size() == 0)
				{
					startFinalWave();
				}
				else if (finalWaveCleared && conductor.getState() != 5)
				{
					conductor.finishRound();
				}
			}
		}
	}
	
	@Override
	public void draw3(Canvas canvas)
	{
		GameContext.getView().getMyGradient().draw(canvas);
		GameContext.getView().getStarfield().draw(canvas);
		
		if (renderer == null && conductor.width > 0)
		{
			renderer = new PlayerShip2();
			renderer.x = -renderer.getWidth();
			renderer.baseX = renderer.x;
			// The ship starts with no bob; PlanetTurretScript later gives it 0.3 of the height.
			renderer.bobRange = 0;
			SpriteManager.instance.add(renderer);
			
			GameContext.getView().getMyGradient().setBounds(0, 0, conductor.width, conductor.height);
			GameContext.getView().getMyGradient().maxValue = 0.24f;
			GameContext.getView().getMyGradient().saturationSpeed = 0.5f;
			
			GameContext.getView().getStarfield().setBounds(0, 0, conductor.width, conductor.height);
			GameContext.getView().getStarfield().setVelocityY(0);
			GameContext.getView().getStarfield().setVelocityX(0.5f);
			GameContext.getView().getStarfield().setAlpha(1);
			GameContext.getView().getStarfield().respawnAll();
			
			setScale(scale3);
			
			missileBitmap = BitmapCache.loadBitmap(Drawables.missile);
			missileBitmap = Bitmap.createScaledBitmap(missileBitmap, (int) (0.06f * conductor.width), (int) (0.06f * conductor.height), false);
		}
	}
	
	@Override
	public void onNoteEvent(Note note)
	{
	}
	
	@Override
	public void onHitsReady(DrumNote note, List hits, int tick)
	{
		// Each hit restores one health point, up to a cap of 13.
		if (renderer.health < 13)
		{
			renderer.health++;
			if (renderer.health > 13)
			{
				renderer.health = 13;
			}
		}
		
		if (laneIndex >= 1)
		{
			// From stage 1, ticks 1 and 2 stun every turret for 5000.
			if (tick == 1 || tick == 2)
			{
				stunAll(5000);
			}
		}
		
		if (laneIndex >= 2)
		{
			if (tick == 3)
			{
				// From stage 2, tick 3 revives the first turret with zero lives, and only that
				// one, because of the break.
				for (int i2 = 0;i2 < enemies.size();i2++)
				{
					if (enemies.get(i2).lives == 0)
					{
						enemies.get(i2).lives++;
						enemies.get(i2).setCooldown(3000);
						GameContext.sounds.play(SoundIds.fx_electrocute, 0.8f);
						break;
					}
				}
			}
		}
	}
	
	public void stunAll(int millis)
	{
		for (int i1 = 0;i1 < enemies.size();i1++)
		{
			FlyingEnemy b1 = enemies.get(i1);
			for (int i2 = 0;i2 < b1.sensors.size();i2++)
			{
				// Stunning pushes lastFireTime into the future; TimedAction fires only after the
				// elapsed time exceeds its cooldown, so with 5000 added and the default 150
				// cooldown a sensor stays silent for about 5150 ms.
				b1.sensors.get(i2).lastFireTime = System.currentTimeMillis() + millis;
			}
			
			ParticleSystem f1 = new ParticleSystem(b1.centerX, b1.centerY, 300);
			SpriteManager.instance.add(f1);
		}
		// The sound plays once per call, even when there are no turrets.
		GameContext.sounds.play(SoundIds.fx_electrocute, 0.8f);
	}
	
	@Override
	public void onBarLoaded(BaseGame renderer2)
	{
		renderer2.recycle2();
		renderer2.autoPlay = true;
	}
	
	@Override
	public void onConductorStart(BaseGame renderer2)
	{
		renderer2.autoPlay = false;
		renderer2.setState3(2);
		playIntroScript();
	}
	
	@Override
	public void onFinish()
	{
		conductor.showGameOver();
	}
	
	@Override
	public RecycleBin createHandler()
	{
		RecycleBin r1 = new RecycleBin();
		if (getCurrentLane().isVisible())
		{
			r1.count = 1;
			r1.recycle(PlanetRegistry.alpha7);
		}
		else
		{
			r1.count = 0;
		}
		
		return r1;
	}

	@Override
	public void onNoteStart(Note note)
	{
	}
	
	@Override
	public void onNoteEnd(Note n1)
	{
	}
	
	@Override
	public void onBarLoaded(Measure measure)
	{
	}
	
	@Override
	public void onBarHit(Measure measure, DrumNote successfulHit)
	{
	}
	
	public FlyingEnemy spawnTurret()
	{
		FlyingEnemy b1 = new EvilBoat();
		SpriteManager.instance.add(b1);
		enemies.add(b1);
		
		b1.phase = 0.5f;
		// The turret bobs around the vertical centre by a random amount of up to half the screen
		// height.
		b1.bobRange = (float) (conductor.screenRect.height() * Math.random() * 0.5);
		b1.bobCenter = conductor.screenRect.height() * 0.5f;
		b1.baseX = -b1.getWidth();
		b1.wobbleRate = 1;
		b1.wobbleRadius = 0.05f * conductor.width;
		// The turret starts one width off the left edge and eases to within ±10% of the width over
		// 5000 to 10000.
		b1.startEase((float) ((Math.random() * 0.2f - 0.1f) * conductor.width), (int) (Math.random() * 5000 + 5000));
		
		LaserEmitter t1 = new LaserEmitter(b1);
		// A random angle from 0 to 360 becomes the hue of each tracer this emitter fires.
		t1.angle = (float) (Math.random() * 360);
		b1.sensors.add(t1);
		
		// The turret is returned so that scripts can restyle it or replace its sensors.
		return b1;
	}
	
	public HitDetector createAsteroid()
	{
		int[] res = { Drawables.asteroid1, Drawables.asteroid2, Drawables.asteroid3, };
		int res2 = res[(int) (Math.random() * res.length)];
		
		Bitmap bm1 = BitmapCache.loadBitmap(res2);
		float size = (float) (Math.random() * 0.07f + 0.05f) * conductor.width;
		bm1 = Bitmap.createScaledBitmap(bm1, (int) size, (int) size, false);
		
		HitDetector d1 = new HitDetector();
		d1.setBitmap(bm1);
		
		d1.x = conductor.width;
		d1.y = (float) (Math.random() * (0.9f * conductor.height));
		d1.setRotationSpeed((float) (Math.random() * 40) - 20);
		// Speed is 30 times the asteroid level's formula: a width of 1000 at scale 1.4 gives 420
		// to 630 leftward.
		d1.setSpeedX(-(float) ((Math.random() * 0.005f + 0.01f) * 30 * conductor.width * scale3));
		if (Math.random() > 0.5)
		{
			d1.depth = -1;
		}
		
		return d1;
	}
	
	public void playIntroScript()
	{
		LevelTransition q1 = new PlanetIntroScript(this, this);
		q1.start();
	}
	
	public void playTurretScript()
	{
		LevelTransition q2 = new PlanetTurretScript(this, this);
		q2.start();
	}
	
	public void playMidScript()
	{
		LevelTransition q3 = new PlanetMidScript(this, this);
		q3.start();
	}
	
	public void startFinalWave()
	{
		// onTouch keeps calling this at stage 7 while the list is empty, so the flag keeps the
		// final script to a single start.
		if (!finalWaveStarted)
		{
			logWarning(TextResourceIds.planet_fly2_dg3);
			finalWaveStarted = true;
			LevelTransition q4 = new PlanetFinalScript(this, this);
			q4.showReady = false;
			q4.restoreFlag = false;
			q4.start();
		}
	}
}
