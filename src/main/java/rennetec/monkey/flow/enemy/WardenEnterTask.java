/*
 * Start callback of the sax performance. It disables the owner, lowers windMax to 0.20, attaches a
 * SAX instrument to the right arm's lower segment with that segment as its parent, and sets
 * paused2.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Instrument;

class WardenEnterTask implements Runnable {
	final WardenEnemy owner;

	WardenEnterTask (WardenEnemy owner) {
		this.owner = owner;
	}

	@Override
	public void run () {
		owner.disabled = true;
		owner.body.getSettings().windMax = 0.20f;
		owner.body.getChain().getRightArm().lowerSegment.setInstrument(Instrument.create("SAX"));
		owner.body.getChain().getRightArm().lowerSegment.getAttached().parent = owner.body.getChain().getRightArm().lowerSegment;
		owner.body.getChain().getRightArm().lowerSegment.getAttached().pose.setScale(1.00f);
		owner.paused2 = true;
	}
}
