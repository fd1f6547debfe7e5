/*
 * Shrinks an alien by blocking: each 50 ms step multiplies its scale by 0.96 and resumes its timer
 * until scale is at most 0.005, then kills it.
 */
package rennetec.monkey.flow.enemy;

class FadeOutTask implements Runnable {
    final AbstractAlien target;

    FadeOutTask(AbstractAlien enemy) {
        target = enemy;
    }

    @Override
    public void run() {
        while (target.scale > 0.005D) {
            target.scale *= 0.96F;
            target.resumeTimer();
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        target.kill();
    }
}
