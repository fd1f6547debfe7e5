/*
 * Configures the Fatfuli alien with its own Settings2 values, a smaller coat on the torso and no
 * scaleThresholds call. getHud() builds the same four-loop saxophone sequence, started on the next
 * 64-beat boundary. FatfuliIntro sets paused2 so further getHud() calls return null. FatfuliOutro
 * removes the instrument, clears disabled and returns the alien to hold; it clears paused2 only
 * while plan is unfinished.
 */
package rennetec.monkey.flow.enemy;

import java.util.HashMap;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

// Alien: Fatfuli
public class Fatfuli extends ModeBase {

    public Fatfuli(BaseGame level) {
        super(level);

        body = new rennetec.monkey.pose.Actor();

        Settings2 c = new Settings2();

        c.shape = 1;
        c.colorMode = 1;
        c.baseScale = 0.46f;
        c.damping = 0.96f;
        c.spread = 0.27f;
        c.frames = 0;

        c.gravity = 0.69f;
        c.bounceScale = 1.0f;
        c.minAngle = -0.5f;
        c.midpoint = 0.405f;
        c.startOffset = 247;
        c.arcDegrees = 183;
        c.wobbleAmount = 0.38f;
        c.swayAmount = 1.76f;
        c.twistAmount = -0.29f;
        c.fadeRate = 0.425f;
        c.maxStrength = 0.82f;
        c.friction = 0.39f;
        c.decayRate = 0.72f;
        c.tiltMin = 0.06f;
        c.alphaStart = 0.62f;
        c.alphaStep = 0.042f;
        c.alphaEnd = 0.44f;
        c.lengthStep = 0.046f;
        c.sizeEnd = 0.99f;
        c.sizeStart = 1.18f;
        c.offsetX = -0.5f;
        c.bladeCount = 2;
        c.layerCount = 1;
        c.wind = -5.0f;
        c.windMax = 0.98f;
        c.windMin = 0;
        c.windArc = 360;
        c.sizeRatio = 0.61f;
        c.sizeScale = 1.44f;
        c.loop = true;
        c.tiltMax = 0;
        c.jitterRate = 0.78f;
        c.jitter = 0.8f;
        c.lift = 0;
        c.spinDegrees = 360;
        c.driftX = 0.045f;
        c.driftY = 1;
        c.spinSpeed = 0.0009f;

        body.setSettings(c);

        // Sets the sprite size relative to minSide. With minSide 200, the body draws at 12 units
        // and the standing line sits 12 units above 0.58 of the scaled height.
        this.scale = 0.06f;
        this.name = "Fatfuli";

        BitmapInstrument coat = new BitmapInstrument(Drawables.bankster_coat);
        coat.pose.setScale(0.4f);
        coat.tilt = -0.2f;
        body.getChain().getTorso().setInstrument(coat);

        anchor.primaryGear = DrFlowActor.IDLE_MOTIONS;
        anchor.secondaryGear = DrFlowActor.DANCE_MOTIONS;
    }

    @Override
    public ScheduledAction getHud() {
        if (paused2) return null;

        int elapsed = game.getTiming().getBeatCount();
        // Gives the next 64-beat boundary after the current beat: beat 63 gives 0 + 64 = 64, and
        // beat 64 gives 128. The action therefore never starts on the current beat.
        int rem = ((elapsed / 64) * 64) + 64;

        ProgressTracker script = new ProgressTracker(this);
        script.reset();
        script.loopLimit = 4;
        script.sequence = SpiderAnimation.sax.buildKeyframes(body.getChain());
        script.startCallback = new FatfuliIntro(this);
        script.endCallback = new FatfuliOutro(this);
        script.stepSize = 16;

        ScheduledAction hud = new ScheduledAction(this, script, rem, 64);
        hud.triggers = new HashMap<>();

        return hud;
    }
}
