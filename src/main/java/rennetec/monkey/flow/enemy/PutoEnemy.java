package rennetec.monkey.flow.enemy;

import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.monkey.pose.Instrument;

/**
 * Enemy named "Puto". It has Pica's body with 0.35 legs and scale 0.1, carries the motion
 * instrument on its head and gets weapon type 1 or 2.
 */
public class PutoEnemy extends PoliceMode {
    public PutoEnemy(rennetec.monkey.flow.game.BaseGame paramBaseGame) {
        super(paramBaseGame);
        this.name = "Puto";
        // Because damage() adds upwards, this enemy survives until more than 1000000 total damage
        // has been added.
        this.health = -1000000;
        this.actor = new rennetec.monkey.pose.Actor();
        this.multiplier = 0.7F;
        // Set after super(), so these values replace whatever the superclass constructors
        // assigned.
        this.chaseScale = 3.0F;
        this.attackFrames = 4;
        this.hitLimit = 3;
        rennetec.monkey.pose.Settings2 localSettings2 = new rennetec.monkey.pose.Settings2();
        localSettings2.bodyScale = 0.5F;
        localSettings2.bodyWidth = 0.9F;
        localSettings2.earType = 1;
        localSettings2.earSize = 0.16F;
        localSettings2.earRatio = 2.45F;
        localSettings2.earOffset = -0.5F;
        localSettings2.headSize = 0.365F;
        localSettings2.hueStart = 37;
        localSettings2.hueEnd = 360.0F;
        localSettings2.saturation = 0.0F;
        localSettings2.brightness = 2.0F;
        localSettings2.eyeOffset = -0.5F;
        localSettings2.eyeSize = 0.475F;
        localSettings2.pupilSize = 0.94F;
        localSettings2.mouthWidth = 0.0F;
        localSettings2.mouthCurve = 1.0F;
        localSettings2.noseSize = 0.0F;
        localSettings2.armLength = 0.38F;
        localSettings2.armWidth = 0.056F;
        localSettings2.legLength = 0.35F;
        localSettings2.legWidth = 0.036F;
        localSettings2.tailLength = 1.32F;
        localSettings2.tailCurl = 1.4F;
        localSettings2.tailOffset = 0.08F;
        localSettings2.handType = 1;
        localSettings2.footType = 1;
        localSettings2.bellyOffset = 0.0F;
        localSettings2.furLength = 0.235F;
        localSettings2.furDensity = 1.0F;
        localSettings2.furCurl = 0.85F;
        localSettings2.furHueStart = 0.0F;
        localSettings2.furHueEnd = 360.0F;
        localSettings2.stripeWidth = 0.05F;
        localSettings2.stripeSpacing = 0.79F;
        localSettings2.stripeNoise = 0.00205F;
        this.actor.applySettings(localSettings2);
        this.scale = 0.1F;
        this.motion.transform.setScale(-0.47F);
        this.motion.transform.setRotation(130.0F);
        this.motion.setSize(1.6F, 2.3F);
        // The motion transform and size are set before it is attached to the head.
        this.actor.getChain().getHead().attach(this.motion);
        // About one enemy in three gets weapon type 2. All others get type 1.
        if ((int) (Math.random() * 9999999.0D) % 3 == 0)
            setWeaponType(2);
        else
            setWeaponType(1);
    }

    @Override
    public rennetec.monkey.flow.enemy.ScheduledAction createAction() {
        return null;
    }

    @Override
    public void onDestroyed() {
        this.motion.visible = false;
        // The right hand is emptied before the pompoms are attached below.
        this.actor.getChain().getRightArm().getHand().attach(null);
        ParticleSystem localParticleSystem = new ParticleSystem(this.actor.getChain().origin.x, this.actor.getChain().origin.y, 0.0F, 42, 1.0F, 1000.0F);
        SpriteManager.instance.add(localParticleSystem);
        this.actor.getChain().getBody().attach(Instrument.create("PINK_SKIRT"));
        this.actor.getChain().getLeftArm().getHand().attach(Instrument.create("PINK_POMPOMS"));
        this.actor.getChain().getRightArm().getHand().attach(Instrument.create("PINK_POMPOMS"));
        // getAttachment() is read after the attach calls, so the 0.4 scale applies to the new
        // pompoms.
        this.actor.getChain().getLeftArm().getHand().getAttachment().transform.setScale(0.4F);
        this.actor.getChain().getRightArm().getHand().getAttachment().transform.setScale(0.4F);
        // An enemy past the left edge walks right. Any other walks left.
        if (this.x < 0.0F) walkRight();
        else walkLeft();
    }
}
