/*
 * Passes each string fetched for a URL back to its ViewLoader, which inflates it and stores it in
 * the disk cache.
 */
package rennetec.scene.view;

import rennetec.net.StringCallback;

class LoadCallback extends StringCallback {
	final ViewLoader owner;
	
	LoadCallback(ViewLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onString(String url, String result) {				
		owner.loadView(url, result, true);
	}
}
