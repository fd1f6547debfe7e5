/*
 * Runs on its own thread, started by SoundManager.fadeVolume, to ramp one SoundPool stream
 * linearly from targetVolume down to silence.
 */
package rennetec.monkey.game;

class VolumeFader implements Runnable {
    final SoundManager owner;
    private final int steps;
    private final float targetVolume;
    private final int streamId;

    VolumeFader(SoundManager soundManager, int steps, float targetVolume, int streamId) {
        super();
        owner = soundManager;

        this.steps = steps;
        this.targetVolume = targetVolume;
        this.streamId = streamId;
    }

    @Override
    public void run() {
        int t = 0;
        // t counts milliseconds, 20 per sleep: with steps 300 and volume 1, it sets 1.0, 0.93 and
        // on to 0.07 over 15 passes, then 0.
        while (t < steps) {
            float percent = (float) t / steps;
            if (percent > 1) {
                percent = 1;
            }
            // lowers the volume linearly
            float vol = targetVolume * (1 - percent);
            owner.pool.setVolume(streamId, vol, vol);
            try {
                Thread.sleep(20);
                t += 20;
            } catch (InterruptedException e) {
                // An interrupt advances t by only 1, so the fade keeps going.
                t++;
            }
        }
        owner.pool.setVolume(streamId, 0, 0);
    }
}
