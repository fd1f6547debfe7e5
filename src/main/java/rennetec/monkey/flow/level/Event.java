/*
 * Abstract source of sound ids that a track event hands out when played.
 */
package rennetec.monkey.flow.level;

public abstract class Event {

	public abstract int[] getSounds();

	public abstract int getSound();
}
