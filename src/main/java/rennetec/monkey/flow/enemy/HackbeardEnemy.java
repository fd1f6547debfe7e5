package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;

/**
 * Enemy whose head instrument swaps between a front and a back hat image; usingBackHat records
 * which one beginRound last picked.
 */
public class HackbeardEnemy extends ModeBase {

    // Whether the back-facing hat is shown
    protected boolean usingBackHat;
    // The front-facing hat instrument
    protected BitmapInstrument frontHat;
    // The back-facing hat instrument
    protected BitmapInstrument backHat;

    // Creates a new Hackbeard enemy with a hat
    public HackbeardEnemy(BaseGame game) {
        super(game);

        // Create the body
        body = new Actor();
        // Each field is written into s before the whole object is handed to the body in one
        // setSettings call.
        Settings2 s = new Settings2();
        {
            s.shape            = 0;
            s.colorMode        = 0;
            s.baseScale        = 1.02f;
            s.damping          = 1.14f;
            s.spread           = 0.1f;
            s.frames           = 0;
            s.gravity          = 0.17f;
            s.bounceScale      = 1.00f;
            s.minAngle         = 0.05f;
            s.midpoint         = 0.5f;
            s.startOffset      = 204.00f;
            s.arcDegrees       = 360.00f;
            s.wobbleAmount     = 0.88f;
            s.swayAmount       = 0.36f;
            s.twistAmount      = 0.00f;
            s.fadeRate         = 0.575f;
            s.maxStrength      = 0.84f;
            s.friction         = 0.57f;
            s.decayRate        = 0.60f;
            s.tiltMin          = 0.00f;
            s.alphaStart       = 0.68f;
            s.alphaStep        = 0.10f;
            s.alphaEnd         = 0.50f;
            s.lengthStep       = 0.08f;
            s.sizeEnd          = 0.81f;
            s.sizeStart        = 1.00f;
            s.offsetX          = 0.10f;
            s.bladeCount       = 1;
            s.layerCount       = 1;
            s.wind             = 0.00f;
            s.windMax        = 0.54f;
            s.windMin          = 0;
            s.windArc          = 360.00f;
            s.sizeRatio        = 0.54f;
            s.sizeScale        = 0.78f;
            s.loop             = true;
            s.tiltMax          = 0.23f;
            s.jitterRate       = 1.0f;
            s.jitter           = 0.65f;
            s.lift             = 0.00f;
            s.spinDegrees     = 360.00f;
            s.driftX           = 0.005f;
            s.driftY           = 0.48f;
            s.spinSpeed        = 0.002f;
        }
        body.setSettings(s);

        // Create a hat for the front
        frontHat = new BitmapInstrument(Drawables.hackbeard_hat);
        frontHat.pose.setRotation(180);
        frontHat.pose.setScale(1.9f);
        frontHat.tilt = -0.52f;

        // Create a hat for the back
        backHat = new BitmapInstrument(Drawables.hackbeard_hat_back);
        backHat.pose.setRotation(180);
        backHat.pose.setScale(1.9f);
        backHat.tilt = -0.52f;

        // Set the head instrument to use the front-facing hat by default
        body.getChain().getHead().setInstrument(frontHat);

        this.color = 0xFF00FF00;
        this.name = "Kaos";
        this.multiplier = 2;
    }

    // Gets the HUD for this enemy
    @Override
    public ScheduledAction getHud() {
        // This enemy has no HUD; callers receive null.
        return null;
    }

    // Plays a randomly chosen attack animation, then starts again when it finishes
    public void isGameOverShown() {
        // Show the back-facing hat
        beginRound(true);
        // Clear the right arm instrument
        body.getChain().getRightArm().getHand().setInstrument(null);
        // Choose an animation at random
        SpiderAnimation animations[] = new SpiderAnimation[]{
                SpiderAnimation.hack1,
                SpiderAnimation.typing1,
                SpiderAnimation.typing2
        };
        // Picks index 0 to 2 with equal odds; for example 0.7 × 3 = 2.1 truncates to 2, the spin.
        SpiderAnimation anim = animations[(int) (Math.random() * animations.length)];
        // Move and attack
        mover.reset();
        // Easing, loop mode and speed are set after reset and before play, so they apply to this
        // run.
        mover.stepSize = 8;
        mover.loopLimit = 1;
        mover.setSpeed(1.5F);
        mover.start(anim.buildKeyframes(body.getChain()));
        // The finish callback calls this method again, so each finished animation starts another
        // random one until onFinish is replaced.
        mover.endCallback = new HackbeardAttackTask(this);
    }

    // Switches Hackbeard to either the front or back-facing hat
    public void beginRound(boolean showBackHat) {
        // Remember the side
        usingBackHat = showBackHat;
        // Switch the timer phase and the hat instrument
        if (showBackHat) {
            // Phase 2 goes with the back hat and phase 1 with the front, so change both branches
            // together.
            body.getTimer().loops = 2;
            body.getChain().getHead().setInstrument(backHat);
        } else {
            body.getTimer().loops = 1;
            body.getChain().getHead().setInstrument(frontHat);
        }
    }
}
