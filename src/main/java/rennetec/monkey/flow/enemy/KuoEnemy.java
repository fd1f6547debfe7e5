/*
 * Defines the Kuo enemy and how it is drawn. The constructor builds the Actor body from one
 * Settings2 and sets the STANDARD anchor. It then puts a glow sprite on the torso and a KuoOrbiter
 * on the left hand, and fixes scale at 0.08. draw2 sends the body to the BodyRenderer given at
 * construction, sized by scale times the game width.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.Canvas;

import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BodyRenderer;
import rennetec.monkey.pose.Firefly;
import rennetec.monkey.pose.GlowBitmapSprite;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.flow.game.BaseGame;

public class KuoEnemy extends ModeBase {

    // Glow sprite on the torso
    public GlowBitmapSprite ringSprite;
    public int burstCounter = 0;
    /**
     * This renderer is supplied by the constructor and used only by draw2. It is stored as given,
     * so a null renderer fails only when draw2 runs.
     */
    public BodyRenderer renderer2;
    // Firefly on the left arm
    public Firefly orbiter;

    public KuoEnemy(BaseGame game, BodyRenderer renderer) {
        super(game);
        this.renderer2 = renderer;

        // Create the body
        body = new Actor();
        // Kuo is the only enemy here that assigns anchor, and it uses MonsterTemplate.STANDARD.
        anchor = MonsterTemplate.STANDARD;
        Settings2 s = new Settings2();
        {
            s.shape            = 0;
            s.colorMode        = 0;
            s.baseScale        = 0.64f;
            s.damping          = 1.22f;
            s.spread           = 0.1f;
            s.frames           = 0;
            s.gravity          = 0.69f;
            s.bounceScale      = 2.94f;
            s.minAngle         = -0.50f;
            s.midpoint         = 0.405f;
            s.startOffset      = 277.00f;
            s.arcDegrees       = 100.00f;
            s.wobbleAmount     = 0.18f;
            s.swayAmount       = 2.00f;
            s.twistAmount      = 0.38f;
            s.fadeRate         = 0.075f;
            s.maxStrength      = 0.62f;
            s.friction         = 0.26f;
            s.decayRate        = 0.76f;
            s.tiltMin          = 0.07f;
            s.alphaStart       = 0.62f;
            s.alphaStep        = 0.056f;
            s.alphaEnd         = 0.54f;
            s.lengthStep       = 0.036f;
            s.sizeEnd          = 1.50f;
            s.sizeStart        = 1.18f;
            s.offsetX          = 0.00f;
            s.bladeCount       = 1;
            s.layerCount       = 1;
            s.wind             = 0.00f;
            s.windMax        = 0.98f;
            s.windMin          = 0;
            s.windArc          = 360.00f;
            s.sizeRatio        = 0.52f;
            s.sizeScale        = 1.02f;
            s.loop             = true;
            s.tiltMax          = 0.16f;
            s.jitterRate       = 1.00f;
            s.jitter           = 0.80f;
            // lift is 360 here, while all the other enemies shown set it to 0.
            s.lift             = 360.00f;
            s.spinDegrees     = 188.00f;
            s.driftX           = 0.00f;
            s.driftY           = 1.00f;
            s.spinSpeed        = 0.0027f;
        }
        body.setSettings(s);

        // The glow sprite and the firefly
        ringSprite = new GlowBitmapSprite();
        ringSprite.pose.setScale(1);
        body.getChain().getTorso().setInstrument(ringSprite);
        // KuoOrbiter keeps this enemy as its owner, so the firefly and Kuo reference each other.
        orbiter = new KuoOrbiter(this);
        orbiter.pose.setScale(0.7f);
        body.getChain().getLeftArm().getHand().setInstrument(orbiter);

        // Scale
        scale = 0.08f;

        this.name = "Kuo";
    }

    @Override
    public void draw2(Canvas canvas) {
        // The size argument is scale times game.width. With scale 0.08 on a game 1080 wide, the
        // body is drawn at 86.4, at x, y, and mirrored as the inherited flag says.
        renderer2.render(body, canvas, x, y, scale * game.width, mirrored);
    }

    // Gets the HUD for this enemy
    @Override
    public ScheduledAction getHud() {
        return null;
    }
}
