/*
 * Timeline of events keyed by tick, where several events can share a tick and keep the order in
 * which they were added.
 */
package rennetec.monkey.flow.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Track {

	protected HashMap eventsByTick = new HashMap();

	public List getEventsAt(int tick) {
		// Returns null, not an empty list, for a tick that has no events.
		return (List) eventsByTick.get(tick);
	}

	/**
	 * Wraps the id in a FixedEvent at the same tick.
	 */
	public void addSound(int tick, int sound) {
		addEvent(tick, new FixedEvent(tick, sound));
	}

	public void addEvent(int tick, Event event) {
		List sounds = getEventsAt(tick);
		if (sounds == null) {
			sounds = new ArrayList();
		}
		sounds.add(event);
		eventsByTick.put(tick, sounds);
	}

	public void addSounds(int tick, int[] sounds) {
		addEvent(tick, new ModulatedValue(tick, sounds));
	}
}
