package rennetec.monkey.flow.enemy;

class WardenExitTask implements Runnable {
	final WardenEnemy owner;

	WardenExitTask (WardenEnemy owner) {
		this.owner = owner;
	}

	@Override
	public void run () {
		// A performance that ran to its end clears paused2, so getHud can schedule the next one.
		if (owner.plan != null && !owner.plan.done) owner.paused2 = false;
		owner.disabled = false;
		owner.body.getSettings().windMax = 1.00f;
		// Attaching null takes the sax off the forearm.
		owner.body.getChain().getRightArm().lowerSegment.setInstrument(null);
		owner.setStateHold();
	}
}
