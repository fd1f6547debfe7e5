/*
 * Links a page element to neighbouring nodes in four directions; the page constructor also sets
 * the page's back-reference.
 */
package rennetec.swipe;

import rennetec.scene.ui.PageElement;

public class PageNode {
	public PageNode prev;
	public PageNode next;
	public PageNode above;
	public PageNode below;
	public PageElement page;

	public PageNode() {
		super();
	}

	public PageNode(PageElement page) {
		super();
		this.page = page;
		page.swipeNode = this;
	}
	
}
