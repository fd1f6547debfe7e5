/*
 * Defines the Konchu enemy. One Settings2 block configures its Actor body, then the enemy is named
 * and given a fixed scale of 0.06. It carries no instrument or custom color and reports a null
 * HUD.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.flow.game.BaseGame;

public class KonchuEnemy extends ModeBase {

    public KonchuEnemy(BaseGame game) {
        super(game);

        // Create the body
        body = new Actor();
        // It is assigned field by field inside the plain block below and applied once through
        // setSettings. Every field the Hackbeard body sets is also set here.
        Settings2 s = new Settings2();
        {
            s.shape            = 0;
            s.colorMode        = 0;
            s.baseScale        = 0.42f;
            s.damping          = 0.44f;
            s.spread           = 0.10f;
            s.frames           = 0;
            s.gravity          = 0.48f;
            s.bounceScale      = 2.41f;
            s.minAngle         = -0.50f;
            s.midpoint         = 0.5f;
            s.startOffset      = 0.00f;
            s.arcDegrees       = 360.00f;
            s.wobbleAmount     = 0.54f;
            s.swayAmount       = 2.00f;
            s.twistAmount      = -0.50f;
            s.fadeRate         = 0.125f;
            s.maxStrength      = 0.94f;
            s.friction         = 0.26f;
            s.decayRate        = 0.72f;
            s.tiltMin          = 0.00f;
            s.alphaStart       = 0.82f;
            s.alphaStep        = 0.056f;
            s.alphaEnd         = 0.54f;
            s.lengthStep       = 0.036f;
            s.sizeEnd          = 1.65f;
            s.sizeStart        = 3.32f;
            // offsetX and wind are both -1.00 here, which are the lowest values for those fields
            // among these enemies.
            s.offsetX          = -1.00f;
            s.bladeCount       = 2;
            s.layerCount       = 1;
            s.wind             = -1.00f;
            s.windMax        = 2.00f;
            s.windMin          = 0;
            s.windArc          = 360.00f;
            s.sizeRatio        = 1.00f;
            s.sizeScale        = 1.00f;
            s.loop             = true;
            s.tiltMax          = 0.11f;
            s.jitterRate       = 0.65f;
            s.jitter           = 1.70f;
            s.lift             = 0.00f;
            s.spinDegrees     = 360.00f;
            s.driftX           = 0.05f;
            s.driftY           = 0.79f;
            s.spinSpeed        = 0.001f;
        }
        body.setSettings(s);

        this.name = "Konchu";

        // Konchu sets scale directly instead of calling scaleThresholds. Kuo and Meez use 0.08
        // here, and Nora uses 0.06.
        this.scale = 0.06f;
    }

    // Gets the HUD for this enemy
    @Override
    public ScheduledAction getHud() {
        return null;
    }
}
