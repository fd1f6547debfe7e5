/*
 * Abstract item with visibility, enabled and selectable checks plus label, hint and tag text.
 */
package rennetec.monkey.flow.game;

public abstract class Descriptor {

	public abstract boolean isVisible();

	public abstract boolean isEnabled();

	public abstract boolean isSelectable();

	public String label;
	public String hintText;
	public String tag;

}
