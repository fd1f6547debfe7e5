package rennetec.monkey.flow.intro;

/**
 * Calls electrocute on the owner stage's message box nine times, 369 ms apart, for about 3.3 s in
 * all; an interrupt skips only the current pause.
 */
class PulseRunnable implements Runnable {

    PulseRunnable(DiagramIntroStage owner) {
        this.owner = owner;
    }
    final DiagramIntroStage owner;

    @Override
    public void run() {
        for (int i = 0; i < 9; ++i) {
            owner.game.messageBox.electrocute();
            try {
                Thread.sleep(369);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
