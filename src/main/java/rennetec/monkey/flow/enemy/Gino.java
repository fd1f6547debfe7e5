/*
 * Configures the Gino alien with the same structure as Giana: a fixed Settings2 body that also
 * sets the wind limits, and a head skullcap of random type and tint. getHud() always returns null,
 * so no scheduled action is made.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;

// Alien: Gino
public class Gino extends ModeBase {

    public Gino(BaseGame level) {
        super(level);

        body = new rennetec.monkey.pose.Actor();

        Settings2 c = new Settings2();

        c.shape = 0;
        c.colorMode = 0;
        c.baseScale = 0.92f;
        c.damping = 1;
        c.spread = 0.1f;
        c.frames = 0;
        c.gravity = 0.36f;
        c.bounceScale = 1;
        c.minAngle = 0.3f;
        c.midpoint = 0.415f;
        c.startOffset = 55;
        c.arcDegrees = 173;
        c.wobbleAmount = 0.26f;
        c.swayAmount = 2;
        c.twistAmount = 0;
        c.fadeRate = 0.2f;
        c.maxStrength = 1.42f;
        c.friction = 0.31f;
        c.decayRate = 1.16f;
        c.tiltMin = 0.17f;
        c.alphaStart = 1;
        c.alphaStep = 0.144f;
        c.alphaEnd = 0.74f;
        c.lengthStep = 0.064f;
        c.sizeEnd = 1.38f;
        c.sizeStart = 1;
        c.offsetX = 0.1f;
        c.bladeCount = 1;
        c.layerCount = 1;
        c.wind = 0;
        c.windMax = 0.9f;
        c.windMin = 0;
        c.windArc = 360;
        c.sizeRatio = 0.57f;
        c.sizeScale = 0.84f;
        c.loop = true;
        c.tiltMax = 0.185f;
        c.jitterRate = 0.71f;
        c.jitter = 0.85f;
        c.lift = 0;
        c.spinDegrees = 360;
        c.driftX = 0.105f;
        c.driftY = 0.84f;
        c.spinSpeed = 0.00135f;

        body.setSettings(c);

        this.scale = 0.036f;
        this.name = "Gino";

        BitmapInstrument hat;
        // The first draw keeps SKULLCAP_BASE with probability 0.6. Only otherwise does a fresh
        // draw split the rest evenly, so SKULLCAP_BLACK and SKULLCAP each come out about 20% of
        // the time.
        if (Math.random() > 0.4f) {
            hat = (BitmapInstrument) Instrument.create("SKULLCAP_BASE");
        } else if (Math.random() > 0.5) {
            hat = (BitmapInstrument) Instrument.create("SKULLCAP_BLACK");
        } else {
            hat = (BitmapInstrument) Instrument.create("SKULLCAP");
        }
        hat.pose.setRotation(180);
        hat.pose.setScale(1.2f);
        hat.tilt = -0.72f;
        // MULTIPLY against an opaque HSV colour (random hue, saturation 0.3, value 0.4) darkens
        // and tints the cap differently on every construction.
        hat.colorFilter = new PorterDuffColorFilter(
                Color.HSVToColor(new float[]{(float)(Math.random() * 360), 0.3f, 0.4f}),
                PorterDuff.Mode.MULTIPLY);
        body.getChain().getHead().setInstrument(hat);
    }

    @Override
    public ScheduledAction getHud() {
        return null;
    }
}
