/*
 * Holds one star's fill start time and turns it into progress: 0 until started, then linear over
 * 600 ms (0.5 at 300 ms), capped at 1.
 */
package rennetec.monkey.flow.hud;

public class StarAnimation {
    public long startTime;
    final StarRow owner;

    public StarAnimation(StarRow starRow) {
        owner = starRow;
    }

    public float getProgress() {
        float p = 0.0F;
        if (startTime > 0) {

            long time = System.currentTimeMillis() - startTime;
            float value = (float) (time / 600.0);
            if (value > 1) value = 1;

            p = value;
        }
        return p;
    }
}
