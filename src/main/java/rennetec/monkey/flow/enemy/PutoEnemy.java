/*
 * Sets up the Puto enemy, a PoliceMode with the Pica body profile except for alphaEnd, a motion
 * instrument on its head and a weapon type drawn at random. On destruction it hides that
 * instrument, bursts particles at the chain's tail point, and redresses the body in skirt and
 * pompom instruments. It then sets a motion speed whose sign depends on which side of x = 0 it
 * stands.
 */
package rennetec.monkey.flow.enemy;

import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.monkey.pose.Instrument;

public class PutoEnemy extends PoliceMode {
    public PutoEnemy(rennetec.monkey.flow.game.BaseGame game) {
        super(game);
        this.name = "Puto";
        // Under the rule in TargetingEnemy.onDamage, which adds positive damage to health and
        // destroys once health exceeds 0, a start of -1000000 takes over a million points.
        this.health = -1000000;
        this.body = new rennetec.monkey.pose.Actor();
        this.multiplier = 0.7F;
        this.chaseScale = 3.0F;
        this.attackFrames = 4;
        this.hitLimit = 3;
        rennetec.monkey.pose.Settings2 localSettings2 = new rennetec.monkey.pose.Settings2();
        localSettings2.baseScale = 0.5F;
        localSettings2.damping = 0.9F;
        localSettings2.frames = 1;
        localSettings2.gravity = 0.16F;
        localSettings2.bounceScale = 2.45F;
        localSettings2.minAngle = -0.5F;
        localSettings2.midpoint = 0.365F;
        localSettings2.startOffset = 37;
        localSettings2.arcDegrees = 360.0F;
        localSettings2.wobbleAmount = 0.0F;
        localSettings2.swayAmount = 2.0F;
        localSettings2.twistAmount = -0.5F;
        localSettings2.fadeRate = 0.475F;
        localSettings2.maxStrength = 0.94F;
        localSettings2.friction = 0.0F;
        localSettings2.decayRate = 1.0F;
        localSettings2.tiltMin = 0.0F;
        localSettings2.alphaStart = 0.38F;
        localSettings2.alphaStep = 0.056F;
        localSettings2.alphaEnd = 0.35F;
        localSettings2.lengthStep = 0.036F;
        localSettings2.sizeEnd = 1.32F;
        localSettings2.sizeStart = 1.4F;
        localSettings2.offsetX = 0.08F;
        localSettings2.bladeCount = 1;
        localSettings2.layerCount = 1;
        localSettings2.wind = 0.0F;
        localSettings2.tiltMax = 0.235F;
        localSettings2.jitterRate = 1.0F;
        localSettings2.jitter = 0.85F;
        localSettings2.lift = 0.0F;
        localSettings2.spinDegrees = 360.0F;
        localSettings2.driftX = 0.05F;
        localSettings2.driftY = 0.79F;
        localSettings2.spinSpeed = 0.00205F;
        this.body.setSettings(localSettings2);
        this.scale = 0.1F;
        this.motion.pose.setScale(-0.47F);
        this.motion.pose.setRotation(130.0F);
        this.motion.setOffset(1.6F, 2.3F);
        this.body.getChain().getHead().setInstrument(this.motion);
        // The product lies in 0..9999998, which is 9999999 values, a multiple of 3, so each
        // remainder is about equally likely and about one enemy in three gets weapon type 2; for
        // example 4 gives remainder 1 and type 1.
        if ((int) (Math.random() * 9999999.0D) % 3 == 0)
            setWeaponType(2);
        else
            setWeaponType(1);
    }

    /**
     * Returns null: no HUD ScheduledAction.
     */
    @Override
    public rennetec.monkey.flow.enemy.ScheduledAction getHud() {
        return null;
    }

    @Override
    public void onDestroyed() {
        this.motion.visible = false;
        this.body.getChain().getRightArm().getHand().setInstrument(null);
        ParticleSystem particles = new ParticleSystem(this.body.getChain().tailPoint.x, this.body.getChain().tailPoint.y, 0.0F, 42, 1.0F, 1000.0F);
        SpriteManager.instance.add(particles);
        this.body.getChain().getTorso().setInstrument(Instrument.create("PINK_SKIRT"));
        this.body.getChain().getLeftArm().getHand().setInstrument(Instrument.create("PINK_POMPOMS"));
        this.body.getChain().getRightArm().getHand().setInstrument(Instrument.create("PINK_POMPOMS"));
        this.body.getChain().getLeftArm().getHand().getAttached().pose.setScale(0.4F);
        this.body.getChain().getRightArm().getHand().getAttached().pose.setScale(0.4F);
        // The speed sign depends on the side: an enemy at negative x gets +1.0, any other gets
        // -1.0.
        if (this.x < 0.0F) setMotionSpeed(1.0F);
        else setMotionSpeed(-1.0F);
    }
}
