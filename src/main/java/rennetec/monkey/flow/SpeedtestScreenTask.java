package rennetec.monkey.flow;

import rennetec.monkey.flow.effects.SpeedTestScreen;

class SpeedtestScreenTask implements Runnable {
	
	final SpeedtestWaitTask waitTask;
	
	SpeedtestScreenTask(SpeedtestWaitTask waitTask) {
		this.waitTask = waitTask;
	}
	
	@Override
	public void run() {
		// The test runs timed only when startSpeedtest was called with auto true.
		SpeedTestScreen scn = waitTask.view.activity.getTouchHandler();
		scn.timedRun = waitTask.view.autoSpeedtest;
		// startTest puts the screen into the ether itself, once.
		scn.startTest();
	}

}
