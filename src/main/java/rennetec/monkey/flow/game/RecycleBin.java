package rennetec.monkey.flow.game;

import java.util.ArrayList;

import rennetec.monkey.flow.planet.Level;

public class RecycleBin {

	public int count;

	public ArrayList items;

	private void add(Level level) {
		// The list is created on first use; items stays null until something is recycled.
		if (this.items == null)
			this.items = new ArrayList();
		this.items.add(level);
	}

	/**
	 * Only active (still locked) levels are deactivated, stored as unlocked, reset and kept. The
	 * result says whether it happened.
	 */
	public boolean recycle(Level level) {
		boolean ok = false;
		if (level.isActive()) {
			level.setActive(false);
			level.syncUnlocked();
			level.reset();
			add(level);
			ok = true;
		}
		return ok;
	}
}
