/*
 * Calls getTimeLeft on its alien, sets state2 to 1, then switches it to idle.
 */
package rennetec.monkey.flow.enemy;

class RestartTask implements Runnable {
	final AbstractAlien owner;

	RestartTask (AbstractAlien owner) {
		this.owner = owner;
	}

	@Override
	public void run () {
		owner.getTimeLeft();
		owner.state2 = 1;
		owner.setStateIdle();
	}
}
