/*
 * Applies the menu keep-screen-on setting to the view; enterMainScene posts it to the UI thread.
 */
package rennetec.monkey.flow;

class KeepScreenOnTask implements Runnable {
	
	final GameView view;
	
	KeepScreenOnTask(GameView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		view.setKeepScreenOn(GameActivity.instance.settings.menuKeepScreenOn);
	}
	
}
