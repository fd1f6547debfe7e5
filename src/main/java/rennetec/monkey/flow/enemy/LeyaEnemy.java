/*
 * Defines the Leya enemy. A Settings2 block shapes its Actor body, a stick bitmap goes in the
 * right hand, and the name, scale, color and five tier thresholds are fixed. getHud reports null,
 * and getTimeLeft passes straight through to ModeBase.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;

public class LeyaEnemy extends ModeBase {

    // The stick
    public BitmapInstrument stickItem;

    // Creates a new Leya mode
    public LeyaEnemy(BaseGame game) {
        super(game);

        // Create the body
        body = new Actor();
        // This is filled in the plain block below. shape, colorMode, spread, the wind range,
        // sizeRatio, sizeScale and loop are left out, so they keep a new Settings2's starting
        // values.
        Settings2 s = new Settings2();
        {
            s.baseScale        = 0.70f;
            s.damping          = 1.08f;
            s.frames           = 0;
            s.gravity          = 0.43f;
            s.bounceScale      = 1.69f;
            s.minAngle         = -0.14f;
            s.midpoint         = 0.475f;
            s.startOffset      = 273.00f;
            s.arcDegrees       = 360.00f;
            s.wobbleAmount     = 0.18f;
            s.swayAmount       = 2.00f;
            s.twistAmount      = 0.07f;
            s.fadeRate         = 0.10f;
            s.maxStrength      = 1.22f;
            s.friction         = 0.27f;
            s.decayRate        = 0.80f;
            s.tiltMin          = 0.04f;
            s.alphaStart       = 0.84f;
            s.alphaStep        = 0.040f;
            s.alphaEnd         = 0.60f;
            s.lengthStep       = 0.032f;
            s.sizeEnd          = 0.72f;
            s.sizeStart        = 0.92f;
            s.offsetX          = 0.18f;
            s.bladeCount       = 2;
            s.layerCount       = 1;
            s.wind             = 0.00f;
            s.tiltMax          = 0.175f;
            s.jitterRate       = 0.82f;
            s.jitter           = 0.65f;
            s.lift             = 0.00f;
            s.spinDegrees     = 360.00f;
            s.driftX           = 0.100f;
            s.driftY           = 0.81f;
            s.spinSpeed        = 0.00105f;
        }
        body.setSettings(s);

        // Equip Leya with her stick
        stickItem = new BitmapInstrument(Drawables.rennetec_stick);
        stickItem.pose.setScale(1.4f);
        // The stick is held in the public stickItem field as well as on the hand, so other code
        // can reach the same instrument object.
        body.getChain().getRightArm().getHand().setInstrument(stickItem);

        this.name = "Leya";
        this.scale = 0.07f;
        this.color = 0xFFFF0099;

        // Leya is the only enemy here that sets the tiers directly. The first four rise in steps
        // of 10000, then tier 5 jumps by 110000 to reach 150000.
        this.tier1Threshold = 10000;
        this.tier2Threshold = 20000;
        this.tier3Threshold = 30000;
        this.tier4Threshold = 40000;
        this.tier5Threshold = 150000;
    }

    // Gets the HUD for this enemy
    @Override
    public ScheduledAction getHud() {
        return null;
    }

    @Override
    public void getTimeLeft() {
        // This adds nothing to the inherited behavior and runs ModeBase's version as it is.
        super.getTimeLeft();
    }

}
