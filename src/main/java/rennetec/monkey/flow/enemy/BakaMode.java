package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

/**
 * Police variant that wears a larger helmet on its head, carries the side weapon and has no HUD
 * action.
 */
public class BakaMode extends PoliceMode
{

    public BakaMode(BaseGame game)
    {
        super(game);
        this.name = "Baka";
        // Far below the -10000 mark in ModeBase.addSprite, so a hit with non-negative chaseScale
        // takes the beaten branch at once. It also never exceeds tier5Threshold in timeUp.
        this.health = -1000000;
        this.body = new Actor();
        Settings2 settings = new Settings2();
        settings.shape = 0;
        settings.kindA = 0;
        settings.startAngle = 0.64F;
        settings.fillStyle = 0.54F;
        settings.taper = 0.1F;
        settings.strokeWidth = 0;
        settings.offsetX = 0.72F;
        settings.endAngleDeg = 1.0F;
        settings.wobbleRate = 0.28F;
        settings.baseAngle = 0.5F;
        settings.pulseRate = 0.0F;
        settings.pulseRange = 360.0F;
        settings.amplitude = 0.84F;
        settings.wave = 0.96F;
        settings.twistAmount = 0.0F;
        settings.pulseSpeed = 0.17F;
        settings.fadeInDuration = 0.96F;
        settings.maxStrength = 0.27F;
        settings.decayRate = 1.04F;
        settings.swayRate = 0.0F;
        settings.swayRange = 0.9F;
        settings.swayOffset = 0.1F;
        settings.swayCenter = 0.62F;
        settings.gap = 0.08F;
        settings.width = 2.0F;
        settings.height = 1.0F;
        settings.petalCount = 0.38F;
        settings.petalGap = 3;
        settings.width2 = 1;
        settings.kindB = 0.0F;
        settings.intensity = 1.0F;
        settings.hueFrom = 0.0F;
        settings.hueTo = 360.0F;
        settings.ratio = 0.5F;
        settings.kindC = 1.0F;
        settings.loop = true;
        settings.lineWidth = 0.0F;
        settings.lineSpacing = 0.0F;
        settings.accent = 0.0F;
        settings.gravity = 0.0F;
        settings.velocity = 360.0F;
        settings.jitter = 0.015F;
        settings.clockwise = 0.85F;
        settings.driftRate = 0.0011F;
        this.body.setSettings(settings);
        this.scale = 0.034F;
        // Doubles the factor from ProgressTracker.computeSpeedFactor.
        this.multiplier = 2.0F;
        // With no attack frames, onHitTarget skips its burst branch. Two hits end this mode.
        this.attackFrames = 0;
        this.maxHits = 2;
        this.motion.pose.setScale(-1.27F);
        this.motion.pose.setRotation(270.0F);
        this.motion.setSize(1.6F, 2.3F);
        // The helmet moves to the head, and setWeaponType then fills the right hand.
        this.body.getChain().getHead().setItem(this.motion);
        this.setWeaponType(2);
    }

    @Override
    public ScheduledAction getHud()
    {
        return null;
    }

    /**
     * Unlike the police version, this hides the helmet and does not add to the round's kill count.
     */
    @Override
    public void isGameOverShown()
    {
        this.motion.visible = false;
        this.body.getChain().getRightArm().getHand().setItem(null);
        ParticleSystem particles = new ParticleSystem(this.body.getChain().burstPoint.x, this.body.getChain().burstPoint.y, 0.0F, 42, 1.0F, 1000.0F);
        SpriteManager.instance.add(particles);
        this.body.getChain().getTorso().setItem(Instrument.create("PINK_SKIRT"));
        this.body.getChain().getLeftArm().getHand().setItem(Instrument.create("PINK_POMPOMS"));
        this.body.getChain().getRightArm().getHand().setItem(Instrument.create("PINK_POMPOMS"));
        this.body.getChain().getLeftArm().getHand().getItem().pose.setScale(0.4F);
        this.body.getChain().getRightArm().getHand().getItem().pose.setScale(0.4F);

        // Leaves toward the side of the screen it stands on.
        if (this.posX < 0.0F)
        {
            this.exitLeft();
        }
        else
        {
            this.exitRight();
        }
    }
}
