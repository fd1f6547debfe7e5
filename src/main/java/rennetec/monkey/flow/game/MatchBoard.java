/*
 * Holds a matching round: a pool of random target tiles, a slots array filled as notes arrive, and
 * a cached layout grid with one tile per non-flashing note. advance() maps a note's lane to a tile
 * in the current layout and stores it in the next slot. Once every slot is filled, slotsMatch()
 * compares the slots to the pool position by position. layout() rebuilds its grid whenever
 * matchCount has moved, placing pool[matchCount] where the lanes agree. reset() clears the slots
 * but keeps the miss count; release() frees the bitmaps.
 */
package rennetec.monkey.flow.game;

import java.util.ArrayList;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.scene.BitmapCache;

public class MatchBoard
{
	protected Tile[] tiles;
	protected int cachedCount;
	protected int matchCount;
	protected int misses;
	protected int maxMisses = 3;
	public final int[] spriteIds = new int[] { 
			Drawables.s1, Drawables.s2, Drawables.s3, 
			Drawables.s4, Drawables.s5, Drawables.s6,
			Drawables.s7, Drawables.s8, Drawables.s9
			};

	protected int size;
	protected DrumKit source;
	protected DrumNote[] candidates;
	protected Tile[] pool;
	protected Tile[] slots;

	public MatchBoard(int tileCount, DrumKit kit)
	{
		size = tileCount;
		source = kit;
		
		ArrayList<DrumNote> list = new ArrayList<DrumNote>();
		
		for (int i = 0; i < kit.notes.size(); i++)
		{
			DrumNote note = kit.notes.get(i);
			
			// Flashing notes are left out here, so no tile is ever built for them.
			if (!note.flashing)
			{
				list.add(note);
			}
		}
		
		candidates = new DrumNote[list.size()];
		candidates = list.toArray(candidates);
		
		pool = new Tile[tileCount];
		
		for (int i = 0; i < tileCount; i++)
		{
			Tile tile2 = newRandomTile();
			pool[i] = tile2;
		}
		
		slots = new Tile[tileCount];
	}

	private void recycleAll(Tile[] tiles)
	{
		for (Tile tile : tiles)
		{
			if (tile != null)
			{
				if (tile.bitmap != null)
				{
					tile.bitmap.recycle();
					tile.bitmap = null;
				}
			}
		}
	}

	
	/**
	 * Returns 2 while slots remain, 1 on a full match, 0 on a mismatch and 3 once misses reach
	 * maxMisses. With maxMisses 3, three mismatched rounds return 0, 0 and then 3. Once the slots
	 * are full, further calls change nothing until reset().
	 */
	public int advance(DrumNote note)
	{
		if (matchCount >= slots.length)
		{
			return slotsMatch()?1:0; // No more matches
		}

		// Looks the lane up in the last layout() result, so layout() must run first. A null tile
		// leaves matchCount unchanged and yields 2.
		Tile tile = findByKind(note.getLane());
		
		if (tile != null)
		{
			slots[matchCount] = tile;
			matchCount++;
		}
		
		if (matchCount >= slots.length)
		{
			if (slotsMatch())
			{
				return 1;
			}
			else
			{
				misses++;
				
				if (misses >= maxMisses)
				{
					return 3; // quit trying
				}
				else
				{
					return 0; // keep trying
				}
			}
		}
		
		
		return 2; // more to match
	}

	public Tile findByKind(int kind)
	{
		if (tiles == null)
		{
			return null;
		}
		
		for (int i = 0; i < tiles.length; i++)
		{
			if (tiles[i].tileType.getLane() == kind)
			{
				return tiles[i];
			}
		}
		
		return null;
	}

	public void release()
	{
		// Each recycled bitmap is set to null, so a second release() skips it; the cached bitmaps
		// for all nine sprite ids are dropped too.
		recycleAll(pool);
		recycleAll(slots);
		recycleAll(tiles);

		for (int spriteId : spriteIds)
		{
			BitmapCache.recycleById(spriteId);
		}
	}

	public void reset()
	{
		// misses is kept, so failed rounds add up toward maxMisses. layout() rebuilds on its next
		// call only if matchCount was not already zero.
		matchCount = 0;
		slots = new Tile[size];
	}

	public boolean slotsMatch()
	{
		if (matchCount >= slots.length)
		{
			Tile tile1;
			Tile tile2;
			boolean matched = false;
			
			// With zero tiles, matched stays false, so an empty board never counts as matched.
			for (int i = 0; i < pool.length; i++)
			{
				tile1 = pool[i];
				tile2 = slots[i];
				
				if (!tile1.tileType.equals(tile2.tileType))
				{
					return false;
				}
				
				matched = true;
			}

			return matched;
		}

		return false;
	}

	public Tile[] layout()
	{
		if (tiles == null || cachedCount != matchCount)
		{
			tiles = buildLayout();
			cachedCount = matchCount;
		}
		
		return tiles;
	}
	
	public Tile[] buildLayout()
	{
		Tile[] grid = new Tile[candidates.length];
		// The tile to hit next is placed at every position whose candidate note shares its lane.
		// Every other position gets a new random tile.
		Tile tile1 = pool[matchCount];

		for (int i = 0; i < candidates.length; i++)
		{
			DrumNote note = candidates[i];
			
			if (tile1.tileType.getLane() == note.getLane())
			{
				grid[i] = tile1;
				continue;
			}
			
			boolean invalid = false;

			// Retry until the random tile differs from the target tile and its sprite is not used yet
			while (!invalid)
			{
				grid[i] = newRandomTile();
				invalid = !(grid[i].spriteId == tile1.spriteId && grid[i].variant == tile1.variant);
				
				if (invalid)
				{
					for (int j = 0; j < i; j++)
					{
						if (grid[j].spriteId == grid[i].spriteId)
						{
							invalid = false;
							break;
						}
					}
				}
			}
			
			// The random tile is relabelled with this position's note, so findByKind maps each
			// lane to its position.
			grid[i].tileType = note;
		}
		
		return grid;
	}
	
	public Tile newRandomTile()
	{
		// variant is -1 for every tile built here, so the retry check in buildLayout effectively
		// compares sprite ids only.
		int spriteId = spriteIds[(int)(Math.random() * spriteIds.length)];
		int variant = -1;
		
		DrumNote match = null;

		// candidates was built without flashing notes, so this loop passes on the first draw
		// unless a note's flag has changed since.
		while (match == null)
		{
			DrumNote prospect = candidates[(int)(Math.random() * (candidates.length ))];
			
			if (!prospect.flashing)
			{
				match = prospect;
			}
		}

		return new Tile(this, spriteId, match, variant);
	}

	public int remainingMisses()
	{
		return maxMisses - misses;
	}

	public int getSize()
	{
		return size;
	}

	public Tile[] getPool()
	{
		return pool;
	}

	public Tile[] getSlots()
	{
		return slots;
	}
}
