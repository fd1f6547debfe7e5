/*
 * Slot of one alien: the x position it returns to, and a done flag.
 */
package rennetec.monkey.flow.game;

public class LaneState {
	public float offset;
	public boolean done;
}
