package rennetec.monkey.flow.enemy;

/**
 * Shakes Nora's pose while her stalk plays, then lets the stalk run on.
 */
class Distortion implements Runnable {
    final NoraSpearTask task;

    Distortion(NoraSpearTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.loadScene(true);
        try {
            Thread.sleep(task.owner.mover.duration);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        task.owner.loadScene(false);
    }
}
