/*
 * Runnable that has a new SupportManager make sure a support ID exists; it doesn't use its
 * activity.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.support.SupportManager;

class ShowAppMenuTask implements Runnable {
	
	final GameActivity activity;
	
	ShowAppMenuTask(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		SupportManager sm = new SupportManager();
		sm.ensureSupportId();
	}
	
}
