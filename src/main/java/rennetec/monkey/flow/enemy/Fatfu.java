/*
 * Configures the Fatfu alien. The constructor builds an articulated body, fills a Settings2 with
 * fixed values, puts a coat bitmap on the torso and picks its motion sets. getHud() schedules a
 * four-loop saxophone keyframe sequence on the next 64-beat boundary. Its start callback
 * FatfuIntro mounts the instrument and sets paused2, so later getHud() calls return null.
 * OutroTask clears paused2 again only while plan is unfinished.
 */
package rennetec.monkey.flow.enemy;

import java.util.HashMap;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

// Alien: Fatfu
public class Fatfu extends ModeBase {

    public Fatfu(BaseGame level) {
        super(level);

        body = new rennetec.monkey.pose.Actor();

        Settings2 config = new Settings2();

        config.shape = 0;
        config.colorMode = 0;
        config.baseScale = 0.28f;
        config.damping = 1.32f;
        config.spread = 0.1f;
        config.frames = 0;
        config.gravity = 0.69f;
        config.bounceScale = 1.0f;
        config.minAngle = -0.04f;
        config.midpoint = 0.405f;
        config.startOffset = 87;
        config.arcDegrees = 183;
        config.wobbleAmount = 1.58f;
        config.swayAmount = 0.78f;
        config.twistAmount = -0.29f;
        config.fadeRate = 0.26f;
        config.maxStrength = 0.8f;
        config.friction = 0.66f;
        config.decayRate = 0.72f;
        config.tiltMin = 0.35f;
        config.alphaStart = 0.62f;
        config.alphaStep = 0.116f;
        config.alphaEnd = 0.54f;
        config.lengthStep = 0.084f;
        config.sizeEnd = 1;
        config.sizeStart = 1.18f;
        config.offsetX = 0;
        config.bladeCount = 1;
        config.layerCount = 1;
        config.wind = 0;
        config.windMax = 0.98f;
        config.windMin = 0;
        config.windArc = 360;
        config.sizeRatio = 0.61f;
        config.sizeScale = 1.44f;
        config.loop = true;
        config.tiltMax = 0.235f;
        config.jitterRate = 0.78f;
        config.jitter = 0.8f;
        config.lift = 0;
        config.spinDegrees = 360;
        config.driftX = 0;
        config.driftY = 1;
        config.spinSpeed = 0.0027f;

        body.setSettings(config);

        // Overrides the 0.05 default. AbstractAlien uses scale for the drawn size (minSide *
        // scale), the standing line and the right off-screen bound w * (1 + scale). With minSide
        // 200, Fatfu draws at 14 units and counts as off-screen past 1.07 w.
        this.scale = 0.07f;
        this.name = "Fatfu";

        BitmapInstrument coat = new BitmapInstrument(Drawables.bankster_coat);
        coat.pose.setScale(0.44f);
        coat.tilt = -0.2f;
        body.getChain().getTorso().setInstrument(coat);

        // anchor starts as the shared MonsterTemplate.BASE reference, so these writes reach any
        // alien still holding that same reference.
        this.anchor.primaryGear = DrFlowActor.IDLE_MOTIONS;
        this.anchor.secondaryGear = DrFlowActor.DANCE_MOTIONS;
        scaleThresholds(2.0f);
    }

    @Override
    public ScheduledAction getHud() {
        if (paused2) return null;

        int start = this.game.getTiming().getBeatCount();
        // Rounds the beat count down to a multiple of 64 and adds 64, giving the next boundary
        // strictly after it. Beat 130 gives 128 + 64 = 192, and beat 128 also gives 192.
        int fi = ((start / 64) * 64) + 64;

        ProgressTracker animation = new ProgressTracker(this);
        animation.reset();
        animation.loopLimit = 4;
        animation.sequence = SpiderAnimation.sax.buildKeyframes(body.getChain());
        animation.startCallback = new FatfuIntro(this);
        animation.endCallback = new OutroTask(this);
        animation.stepSize = 16;

        ScheduledAction hud = new ScheduledAction(this, animation, fi, 64);
        hud.triggers = new HashMap<>();

        return hud;
    }
}
