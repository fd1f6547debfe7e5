/*
 * One scheduled drum hit in a measure; Measure treats a playTime of 0 as not yet played.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.drums.DrumNote;

public class Note {

	public Measure measure;

	public DrumNote key;

	public int index;

	public int duration;

	public long tick;

	public int step;

	public int velocity;

	public long playTime;

	public boolean held;

	public boolean active = true;
}
