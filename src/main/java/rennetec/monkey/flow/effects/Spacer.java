/*
 * An empty class with only a no-argument constructor; it holds no state.
 */
package rennetec.monkey.flow.effects;

public class Spacer {

	public Spacer() {
		
	}
}
