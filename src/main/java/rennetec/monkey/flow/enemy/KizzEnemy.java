/*
 * Defines the Kizz enemy by filling one Settings2 for its Actor body, naming it, and passing 1.20
 * to the inherited scaleThresholds. It sets no instrument, color or scale of its own, and its
 * getHud reports null.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.flow.game.BaseGame;

public class KizzEnemy extends ModeBase {

    public KizzEnemy(BaseGame game) {
        super(game);

        // Create the body
        body = new Actor();
        // This is filled once in the block below and then passed to body.setSettings. windMax,
        // windMin and windArc are never assigned, so they keep a new Settings2's starting values.
        Settings2 s = new Settings2();
        {
            s.shape            = 0;
            s.colorMode        = 0;
            s.baseScale        = 0.46f;
            s.damping          = 0.92f;
            s.spread           = 0.10f;
            s.frames           = 0;
            s.gravity          = 1.00f;
            s.bounceScale      = 1.00f;
            s.minAngle         = -0.03f;
            s.midpoint         = 0.5f;
            s.startOffset      = 95.00f;
            // Kizz is one of three enemies here whose arcDegrees is below 360; Kuo uses 100 and
            // Meez uses 228.
            s.arcDegrees       = 168.00f;
            s.wobbleAmount     = 0.42f;
            s.swayAmount       = 2.00f;
            s.twistAmount      = -0.50f;
            s.fadeRate         = 0.125f;
            s.maxStrength      = 0.82f;
            s.friction         = 0.26f;
            s.decayRate        = 0.80f;
            s.tiltMin          = 0.00f;
            s.alphaStart       = 0.92f;
            s.alphaStep        = 0.038f;
            s.alphaEnd         = 0.50f;
            s.lengthStep       = 0.028f;
            s.sizeEnd          = 1.05f;
            s.sizeStart        = 1.60f;
            s.offsetX          = -0.04f;
            s.bladeCount       = 2;
            s.layerCount       = 1;
            s.wind             = 0.00f;
            s.sizeRatio        = 0.50f;
            s.sizeScale        = 1.00f;
            s.loop             = true;
            s.tiltMax          = 0.165f;
            s.jitterRate       = 0.69f;
            s.jitter           = 0.65f;
            s.lift             = 0.00f;
            s.spinDegrees     = 360.00f;
            s.driftX           = 0.055f;
            s.driftY           = 0.79f;
            s.spinSpeed        = 0.0015f;
        }
        body.setSettings(s);

        this.name = "Kizz";

        // The factor 1.20 goes unchanged to the ModeBase method, and Juko passes 0.80 to the same
        // call.
        scaleThresholds(1.20f);
    }

    // Gets the HUD for this enemy
    @Override
    public ScheduledAction getHud() {
        return null;
    }
}
