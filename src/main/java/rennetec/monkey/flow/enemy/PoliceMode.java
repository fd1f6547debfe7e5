/*
 * Abstract police enemy built on TargetingEnemy. It owns a helmet, a baton and a side weapon.
 * setWeaponType sets attackMode and picks what the right hand holds, which in turn picks the spray
 * or hit animation in onAttackStart. onStunned either spends an attack frame, or, once hitCount
 * reaches hitLimit, plays a smoke, flash and ring effect and kills the enemy, or otherwise knocks
 * it back with a smoke burst sized by hitCount. onDestroyed swaps the weapons for pink costume
 * items and sends the enemy off one side.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.Color;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.effects.SmokeBurst;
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
import rennetec.scene.particles.ParticleTexture;

public abstract class PoliceMode extends TargetingEnemy
{
    /**
     * Not attached to the chain here; subclasses re-pose it and attach it, as BakaMode does.
     */
    protected Helmet motion = new Helmet(0.0F, 210.0F, 2.0F);
    protected BitmapInstrument baton;
    protected RectBarDrawer sideWeapon;

    public PoliceMode(BaseGame game)
    {
        super(game);
        this.motion.pose.setScale(-0.47f);
        this.motion.pose.setRotation(130.0f);
        this.motion.setOffset(1.6f, 2.3f);
        this.baton = (BitmapInstrument) Instrument.create("POLICE_BATON");
        this.sideWeapon = new RectBarDrawer();
        // The hue is random in [0, 40) degrees at full saturation and value, a red-to-orange
        // range.
        this.color = Color.HSVToColor(new float[] {(float) (Math.random() * 40.0D), 1.0F, 1.0F});
    }

    @Override
    public void onDestroyed()
    {
        // The large offsets move the helmet well away from the head instead of hiding it.
        this.motion.offsetX = 300.0F;
        this.motion.offsetY = 260.0F;
        // The weapon is removed before the costume is added, and the pompom scales below act on
        // the instruments just attached, so these steps must stay in order.
        this.body.getChain().getRightArm().getHand().setInstrument(null);
        ParticleSystem particles = new ParticleSystem(this.body.getChain().tailPoint.x, this.body.getChain().tailPoint.y, 0.0F, 42, 1.0F, 1000.0F);
        SpriteManager.instance.add(particles);
        this.body.getChain().getTorso().setInstrument(Instrument.create("PINK_SKIRT"));
        this.body.getChain().getLeftArm().getHand().setInstrument(Instrument.create("PINK_POMPOMS"));
        this.body.getChain().getRightArm().getHand().setInstrument(Instrument.create("PINK_POMPOMS"));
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

        // Counted here. onStunned counts its own kills separately.
        this.game.stats.settings.copsStunned++;
    }

    @Override
    public void onAttackStart()
    {
        // Mode 3 plays the spray at step size 8. Every other mode plays the hit at step size 4,
        // which the mover maps to the game's small size value.
        if (this.attackMode == 3)
        {
            this.mover.reset();
            this.mover.stepSize = 8;
            this.mover.start(SpiderAnimation.policeSpray1.buildKeyframes(this.body.getChain()));
        }
        else
        {
            this.mover.reset();
            this.mover.stepSize = 4;
            this.mover.start(SpiderAnimation.policeHit1.buildKeyframes(this.body.getChain()));
        }
    }

    @Override
    public void onGrab()
    {
        // Plays the megaphone animation once on a 1000 ms timer. pingPong is not set here, and
        // reset does not clear it, so it keeps whatever value an earlier call left.
        this.mover.reset();
        this.mover.loopLimit = 1;
        this.mover.progressMode = 1;
        this.mover.duration = 1000;
        SpiderAnimation move = SpiderAnimation.policeMegaphone;
        SegmentChain sequence = move.buildKeyframes(this.body.getChain());
        this.mover.start(sequence);
        // The hit sound plays on a separate thread, away from this call.
        Thread soundThread = new Thread(new HitSoundTask(this));
        soundThread.start();
    }

    @Override
    public void onDrag()
    {
        // Zero speed keeps the keyframes' own speeds. A scale of -0.5 moves x at a quarter of
        // onRoundBegin's -2.0 and mirrors the enemy.
        this.mover.reset();
        this.mover.stepSize = 8;
        this.mover.setSpeed(0.0F);
        this.mover.scale = -0.5F;
        SpiderAnimation move = SpiderAnimation.spiderWalk1;
        SegmentChain sequence = move.buildKeyframes(this.body.getChain());
        this.mover.start(sequence);
    }

    @Override
    public void onStunned()
    {
        int emitted = 0;

        // While attack frames remain, a hit spends one, bursts smoke, sets a cooldown 32 beats
        // ahead and restarts hitCount at 1.
        if (this.attackFrames > 0)
        {
            --this.attackFrames;
            SmokeBurst.burst(this, 1, 0.0F, false);
            this.cooldownEnd = this.game.getTiming().getBeatCount() + 32;
            this.hitCount = 1;
        }
        else if (this.hitCount >= this.hitLimit)
        {
            ParticleTexture smokeTexture = new ParticleTexture(SmokeBurst.loadSmokeBitmap());
            // The panel is sized from the enemy's scale times the game size, and the ring below
            // reuses panelWidth.
            float panelWidth = this.scale * this.game.width;
            Panel smoke = new Panel(panelWidth, this.scale * this.game.height);
            float attachX = smoke.getWidth() * 0.5F;
            // The attach point is the panel's horizontal centre, and vertically the chain's top
            // point relative to the enemy's y.
            float attachY = this.body.getChain().topPoint.y - this.y;
            smoke.attachTo(this, attachX, attachY);
            smoke.setTexture(smokeTexture);
            smoke.setLifetime(2000);
            smoke.setVelocityX(-5.0F);
            smoke.setVelocityY(-5.0F);
            smoke.setSpread(10.0F);
            smoke.setLifetimeRange(1000);
            smoke.setGrowth(3.0F);
            smoke.setDuration(4000L);
            // Both the spawn width and height are 5% of the game width, so the spawn area is
            // square.
            float spawnWidth = 0.05F * this.game.width;
            smoke.setWidth(spawnWidth);
            float spawnHeight = 0.05F * this.game.width;
            smoke.setHeight(spawnHeight);
            smoke.setAlpha(0.5F);
            smoke.setFading(true);

            // Ten particles are emitted before the panel starts, so the smoke is visible at once.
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
            ring.x = this.body.getChain().tailPoint.x;
            ring.y = this.body.getChain().tailPoint.y;
            SpriteManager.instance.add(ring);
            this.kill();
            this.game.stats.settings.copsStunned++;
            return;
        }

        // Otherwise the knockback burst grows with hits, capped at 3. hitCount 1 gives 3
        // particles, 2 gives 6, and 3 or more gives 9.
        float hits = (float) this.hitCount;

        if (hits > 3.0F)
        {
            hits = 3.0F;
        }

        this.applyImpulse(1.0F);
        int burstCount = (int) (hits * 3.0F);
        SmokeBurst.burst(this, burstCount);
    }

    @Override
    public void onRecovered()
    {
    }

    public Helmet getMotion()
    {
        return this.motion;
    }

    @Override
    public void recycle2()
    {
        // After the parent recycle and a segment refresh, the helmet and weapons are dropped.
        // getMotion then returns null, and setWeaponType would attach null.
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

    public void setWeaponType(int type)
    {
        // Type 1 holds the baton and type 2 the side weapon. Any other value, such as 3, sets
        // attackMode but leaves the hand unchanged.
        this.attackMode = type;

        if (type == 1)
        {
            this.body.getChain().getRightArm().getHand().setInstrument(this.baton);
        }
        else if (type == 2)
        {
            this.body.getChain().getRightArm().getHand().setInstrument(this.sideWeapon);
        }
    }

    @Override
    public void showGameOver()
    {
        super.showGameOver();
    }
}
