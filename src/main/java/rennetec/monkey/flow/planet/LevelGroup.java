/*
 * Holds one group's levels and palette, and turns each level's prerequisites into a graph. finish
 * appends each level to its prerequisites' subLevels. linkLevels then refreshes every level's
 * active flag and records parents, so subLevels must exist before refreshActive runs.
 */
package rennetec.monkey.flow.planet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rennetec.monkey.pose.Settings2;
import rennetec.monkey.flow.ColorPalette;

public class LevelGroup
{
	public static LevelGroup current;
	private int currentIndex = -1;
	
	public String name;
	public List levels = new ArrayList();
	public ColorPalette palette = new ColorPalette ();
	
	public Settings2 settings;
	
	public List getLevels ()
	{
		return this.levels;
	}
	
	public ColorPalette getPalette ()
	{
		return this.palette;
	}
	
	/**
	 * Adds each level to the sub levels of its prerequisites, then links the levels.
	 */
	public void finish ()
	{
		for (int i = 0; i < levels.size (); i++)
		{
			Level l = (Level)levels.get (i);
			if (l.prerequisites != null)
			{
				for (int j = 0; j < l.prerequisites.length; j++)
				{
					Level p = l.prerequisites[j];
					// A new array one slot longer is made per link; e.g. a prerequisite with two
					// sub levels gets a three-slot copy. Each call of finish appends again.
					Level[] subs = p.subLevels != null ? p.subLevels : new Level[0];
					Level[] grown = new Level[subs.length + 1];
					System.arraycopy (subs, 0, grown, 0, subs.length);
					grown[subs.length] = l;
					p.subLevels = grown;
				}
			}
		}
		linkLevels ();
	}

	public void linkLevels ()
	{
		Iterator iterator = levels.iterator ();
		while (iterator.hasNext ())
		{
			Level l = (Level)iterator.next ();
			
			// Sequential levels read their subLevels here, which finish has already built.
			l.refreshActive ();
			
			// register this level as a parent of each of its sub levels
			if (l.getSubLevels () != null && l.getSubLevels ().length > 0)
			{
				for (int i = 0; i < l.subLevels.length; i++)
				{
					// The contains check keeps parents free of duplicates when linkLevels runs
					// more than once.
					if (!l.subLevels[i].parents.contains (l))
					{
						l.subLevels[i].parents.add (l);
					}
				}
			}
		}
	}
}
