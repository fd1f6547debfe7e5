package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.FloatMath;

import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.scene.Actor;
import rennetec.scene.Geometry;
import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;

public class HangingSign extends Actor
{

	/**
	 * Sine of the phase while swinging, fades towards 0 otherwise.
	 */
	public float swing;

	protected float phase;
	
	private float timeStep;

	public float swingRate = 1.0f;

	public float velocity;

	public boolean falling = false;

	/**
	 * If true the sign sets its own y from the drop, otherwise it keeps the y it was given.
	 */
	public boolean pinned = true;

	/**
	 * Current tilt, taken from swing.
	 */
	public float angle;

	/**
	 * Y position from which the drop is subtracted.
	 */
	public float anchorY;

	/**
	 * Distance the sign is currently lifted above anchorY.
	 */
	public float drop = 0.0f;

	/**
	 * Drop below which the sign starts falling back.
	 */
	public float dropLimit;

	/**
	 * Half of the width.
	 */
	public float halfWidth;

	/**
	 * Velocity at which a fall stops speeding up.
	 */
	public float maxVelocity;

	protected SceneView settings = SpriteManager.instance.getGame();

	public boolean swinging;

	/**
	 * Whether it moves to random x positions while swinging.
	 */
	public boolean timed;

	/**
	 * Actor drawn on the sign
	 */
	public Actor child;

	/**
	 * Occurs when its done with its timed action
	 */
	public SignTask onDone;

	/**
	 * Last cue starting time, if set.
	 */
	protected long cueStart;

	/**
	 * Duration of the current cue in milliseconds.
	 */
	protected int cueId;

	/**
	 * X position at the start of the cue
	 */
	protected float startX;

	/**
	 * Total distance that will be travelled to arrive at x
	 */
	protected float travel;

	/**
	 * Smallest x position a scheduled cue moves to
	 */
	public float minInterval;

	public HangingSign()
	{
		anchorY = 0.58f * settings.scaledHeight;

		dropLimit = 0.055f * settings.scaledHeight;
		halfWidth = settings.minSide * 0.1f;

		maxVelocity = settings.minSide * 0.1f;

	}

	@Override
	public void update()
	{
		if (child != null)
		{
			child.update();
		}
	}

	public void setVelocity(float velocity)
	{
		this.velocity = velocity;
	}

	public void scheduleCue(int duration)
	{
		// Destination is uniform in [minInterval, scaledWidth).
		float destinationX = (float) (minInterval + Math.random() * (settings.scaledWidth - minInterval));

		startCue(duration, destinationX);
	}



	/**
	 * draw2 moves x linearly from its current value by travel over durationMilliseconds.
	 */
	public void startCue(int durationMilliseconds, float destinationX)
	{
		cueStart = System.currentTimeMillis();
		startX = x;
		cueId = durationMilliseconds;
		travel = destinationX - startX;
	}

	/**
	 * Draws a pivoting sign with a rectangular body.
	 */
	@Override
	public void draw2(Canvas canvas)
	{
		float factor;

		timeStep = settings.deltaTime;	

		// Clamping the step keeps a slow frame from throwing the physics far ahead.
		if (timeStep > 0.1f)
		{
			timeStep = 0.1f;
		}
		
		if (swinging)
		{
			phase += timeStep * swingRate;
			
			swing = FloatMath.sin(phase);
		} else
		{
			phase = 0;
			// Not swinging: swing decays 10% per frame and snaps to 0 below 0.08, e.g. 0.5, 0.45,
			// 0.405.
			if (Math.abs(swing) < 0.08f)
			{
				swing = 0;
			} else
			{
				swing *= 0.9f;
			}
			
			
		}

		// angle stays in [-1, 1]; it drives both the sign height and the scale below.
		angle = swing;
		
		factor = settings.minSide * 1.0f;
		
		final float gravity = factor * 0.20f;

		// Below dropLimit, upward motion is damped; once below zero with no upward speed, the sign
		// bounces.
		if (drop < dropLimit)
		{
			falling = true;
			
			if (velocity > 0)
			{
				// Drag
				velocity *= 0.9f;
				
				
			} else
			{
				if (drop < 0)
				{
					bounce();
				}

			}

		}

		// While swinging and falling, velocity grows with gravity until it passes maxVelocity,
		// which clears falling.
		if (swinging && falling)
		{
			velocity += timeStep * gravity;

			if (velocity > maxVelocity)
			{
				falling = false;
			}

		} else
		{
			float springForce;

			if (dropLimit > 0)
			{
				// At drop 0 the pull cancels (1 + -1 = 0); at dropLimit it is 0.3 × minSide per
				// unit time, and at 2 × dropLimit twice that.
				springForce = (drop - dropLimit) / dropLimit;
			}  else
			{
				springForce = 0;
			}

			velocity -= (1 + springForce) * (factor * timeStep) * 0.3f;
		}

		if (swinging)
		{
			if (timed)
			{
				// cueStart 0 means no cue, so one of 6 to 10 seconds is scheduled.
				if (cueStart == 0)
				{
					scheduleCue((int) (6000 + Math.random() * 4000));
				} else
				{
					float currentProgress = Geometry.progress(cueStart, cueId);
					x = startX + travel * currentProgress;
					
					if (currentProgress >= 1)
					{
						// After onDone fires, cueStart 0 lets the next frame schedule a new cue.
						fireDone();
						cueStart = 0;
					}
				}
			}

		} else
		{
			// Not swinging ends any cue; onDone is cleared after its first run, so it fires once.
			cueStart = 0;
			fireDone();
		}
		
		drop += timeStep * velocity;
		float y = anchorY - drop;
		
		// Unpinned signs keep the y set elsewhere.
		if (pinned)
		{
			this.y = y;
		}  else
		{
			y = this.y; 
		}

		// Height is 10% of halfWidth when level, shrinking to 5% at full tilt.
		RectF signRect = new RectF(x - halfWidth, y,
				x + halfWidth,
				y + halfWidth * (0.1f - Math.abs(angle) * 0.05f));

		// 0 at half of dropLimit, negative below that, capped at 2; at drop = dropLimit it is 0.5.
		float visiblePercentage = (drop - dropLimit * 0.5f)  / (dropLimit);

		if ( visiblePercentage > 2)
		{
			visiblePercentage = 2;
		}

		canvas.save();
		// With angle in [-1, 1] this is 1/(4 - 2·angle), from 1/6 to 1/2, so s runs from about
		// 0.78 to 0.95.
		float factor1 = 1.0f / (6 - 2 * (angle + 1));

		float s = (0.5f * factor1 + 0.7f);
		
		float dropFactor = (0.3f * dropLimit) * factor1; 
		
		if (pinned)
		{
			this.y = y + dropFactor;
		}
		
		signRect.offset(0, dropFactor);
		
		canvas.scale(s, s, x, signRect.centerY());

		if (visiblePercentage != 0)
		{

			Path path = new Path();

			// Negative: the top face shows as a trapezoid behind the front edge.
			if (visiblePercentage < 0)
			{
				final float r = visiblePercentage * 0.25f * halfWidth;

				signRect.offset(0, r * 0.5f);

				/*
				 * Top face.
				 */
				y = signRect.top + 0.5f * r;
				float secondShift = r;
				float rearWidth = halfWidth * (1 + 0.5f * visiblePercentage);

				path.moveTo(signRect.left, signRect.top);
				path.lineTo(signRect.right, signRect.top);

				path.lineTo(x + rearWidth, signRect.top + secondShift);
				path.lineTo(x - rearWidth, signRect.top + secondShift);
				path.close();

				// Tilt in degrees is proportional to velocity: a velocity of one minSide per unit
				// time gives -23°.
				canvas.rotate(-velocity / settings.minSide * 23, x, signRect.centerY());

				paint.setColor(0xff999999);
				canvas.drawPath(path, paint);
			} else
			{
				// Positive: the base shows below the front, and the child is drawn before the base
				// and front.
				final float r = visiblePercentage * 0.125f * halfWidth;

				signRect.offset(0, r * 0.5f);

				y = signRect.top - 0.5f * r;
				float secondShift = r;
				float rearWidth = halfWidth * (1 - 0.5f * visiblePercentage);

				// This is the base.
				path.moveTo(signRect.left, signRect.bottom);
				path.lineTo(signRect.right, signRect.bottom);

				path.lineTo(x + rearWidth, signRect.bottom + secondShift);
				path.lineTo(x - rearWidth, signRect.bottom + secondShift);

				path.close();

				canvas.rotate(-velocity / settings.minSide * 23, x, signRect.centerY());

				drawChild(canvas, y);

				paint.setColor(0xff777777);
				canvas.drawPath(path, paint);


				paint.setColor(0xffbbbbbb);
				canvas.drawRect(signRect, paint);

			}
		}

		if (visiblePercentage == 0 && angle == 0)
		{
			canvas.rotate(-velocity / settings.minSide * 23, x, signRect.centerY());


		}
		


		// With no face shown, or no tilt, the front and child are drawn here.
		if (visiblePercentage <= 0 || angle == 0)
		{
			paint.setColor(0xffbbbbbb);
			canvas.drawRect(signRect, paint);
			drawChild(canvas, y);
		}

		// Undoes the scale and rotation.
		canvas.restore();

	}

	public void drawChild(Canvas c, float topY)
	{
		if (child != null)
		{
			// Only AbstractAlien children are drawn; other children are updated but not drawn.
			if (child instanceof AbstractAlien)
			{
				AbstractAlien dup = (AbstractAlien) child;

				dup.x = x;
				// The child stands above topY by its scale times the scaled width.
				dup.y = topY - dup.scale * settings.scaledWidth;

				child.draw2(c);
			}
		}
	}

	@Override
	public void setColorFilter2(ColorFilter colorFilter)
	{
		super.setColorFilter2(colorFilter);

		if (child != null)
		{
			BaseRenderer2.applyColorFilter(colorFilter, child);
		}
	}

	protected void fireDone()
	{
		// Cleared after running, so an onDone assigned inside run() is dropped.
		if (onDone != null)
		{
			onDone.run();
			onDone = null;
		}
	}

	@Override
	public void kill()
	{
		super.kill();

		if (child != null)
		{
			// The child is killed with the sign.
			child.kill();
		}

	}

	public void startSwing()
	{
		swinging = true;
	}

	public void stopSwing()
	{
		swinging = false;
	}

	public void bounce()
	{
		this.drop = 0;
		// Reverses velocity at 40% strength.
		velocity *= -0.4f;
	}

}
