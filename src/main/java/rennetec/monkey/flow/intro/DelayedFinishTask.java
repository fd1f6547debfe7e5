/*
 * Runnable started by ProbeSpawnScene that waits 100 ms and then ends the round through the
 * screen's conductor.
 */
package rennetec.monkey.flow.intro;

class DelayedFinishTask implements Runnable {

    DelayedFinishTask(final ProbeSpawnScene scene) {
        this.scene = scene;
    }

    final ProbeSpawnScene scene;

    @Override
    public void run() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {        }
        // An interrupted sleep is ignored, so the round still finishes, just earlier.
        scene.screen.conductor.finishRound();
    }
}
