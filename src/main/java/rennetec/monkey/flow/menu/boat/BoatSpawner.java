/*
 * Spawns boats onto the home screen's scene at randomized intervals and owns the live boat list
 * and the deferred-removal queue. setPlanetsPage must run first: it builds the weighted port list,
 * and update does nothing while the page is null. Each update first detaches the boats queued in
 * boatsToRemove, then spawns when nextSpawnTime has passed. pickPort maps a random number onto the
 * cumulative weight ranges stored in each Destination.
 */
package rennetec.monkey.flow.menu.boat;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.effects2.ScaledRenderer;
import rennetec.monkey.flow.screens2.HomeScreen;
import rennetec.monkey.flow.screens2.StatsItemView;
import rennetec.scene.BitmapCache;
import rennetec.log.SpaceLog;
import rennetec.scene.view.SceneNode;

public class BoatSpawner
{	
	public List boats = new ArrayList();
	public List boatsToRemove = new ArrayList();
	public List ports = new ArrayList();
	
	/**
	 * Parallel to rotations; both are indexed by the same random index in spawnBoat.
	 */
	public static int [ ] colors = {
		Drawables.gold
	};
	
	public static float [ ] rotations  = {90};

	public HomeScreen planetsPage;

	private long nextSpawnTime;
	private long lastSpawnTime;

	private int totalWeight;

	
	public void update()
	{
		if (planetsPage == null)
			return;
		
		// Boats queue themselves through scheduleRemoval during drawing; detaching them here keeps
		// the scene's child list unchanged mid-frame.
		if (boatsToRemove.size() > 0)
		{
			for (int ix = 0; ix < boatsToRemove.size(); ix++)
				planetsPage.scene.removeChild((SceneNode)boatsToRemove.get(ix));
			boats.removeAll(boatsToRemove);
			boatsToRemove.clear();
		}

		if (System.currentTimeMillis() >= nextSpawnTime)
		{
			if (spawnBoat())
			{
				lastSpawnTime = System.currentTimeMillis();
				// With totalWeight 4, the wait ranges from 30000 to 60000 ms. More total port
				// weight spawns boats more often. At 0, the double division gives infinity, and
				// the int cast gives Integer.MAX_VALUE.
				int waitTime = (int)((0.5 + Math.random() * 0.5) * 1000 * 60 * 4 / totalWeight);
				nextSpawnTime = lastSpawnTime + waitTime;
			}
		}
	}


	/**
	 * Only views whose track has a port become destinations. Each one gets a half-open slice of
	 * the running weight total: weights 2 and 3 give [0,2) and [2,5), for a total of 5.
	 */
	public void setPlanetsPage(HomeScreen scrollContainer)
	{
		this.planetsPage = scrollContainer;
		
		List targets = new ArrayList();
		for (Iterator it = planetsPage.planetViews.iterator(); it.hasNext();)
		{
			StatsItemView v = (StatsItemView) it.next();
			if (v.track.hasPort)
				targets.add(v);
		}
		
		totalWeight = 0;
		for (Iterator it = targets.iterator(); it.hasNext();)
		{
			SceneNode target = (SceneNode)it.next();
			
			Destination dest = new Destination(this, target); 
			
			dest.rangeStart = totalWeight;
			totalWeight += dest.weight;
			dest.rangeEnd = totalWeight;
			
			ports.add(dest);
		}
	}

	
	public Destination pickPort()
	{
		// With weights 2 and 3, a random value of 3 fails the first check (2 > 3) and returns the
		// second port. If there are no ports or the total weight is 0, it returns null.
		int random = (int)(Math.random() * totalWeight);
		for (int ix = 0; ix < ports.size(); ix++)
		{
			if (((Destination)ports.get(ix)).rangeEnd > random)
				return (Destination)ports.get(ix);
		}
		return null;
	}
	
	
	public boolean spawnBoat()
	{
		if (planetsPage == null || planetsPage.scene == null)
		{
			SpaceLog.instance.warn("SpaceBoatController", "Cannot add Boat - Planets Page is missing. Or maybe the scrollContainer.!");
			return false;
		}

		
		// Picking Potential Target
	
		Destination destination = null;
		// There is an 80% chance the boat launches from a port; otherwise it enters from off the
		// scene.
		if (Math.random() > 0.2f)
			destination = pickPort();

		// Create Boat

		GameView game = GameActivity.instance.getGame();
		
		Faction faction = (Math.random() > 0.5) ? Faction.machines : Faction.resistance;
		
		Boat boat = new Boat(this, faction);
		
		// This is the half-size of the boat; all speeds and trail sizes scale with the screen's
		// scaled width.
		float size = game.scaledWidth * 0.015f;
		boat.setDrawer(new ScaledRenderer());

		
		boat.acceleration = game.scaledWidth * 0.04f;
		boat.maxSpeed = game.scaledWidth * 0.08f;
		boat.velocityX = (float)(Math.random() - 0.5) * game.scaledWidth * 0.3f;
		boat.velocityY = (float)(Math.random() - 0.5) * game.scaledWidth * 0.3f;
		boat.trailWidth = size * 5f;
		boat.trailLength = size * 10f;

		// Build a route to plow through

		for (int ix = 0; ix < ports.size(); ix++)
		{
			Destination route = (Destination)ports.get(ix);
			boat.route.add(route);
		}
		
		// The same index selects the bitmap and its base rotation. The vector icon instead uses
		// rotation 0.
		int index = (int)(Math.random() * colors.length);
		boat.baseRotation = rotations[index];
		
		if (GameActivity.instance.settings.noBitmapsMenu)
		{
			boat.setOverlay(new ShipIconDrawable());
			boat.baseRotation = 0;
		} else
			boat.setBitmap(BitmapCache.loadBitmap(colors[index], (int)(size * 1.45f + 0.5f), (int)(size * 1.45f + 0.5f)));
	
		// Determine Start Location
		
		if (destination != null)
		{
			float cx = destination.boat.getLocalBounds().centerX();
			float cy = destination.boat.getLocalBounds().centerY();

			boat.setLocalBounds(new RectF(cx - size, cy - size, cx + size, cy + size));
			boat.dockAt(destination.boat);
			
			if (destination.hasBonus && Math.random() > 0.5)
				boat.stopAtPort = true;
			
			planetsPage.scene.appendChild(boat);
			
			SpaceLog.instance.verbose("SpaceBoatController", "Launching Boat From " + destination.label + " (" + boat.faction.name + ")  - BoatCount: " + boats.size());

		} else
		{
			// An off-scene entry starts at a random x. The boat then picks a random route stop as
			// its first target.
			float x = (float)(Math.random() * planetsPage.scene.getLocalBounds().width());
			float y = Math.random() > 0.5 ? -1 * boat.getLocalBounds().height() * 3 : boat.getLocalBounds().height() * 3;
			
			boat.setLocalBounds(new RectF(x - size, y - size, x + size, y + size));
			boat.advanceRoute();
			planetsPage.scene.appendChild(boat);
			
			SpaceLog.instance.verbose("SpaceBoatController", "Adding Boat At " + x + " / " + y + " (" + boat.faction.name + ")  - BoatCount: " + boats.size());
		}
		
		boats.add(boat);
		return true;
	}
}
