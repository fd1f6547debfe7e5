/*
 * Runs an asteroid-dodging level paced by a sound track, whose song and tempo the constructor
 * copies in. draw3 builds the player ship, background and missile bitmap once the conductor has a
 * width, and onTouch spawns asteroids on beats and decides when the round ends. Below stage 7 the
 * round ends when the player ship is removed. At stage 7 an empty enemy list starts a one-time
 * final wave, and AsteroidFinishScript then sets finalWaveCleared, which ends the round. The two
 * final-wave flags are shared with that script through package access.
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
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.planet.FactoryPlanet;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

public class AsteroidLevel extends GameWorld
{
	protected Bitmap missileBitmap;
	
	/**
	 * started is set once by startFinalWave so that only one finish script is launched; cleared is
	 * set by AsteroidFinishScript and gates finishRound at stage 7.
	 */
	boolean finalWaveStarted, finalWaveCleared;	
	
	/**
	 * Speed multiplier for starfield drift, bob period and asteroid speed; onEnter multiplies it
	 * by 1.2 on every call, so 1.4 becomes 1.68 and then 2.016.
	 */
	protected float scale4 = 1.4f;
	
	public AsteroidLevel(Level level, SoundTrack track)
	{
		super(level);
		columns = new int[] { SoundIds.fx_hit2, SoundIds.fx_explode, };
		
		this.pattern = track;
		sprites = track.getSong();
		scale = track.bpm;
		
		duration = 210000;
		AsteroidGoal g1 = new AsteroidGoal(this, this, TextResourceIds.planet_fly2_goal1, 150000,200000);
		// The same goal object fills both entries, so either lane reports the same visibility.
		lanes = new Descriptor[] { g1, g1 };
	}
	
	public AsteroidLevel(SoundTrack track, int i2, Slot slot)
	{
		this(new FactoryPlanet(PlanetRegistry.rootSystem, "Asteroids_"+track.getTrackName(), slot), track);
	}
	
	@Override
	public void onEnter()
	{
		// Speeds the level up by 20% over its current value on each entry; setScale dereferences
		// renderer, so the ship must already exist.
		setScale(scale4*1.2f);
		
		if (laneIndex == 7)
		{
			logResource(TextResourceIds.planet_fly2_dg3);
		}
	}
	
	public void setScale(float scale)
	{
		this.scale4 = scale;
		// Starfield drifts left in proportion to width and scale, and the bob period is the
		// reciprocal of scale, so scale 2 gives a period of 0.5.
		GameContext.getView().getStarfield().setVelocityX(-0.01f * conductor.width * scale);
		
		renderer.period = 1 / scale;
		// bobRange is multiplied rather than set, so repeated calls compound: 0.3h, then 0.27h,
		// then 0.243h.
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
			// Spawn interval in beats: every 6 at stage 1, 4 at stage 2, 2 at stage 3, and every
			// beat from stage 4 on, because of the floor of 1.
			final int freq = Math.max(8 - (laneIndex * 2),1);
			
			if (conductor.getTiming().getBeatCount() % freq == 0)
			{
				HitDetector d1 = createAsteroid();
				sprites2.add(d1);
				SpriteManager.instance.add(d1);
			}
			
			if(laneIndex < 7)
			{
				// The state-5 check keeps finishRound from being requested while the conductor
				// already reports that state.
				if (renderer.isRemoved() && conductor.getState() != 5)
				{
					conductor.finishRound();
				}
			}
			else
			{
				// At stage 7 the round ends through the final wave rather than through ship
				// removal.
				if (enemies.size() == 0)
				{
					startFinalWave();
				}
				if (finalWaveCleared && conductor.getState() != 5)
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
		
		// Setup runs only once, while the ship is still null and the conductor has a positive
		// width, because every size below is derived from that width.
		if (renderer == null && conductor.width > 0)
		{
			renderer = new PlayerShip2();
			// The ship starts one ship width beyond the left edge.
			renderer.x = -renderer.getWidth();
			renderer.baseX = renderer.x;
			renderer.bobRange = 0.3f * conductor.height;
			SpriteManager.instance.add(renderer);
			
			GameContext.getView().getMyGradient().setBounds(0, 0, conductor.width, conductor.height);
			GameContext.getView().getMyGradient().maxValue = 0.24f;
			GameContext.getView().getMyGradient().saturationSpeed = 0.5f;
			
			GameContext.getView().getStarfield().setBounds(0, 0, conductor.width, conductor.height);
			GameContext.getView().getStarfield().setVelocityY(0);
			// setScale below replaces this velocity at once with a width-based leftward drift.
			GameContext.getView().getStarfield().setVelocityX(0.5f);
			GameContext.getView().getStarfield().setAlpha(1);
			GameContext.getView().getStarfield().respawnAll();
			
			setScale(scale4);
			
			missileBitmap = BitmapCache.loadBitmap(Drawables.missile);
			// The missile image is rescaled to 6% of width by 6% of height, ignoring its own
			// aspect ratio.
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
	}
	
	@Override
	public void onBarLoaded(BaseGame renderer2)
	{
		// Before the conductor starts, the game is recycled and put on autoplay; onConductorStart
		// turns autoplay off again.
		renderer2.recycle2();
		renderer2.autoPlay = true;
	}
	
	@Override
	public void onConductorStart(BaseGame renderer2)
	{
		renderer2.autoPlay = false;
		renderer2.setState3(2);
		// The intro script starts only after autoplay is off and the state is set.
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
	
	public HitDetector createAsteroid()
	{
		int[] res = { Drawables.asteroid1, Drawables.asteroid2, Drawables.asteroid3, };
		// Math.random() is below 1, so the index always stays within 0 to 2 and the three images
		// are equally likely.
		int res2 = res[(int) (Math.random() * res.length)];
		
		Bitmap bm1 = BitmapCache.loadBitmap(res2);
		// Side length is 5% to 12% of width, for example 50 to 120 for a width of 1000; the image
		// is forced square.
		float size = (float) (Math.random() * 0.07f + 0.05f) * conductor.width;
		bm1 = Bitmap.createScaledBitmap(bm1, (int) size, (int) size, false);
		
		HitDetector d1 = new HitDetector();
		d1.setBitmap(bm1);
		
		d1.x = conductor.width;
		// The asteroid enters at the right edge, somewhere in the top 90% of the height.
		d1.y = (float) (Math.random() * (0.9f * conductor.height));
		d1.setRotationSpeed((float) (Math.random() * 40) - 20);
		// Leftward speed is 1% to 1.5% of width times scale4; a width of 1000 and scale 1.4 gives
		// 14 to 21.
		d1.setSpeedX(-(float) ((Math.random() * 0.005f + 0.01f) * conductor.width * scale4));
		if (Math.random() > 0.5)
		{
			d1.depth = -1;
		}
		
		return d1;
	}
	
	public void playIntroScript()
	{
		LevelTransition q1 = new AsteroidIntroScript(this, this);
		q1.start();
	}
	
	public void startFinalWave()
	{
		// onTouch calls this on every touch while no enemies remain, so the flag keeps the finish
		// script to a single start.
		if (!finalWaveStarted)
		{
			logWarning(TextResourceIds.planet_fly2_dg3);
			finalWaveStarted = true;
			LevelTransition q4 = new AsteroidFinishScript(this, this);
			
			q4.start();
		}
	}
}
