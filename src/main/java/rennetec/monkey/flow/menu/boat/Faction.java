/*
 * Two shared static factions, each listing the other as its rival. Boat copies speed into its hue,
 * so the values 240 and 0 act as colors.
 */
package rennetec.monkey.flow.menu.boat;

public class Faction
{
	public String name;
	public float speed;
	public Faction [ ] rivals;
	
	public static Faction resistance = new Faction();
	public static Faction machines = new Faction();
	static
	{
		resistance.name = "La Resistance";
		resistance.speed = 240;
		machines.name = "The Machines";
		machines.speed = 0;
		
		resistance.rivals = new Faction[] {machines};
		machines.rivals = new Faction[] {resistance};
	}
	
}
