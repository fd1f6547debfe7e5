/*
 * Polls every 100 ms on its own thread until GameView has no current dialog, then posts
 * SpeedtestScreenTask to the UI thread to start the test.
 */
package rennetec.monkey.flow;

class SpeedtestWaitTask implements Runnable {
	
	final GameView view;
	
	SpeedtestWaitTask(GameView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		while (view.currentDialog != null) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} 
		}
		
		GameActivity.instance.runOnUiThread(new SpeedtestScreenTask(this));
	}

}
