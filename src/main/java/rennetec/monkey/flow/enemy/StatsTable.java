/*
 * Maps SpiderAnimation keys to StatEntry count-and-chance pairs in a single shared table that is
 * filled once at class load. get looks an animation up and casts the raw map value back to
 * StatEntry.
 */
package rennetec.monkey.flow.enemy;

import java.util.HashMap;

import rennetec.monkey.pose.SpiderAnimation;

public class StatsTable {
	/**
	 * INSTANCE is created by its initializer before the static block below runs, and its entries
	 * map exists from construction onward, so the puts below have a map to fill.
	 */
	public static StatsTable INSTANCE = new StatsTable();

	static {
		// The counts used here are 8, 16 and 32, and the chances are only 0 and 2; for example,
		// spiderJump maps to count 32 with chance 0.
		INSTANCE.entries.put(SpiderAnimation.crawlerWalk2, new StatEntry(8, 2f));
		INSTANCE.entries.put(SpiderAnimation.crawlerWalk3, new StatEntry(8, 2f));
		INSTANCE.entries.put(SpiderAnimation.spiderDance13, new StatEntry(8, 2f));
		INSTANCE.entries.put(SpiderAnimation.spiderDance3, new StatEntry(8, 2f));

		INSTANCE.entries.put(SpiderAnimation.crawlerWalk4, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.crawlerWalk5, new StatEntry(32, 2f));
		INSTANCE.entries.put(SpiderAnimation.spiderDance14, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.crawlerDance1, new StatEntry(8, 0f));

		INSTANCE.entries.put(SpiderAnimation.crawlerDance2, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.spiderDance16, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.spiderDance17, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.spiderDance18, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.spiderStrange1, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.spiderStrange2, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.crawlerDance3, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.spiderStrange3, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.spiderTumble, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.menubotRight, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.menubotTop, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.spiderJump, new StatEntry(32, 0f));
		INSTANCE.entries.put(SpiderAnimation.myName1, new StatEntry(32, 0f));
		INSTANCE.entries.put(SpiderAnimation.myName2, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.myName3, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.spiderDrum1, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.spiderDrum2, new StatEntry(16, 0f));

		INSTANCE.entries.put(SpiderAnimation.wormride1, new StatEntry(32, 2f));
		INSTANCE.entries.put(SpiderAnimation.spearDance2, new StatEntry(8, 2f));
	}

	protected HashMap entries = new HashMap();

	/**
	 * Returns null for any animation without an entry, such as spiderDance1 or spiderFall2 from
	 * the MonsterTemplate presets, so callers must handle a missing StatEntry.
	 */
	public StatEntry get (SpiderAnimation animation) {
		return (StatEntry) entries.get(animation);
	}
}
