/*
 * Per-line state for LineWave: rest height, flash timing, colour and wobble phase.
 */
package rennetec.monkey.flow.effects;

class LaneState {
	public boolean flashing;
	public long flashStart;
	public float baseY, wobble;
	public int color;	
}
