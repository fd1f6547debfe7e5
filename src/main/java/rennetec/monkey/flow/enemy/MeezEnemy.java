/*
 * Defines the Meez enemy. Its Actor body comes from one Settings2 block, then scale is fixed at
 * 0.08 and the name is set. It makes no instrument, color or threshold change, and its getHud
 * reports null.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.flow.game.BaseGame;

public class MeezEnemy extends ModeBase {

    public MeezEnemy(BaseGame game) {
        super(game);

        // Create the body
        body = new Actor();
        // This is filled in the plain block below. shape, colorMode, spread, the wind range and
        // loop are never assigned, so they keep a new Settings2's starting values.
        Settings2 s = new Settings2();
        {
            s.baseScale        = 0.24f;
            s.damping          = 1.16f;
            s.frames           = 0;
            s.gravity          = 1.00f;
            s.bounceScale      = 1.81f;
            s.minAngle         = -0.50f;
            s.midpoint         = 0.5f;
            s.startOffset      = 360.00f;
            s.arcDegrees       = 228.00f;
            s.wobbleAmount     = 0.74f;
            s.swayAmount       = 0.72f;
            s.twistAmount      = -0.21f;
            s.fadeRate         = 0.075f;
            s.maxStrength      = 0.76f;
            s.friction         = 0.20f;
            s.decayRate        = 0.88f;
            s.tiltMin          = 0.00f;
            s.alphaStart       = 0.52f;
            s.alphaStep        = 0.042f;
            s.alphaEnd         = 0.52f;
            s.lengthStep       = 0.036f;
            s.sizeEnd          = 1.11f;
            s.sizeStart        = 1.44f;
            s.offsetX          = -0.18f;
            s.bladeCount       = 2;
            s.layerCount       = 1;
            s.wind             = 0.00f;
            s.tiltMax          = 0.140f;
            s.jitterRate       = 0.74f;
            s.jitter           = 0.60f;
            s.lift             = 0.00f;
            s.spinDegrees     = 360.00f;
            s.driftX           = 0.02f;
            s.driftY           = 0.83f;
            s.spinSpeed        = 0.00105f;
            // sizeRatio and sizeScale are assigned last here. Their order inside the block has no
            // effect, since each assignment sets a separate field.
            s.sizeRatio        = 0.40f;
            s.sizeScale        = 2.30f;
        }
        body.setSettings(s);

        // Scale is set directly, and unlike Juko or Kizz, no scaleThresholds call follows.
        this.scale = 0.08f;
        this.name = "Meez";
    }

    // Gets the HUD for this enemy
    @Override
    public ScheduledAction getHud() {
        return null;
    }
}
