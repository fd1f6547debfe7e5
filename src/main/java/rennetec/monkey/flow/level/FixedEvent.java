/*
 * Event that returns the one sound id it was built with from both getters; the tick is stored but
 * not read here.
 */
package rennetec.monkey.flow.level;

public class FixedEvent extends Event {

	protected int tick;
	protected int sound;

	public FixedEvent(int tick, int sound) {
		this.tick = tick;
		this.sound = sound;
	}

	@Override
	public int[] getSounds() {
		// Builds a new one-element array on each call.
		return new int[]{sound};
	}

	@Override
	public int getSound() {
		return sound;
	}
}
