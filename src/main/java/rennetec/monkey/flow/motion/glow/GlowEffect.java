/*
 * Draws three stacked filled circles whose colour, size and opacity come from hue, intensity,
 * phase and a random flicker, and adds a particle burst on each draw while flashing. flash() runs
 * FlashTask on a new thread, which holds the volatile flashing flag for about 150 ms. The
 * constructor starts with flashing true, so that state lasts until a FlashTask clears it.
 */
package rennetec.monkey.flow.motion.glow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Instrument;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

/**
 * Draws a colored glow made of three arcs.
 * While flashing, the glow is larger and emits particles.
 */
public class GlowEffect extends Instrument {

    public float intensity;
    public volatile boolean flashing;
    public float phase;

    public float hue;

    protected Paint paint5;

    public GlowEffect () {
        flashing = true;
        intensity = 1;
        hue = 180;

        paint5 = new Paint();
        paint5.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
    }

    @Override
    public void draw (Actor pose, Canvas canvas, float x, float y, float radius) {
        float n = (float) ((.8f + Math.random() * .2f) * intensity);

        for (int i = 0; i < 3 ; i++) {
            // For i = 0, 1, 2 the saturation t is 1, 2/3, 1/3, the alpha is 162, 205, 248 and the
            // size factor v is 7/6, 5/6, 1/2, so later circles get a smaller base size, less
            // saturation and more opacity.
            float t =  1 - (i / 3f);
            float p = (i + 1) / 3f;

            float s = Math.min(n, 1);
            float v = 1 - p + .5f;
            float z = (flashing ? .4f : .1f) * (v * n) * (this.pose.getLength()) * radius;
            float a = (float) (Math.sin(phase + (i)) * z);
            float b = (float) (Math.sin(phase + (i)) * z);

            int color = Color.HSVToColor(new float[] {hue, t, s});

            paint5.setColor(color);
            paint5.setAlpha((int)(p * 128f) + 120);
            canvas.drawArc(new RectF(x - a, y - b, x + a, y + b), 0, 360, true, paint5);
        }

        if (flashing) {
            ParticleSystem b = new ParticleSystem(x, y, hue, 10, .4f, 300);
            b.setDuration(500);
            b.setGravity(.1f);
            SpriteManager.instance.add(b);
        }
    }

    public void flash () {
        new Thread(new FlashTask(this)).start();
    }
}
