/*
 * Start callback of the Fatfuli saxophone sequence. It marks the alien disabled, mounts a SAX
 * instrument on the right lower arm with full scale and that segment as its parent, and sets
 * paused2.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Instrument;

class FatfuliIntro implements Runnable {
    final Fatfuli owner;

    FatfuliIntro(Fatfuli v) { owner = v; }

    @Override
    public void run() {
        owner.disabled = true;
        Instrument layer = Instrument.create("SAX");
        owner.body.getChain().getRightArm().lowerSegment.setInstrument(layer);
        owner.body.getChain().getRightArm().lowerSegment.getAttached().parent = owner.body.getChain().getRightArm().lowerSegment;
        owner.body.getChain().getRightArm().lowerSegment.getAttached().pose.setScale(1.0f);
        owner.paused2 = true;
    }
}
