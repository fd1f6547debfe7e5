/*
 * Passes fetched page source back to its PageView, which shows it in the callback's container and
 * caches it.
 */
package rennetec.scene.view;

class PageLoadCallback extends ContentCallback {
	final PageView page;

	PageLoadCallback(PageView page) {
		this.page = page;
	}

	@Override
	public void onString(String url, String xml) {
		page.loadFromSource(url, content, xml, true);
	}
}
