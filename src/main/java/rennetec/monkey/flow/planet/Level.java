/*
 * Base type for a map planet that can start a game: it holds layout, menu and lock data, and reads
 * and writes per-planet records through Planet and PlanetStats. Subclasses supply createGame.
 * LevelGroup.finish fills subLevels and parents, then calls refreshActive. That call derives the
 * active flag either from the sub levels' stored goals or from the stored unlocked flag that
 * syncUnlocked writes.
 */
package rennetec.monkey.flow.planet;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.storage.Planet;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.screens.TransitionDrawer;
import rennetec.monkey.flow.screens2.Orbit;
import rennetec.monkey.flow.screens2.PlanetState;
import rennetec.monkey.flow.screens2.PreviewPanel;
import rennetec.monkey.flow.screens2.StatsItemView;

public abstract class Level
{

	public Level (LevelGroup group, String id, SoundTrack soundTrack, DrumKit drumKit)
	{
		this.group = group;
		this.id = id;
		this.soundTrack = soundTrack;
		this.drumKit = drumKit;
	}

	protected String title;
	protected boolean selected;
	protected boolean finished;
	protected String id;
	public TransitionDrawer transition;
	public StatsItemView statsItem;
	protected float posX;
	protected float posY;
	protected float width;
	/**
	 * LevelGroup.finish grows this array by one for each level naming this one as a prerequisite;
	 * null means none.
	 */
	protected Level[] subLevels;
	protected String caption = "";
	/**
	 * Pixel rectangle built by getBounds on first use and reused afterwards.
	 */
	protected Rect bounds;
	protected String subtitle;
	protected int order;
	/**
	 * Chooses how refreshActive derives active: from the sub levels' goals when true, from the
	 * stored unlocked flag when false.
	 */
	protected boolean sequential;
	protected boolean hidden;
	protected boolean secret;

	protected LevelGroup group;
	protected SoundTrack soundTrack;
	protected DrumKit drumKit;
	
	public boolean highlighted;
	public boolean skipped;
	public PreviewPanel preview;
	
	/**
	 * True until refreshActive or setActive changes it.
	 */
	protected boolean active = true;
	public boolean autoStart = false;
	public boolean pinned = false;
	/**
	 * Tier 1 passes both lock checks below; tiers 2 and 3 are tested by requiresProVersion and
	 * requiresSupportUnlock.
	 */
	public int tier = 1;
	
	public String previewSong = "filesxpreviewsxp_tutorial1.MP3";
	public String previewImage = "filesxpreviewsxp_tutorial1.JPG";

	
	public int maxDifficulty = 1;

	/**
	 * Map and menu data set by PlanetRegistry.
	 */
	public Orbit orbit;
	public float orbitSpeed;
	public int icon;
	public boolean hasBoss;
	public boolean reversed;
	/**
	 * The levels that lead to this one; LevelGroup.finish turns them into their sub levels.
	 */
	public Level[] prerequisites;
	/**
	 * Menu boats travel between the planets that have a port, chosen by port weight.
	 */
	public boolean hasPort;
	public int portWeight;
	/**
	 * The saved look of the planet; null gives a random look.
	 */
	public PlanetState state;
	/**
	 * Easy mode (difficulty -1) is unlocked and offered; it is the difficulty a new player starts
	 * with.
	 */
	public boolean easyUnlocked = true;
	public boolean easyListed = true;

	public abstract BaseGame createGame (int cntIncompleteIgnored);
	
	/**
	 * Filled by LevelGroup.linkLevels with each level whose subLevels contain this one, without
	 * duplicates.
	 */
	public List<Level> parents = new ArrayList<Level>();
	
	/**
	 * Passes the difficulty unchanged as createGame's only argument.
	 */
	public rennetec.monkey.flow.game.BaseGame getGame(int difficulty) 
	{
		return createGame (difficulty);
	}
	
	public void saveGoals (int difficulty, int cntGoals) 
	{
		// Loads the record for this planet and difficulty, overwrites its goal count and saves it
		// back.
		PlanetStats stats = PlanetStats.loadByPlanetAndDifficulty(id, difficulty);
		stats.setNbGoals (cntGoals);
		PlanetStats.save(stats);
	}
	
	public int getGoals (int difficulty) 
	{		
		PlanetStats stats = PlanetStats.loadByPlanetAndDifficulty (id, difficulty);
		
		// A missing record counts as zero goals.
		return stats != null ? stats.getNbGoals () : 0;
	}
	
	public void syncUnlocked ()
	{
		Planet p = Planet.findOrCreate (this.id);
		
		// The stored unlocked flag is the inverse of active; refreshActive reads it back with the
		// same inversion, so saving and then refreshing a non-sequential level leaves active as it
		// was.
		p.setUnlocked (!this.active);
		
		Planet.save (p);
	}
	
	public void setActive (boolean active)
	{
		this.active = active;
	}
	
	/**
	 * Clears the selected and finished state, as for a level that starts over.
	 */
	public void reset ()
	{
		this.selected = false;
		this.finished = false;
	}
	
	public void setFinished (boolean finished)
	{
		this.finished = finished;
	}
	
	public void setSecret(boolean secret)
	{
		this.secret = secret;
	}
	
	public void setSelected(boolean selected) 
	{
		this.selected = selected;
	}
	
	/**
	 * True as soon as one sub level reports inactive; false when there are no sub levels.
	 */
	public boolean hasInactiveChild ()
	{
		if (this.subLevels != null)
		{
			for (int i = 0; i < this.subLevels.length; i++)
			{
				if (!this.subLevels[i].isActive ())
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	public boolean hasChildWithGoals ()
	{
		if (this.subLevels != null)
		{
			for (int i = 0; i < this.subLevels.length; i++)
			{
				// Each getGoals call loads stored stats, so this reads up to three records per sub
				// level; goals at any of difficulties -1, 0 or 1 count.
				if (this.subLevels[i].getGoals (-1) > 0
					|| this.subLevels[i].getGoals (0) > 0
					|| this.subLevels[i].getGoals (1) > 0)
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	public boolean refreshActive ()
	{
		if (this.sequential)
		{
			// With a headset connected, a sequential level that has sub levels is active only
			// while none of them has goals; otherwise it is active.
			if (GameContext.instance.headsetConnected && this.subLevels != null && this.subLevels.length > 0)
			{
				this.active = (!this.hasChildWithGoals ());
			}
			else
			{
				this.active = true;
			}
		}
		else
		{
			// Non-sequential levels take the stored flag; findOrCreate means a planet without a
			// record still yields a value.
			this.active = !Planet.findOrCreate (this.id).isUnlocked ();
		}

		return this.isActive ();
	}

	public String getTitle()
	{
		return this.title;
	}

	public float getPosX()
	{
		return this.posX;
	}

	public float getPosY()
	{
		return this.posY;
	}

	public float getWidth()
	{
		return this.width;
	}

	public boolean isActive()
	{
		return this.active;
	}

	public Level[] getSubLevels()
	{
		return this.subLevels;
	}

	public String getId()
	{
		return this.id;
	}
	
	public LevelGroup getGroup()
	{
		return this.group;
	}
	
	/**
	 * Tier 2 planets need the full version.
	 */
	public boolean requiresProVersion()
	{
		return this.tier == 2;
	}
	
	/**
	 * A special planet has no level of its own; its map icon opens the screen the activity finds
	 * for it.
	 */
	public boolean isSpecial()
	{
		return false;
	}
	
	public boolean isProLocked()
	{
		// Locked only for tier 2 while the activity's settings flag is off; GameActivity.instance
		// must be set.
		return requiresProVersion () && !GameActivity.instance.settings.enabled;
	}
	
	/**
	 * Tier 3 planets are unlocked by a supporter purchase, stored per planet.
	 */
	public boolean requiresSupportUnlock()
	{
		return this.tier == 3;
	}
	
	public boolean isSupportLocked()
	{
		// The supporter flag is read from the planet record on each call.
		return requiresSupportUnlock () && !Planet.findOrCreate (this.id).isSupporterUnlocked ();
	}
	
	public int getIconId()
	{
		return this.icon;
	}
	
	public String getCaption()
	{
		return this.caption;
	}
	
	public int getOrder()
	{
		return this.order;
	}
	
	public boolean isSequential ()
	{
		return this.sequential;
	}
	
	public boolean isSelected ()
	{
		return this.selected;
	}
	
	public boolean isFinished ()
	{
		return this.finished;
	}
	
	public SoundTrack getSoundTrack()
	{
		return this.soundTrack;
	}
	
	public DrumKit getDrumKit()
	{
		return this.drumKit;
	}
	
	public boolean isHidden()
	{
		return this.hidden;
	}
	
	public Rect getBounds()
	{
		if (this.bounds != null)
		{
			return this.bounds;
		}
		int fullWidth = GameActivity.instance.getGame().scaledWidth;
		int fullHeight = GameActivity.instance.getGame().scaledHeight;
		// Position and width are fractions of the scaled game size, and the height also uses width
		// times full width, so the box is square in pixels. Example: posX 0.1, posY 0.2 and width
		// 0.05 on a 1000x500 game give left 100, top 100, right 150, bottom 150.
		this.bounds = new Rect((int)(this.posX * fullWidth), (int)(this.posY * fullHeight),
				(int)((this.posX + this.width) * fullWidth), (int)((this.posY * fullHeight + this.width * fullWidth)));
		
		return this.bounds;
	}
	

}
