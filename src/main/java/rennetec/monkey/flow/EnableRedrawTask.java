/*
 * Runnable that sets the activity's finished flag.
 */
package rennetec.monkey.flow;

class EnableRedrawTask implements Runnable {
	
	final GameActivity activity;
	
	EnableRedrawTask(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.finished = true;
	}
	
}
