/*
 * Builds the Juko enemy's Actor body from one Settings2 block, names it, and passes 0.80 to the
 * inherited scaleThresholds. It adds no drawing or attack behavior of its own, and its getHud
 * reports null.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.flow.game.BaseGame;

public class JukoEnemy extends ModeBase {

    public JukoEnemy(BaseGame game) {
        super(game);

        // Create the body
        body = new Actor();
        // A fresh Settings2 is filled and given to the body once. Fields this block leaves out,
        // such as shape, colorMode, spread and loop, keep whatever a new Settings2 starts with.
        Settings2 s = new Settings2();
        {
            s.baseScale        = 0.58f;
            s.damping          = 0.34f;
            s.frames           = 0;
            s.gravity          = 0.62f;
            s.bounceScale      = 1.00f;
            s.minAngle         = 0.07f;
            s.midpoint         = 0.5f;
            s.startOffset      = 0.00f;
            s.arcDegrees       = 360.00f;
            s.wobbleAmount     = 0.32f;
            s.swayAmount       = 2.00f;
            s.twistAmount      = -0.27f;
            s.fadeRate         = 0.05f;
            s.maxStrength      = 1.50f;
            s.friction         = 0.14f;
            s.decayRate        = 1.04f;
            s.tiltMin          = -0.02f;
            s.alphaStart       = 0.66f;
            s.alphaStep        = 0.042f;
            s.alphaEnd         = 0.68f;
            s.lengthStep       = 0.028f;
            s.sizeEnd          = 2.82f;
            s.sizeStart        = 2.12f;
            s.offsetX          = 0.12f;
            s.bladeCount       = 2;
            s.layerCount       = 1;
            s.wind             = 0.00f;
            s.tiltMax          = 0.08f;
            s.jitterRate       = 0.62f;
            s.jitter           = 3.55f;
            s.lift             = 0.00f;
            s.spinDegrees     = 360.00f;
            s.driftX           = 0.035f;
            s.driftY           = 0.73f;
            s.spinSpeed        = 0.000f;
        }
        body.setSettings(s);

        this.name = "Juko";

        // This runs after the body and name are set, and the 0.80 factor goes to the ModeBase
        // method unchanged.
        scaleThresholds(0.80f);
    }

    // Gets the HUD for this enemy
    @Override
    public ScheduledAction getHud() {
        return null;
    }
}
