/*
 * Checks the given item and unchecks all the others; an item that is already checked is left as
 * is.
 */
package rennetec.scene.view;

import java.util.List;

public class RadioGroup {
	
	protected List items;
	
	public void select(CheckableItem t)
	{
		if (!t.isChecked()) {
			for (int i = 0; i < items.size(); i++) {
				if (!((CheckableItem)items.get(i)).equals(t))
				{
					((CheckableItem)items.get(i)).setChecked(false);
				}
			}
			t.setChecked(true);
		}
	}
	
}
