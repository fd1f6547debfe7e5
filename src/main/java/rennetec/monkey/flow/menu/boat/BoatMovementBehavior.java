/*
 * Runs one boat's motion and trail each frame as an effect attached to the boat. It first resolves
 * the goal point: a node target's center overrides (targetX, targetY), and after an exit starts,
 * removal is scheduled once the burst is gone. One of three phases then runs: grow-in while
 * dockStartTime is set, shrink-away while departStartTime is set, or steering with the spark trail
 * and the arrival check. Every phase ends by rotating the boat to its velocity heading plus
 * baseRotation and installing the combined scale and rotation matrix.
 */
package rennetec.monkey.flow.menu.boat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.FloatMath;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.scene.view.SceneNode;
import rennetec.animation.Effect;

class BoatMovementBehavior extends Effect
{
	final Boat boat;

	BoatMovementBehavior(Boat boat)
	{
		this.boat = boat;
	}

	@Override
	public void draw(SceneNode node, Canvas canvas)
	{
		float x = boat.localBounds.centerX();
		float y = boat.localBounds.centerY();
		float elapsed = SpriteManager.instance.getGame().deltaTime;

		float xTarget = boat.targetX;
		float yTarget = boat.targetY;
		
		if (boat.entryTime == 0)
		{
			if (boat.anchorBoat != null && boat.anchorBoat.entryTime > 0)
				boat.anchorBoat = null;
			
			if (boat.target != null)
			{
				xTarget = boat.target.getLocalBounds().centerX();
				yTarget = boat.target.getLocalBounds().centerY();
			}
		} else
		{
			if (boat.animation != null)
			{
				if (boat.animation.isDead())
					boat.scheduleRemoval();
			} else
				boat.scheduleRemoval();
		}
		
		
		float deltaX = x - xTarget;
		float deltaY = y - yTarget;
		float distance = FloatMath.sqrt(deltaX * deltaX + deltaY * deltaY);
		
		float angleOfAttack = 0;
		Matrix matrix = new Matrix();
		
		// Grow-in phase: the boat does not move, and its scale comes from Geometry.progress over
		// 5000, pivoting on the screen center. When the factor reaches 1, a port stop may start a
		// 2 to 3 lap patrol, int(2 + rand * 2). Otherwise the boat takes the next route stop.
		if (boat.dockStartTime > 0)
		{
			boat.updateScreenBounds();
			
			float factor = Geometry.progress(boat.dockStartTime, 5000);
			matrix.postScale(factor, factor, boat.screenBounds.centerX(), boat.screenBounds.centerY());
			
			if (factor >= 1)
			{
				boat.dockStartTime = 0;
				
				boolean patrolling = false;
				if (boat.target != null)
				{
					if (boat.stopAtPort)
					{
						int count = (int)(2 + Math.random() * 2);
						boat.dockAndPatrol(boat.target, count);
						patrolling = true;
					}
					
					// Clearing the target here makes a new patrol start at waypoint 0 instead of
					// homing on the node again.
					boat.target = null;
				}
				
				if (!patrolling && boat.route.size() != 0)
					boat.advanceRoute();
			}
		} else
		if (boat.departStartTime > 0)
		{
			// Shrink phase: the scale is 1 - progress, so it falls from 1 to 0 over 5000, and the
			// boat is removed when it finishes.
			float progress = Geometry.progress(boat.departStartTime, 5000);
			float factor = 1 - progress;
			
			if (boat.target != null && boat.targetOffset != null)
				boat.setPosition(boat.target.getLocalBounds().left - boat.targetOffset.x, boat.target.getLocalBounds().top - boat.targetOffset.y);
			
			matrix.postScale(factor, factor, boat.screenBounds.centerX(), boat.screenBounds.centerY());

			if (progress >= 1)
			{
				boat.scheduleRemoval();
				if (boat.target != null)
					boat.target = null;
				
			}
		} else
		{
			// atan2 gives the direction from the goal to the boat. Adding about pi reverses it, so
			// the force pushes toward the goal.
			float radAngle = (float)Math.atan2(deltaY, deltaX);
			angleOfAttack = radAngle;
			
			float forceX = FloatMath.cos(3.1415f + angleOfAttack);
			float forceY = FloatMath.sin(angleOfAttack + 3.1415f);
				

			boat.velocityX += forceX * boat.acceleration * elapsed;
			boat.velocityY += forceY * boat.acceleration * elapsed;
			
			// The damping depends on frame time: elapsed 0.1 keeps 95% of velocity, and elapsed of
			// 1 or more keeps 50%.
			float vDamping = 1 - Math.min(elapsed, 1) * 0.5f;
			boat.velocityX *= vDamping;
			boat.velocityY *= vDamping;
			
			// Each axis is clamped separately, so diagonal speed can reach about 1.41 times
			// maxSpeed.
			if (boat.velocityY < -boat.maxSpeed)
				boat.velocityY = -boat.maxSpeed;
			else
			if (boat.velocityY > boat.maxSpeed)
				boat.velocityY = boat.maxSpeed;
			
			if (boat.velocityX < -boat.maxSpeed)
				boat.velocityX = -boat.maxSpeed;
			else
			if (boat.velocityX > boat.maxSpeed)
				boat.velocityX = boat.maxSpeed;
			
			float dX = boat.velocityX * elapsed;
			float dY = boat.velocityY * elapsed;
			
			boat.setPosition(boat.localBounds.left + dX, boat.localBounds.top + dY);

			
			
			
			if (boat.animation == null)
			{

				float now = SpriteManager.instance.getGame().currentTime;
				// lastSparkTime moves only when a spark is emitted, so short frames add up. At a
				// turnRate of 30, about 0.034 must pass before count reaches 1.
				float timeSlice = boat.lastSparkTime > 0 ? now - boat.lastSparkTime : 0;
				if (timeSlice > 0.1f)
					timeSlice = 0.1f;
				
				int count = (int)(timeSlice * boat.turnRate);
				
				if (count > 0)
				{
					boat.lastSparkTime = now;
					
					// Sparks start half a width behind the center, opposite the velocity. They
					// spray backward within plus or minus 0.2 pi at 10% of the boat's speed, with
					// a size of 10 to 20% of the half width.
					float originDelta = boat.getLocalBounds().width() * 0.5f;
					float radAngleOfAttack = (float)Math.atan2(boat.velocityY, boat.velocityX);
					float trailX = FloatMath.cos(3.1415f + radAngleOfAttack);
					float trailY = FloatMath.sin(3.1415f + radAngleOfAttack);
					
					float speed = FloatMath.sqrt(boat.velocityX * boat.velocityX + boat.velocityY * boat.velocityY);
					
					for (int ix = 0; ix < count; ix++)
					{
						Particle spark = new Particle();
						
						spark.x = boat.localBounds.centerX() + trailX * originDelta;
						spark.y = boat.localBounds.centerY() + trailY * originDelta;
	
						float sprayAngle = (float)(radAngleOfAttack + (0.8f + Math.random() * 0.4f) * Math.PI);
						spark.velX = FloatMath.cos(sprayAngle) * speed * 0.1f;
						spark.velY = FloatMath.sin(sprayAngle) * speed * 0.1f;
						spark.size = (float)((Math.random() * 0.1f + 0.1f) * originDelta);
						
						spark.birthTime = now;
						
						boat.sparks.add(spark);
					}
				}
	
				// Draw Trails
				
				boat.paint.setStyle(Paint.Style.FILL);
				
				List sparksToRemove = new ArrayList();
				
	
				for (int ix = 0; ix < boat.sparks.size(); ix++)
				{
					Particle spark = (Particle)boat.sparks.get(ix);
	
					spark.x += spark.velX * elapsed;
					spark.y += spark.velY * elapsed;
					
					// Spark coordinates share the boat's parent-local space; the parent's left and
					// top offset them for drawing.
					float screenX = boat.parent.getLocalBounds().left + spark.x, screenY = boat.parent.getLocalBounds().top + spark.y;
					
					float ramp = 0.5f;
					// Age runs from 0 to 1 over 0.5 of game time. Size shrinks to 0, saturation
					// rises to 1 and brightness falls to 0.6. A spark is drawn once more at size 0
					// and then dropped.
					float age = (now - spark.birthTime) / ramp;
					if (age >= 1)
					{
						age = 1;
						sparksToRemove.add(spark);
					}
					
					float size = spark.size * (1 - age);
					RectF dotBounds = new RectF(screenX, screenY, screenX + size, screenY + size);
					
					boat.paint.setColor(Color.HSVToColor(new float[] {boat.hue, age, 1f - age * 0.4f}));
					
					if (canvas != null)
						canvas.drawRect(dotBounds, boat.paint);
				}
	
				// Expired sparks are removed after the loop so the index walk over the list stays
				// valid.
				boat.sparks.removeAll(sparksToRemove);
			}
			
			if (distance < boat.localBounds.height() * 0.9f)
				boat.updateMovement();
		}		
		
		// The heading is converted to degrees from the velocity. It is applied after any scale,
		// around the same screen-center pivot.
		boat.heading = (float)(Math.atan2(boat.velocityY, boat.velocityX) * 180 / Math.PI);
		matrix.postRotate(boat.heading + boat.baseRotation, boat.screenBounds.centerX(), boat.screenBounds.centerY());
		boat.setTransform(matrix);
	}
}
