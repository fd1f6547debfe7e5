package rennetec.monkey.flow.enemy;

class OutroTask implements Runnable {
    final ModeBase owner;

    OutroTask(ModeBase obj) { owner = obj; }

    @Override
    public void run() {
        // paused2 is cleared while the plan is unfinished. disabled goes back to false.
        if (owner.plan != null && !owner.plan.done) owner.paused2 = false;
        owner.disabled = false;
        owner.body.getChain().getRightArm().lowerSegment.setInstrument(null);
        // setStateHold does nothing if the alien is in state 7 or 8.
        owner.setStateHold();
    }
}
