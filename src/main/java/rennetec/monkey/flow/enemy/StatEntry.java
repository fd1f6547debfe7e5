/*
 * Pairs a count with a chance; the constructor always overwrites the default count of 16.
 */
package rennetec.monkey.flow.enemy;

public class StatEntry {
	public int count = 16;
	public float chance;

	public StatEntry (int count, float chance) {
		this.count = count;
		this.chance = chance;
	}
}
