/*
 * A weighted port entry that wraps a scene node, stored in the field named boat. For a
 * StatsItemView, it copies the portWeight, the hidden flag as hasBonus, and the title from its
 * track. Other nodes keep weight 0 and get a label such as "Port 3", numbered from the
 * controller's current port count.
 */
package rennetec.monkey.flow.menu.boat;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.screens2.StatsItemView;
import rennetec.scene.view.SceneNode;

public class Destination
{
	public SceneNode boat;
	public BoatSpawner controller;

	public List boats = new ArrayList();
	public int weight;
	
	public boolean hasBonus;
	public String label;
	
	/**
	 * The half-open slice [rangeStart, rangeEnd) of the controller's cumulative weight, filled in
	 * by setPlanetsPage.
	 */
	public int rangeStart, rangeEnd;
	
	public Destination(BoatSpawner controller, SceneNode boat)
	{
		this.boat = boat;
		this.controller = controller;
		
		if (boat instanceof StatsItemView)
		{
			StatsItemView view = (StatsItemView)boat;
			weight = view.track.portWeight;
			hasBonus = view.track.isHidden();
			label = view.track.getTitle();
			
		} else
			label = "Port " + (controller.ports.size() + 1);
	}
	
}
