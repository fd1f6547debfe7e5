/*
 * Defines the Nora enemy and its spear sequence. The constructor builds the Actor body, masks the
 * head and sets scale, name and color. isGameOverShown arms the right hand with a spear, and
 * beginSpecialAttack locks the enemy and plays spearguard with a NoraSpearTask start callback.
 * triggerBurst plays a ground-hit animation, sends out two spark emitters, backdrop color shifts
 * and starfield bursts, then starts a StarfieldFadeTask thread. Both animation methods reset the
 * shared inherited mover before configuring it.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.RectF;

import rennetec.scene.SpriteManager;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.SparkEmitter;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.intro.PlanetLevel;

public class NoraEnemy extends ModeBase {
    public NoraEnemy(BaseGame game) {
        super(game);

        // Create the body
        body = new Actor();
        // bladeCount and layerCount are both 0 here, and no other enemy's Settings2 does this.
        Settings2 s = new Settings2();
        {
            s.shape            = 0;
            s.colorMode        = 0;
            s.baseScale        = 0.82f;
            s.damping          = 0.60f;
            s.spread           = 0.10f;
            s.frames           = 0;
            s.gravity          = 0.43f;
            s.bounceScale      = 1.00f;
            s.minAngle         = 0.03f;
            s.midpoint         = 0.5f;
            s.startOffset      = 0.00f;
            s.arcDegrees       = 360.00f;
            s.wobbleAmount     = 0.70f;
            s.swayAmount       = 0.70f;
            s.twistAmount      = 0.00f;
            s.fadeRate         = 0.15f;
            s.maxStrength      = 1f;
            s.friction         = 0.24f;
            s.decayRate        = 1.04f;
            s.tiltMin          = 0.00f;
            s.alphaStart       = 1.00f;
            s.alphaStep        = 0.050f;
            s.alphaEnd         = 0.76f;
            s.lengthStep       = 0.034f;
            s.sizeEnd          = 1.0f;
            s.sizeStart        = 1.0f;
            s.offsetX          = 0.00f;
            s.bladeCount       = 0;
            s.layerCount       = 0;
            s.wind             = 0.00f;
            s.windMax        = 1.00f;
            s.windMin          = 0;
            s.windArc          = 360.00f;
            s.sizeRatio        = 0.5f;
            s.sizeScale        = 1.0f;
            s.loop             = true;
            s.tiltMax          = 0.0f;
            s.jitterRate       = 0.0f;
            s.jitter           = 0.0f;
            s.lift             = 0.00f;
            s.spinDegrees     = 360.00f;
            s.driftX           = 0.085f;
            s.driftY           = 0.75f;
            s.spinSpeed        = 0.00075f;
        }
        body.setSettings(s);

        this.scale = 0.06f;
        this.name = "Nora";

        // Ninja mask
        BitmapInstrument maskItem = new BitmapInstrument(Drawables.mask);
        maskItem.pose.setRotation(180);
        maskItem.pose.setScale(1.2f);
        maskItem.tilt = -0.58f;
        body.getChain().getHead().setInstrument(maskItem);
        this.color = 0xFFAA66FF;
    }

    // Gets the HUD for this enemy
    @Override
    public ScheduledAction getHud() {
        return null;
    }

    // Puts the spear in the right hand
    public void isGameOverShown() {
        // Show the spear
        BitmapInstrument spearInstrument = new BitmapInstrument(Drawables.spear);
        spearInstrument.pose.setScale(1.4f);
        body.getChain().getRightArm().getHand().setInstrument(spearInstrument);
    }

    // Plays the stalking animation and locks the enemy
    public void beginSpecialAttack() {
        mover.reset();
        mover.pingPong = true;
        mover.stepSize = 8;
        mover.loopLimit = 1;
        mover.progressMode = 1;
        mover.duration = 200;
        // The callback and the lock are set before start, so both are in place once the spearguard
        // keyframes begin. Nothing in this class sets locked back to false.
        mover.startCallback = new NoraSpearTask(this);
        locked = true;
        mover.start(SpiderAnimation.spearguard.buildKeyframes(body.getChain()));
    }

    // Plays the burst animation, emits two spark bursts and shifts the backdrop and starfield colors
    public void triggerBurst(final PlanetLevel planet) {
        // The mover setup matches beginSpecialAttack, except that duration is 150 instead of 200
        // and there is no start callback or lock.
        mover.reset();
        mover.pingPong = true;
        mover.stepSize = 8;
        mover.loopLimit = 1;
        mover.progressMode = 1;
        mover.duration = 150;
        mover.start(SpiderAnimation.spearHitGround2.buildKeyframes(body.getChain()));
        {
            // The two blocks build near-identical emitters. They differ only in saturation (0.7
            // here, 0 in the second), in which backdrop channel is shifted, and in how far the
            // starfield velocity drops.
            SparkEmitter spark = new SparkEmitter(3, 800);
            spark.minAngle = 2.5132742f;
            spark.maxAngle = 3.5499997f;
            spark.x = x;
            spark.y = body.getChain().tailPoint.y + 0.05f * game.height;
            spark.followCenter = true;
            spark.radius = 1.4f * game.width;
            spark.setTimeline(16, 0, 4, 8, 12);
            spark.baseRadialSpeed = spark.radius * 0.3f;
            spark.radialSpeedJitter = 1.0f;
            spark.baseAngularSpeed = 0.01f;
            spark.angularSpeedJitter = 0.5f;
            // resetSparks runs before the angle is assigned, and the angle is drawn from 180 up to
            // but not including 360.
            spark.resetSparks();
            spark.angle = (float) (Math.random() * 180.0 + 180.0);
            spark.saturation = 0.7f;
            spark.arcMode = true;
            spark.alphaScale = 0.50f;
            // Sparks are clipped to the full width and the top 58% of the height, so with a height
            // of 800 the clip ends at y 464.
            spark.clipBounds = new RectF(0, 0, game.width, 0.58f * game.height);
            SpriteManager.instance.add(spark);
            // The change is the spark angle minus channel 0's base hue. For example, angle 270
            // against hue 200 gives 70, while angle 190 against hue 300 gives -110, so the change
            // can be negative.
            final float change = (spark.angle - planet.backdrop.channels[0].base.hsv[0]) * 1.0f;
            planet.backdrop.channels[1].shifts.add(new ColorShift(new float[] {change, 1.0f, 0.50f * 1.0f}, 500L));
            // The burst uses its own random value from 180 to 360, drawn independently of
            // spark.angle.
            GameActivity.instance.getGame().getStarfield().burst(1.0f, new float[] { (float) (Math.random() * 180.0 + 180.0) });
            // The velocity is read and written back 20 lower. Together with the second block's
            // 120, each call lowers it by 140 in total.
            GameActivity.instance.getGame().getStarfield().setVelocityX(GameActivity.instance.getGame().getStarfield().getVelocityX() - 20.0f);
        }
        {
            SparkEmitter spark = new SparkEmitter(3, 800);
            spark.minAngle = 2.5132742f;
            spark.maxAngle = 3.5499997f;
            spark.x = x;
            spark.y = body.getChain().tailPoint.y + 0.05f * game.height;
            spark.followCenter = true;
            spark.radius = 1.4f * game.width;
            spark.setTimeline(16, 0, 4, 8, 12);
            spark.baseRadialSpeed = spark.radius * 0.3f;
            spark.radialSpeedJitter = 1.0f;
            spark.baseAngularSpeed = 0.01f;
            spark.angularSpeedJitter = 0.5f;
            spark.resetSparks();
            spark.angle = (float) (Math.random() * 180.0 + 180.0);
            spark.saturation = 0.0f;
            spark.arcMode = true;
            spark.alphaScale = 0.50f;
            spark.clipBounds = new RectF(0, 0, game.width, 0.58f * game.height);
            SpriteManager.instance.add(spark);
            final float change = (spark.angle - planet.backdrop.channels[0].base.hsv[0]) * 1.0f;
            // Unlike the first block, this shift targets channel 0, the same channel whose base
            // hue the change was measured against.
            planet.backdrop.channels[0].shifts.add(new ColorShift(new float[] {change, 1.0f, 1.0f * 0.50f}, 500L));
            GameActivity.instance.getGame().getStarfield().burst(1.0f, new float[] { (float) (Math.random() * 180.0 + 180.0) });
            GameActivity.instance.getGame().getStarfield().setVelocityX(GameActivity.instance.getGame().getStarfield().getVelocityX() - 120.0f);
        }

        // StarfieldFadeTask runs on a separate new thread, so triggerBurst returns without waiting
        // for it.
        new Thread(new StarfieldFadeTask(this)).start();
    }

    @Override
    public void adjustHealth(int delta) {
        // This passes delta to ModeBase unchanged, and Nora adds no health handling of its own.
        super.adjustHealth(delta);
    }
}
