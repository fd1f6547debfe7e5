/*
 * Starts count rings from one center, each later, longer and paler than the one before. The burst
 * kills itself once every ring has finished.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;

import rennetec.scene.Actor;

public class RingBurst extends Actor {
    protected Ring rings[];

    public RingBurst(float radius, int time, float baseHue, int count) {
        rings = new Ring[count];

        for (int i = 0; i < count; i++) {
            // Example: time 1000, count 4, ring 2 gives ratio 0.5, hue + 15, saturation 0.5,
            // duration 750 ms and delay 200 ms.
            float ratio = (float)i / count;
            int color = Color.HSVToColor(new float[] { baseHue + 30 * ratio, 1 - ratio, 1 });
            Ring ring = new Ring(this, radius, color, (int)(250 + ratio * time), (int)(time * ratio * 0.4f));
            rings[i] = ring;
        }
    }

    @Override
    public void update() {

    }

    @Override
    public void draw2(Canvas canvas) {
        boolean hasDrawRing = false;

        for (int i = 0; i < rings.length; i++) {
            rings[i].draw(canvas, paint);
            // Rings still in their delay count as unfinished; with count 0 the burst dies on its
            // first draw.
            if (!hasDrawRing && !rings[i].finished) hasDrawRing = true;
        }

        if (!hasDrawRing) kill();
    }
}
