/*
 * A PoliceMode variant that replaces the inherited actor with one tuned by its own Settings2
 * values and sets a very large negative health. It re-poses the inherited helmet, attaches it to
 * the new head, and selects weapon type 2 so the right hand holds the side weapon. On destruction
 * it hides the helmet, swaps in pink costume items, and leaves by whichever side it is on.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

public class BakaMode extends PoliceMode
{

    public BakaMode(BaseGame game)
    {
        super(game);
        this.name = "Baka";
        this.health = -1000000;
        // The new Actor replaces the parent's body, so every chain access below works on this new
        // chain.
        this.body = new Actor();
        Settings2 settings = new Settings2();
        settings.shape = 0;
        settings.colorMode = 0;
        settings.baseScale = 0.64F;
        settings.damping = 0.54F;
        settings.spread = 0.1F;
        settings.frames = 0;
        settings.gravity = 0.72F;
        settings.bounceScale = 1.0F;
        settings.minAngle = 0.28F;
        settings.midpoint = 0.5F;
        settings.startOffset = 0.0F;
        settings.arcDegrees = 360.0F;
        settings.wobbleAmount = 0.84F;
        settings.swayAmount = 0.96F;
        settings.twistAmount = 0.0F;
        settings.fadeRate = 0.17F;
        settings.maxStrength = 0.96F;
        settings.friction = 0.27F;
        settings.decayRate = 1.04F;
        settings.tiltMin = 0.0F;
        settings.alphaStart = 0.9F;
        settings.alphaStep = 0.1F;
        settings.alphaEnd = 0.62F;
        settings.lengthStep = 0.08F;
        settings.sizeEnd = 2.0F;
        settings.sizeStart = 1.0F;
        settings.offsetX = 0.38F;
        settings.bladeCount = 3;
        settings.layerCount = 1;
        settings.wind = 0.0F;
        settings.windMax = 1.0F;
        settings.windMin = 0.0F;
        settings.windArc = 360.0F;
        settings.sizeRatio = 0.5F;
        settings.sizeScale = 1.0F;
        settings.loop = true;
        settings.tiltMax = 0.0F;
        settings.jitterRate = 0.0F;
        settings.jitter = 0.0F;
        settings.lift = 0.0F;
        settings.spinDegrees = 360.0F;
        settings.driftX = 0.015F;
        settings.driftY = 0.85F;
        settings.spinSpeed = 0.0011F;
        // Every value is set before setSettings, so the actor gets the complete configuration at
        // once.
        this.body.setSettings(settings);
        this.scale = 0.034F;
        this.multiplier = 2.0F;
        // With no attack frames, onStunned skips its burst branch. Two hits end this mode.
        this.attackFrames = 0;
        this.hitLimit = 2;
        // A scale of -1.27, against the parent's -0.47, enlarges the helmet. Because the body was
        // replaced, the helmet is attached to the new head just below.
        this.motion.pose.setScale(-1.27F);
        this.motion.pose.setRotation(270.0F);
        this.motion.setOffset(1.6F, 2.3F);
        this.body.getChain().getHead().setInstrument(this.motion);
        // Type 2 sets attackMode and puts sideWeapon in the right hand. It must run after the body
        // is replaced so the weapon lands on the new chain.
        this.setWeaponType(2);
    }

    @Override
    public ScheduledAction getHud()
    {
        return null;
    }

    @Override
    public void onDestroyed()
    {
        // PoliceMode.onDestroyed moves the helmet away by offset and increments copsStunned. This
        // version hides the helmet instead and does not touch the counter.
        this.motion.visible = false;
        this.body.getChain().getRightArm().getHand().setInstrument(null);
        // The particle burst is placed at the chain's tail point.
        ParticleSystem particles = new ParticleSystem(this.body.getChain().tailPoint.x, this.body.getChain().tailPoint.y, 0.0F, 42, 1.0F, 1000.0F);
        SpriteManager.instance.add(particles);
        this.body.getChain().getTorso().setInstrument(Instrument.create("PINK_SKIRT"));
        this.body.getChain().getLeftArm().getHand().setInstrument(Instrument.create("PINK_POMPOMS"));
        this.body.getChain().getRightArm().getHand().setInstrument(Instrument.create("PINK_POMPOMS"));
        // The scale calls reach the pompom instruments attached just above, so they must come
        // after setInstrument.
        this.body.getChain().getLeftArm().getHand().getAttached().pose.setScale(0.4F);
        this.body.getChain().getRightArm().getHand().getAttached().pose.setScale(0.4F);

        // Negative x leaves through setStateDisplaced; any other x leaves through exitRight.
        if (this.x < 0.0F)
        {
            this.setStateDisplaced();
        }
        else
        {
            this.exitRight();
        }
    }
}
