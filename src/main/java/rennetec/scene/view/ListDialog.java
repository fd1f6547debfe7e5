/*
 * A timed popup over the panel's root that lists every item of an ExpandablePanel in a vertical
 * scroller, with an Okay button below. The constructor appends each item's node to the list, tags
 * the node with its item as payload and gives it an ItemClickListener. Either listener closes the
 * dialog. open highlights the current item and scrolls to it, while updateSelection(true) clears
 * every highlight.
 */
package rennetec.scene.view;

import android.graphics.RectF;

import rennetec.transition.TimedAnimation;

public class ListDialog extends TimedAnimation {
	protected ExpandablePanel owner;
	protected Scroller list;
	protected LinearLayout2 content;
	protected HighlightNode okButton;

	public ListDialog(final ExpandablePanel panel) {
		super(panel.getRoot());
		this.owner = panel;
		list = new Scroller();
		appendChild(list);
		list.setAnchorNamesFrom("0.05w", "0h", "0.95w", "0.8h", this);
		list.setHorizontalEnabled(false);
		content = (LinearLayout2) list.getContent();

		for (int i = 0; i < owner.items.size(); i++) {
			CarouselItem item = (CarouselItem) owner.items.get(i);

			item.node.setDraggable(true);

			// Each row is as wide as the list and a fifth of the list's height at construction
			// time.
			item.node.setLocalBounds(new RectF(0, 0,
					list.getLocalBounds().width(), list.getLocalBounds().height() * 0.2f));

			item.node.payload = item;
			item.node.setListener(new ItemClickListener(this));

			content.appendChild(item.node);
		}
		content.setAnchorNamesFrom("0s", "0s", "1w", "1h", list);

		ButtonBar buttons = new ButtonBar();
		appendChild(buttons);

		buttons.setAnchorNamesFrom("0.05w", "0.84h", "0.95w", "1h", this);
		okButton = new HighlightNode();
		buttons.appendChild(okButton);
		okButton.setText("Okay");
		okButton.setAnchorNamesFrom("0s", "0h", "1w", "1h", buttons);
		okButton.setListener(new OkClickListener(this));

		content.arrange();
	}

	/**
	 * With force, every label loses its highlight; otherwise only the current item's label is
	 * highlighted. Nothing changes when there is no current item, and nodes that are not
	 * LabelItems are skipped.
	 */
	public void updateSelection(boolean force) {
		CarouselItem selected = owner.getCurrentItem();
		if (selected != null) {
			for (int i = 0; i < owner.items.size(); i++) {
				CarouselItem item = (CarouselItem) owner.items.get(i);
				if (item.node instanceof LabelItem) {
					LabelItem label = (LabelItem) item.node;
					if (force)
						label.highlighted = false;
					else {
						if (item.equals(selected))
							label.highlighted = true;
						else
							label.highlighted = false;
					}
				}

			}
		}
	}

	public void open() {
		super.open();
		CarouselItem item = owner.getCurrentItem();
		if (item != null) {
			updateSelection(false);
			// The scroll target is the item's top relative to the panel, clamped between zero and
			// the content height minus the visible height: a top of 500, a content height of 600
			// and a view of 300 give 300.
			float top = item.node.getLocalBounds().top - owner.getLocalBounds().top;
			if (top > list.getContent().getLocalBounds().height()
					- list.getLocalBounds().height())
				top = list.getContent().getLocalBounds().height()
						- list.getLocalBounds().height();
			if (top < 0)
				top = 0;
			list.animateScrollTo(0, top);

		}

	}
}
