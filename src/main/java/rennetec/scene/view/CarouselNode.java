/*
 * Abstract carousel holding CarouselItem entries and a current index, mapping relative offsets to
 * list positions by wrapping or clamping. addItem stamps each new item with its list position.
 * setItems takes a list as given, so entries keep whatever index they already hold. notifyAdapter
 * passes a node and its data to the adapter when one is set.
 */
package rennetec.scene.view;

import java.util.ArrayList;
import java.util.List;

import rennetec.ui.callback.ValueCallback;

public abstract class CarouselNode extends SceneNode {
	
	protected List items;
	protected int index;
	protected boolean wrap;
	protected ValueCallback adapter;
	protected String mode;
	
	public CarouselNode()
	{
		wrap = false;
		items = new ArrayList();
	}
	
	public String getModeName()
	{
		return mode;
	}
	
	public void addItem(Object data, SceneNode n)
	{
		CarouselItem ci = new CarouselItem();
		ci.data = data;
		ci.node = n;
		addItemEntry(ci);
	}

	public void setItems(List items) {
		this.items = items;
	}
	

	public void setMode(String mode) {
		this.mode = mode;
	}
	
	public void setAdapter(ValueCallback adapter) {
		this.adapter = adapter;
	}
	
	public void notifyAdapter(SceneNode n, Object data)
	{
		if (adapter != null) adapter.onValue(n, data);
	}
	
	public void setIndex(int index)
	{
		this.index = index;
	}
	
	/**
	 * With fewer than two items the current index is returned whatever place is. Without wrap, an
	 * out-of-range result clamps to the ends when limit is set; otherwise it gives -1 for before
	 * the start and -2 for past the end.
	 */
	public int getIndexOffset(int place, boolean limit)
	{
		int k = index;
		if (items.size() > 1) {
			if (wrap) {
				// Reducing place modulo size first lets one correction bring k into range. For
				// example, size 5, index 1 and place -8 give -8 % 5 = -3, k = -2, then 3.
				k = (index + (place % items.size()));
				if (k < 0) {
					k += items.size();
				}
				else if (k >= items.size()) {
					k -= items.size();
				}
			}
			else
			{
				k = index + place;
				if (k < 0)
				{
					if (limit)
					{
						k = 0;
					}
					else
					{
						k = -1;
					}
				}
				else if (k >= items.size())
				{
					if (limit)
					{
						k = items.size() - 1;
					}
					else
					{
						k = -2;
					}
				}
			}
		}
		return k;
		
	}
	
	public CarouselItem getCurrentItem()
	{
		// Only the upper bound is checked.
		if (index < items.size()) return (CarouselItem)items.get(index);
		return null;
	}
	
	public CarouselItem getItemAt(int offset, boolean limit)
	{
		int k = getIndexOffset(offset, limit);
		// Both -1 and -2 mean there is no item at that offset.
		if (k < 0) return null;
		return (CarouselItem)items.get(k);
	}
	
	public List getItems()
	{
		return items;
	}
	
	public void setWrap(boolean wrap)
	{
		this.wrap = wrap;
	}
	
	public void removeItem(CarouselItem item)
	{
		this.setIndex(item.index);
	}
	
	public void addItemEntry(CarouselItem s)
	{
		s.index = items.size();
		items.add(s);
	}
	
	public void removeItemsFor(Object data)
	{
		for (int i = 0; i < items.size(); i++)
		{
			CarouselItem ci = (CarouselItem)items.get(i);
			// Every entry's data must be non-null, as equals is called on it.
			if (ci.data.equals(data))
			{
				this.setIndex(ci.index);
			}
		}
	}
}
