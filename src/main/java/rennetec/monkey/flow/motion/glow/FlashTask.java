/*
 * Runnable that raises the glow's flashing flag for about 150 ms, then lowers it even if the sleep
 * is interrupted.
 */
package rennetec.monkey.flow.motion.glow;

class FlashTask implements Runnable {

    final GlowEffect owner;

    FlashTask (GlowEffect owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.flashing = true;

        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        owner.flashing = false;
    }
}
