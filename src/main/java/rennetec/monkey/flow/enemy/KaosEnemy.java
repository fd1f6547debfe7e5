/*
 * Defines the Kaos enemy. A full Settings2 block shapes its Actor body, a black skullcap from
 * Instrument.create sits on the head, and a fixed color and name are set. Unlike Juko and Kizz, it
 * makes no threshold scaling call and leaves scale at its inherited value.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.flow.game.BaseGame;

public class KaosEnemy extends ModeBase {

    public KaosEnemy(BaseGame game) {
        super(game);

        // Create the body
        body = new Actor();
        // The braces are a plain block that only groups the assignments. windMax, windMin and
        // windArc are not set, so they keep a new Settings2's starting values.
        Settings2 s = new Settings2();
        {
            s.shape            = 0;
            s.colorMode        = 0;
            s.baseScale        = 1.00f;
            s.damping          = 0.60f;
            s.spread           = 0.10f;
            s.frames           = 0;
            s.gravity          = 0.42f;
            s.bounceScale      = 1.00f;
            s.minAngle         = -0.03f;
            s.midpoint         = 0.455f;
            s.startOffset      = 0.00f;
            s.arcDegrees       = 360.00f;
            s.wobbleAmount     = 0.70f;
            s.swayAmount       = 0.60f;
            s.twistAmount      = 0.00f;
            s.fadeRate         = 0.30f;
            s.maxStrength      = 1.00f;
            s.friction         = 0.45f;
            s.decayRate        = 0.88f;
            s.tiltMin          = 0.20f;
            s.alphaStart       = 1.00f;
            s.alphaStep        = 0.100f;
            s.alphaEnd         = 1.00f;
            s.lengthStep       = 0.080f;
            s.sizeEnd          = 1.00f;
            s.sizeStart        = 1.00f;
            s.offsetX          = 0.00f;
            s.bladeCount       = 2;
            s.layerCount       = 1;
            s.wind             = 0.00f;
            s.sizeRatio        = 0.50f;
            s.sizeScale        = 1.00f;
            s.loop             = true;
            s.tiltMax          = 0.0f;
            s.jitterRate       = 0.0f;
            s.jitter           = 0.0f;
            s.lift             = 0.00f;
            s.spinDegrees     = 360.00f;
            s.driftX           = 0.00f;
            s.driftY           = 0.00f;
            s.spinSpeed        = 0.00f;
        }
        body.setSettings(s);

        // Instrument.create is called with a name rather than a drawable. The cast throws
        // ClassCastException if it returns any Instrument that is not a BitmapInstrument.
        BitmapInstrument black = (BitmapInstrument) Instrument.create("SKULLCAP_BLACK");
        black.pose.setRotation(180);
        black.pose.setScale(1.2f);
        black.tilt = -0.72f;
        // The head receives the instrument only after its rotation of 180, scale of 1.2 and tilt
        // are all applied.
        body.getChain().getHead().setInstrument(black);

        this.color = 0xFFFFFF00;
        this.name = "Kaos";
    }

    // Gets the HUD for this enemy
    @Override
    public ScheduledAction getHud() {
        // Returns null, so Kaos supplies no HUD action.
        return null;
    }
}
