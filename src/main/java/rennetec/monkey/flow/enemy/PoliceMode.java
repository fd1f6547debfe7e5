package rennetec.monkey.flow.enemy;

import android.graphics.Color;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.effects.Gee;
import rennetec.monkey.flow.effects.Panel;
import rennetec.monkey.flow.effects.RingBurst;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Helmet;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.RectBarDrawer;
import rennetec.monkey.pose.SegmentChain;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.scene.texture.ParticleTexture;

/**
 * Enemy with a helmet, a baton and a side weapon. When beaten, it turns into a cheerleader and
 * leaves.
 */
public abstract class PoliceMode extends TargetingEnemy
{
    protected Helmet motion = new Helmet(0.0F, 210.0F, 2.0F);
    protected BitmapInstrument baton;
    protected RectBarDrawer sideWeapon;

    public PoliceMode(BaseGame game)
    {
        super(game);
        this.motion.pose.setScale(-0.47f);
        this.motion.pose.setRotation(130.0f);
        this.motion.setSize(1.6f, 2.3f);
        // Created once, and setWeaponType hands out this same instance.
        this.baton = (BitmapInstrument) Instrument.create("POLICE_BATON");
        this.sideWeapon = new RectBarDrawer();
        // Random hue from 0 up to 40 degrees, at full saturation and value.
        this.color = Color.HSVToColor(new float[] {(float) (Math.random() * 40.0D), 1.0F, 1.0F});
    }

    @Override
    public void isGameOverShown()
    {
        // Moves the helmet off the head instead of hiding it.
        this.motion.offsetX = 300.0F;
        this.motion.offsetY = 260.0F;
        this.body.getChain().getRightArm().getHand().setItem(null);
        ParticleSystem particles = new ParticleSystem(this.body.getChain().burstPoint.x, this.body.getChain().burstPoint.y, 0.0F, 42, 1.0F, 1000.0F);
        SpriteManager.instance.add(particles);
        this.body.getChain().getTorso().setItem(Instrument.create("PINK_SKIRT"));
        this.body.getChain().getLeftArm().getHand().setItem(Instrument.create("PINK_POMPOMS"));
        this.body.getChain().getRightArm().getHand().setItem(Instrument.create("PINK_POMPOMS"));
        this.body.getChain().getLeftArm().getHand().getItem().pose.setScale(0.4F);
        this.body.getChain().getRightArm().getHand().getItem().pose.setScale(0.4F);

        if (this.posX < 0.0F)
        {
            this.exitLeft();
        }
        else
        {
            this.exitRight();
        }

        // Counted here. onHitTarget counts its own kills separately.
        this.level2.stats.round.kills++;
    }

    @Override
    public void onAttackBegin()
    {
        // Mode 3 plays the frozen attack at step 8. Other modes play the normal attack at step 4.
        if (this.attackMode == 3)
        {
            this.mover.reset();
            this.mover.stepSize = 8;
            this.mover.start(SpiderAnimation.ATTACK_FROZEN.buildFor(this.body.getChain()));
        }
        else
        {
            this.mover.reset();
            this.mover.stepSize = 4;
            this.mover.start(SpiderAnimation.ATTACK.buildFor(this.body.getChain()));
        }
    }

    @Override
    public void onAttackEnd()
    {
        // Plays once on the 1000 ms timer without ping-pong. The hit sound runs on its own thread
        // so it does not hold up this call.
        this.mover.reset();
        this.mover.loopLimit = 1;
        this.mover.progressMode = 1;
        this.mover.duration = 1000;
        SpiderAnimation move = SpiderAnimation.ATTACK_END;
        SegmentChain sequence = move.buildFor(this.body.getChain());
        this.mover.start(sequence);
        Thread soundThread = new Thread(new HitSoundTask(this));
        soundThread.start();
    }

    @Override
    public void onRetreatBegin()
    {
        this.mover.reset();
        this.mover.stepSize = 8;
        this.mover.setSpeed(0.0F);
        // Speed 0 keeps segment speeds, and the negative scale walks the alien back mirrored.
        this.mover.scale = -0.5F;
        SpiderAnimation move = SpiderAnimation.WALK;
        SegmentChain sequence = move.buildFor(this.body.getChain());
        this.mover.start(sequence);
    }

    /**
     * Three cases. With attack frames left, it uses one, bursts, sets a cooldown 32 beats ahead
     * and resets hitCount to 1, then falls through to the normal hit. At maxHits it makes smoke, a
     * flash and a ring burst, kills and returns. Otherwise it pushes back and bursts.
     */
    @Override
    public void onHitTarget()
    {
        int emitted = 0;

        if (this.attackFrames > 0)
        {
            --this.attackFrames;
            Gee.burstAt(this, 1, 0.0F, false);
            this.cooldownEnd = this.level2.getTiming().getBeatCount() + 32;
            this.hitCount = 1;
        }
        else if (this.hitCount >= this.maxHits)
        {
            ParticleTexture smokeTexture = new ParticleTexture(Gee.loadSmokeBitmap());
            float panelWidth = this.scale * this.level2.width;
            Panel smoke = new Panel(panelWidth, this.scale * this.level2.height);
            float attachX = smoke.getWidth() * 0.5F;
            float attachY = this.body.getChain().anchorPoint.y - this.posY;
            smoke.attach(this, attachX, attachY);
            smoke.setTexture(smokeTexture);
            smoke.setParticleLifetime(2000);
            smoke.setVelocityX(-5.0F);
            smoke.setVelocityY(-5.0F);
            smoke.setVelocityRange(10.0F);
            smoke.setLifetimeRange(1000);
            smoke.setGrowth(3.0F);
            smoke.setDuration(4000L);
            float spawnWidth = 0.05F * this.level2.width;
            smoke.setSpawnWidth(spawnWidth);
            float spawnHeight = 0.05F * this.level2.width;
            smoke.setSpawnHeight(spawnHeight);
            smoke.setAlpha(0.5F);
            smoke.setFading(true);

            // Ten particles are emitted before start so the smoke shows at once.
            while (emitted < 10)
            {
                smoke.emit();
                ++emitted;
            }

            smoke.start();
            SpriteManager.instance.add(smoke);
            ScreenFlash flash = new ScreenFlash();
            SpriteManager.instance.add(flash);
            RingBurst ring = new RingBurst(panelWidth, 300, 0.0F, 3);
            ring.posX = this.body.getChain().ringPoint.x;
            ring.posY = this.body.getChain().ringPoint.y;
            SpriteManager.instance.add(ring);
            this.kill();
            this.level2.stats.round.kills++;
            return;
        }

        float hits = (float) this.hitCount;

        // Caps the burst at 9 particles. hitCount 2 gives 6.
        if (hits > 3.0F)
        {
            hits = 3.0F;
        }

        this.applyImpulse(1.0F);
        int burstCount = (int) (hits * 3.0F);
        Gee.burst(this, burstCount);
    }

    @Override
    public void onHitReset()
    {
    }

    public Helmet getMotion()
    {
        return this.motion;
    }

    @Override
    public void recycle2()
    {
        // After this, getMotion returns null.
        super.recycle2();
        this.body.updateSegments();
        this.motion = null;
        this.baton = null;
        this.sideWeapon = null;
    }

    @Override
    public void finishRound()
    {
        super.finishRound();
    }

    /**
     * 1 holds the baton and 2 the side weapon. Any other value only sets attackMode and leaves the
     * hand as it is.
     */
    public void setWeaponType(int type)
    {
        this.attackMode = type;

        if (type == 1)
        {
            this.body.getChain().getRightArm().getHand().setItem(this.baton);
        }
        else if (type == 2)
        {
            this.body.getChain().getRightArm().getHand().setItem(this.sideWeapon);
        }
    }

    @Override
    public void showGameOver()
    {
        super.showGameOver();
    }
}
