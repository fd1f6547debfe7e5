/*
 * Defines the Muni enemy. One Settings2 block configures its Actor body and the enemy is named,
 * with no instrument, color, scale or threshold change. Its getHud reports null.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.flow.game.BaseGame;

public class MuniEnemy extends ModeBase {

    public MuniEnemy(BaseGame game) {
        super(game);

        // Create the body
        body = new Actor();
        // This is filled in the plain block below. shape, colorMode, spread, the wind range,
        // sizeRatio, sizeScale and loop are left unset, so they keep a new Settings2's starting
        // values.
        Settings2 s = new Settings2();
        {
            s.baseScale        = 0.70f;
            s.damping          = 1.16f;
            // frames is 1 here, the only nonzero frames value among these enemies.
            s.frames           = 1;
            s.gravity          = 0.43f;
            // bounceScale 4.05 is the largest among these enemies, and Kuo is next at 2.94.
            s.bounceScale      = 4.05f;
            s.minAngle         = -0.11f;
            s.midpoint         = 0.5f;
            s.startOffset      = 55f;
            s.arcDegrees       = 360f;
            s.wobbleAmount     = 1.00f;
            s.swayAmount       = 0.34f;
            s.twistAmount      = 0.07f;
            s.fadeRate         = 0.10f;
            s.maxStrength      = 1.10f;
            s.friction         = 0.27f;
            s.decayRate        = 1.04f;
            s.tiltMin          = 0.04f;
            s.alphaStart       = 0.90f;
            s.alphaStep        = 0.060f;
            s.alphaEnd         = 0.62f;
            s.lengthStep       = 0.032f;
            s.sizeEnd          = 0.60f;
            s.sizeStart        = 0.92f;
            s.offsetX          = 0.34f;
            s.bladeCount       = 2;
            s.layerCount       = 1;
            s.wind             = 0.00f;
            s.tiltMax          = 0.140f;
            s.jitterRate       = 0.75f;
            s.jitter           = 1.05f;
            s.lift             = 0.00f;
            s.spinDegrees     = 360.00f;
            s.driftX           = 0.095f;
            s.driftY           = 0.71f;
            s.spinSpeed        = 0.0019f;
        }
        body.setSettings(s);

        // The name is the last assignment, and scale stays at the value ModeBase gives it.
        this.name = "Muni";
    }

    // Gets the HUD for this enemy
    @Override
    public ScheduledAction getHud() {
        return null;
    }
}
