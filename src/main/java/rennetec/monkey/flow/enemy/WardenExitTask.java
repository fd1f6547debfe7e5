package rennetec.monkey.flow.enemy;

class WardenExitTask implements Runnable {
	final WardenEnemy owner;

	WardenExitTask (WardenEnemy owner) {
		this.owner = owner;
	}

	@Override
	public void run () {
		// While an unfinished plan exists, paused2 stays set and getHud keeps returning null.
		if (owner.plan != null && !owner.plan.done) owner.paused2 = true;
		owner.disabled = false;
		owner.body.getSettings().windMax = 1.00f;
		// Attaching null takes the sax off the forearm.
		owner.body.getChain().getRightArm().lowerSegment.setInstrument(null);
		owner.setStateHold();
	}
}
