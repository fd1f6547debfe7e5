package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Instrument;

class FatfuIntro implements Runnable {
    final Fatfu owner;

    FatfuIntro(Fatfu obj) { owner = obj; }

    @Override
    public void run() {
        // Runs as the start callback of the tracker built in Fatfu.getHud(). It marks the alien
        // disabled and paused2 until OutroTask runs.
        owner.disabled = true;
        Instrument m = Instrument.create("SAX");
        owner.body.getChain().getRightArm().lowerSegment.setInstrument(m);
        owner.body.getChain().getRightArm().lowerSegment.getAttached().parent = owner.body.getChain().getRightArm().lowerSegment;
        owner.body.getChain().getRightArm().lowerSegment.getAttached().pose.setScale(1.0f);
        owner.paused2 = true;
    }
}
