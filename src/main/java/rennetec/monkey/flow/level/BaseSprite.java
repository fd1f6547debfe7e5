/*
 * Drives an abstract on-screen enemy sprite. update bobs it along a vertical sine path around
 * baseX, layers decaying hit reactions on top, and switches to a falling death once explodeTime is
 * set. The constructor reads the current screen as a PlayerShip and that screen's game as a
 * GameWorld, so it only works while such a screen is current. takeHit feeds velocity, spin, scale
 * and slide state that update then decays each frame, and starts the one-shot explosion when
 * health runs out. Bounds and segments are cached per frameTime stamp, which update sets.
 */
package rennetec.monkey.flow.level;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.LineSegment;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.effects.Panel;
import rennetec.monkey.flow.effects.RingBurst;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.game.GameContext;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.ParticleTexture;

public abstract class BaseSprite extends SpaceBody
{
	/**
	 * Cached results of the superclass geometry queries, reused while frameTime is unchanged.
	 */
	private RectF cachedBounds;
	private LineSegment[] cachedSegments;
	protected long frameTime, lastBoundsFrame, lastSegmentsFrame;
	public float centerX, centerY;
	
	protected SpeechBubble currentLabel;
	
	/**
	 * Animation amount
	 */
	protected float phase = 0;
	protected float baseX, bobCenter, bobRange;
	protected float period = .5f;
	protected float angle;
	protected float angleDegrees;
	protected float velocityX, velocityY;
	protected float accelX, accelY;
	protected float maxAccel = 1000;
	protected float wobbleRadius;
	protected float wobbleRate;
	protected float wobblePhase;
	protected float angularVelocity;
	protected float scale = 1.0f;
	protected float slideSpeed;
	protected int health;
	protected Paint.Align align = Paint.Align.CENTER;
	protected int color = 0xff999999;
	protected float sinPhase, cosPhase;
	protected long explodeTime;
	protected PlayerShip player;
	protected GameWorld world;
	
	
	private boolean easing;
	private float easeTarget, easeStart, easeDuration;
	private long easeStartTime;
	private float easeDelta;
	
	public BaseSprite()
	{
		// A ClassCastException is thrown here if the current screen is not a PlayerShip.
		player = (PlayerShip)GameActivity.instance.getCurrentScreen();
		world = (GameWorld)player.getGame();
		
		// Set circular path radius. 
		bobRange = 0.3f * player.screenRect.height();
		
		// Set circular path center
		bobCenter = 0.5f * player.screenRect.height();
	}

	/**
	 * Creates a label floating above (default) this enemy.
	 * Default duration is 1234 ms.
	 * Default color is the enemy's color.
	 * @param text the text to display
	 * @return the label that is now floating above
	 */
	public SpeechBubble createLabel(String text)
	{
		return this.createLabel(text, 1234);
	}
	public SpeechBubble createLabel(String text, int duration)
	{
		return this.createLabel(text, duration, false);
	}	
	public SpeechBubble createLabel(String text, int duration, boolean manual)
	{
		return createLabel(text, duration, manual, this.align);
	}
	public SpeechBubble createLabel(String text, int duration, boolean manual, Paint.Align align)
	{		
		// Only one label exists per sprite: any earlier label is killed before the new one is
		// made.
		if (this.currentLabel != null)
		{
			this.currentLabel.kill();
		}
		
		ColorValue baseColor = new ColorValue(color);		
    	SpeechBubble sb = new SpeechBubble();
    	sb.setDuration(duration);
    	sb.setManual(manual);
    	sb.setText(text);
    	sb.setAnchor(this);
    	
    	sb.setAlign(align);

    	sb.setTextColor(color);	
    	
    	// Set stroke color to a darker version of the base color.
    	float[] hsv = new float[]{ baseColor.hsv[0], baseColor.hsv[1], 0.3f };
    	int stroke = Color.HSVToColor(hsv);

    	// Set alpha to high
    	sb.setStrokeColor(stroke - 0xbb000000);
		SpriteManager.instance.add(sb);
		
		// Stored so that the next createLabel call can kill this label.
		return this.currentLabel = sb;
	}

	@Override
	public void update()	
	{
		// This stamp keys the per-frame caches in getOpenProgress and getCloseProgress.
		frameTime = System.currentTimeMillis();
		// This local scale is the game's frame time step and multiplies every per-frame step.
		// this.scale is the sprite's own hit scale.
		float scale = GameActivity.instance.getGame().deltaTime;
			
		// Possibly ease.
		if (easing)
		{
			// progress is the elapsed fraction. For example, with a 500 ms ease and 250 ms elapsed
			// it is 0.5, so baseX sits halfway between easeStart and easeTarget.
			float progress = (float)((double)(System.currentTimeMillis() - easeStartTime) / easeDuration);
			if (progress >= 1)
			{
				baseX = easeTarget;
				easing = false;
			}
			else
			{
				baseX = easeStart + progress * easeDelta;
			}
		}
		
		// A set explodeTime marks a dying sprite. It stops bobbing, falls with growing speed and
		// is killed once y passes the screen height.
		if (explodeTime > 0)
		{
			// Fall speed grows by 1% of the screen height per unit of time step, and speedY was
			// zeroed when the explosion began.
			this.speedY += scale * (0.01f * player.height);
			this.y += speedY;
			centerX = x + width/2.0f;
			centerY = y + height/2.0f;
					
			if (y > player.height)
				this.kill();
		}
		else
		{
			// Bob rate is inversely proportional to period times hit scale. At period 0.5 and
			// scale 1 the phase gains 2 radians per unit of time step, and a shrunken sprite
			// (scale < 1) bobs faster.
			phase += (1.0f / (period * this.scale)) * scale;
			sinPhase = (float)Math.sin(phase);
			// Taking the absolute cosine keeps atan2 within -π/2..π/2, so the tilt follows the
			// sign of sinPhase.
			cosPhase = (float)Math.abs(Math.cos(phase));
			angle = (float)(bobRange / player.height * Math.atan2(sinPhase, cosPhase));
			angleDegrees = (float)(angle * 180 / Math.PI);
			
			// No hit motion active: just bob along the path
			if (velocityX == 0 && velocityY == 0 && this.angularVelocity == 0 && this.slideSpeed == 0 && this.scale == 1.0f)
			{
				this.x = baseX;
				// sin(phase - π/2) equals -cos(phase). At phase 0 the sprite is at the top,
				// bobCenter - bobRange, and at phase π it is at the bottom.
				this.y = (float)(this.bobCenter + bobRange * Math.sin(phase - Math.PI / 2));
			}
			else
			{
				// Decay the hit velocity back to zero, capping acceleration at 20% of the screen width.
				float maxSpeed = 0.2f * player.width;
				// Each axis runs the same decay. takeHit sets accel to the raw push and velocity
				// to 10% of it. With a push of -0.6 w the velocity first grows more negative,
				// while accel climbs by maxAccel per unit of time step until it turns positive.
				// The velocity then returns toward zero and is clamped to zero, with accel reset,
				// once it crosses.
				if (velocityX < 0)
				{
					// At negative velocity, accelerate upwards (positive acceleration).
					if (accelX < maxSpeed)
					{
						accelX += + maxAccel * scale;
					}
					
					velocityX += accelX * scale;
					
					// Normalize at zero
					if (velocityX >= 0)
					{
						velocityX = 0;
						accelX = 0;
					}
				}
				else if (velocityX > 0)
				{
					// At positive velocity, accelerate downward
					if (accelX > -maxSpeed)
					{
						accelX -= maxAccel * scale;
					}				
					velocityX += accelX * scale;
					
					if (velocityX <= 0)
					{
						velocityX = 0;
						accelX = 0;
					}
				}
				if (velocityY < 0)
				{
					// At negative velocity, accelerate upwards (positive acceleration).
					if (accelY < maxSpeed)
					{
						accelY += + maxAccel * scale;
					}
					
					velocityY += accelY * scale;
					
					// Normalize at zero
					if (velocityY >= 0)
					{
						velocityY = 0;
						accelY = 0;
					}
				}
				else if (velocityY > 0)
				{
					// At positive velocity, accelerate downward
					if (accelY > -maxSpeed)
					{
						accelY -= maxAccel * scale;
					}				
					velocityY += accelY * scale;
					
					if (velocityY <= 0)
					{
						velocityY = 0;
						accelY = 0;
					}
				}
				// Handle angular velocity
				if (this.angularVelocity > 0)
				{
					// Spin decays by a fixed 2 degrees per frame, independent of the time step,
					// and never overshoots zero.
					angularVelocity -= 2.0f;
					
					if (angularVelocity < 0) 
						angularVelocity = 0;
					
					this.angleDegrees += this.angularVelocity;
				}
				else if (this.angularVelocity < 0)
				{
					angularVelocity += 2.0f;
					if (angularVelocity > 0) 
						angularVelocity = 0;
					
					this.angleDegrees += this.angularVelocity;
				}
								
				if (this.scale != 1.0f)
				{
					// The hit scale relaxes toward 1 from either side. For example, 1.5 becomes
					// 1.5·0.98 - 0.01 = 1.46, and 0.5 becomes 0.5·1.02 + 0.01 = 0.52. It snaps to
					// 1 when it crosses.
					if (this.scale > 1.0f)
					{					
						this.scale *= 0.98f;
						this.scale -= 0.01f;
								
						if (this.scale <= 1.0f)
							this.scale = 1.0f;
					}
					else
					{
						this.scale *= 1.02f;
						this.scale += 0.01f;
								
						if (this.scale >= 1.0f)
							this.scale = 1.0f;						
					}
							
					// Keep the scale positive.
					if (this.scale <= 0) this.scale = 0.02f;
				}
					
				if (this.slideSpeed != 0)
				{
					// Slide decays by 1% per frame and is zeroed once its magnitude is below 0.1.
					this.slideSpeed *= 0.99f;
					if (Math.abs(slideSpeed) < 0.1f)
						this.slideSpeed = 0;
				}
				
				// A positive slide widens the bob amplitude, and a negative one narrows it.
				float overdrive = (bobRange + this.slideSpeed);			
				this.y = (float)(this.bobCenter + overdrive * Math.sin(phase - Math.PI / 2));
		
				// Hit velocity is an offset from the resting position, not an accumulated
				// displacement.
				this.x = this.baseX + this.velocityX;
				this.y += this.velocityY;
			}
			
			if (this.wobbleRate > 0)
			{
				// Wobble adds a horizontal sine offset, and shrinking the sprite speeds it up.
				this.wobblePhase += scale * (1.0f / (this.wobbleRate * this.scale));
				x += (float)(Math.sin(this.wobblePhase) * this.wobbleRadius);	
			}
				
			// Use angle for rotation amount
			this.rotation = this.angleDegrees;
	
			centerX = x + width/2.0f;
			centerY = y + height/2.0f;
		}
	}

	/**
	 * Starts an easing of the base X position.
	 * @param target the target to end at
	 * @param durationMillis the number of milliseconds to ease
	 */
	public void startEase(float target, int durationMillis)
	{
		// update moves baseX linearly from the current baseX to target. A new call restarts the
		// ease from wherever baseX is at that moment.
		easing = true;
		easeTarget = target;
		easeStart = baseX;
		easeStartTime = System.currentTimeMillis();
		easeDuration = durationMillis;
		easeDelta = easeTarget - easeStart;		
	}
	
	public void spawnSmoke(int durationMillis, float width)
	{
		// Emits from the sprite's middle. The width argument scales particle speed, not panel
		// size.
		spawnParticles(durationMillis, width, this.width * 0.5f, this.height * 0.5f);
	}
	
	public void spawnParticles(int durationMillis, float width, final float x, final float y)
	{
		// x and y are offsets from this sprite's position. Ten particles are emitted before start,
		// so smoke is visible at once, and looping keeps it emitting for durationMillis.
		Bitmap smoke = BitmapCache.loadBitmap(Drawables.particle_smoke);
		    	
		ParticleTexture pt = new ParticleTexture(smoke);
		Panel panel = new Panel(player.width * 0.1f, player.height * 0.1f);
		
		panel.attachTo(this, x, y);
		panel.setTexture(pt);
		panel.setLifetime(4000);
		panel.setGravity(0);
		panel.setBaseAngle(-60); // base angle
		panel.setAngleVariance(10); // Degree variance
		panel.setFadeFactor(0.75f);
		panel.setEmissionRate(3.0f);
		panel.setDuration(durationMillis);
		
		panel.setMinSpeed(player.width * 0.05f * width); // min speed
		
		panel.setMaxSpeed(player.width * 0.05f * width); // max speed
		panel.setScale(0.6f);
		
		panel.setLooping(true);
		
		for (int i=0; i < 10; i++)
			panel.emit();
		
		panel.start();

		SpriteManager.instance.add(panel);		
	}
	
	public void applyHit(int damage, float x, float y, float arcAngle, float theta)
	{
		// The parameter order differs from takeHit: theta and arcAngle swap places, and slide and
		// scale are fixed at 0 and 1.
		takeHit(damage, x, y, theta, arcAngle, 0, 1.0f);
	}
	
	public void takeHit(int damage, float x, float y, float theta, float arcAngle, float slideSpeed, float scale)
	{
		// Accel is overwritten, velocity and slide accumulate across hits, and scale is replaced.
		// update then decays all of them.
		this.accelX = x;
		this.accelY = y;
		this.slideSpeed += slideSpeed;
		this.scale = scale;
		this.velocityX += 0.1f * x;
		this.velocityY += 0.1f * y;
		this.angularVelocity += theta;
		
		// The flash is drawn only if the sprite still had health before this hit's damage is
		// applied.
		if (health > 0)
		{
			ArcFlash af = new ArcFlash(this);
			
			// Arc up to 45 degrees either direction, relative to angle.
			af.startAngle = arcAngle - 45.0f;
			af.sweepAngle = 90.0f;
			
			SpriteManager.instance.add(af);						
		}
		
		health -= damage;
		
		// Further hits after death call getCloseStart again, but its explodeTime guard ignores
		// them.
		if (health <= 0)
		{
			getCloseStart();
		}
	}
	
	public void finishClose()
	{
	}
	public void getCloseStart()
	{
		// Guard so the explosion, sound and finishClose run once per sprite.
		if (this.explodeTime == 0)
		{
			this.explodeTime = System.currentTimeMillis();
			// Resets fall speed so the death drop starts from rest.
			this.speedY = 0;
			
			Bitmap fire = BitmapCache.loadBitmap(Drawables.particle_explosion1);
			Bitmap smoke = BitmapCache.loadBitmap(Drawables.particle_explosion2);
			    	
			ParticleTexture pt = new ParticleTexture(fire, smoke);
			Panel panel = new Panel(this.width, this.height);
			
			panel.attachTo(this, 0, 0);
			panel.setTexture(pt);
			panel.setLifetime(300);
			panel.setEmissionRate(20);
			panel.setDuration(900L);
			
			panel.setMinSpeed(this.width * 0.5f); // min speed
			
			panel.setMaxSpeed(this.height * 0.5f); // max speed
			panel.setScale(1.0f);
			
			panel.setBaseAngle(-50); // base angle
			panel.setAngleVariance(100); // Degree variance
			panel.setRotation(-50);
			panel.setRotationVariance(100);
			
			panel.start();
			SpriteManager.instance.add(panel);		
			
			// Show light burst
			SpriteManager.instance.add(new ScreenFlash());
			
			// Centred on the sprite using its top-left x and y.
			RingBurst rb = new RingBurst(this.width, 666, 40, 3);
			rb.x = x + width * 0.5f;
			rb.y = y + height * 0.5f;
			SpriteManager.instance.add(rb);
			
			spawnSmoke(15000, 1.0f);
			
			GameContext.sounds.play(SoundIds.fx_explode);
			
			// Subclass hook, run after all explosion effects are queued.
			finishClose();
		}
	}	
	
	@Override
	public RectF getOpenProgress()
	{
		// Recomputed at most once per update. Before the first update both stamps are 0, so the
		// still-null cache is returned.
		if (frameTime != lastBoundsFrame)
		{
			cachedBounds = super.getOpenProgress();
			lastBoundsFrame = frameTime;
		}
		return cachedBounds;
	}
	
	@Override
	public LineSegment[] getCloseProgress()
	{
		if (frameTime != lastSegmentsFrame)
		{
			cachedSegments = super.getCloseProgress();
			lastSegmentsFrame = frameTime;
		}
		return cachedSegments;
	}	
}
