/*
 * Result of matching a hit: a found flag, the signed tick distance, and the note.
 */
package rennetec.monkey.flow.level;

public class NoteMatch {

	public boolean found;
	public int distance = 1000000;
	public Note note;

}
