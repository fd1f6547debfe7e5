/*
 * A scene node for one moving boat, whose motion state lives in these fields and is advanced each
 * frame by the BoatMovementBehavior attached in the constructor. The behavior steers toward the
 * node in target, or else toward (targetX, targetY). When the boat comes close, the behavior calls
 * updateMovement, which chooses the next waypoint, route stop, departure or exit. setOrbit and
 * dockAndPatrol fill waypoints with points around a node, and route holds the spawner's
 * Destination list, from which advanceRoute picks at random. Removal normally goes through the
 * spawner's boatsToRemove list; draw detaches the node itself only when the exit burst finishes.
 */
package rennetec.monkey.flow.menu.boat;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.FloatMath;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.effects.RingBurst;
import rennetec.monkey.flow.screens2.StatsItemView;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.TouchEvent;
import rennetec.scene.view.SceneNode;

public class Boat extends SceneNode
{
	/**
	 * Holds Destination objects; selectRandomRouteStop casts its entries to that type.
	 */
	protected List route = new ArrayList();
	protected boolean exiting = false;
	protected boolean departing = false;
	protected boolean stopAtPort;
	protected float maxSpeed;
	protected float acceleration;
	protected float velocityX;
	protected float velocityY;
	protected float baseRotation;
	protected float heading;
	protected float trailWidth;
	protected float trailLength;
	/**
	 * While nonzero, the movement behavior runs the grow-in phase. The constructor sets it, so
	 * every new boat starts by scaling in.
	 */
	protected long dockStartTime;
	/**
	 * While nonzero, the movement behavior runs the shrink-away phase instead of steering.
	 */
	protected long departStartTime;
	
	protected PointF [ ] waypoints;
	protected int waypointIndex;
	/**
	 * Counts down once per completed lap of waypoints; the lap that brings it to 0 sends the boat
	 * off screen.
	 */
	protected int patrolCount;
	
	protected SceneNode target;
	protected float targetX, targetY;
	protected PointF targetOffset;
	
	protected BoatSpawner controller;

	protected Faction faction;
	
	/**
	 * The movement behavior uses this as the spark emission rate. count = min(time since last
	 * spark, 0.1) * 30, so a frame emits at most 3 sparks.
	 */
	protected float turnRate = 30;
	
	/**
	 * Used as the HSV hue of the exit burst and the sparks; the constructor overwrites it with the
	 * faction's speed value.
	 */
	protected float hue = 180;
	protected float lastSparkTime = SpriteManager.instance.getGame().currentTime;
	protected List sparks = new ArrayList();
	
	protected RingBurst animation;
	/**
	 * Nonzero once beginExit has run; the movement behavior then stops homing and waits for the
	 * burst to die before scheduling removal.
	 */
	protected long entryTime;
	
	/**
	 * Cleared by the movement behavior as soon as the referenced boat has started its exit.
	 */
	protected Boat anchorBoat;
	
	public Boat(BoatSpawner controller, Faction faction)
	{
		this.controller = controller;
		this.faction = faction;
		this.hue = faction.speed;
		addAction(new BoatMovementBehavior(this));
		
		dockStartTime = System.currentTimeMillis();
	}
	
	
	@Override
	public void draw(Canvas canvas)
	{
		if (animation != null)
		{
			animation.x = screenBounds.centerX();
			animation.y = screenBounds.centerY();
			animation.update();
			animation.draw2(canvas);
			
			if (animation.isDead())
			{
				animation = null;
				parent.removeChild(this);
			}
		}
	}
	
	
	
	
    /**
     * Places segments points evenly around the ellipse inscribed in orbitBounds, starting at angle
     * offset. With y pointing down, segments 4 and offset 0 give right, bottom, left, top.
     * segments must be at least 1, or waypoints[0] fails. The boat is then aimed at the first
     * point.
     */
    public void setOrbit(RectF orbitBounds, float offset, int segments)
    {
      float angle = (float)(2 * Math.PI / segments);
      float xRadius = orbitBounds.width() * 0.5f;
      float yRadius = orbitBounds.height() * 0.5f;
      float xOrigin = orbitBounds.centerX(), yOrigin = orbitBounds.centerY();

      waypoints = new PointF[segments];
      
      for (int index = 0; index < segments; index++)
      {
        float sliceAngle = index * angle + offset;
        float xPosition = xOrigin + FloatMath.cos(sliceAngle) * xRadius;
        float yPosition = yOrigin + FloatMath.sin(sliceAngle) * yRadius;
        waypoints[index] = new PointF(xPosition, yPosition);
      }
      
      waypointIndex = 0;
      setTargetPoint(waypoints[0].x, waypoints[0].y);
    }

	public void dockAt(SceneNode node)
	{
		target = node;
		dockStartTime = System.currentTimeMillis();
		
		setPosition(target.getLocalBounds().centerX() - getLocalBounds().width() * 0.5f, target.getLocalBounds().centerY() - getLocalBounds().height() * 0.5f);
	}
	
	public void dockAndPatrol(SceneNode node, int count)
	{
		target = node;
		
		float radius = target.getLocalBounds().width() * 0.55f;
		float cx = target.getLocalBounds().centerX(), cy = target.getLocalBounds().centerY();
		
		setOrbit(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), 0, 64);
		patrolCount = count;
	}


	@Override
	public void onPressed(TouchEvent event)
	{
		beginExit();
	}
	
	
	public void selectRandomRouteStop(boolean depart)
	{
		if (route.size() > 0)
		{
			int selection = (int)(Math.random() * route.size());
			
			target = ((Destination)route.get(selection)).boat;
			
			if (depart)
				departFrom(target);
		}
	}
	
	
	public void beginExit()
	{
		animation = new RingBurst(getLocalBounds().width() * 3f, 500, hue, 5);
		this.bitmap = null;
		this.overlay = null;
		entryTime = System.currentTimeMillis();
		this.setBackground((Drawable)null);
	}
	
	
	
	public void setTargetPoint(float x, float y)
	{
		targetX = x;
		targetY = y;
	}

	public void departFrom(SceneNode node)
	{
		target = node;
		departing = true;
	}
	
	public void scheduleRemoval()
	{
		controller.boatsToRemove.add(this);
	}
	
	public void updateMovement()
	{
		if (exiting)
		{
			if (entryTime == 0)
				entryTime = System.currentTimeMillis();
			scheduleRemoval();
			
		} else
		if (departing)
		{
			departStartTime = System.currentTimeMillis();
			if (target != null)
			{
				float xOffset = target.getLocalBounds().left - getLocalBounds().left, yOffset = target.getLocalBounds().top - getLocalBounds().top;
				targetOffset = new PointF(xOffset, yOffset);
			}
			
		} else
		{
			// True when the goal just reached was a free point rather than a node; only then does
			// the waypoint index advance.
			boolean selectTarget = target == null;

			
			if (target != null)
			{
				target = null;
			} else
				selectTarget = true;
			
			if (waypoints != null)
			{
				if (selectTarget)
					waypointIndex++;
				
				// Wrapping past the last point completes one lap.
				if (waypointIndex >= waypoints.length)
				{
					waypointIndex = 0;
					patrolCount--;
					
					if (patrolCount == 0)
					{
						flyOffScreen();
						return;
					}
					
					
				}
				
				PointF point = waypoints[waypointIndex];
				setTargetPoint(point.x, point.y);
				
			} else
			if (route.size() > 0)
			{
				advanceRoute();
				
				boolean patrolling = false;

				// At a hidden track there is a 50% chance to patrol int(3 + rand * 4) laps, giving
				// 3 to 6. Otherwise there is a 90% chance to shrink away on reaching the stop.
				if (target instanceof StatsItemView && ((StatsItemView)target).track.isHidden() && Math.random() > 0.5)
				{
					int count = (int)(3 + Math.random() * 4);
					dockAndPatrol(target, count);
					patrolling = true;
				}
					
				if (!patrolling && Math.random() > 0.1f)
					departFrom(target);
			}
		}
	}
	
	
	public void advanceRoute()
	{
		selectRandomRouteStop(false);
	}
	
	
	
	public void flyOffScreen()
	{
		float x = (float)(getLocalBounds().left + (Math.random() * 2 - 1) * SpriteManager.instance.getGame().scaledWidth * 2);
		float y = Math.random() > 0.5 ? -1 * getLocalBounds().height() * 3 : SpriteManager.instance.getGame().scaledHeight + getLocalBounds().height() * 3;

		setTargetPoint(x, y);
		
		exiting = true;
	}
	
}
