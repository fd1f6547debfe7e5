package rennetec.scene.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of label items of which one is selected at a time.
 */
public class SelectionGroup {
	protected List items = new ArrayList();

	public List getItems() {
		return items;
	}

	/**
	 * Selecting an already selected item does nothing, so the group never ends up with none
	 * selected. The item need not be in the list.
	 */
	public void select(LabelItem item) {

		if (!item.isSelected()) {
			for (int i = 0; i < items.size(); i++) {
				if (!((LabelItem) items.get(i)).equals(item))
					((LabelItem) items.get(i)).setSelected(false);
			}
			item.setSelected(true);
		}
	}

}
