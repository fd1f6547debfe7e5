package rennetec.monkey.flow.enemy;

import java.util.HashMap;

import rennetec.monkey.pose.SpiderAnimation;

/**
 * Table from animation to StatEntry, filled once when the class loads.
 */
public class StatsTable {
	public static StatsTable INSTANCE = new StatsTable();

	static {
		// The INSTANCE initializer above runs first and builds entries through the instance
		// initializer. If INSTANCE were declared below this block, it would still be null here.
		INSTANCE.entries.put(SpiderAnimation.TIMED_MOVE_1, new StatEntry(8, 2f));
		INSTANCE.entries.put(SpiderAnimation.TIMED_MOVE_2, new StatEntry(8, 2f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_9, new StatEntry(8, 2f));
		INSTANCE.entries.put(SpiderAnimation.PRIMARY_MOVE_3, new StatEntry(8, 2f));

		INSTANCE.entries.put(SpiderAnimation.TIMED_MOVE_3, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.TIMED_MOVE_4, new StatEntry(32, 2f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_10, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.TIMED_MOVE_5, new StatEntry(8, 0f));

		INSTANCE.entries.put(SpiderAnimation.TIMED_MOVE_6, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_12, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_13, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_14, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_15, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_16, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.TIMED_MOVE_7, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_17, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_18, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.TIMED_MOVE_8, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.TIMED_MOVE_9, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_19, new StatEntry(32, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_20, new StatEntry(32, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_21, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_22, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_23, new StatEntry(16, 0f));
		INSTANCE.entries.put(SpiderAnimation.SECONDARY_MOVE_24, new StatEntry(16, 0f));

		// A key put twice would keep only its last entry.
		INSTANCE.entries.put(SpiderAnimation.TIMED_MOVE_10, new StatEntry(32, 2f));
		INSTANCE.entries.put(SpiderAnimation.BASIC_MOVE, new StatEntry(8, 2f));
	}

	protected HashMap entries = new HashMap();

	public StatEntry get (SpiderAnimation animation) {
		// Returns null for any animation not listed above.
		return (StatEntry) entries.get(animation);
	}
}
