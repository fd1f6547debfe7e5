/*
 * Runnable that, when run, starts a new Thread running a Distortion built with itself.
 */
package rennetec.monkey.flow.enemy;

class NoraSpearTask implements Runnable {
    final NoraEnemy owner;
    NoraSpearTask(NoraEnemy owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        new Thread(new Distortion(this)).start();
    }
}
