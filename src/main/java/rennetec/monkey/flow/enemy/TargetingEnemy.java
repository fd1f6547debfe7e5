/*
 * Base for enemies that hunt aliens, with subclasses supplying the on* hooks. On each update it
 * first tries early exits: projectile, inactive, waiting, state 4 and stun cooldown. Stance 0 then
 * parks the enemy near preferredRange; any other stance finds a target, steers to it and attacks,
 * grabs or drags it by attackMode. Enemies share targets through the beat-sprite list, which
 * attachBeat scans so findTarget spreads them out.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.RectF;

import java.util.List;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.effects.RingBurst;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.SparkEmitter;
import rennetec.scene.SpriteManager;

public abstract class TargetingEnemy extends ModeBase {
    /**
     * Cleared by destroy; once false, update and onDamage defer to ModeBase and canTarget lets
     * other enemies pick this one.
     */
    public boolean active = true;
    /**
     * Raised by stun and zeroed by recover; while positive, update freezes the mover until the
     * cooldown passes.
     */
    public int hitCount = 0;
    public int cooldownEnd = 0;
    public int hitLimit = 4;
    public int attackFrames = 2;
    public boolean waiting = false;
    /**
     * Fraction of game width for parking: with 0.1 on width 1000, stance 0 stays put between x 50
     * and 160 and otherwise moves to 100.
     */
    public float preferredRange = 0.1F;
    public float chaseScale = 1.0F;
    /**
     * 0 parks, anything else hunts; drops by one each time a dragged target is killed.
     */
    public int stance = 0;
    protected AbstractAlien target;
    protected long lastHitTime;
    /**
     * Set by setRetargetDelay; while it still lies ahead, update skips steering and goes straight
     * to the attack step.
     */
    protected long retargetDeadline;
    /**
     * 1, 2 or 3: picks the hit sound and how a state-8 target is grabbed or dragged.
     */
    protected int attackMode = 1;

    public TargetingEnemy(rennetec.monkey.flow.game.BaseGame game) {
        super(game);
    }

    // Counts how many enemies currently aim at the given alien.
    public static int attachBeat(AbstractAlien alien) {
        int i = 0;
        List targets = GameActivity.instance.getCurrentScreen().getBeatSprites();
        for (int idx = 0; idx < targets.size(); idx++) {
            // Each beat sprite is cast to TargetingEnemy, so the list must hold only these or a
            // ClassCastException follows.
            TargetingEnemy enemy = (TargetingEnemy) targets.get(idx);
            if ((enemy.target != null) && (enemy.target.equals(alien))) {
                i++;
            }
        }
        return i;
    }

    public abstract void onDestroyed();

    public abstract void onAttackStart();

    public abstract void onGrab();

    public abstract void onDrag();

    public abstract void onStunned();

    public abstract void onRecovered();

    // Picks the alien with the fewest attackers, preferring the nearest one on a tie.
    public void findTarget() {
        int fewestAttackers = 1000000;
        float nearestDistance = 10000000.0F;
        AbstractAlien chosen = null;
        for (int idx = 0; idx < this.game.getActiveSprites().size();
             idx++) {
            AbstractAlien alien = this.game.getActiveSprites().get(idx);
            if (canTarget(alien)) {
                int attackers = attachBeat(alien);
                // A new pick needs fewer than 2 attackers and fewer than the best so far; ties go
                // to the nearer alien. E.g. A 50 px off with 1 attacker loses to B 200 px off with
                // 0, then C 100 px off with 0 replaces B.
                if ((fewestAttackers > attackers) && (attackers < 2)) {
                    nearestDistance = Math.abs(alien.x - this.x);
                    fewestAttackers = attackers;
                    chosen = alien;
                } else if (fewestAttackers == attackers) {
                    float dx = alien.x - this.x;
                    if (Math.abs(dx) < nearestDistance) {
                        fewestAttackers = attackers;
                        nearestDistance = Math.abs(dx);
                        chosen = alien;
                    }
                }
            }
        }
        setTarget(chosen);
    }

    public void startAttack() {
        // update strikes on the beat only in state 10001; the 1000 ms delay stops it re-steering
        // meanwhile.
        this.state2 = 10001;
        setRetargetDelay(1000);
        onAttackStart();
    }

    public void startGrab() {
        this.state2 = 10002;
        setRetargetDelay(1000);
        onGrab();
        // Set after onGrab, so it lands on the mover onGrab leaves; when it runs, RetreatTask
        // calls startDrag.
        this.mover.endCallback = (new RetreatTask(this));
    }

    public void stun() {
        if (this.target != null) {
            this.target.loadScene(false);
        }
        // E.g. stunned at beat 100, update calls recover once the beat count passes 164 or the
        // mover has no sequence.
        this.cooldownEnd = (this.game.getTiming().getBeatCount() + 64);
        this.hitCount += 1;
        onStunned();
    }

    public void recover() {
        this.hitCount = 0;
        this.cooldownEnd = 0;
        onRecovered();
    }

    public void destroy() {
        // Cleared first, so later update and onDamage calls go to ModeBase and destroy runs only
        // once through onDamage.
        this.active = false;
        if (this.target != null) {
            this.target.loadScene(false);
        }
        this.game.getBeatSprites().remove(this);
        SparkEmitter localObject1 = new SparkEmitter(5, 400);
        localObject1.minAngle = 0.0F;
        // Full circle; sparks reach 1.4 game widths at a radial speed of 0.3 of that, start
        // between 300 and 330, and are clipped to the top 58% of the screen.
        localObject1.maxAngle = 6.2831855F;
        localObject1.x = this.body.getChain().tailPoint.x;
        localObject1.y = this.body.getChain().tailPoint.y;
        localObject1.followCenter = true;
        localObject1.radius = (1.4F * this.game.width);
        localObject1.setTimeline(16, 0, 4, 8, 12);
        localObject1.baseRadialSpeed = (localObject1.radius * 0.3F);
        localObject1.radialSpeedJitter = 1.0F;
        localObject1.baseAngularSpeed = 0.01F;
        localObject1.angularSpeedJitter = 0.5F;
        localObject1.resetSparks();
        localObject1.angle =
                (float) (300.0D + Math.random() * 30.0D);
        localObject1.depth = -1;
        localObject1.arcMode = true;
        localObject1.sizeScale = 0.4F;
        localObject1.clipBounds =
                new RectF(0.0F, 0.0F, this.game.width,
                        0.58F * this.game.height);
        localObject1.visible = false;
        SpriteManager.instance.add(localObject1);
        localObject1 = new SparkEmitter(5, 400);
        localObject1.minAngle = 0.0F;
        localObject1.maxAngle = 6.2831855F;
        localObject1.x = this.body.getChain().tailPoint.x;
        localObject1.y = this.body.getChain().tailPoint.y;
        localObject1.followCenter = true;
        localObject1.radius = (1.4F * this.game.width);
        localObject1.setTimeline(16, 0, 4, 8, 12);
        localObject1.baseRadialSpeed = (localObject1.radius * 0.3F);
        localObject1.radialSpeedJitter = 1.0F;
        localObject1.baseAngularSpeed = 0.01F;
        localObject1.angularSpeedJitter = 0.5F;
        localObject1.resetSparks();
        localObject1.angle =
                (float) (300.0D + Math.random() * 30.0D);
        localObject1.saturation = 0.1F;
        localObject1.depth = -1;
        localObject1.arcMode = true;
        localObject1.sizeScale = 0.4F;
        localObject1.clipBounds =
                new RectF(0.0F, 0.0F, this.game.width,
                        0.58F * this.game.height);
        localObject1.visible = false;
        SpriteManager.instance.add(localObject1);
        RingBurst ringBurst = new RingBurst(this.scale * this.game.width * 5.0F,
                500, 300.0F, 3);
        ringBurst.x = this.x;
        ringBurst.y = this.y;
        SpriteManager.instance.add(ringBurst);
        SpriteManager.instance.add(new ScreenFlash(-65383));
        onDestroyed();
    }

    public void startDrag() {
        // Set again after onDrag so the drag state holds even if the hook changes it.
        this.state2 = 10003;
        onDrag();
        this.state2 = 10003;
    }

    public AbstractAlien getTarget() {
        return this.target;
    }

    @Override
    public void update() {
        // i == 1 skips steering; it falls to 0 only when the retarget deadline is unset or past.
        int i = 1;
        if (this.projectile != null) {
            this.projectile.update();
            return;
        }
        if (!this.active) {
            super.update();
            return;
        }
        if (this.waiting) {
            this.mover.update();
            return;
        }
        if (this.state2 == 4) {
            this.mover.update();
            return;
        }
        // A stunned enemy stays frozen until the beat count passes cooldownEnd or its mover loses
        // its sequence.
        if (this.hitCount > 0) {
            if ((this.cooldownEnd < this.game.getTiming().getBeatCount()) ||
                    (this.mover.getSequence() == null)) {
                recover();
            } else {
                this.mover.setSpeed(0.0F);
                return;
            }
        }
        if (this.stance == 0) {
            // Parks unless in state 3 with positive mover scale, in which case ModeBase's update
            // runs instead.
            if ((this.state2 != 3) || (this.mover.scale <= 0.0F) ) {
                if ((this.x > (this.preferredRange + 0.06F) * this.game.width) ||
                        (this.x < (this.preferredRange - 0.05F) * this.game.width)) {
                moveTo(this.preferredRange * this.game.width);
                } else {
                    setStateHold();
                }
            } else {
                super.update();
            }
        } else {
            if (this.target == null) {
                if ((!this.game.isGameOverShown()) &&
                        (!this.game.ended)) {
                    findTarget();
                }
                if (this.target == null) {
                    if ((this.state2 == 3) && (this.mover.scale <= 0.0F)) {
                        setStateHold();
                    }
                    super.update();
                }
            } else {
                this.mover.update();
                // The else binds to the inner if, so under 890 ms after lastHitTime neither the
                // target check nor any steering or attack runs.
                if (System.currentTimeMillis() -
                        this.lastHitTime >= 890L)if (!canTarget(this.target)){
                    setTarget(null);
                } else {
                    if ((this.retargetDeadline <= 0L) ||
                            (this.retargetDeadline < System.currentTimeMillis()))
                    {
                        i = 0;
                    }
                    float f = this.target.x - this.x;
                    if (i == 0) {
                        // Window of 0.3 to 0.7 scale-widths ahead: with scale 0.1 and width 1000,
                        // dx 50 clears mirrored and engages, dx 80 sets speed 1 and dx 20 sets
                        // -0.9, unless state 3 already moves that way.
                        if (f > this.scale * this.game.width * 0.3F) {
                            if (f < this.game.width * this.scale * 0.7F) {
                                this.mirrored = false;
                                i = 1;
                            } else if ((this.state2 != 3) ||
                                    (this.mover.speed <= 0.0F)) {
                                setMotionSpeed(1.0F);
                            }
                        } else if ((this.state2 != 3) ||
                                (this.mover.speed >= 0.0F)) {
                            setMotionSpeed(-0.9F);
                        }
                    }
                    if (i != 0) {
                        if (this.target.state2 != 8) {
                            if ((this.game.isGameOverShown()) ||
                                    (this.game.ended)) {
                                setStateHold();
                            } else if (this.state2 != 10001) {
                                startAttack();
                                if (this.attackMode == 2) {
                                    this.target.loadScene(true);
                                }
                            } else {
                                // Strikes on every fourth beat, e.g. 12 and 16 but not 13 to 15;
                                // mode 1 plays the hit sound, mode 2 the electrocute sound, mode 3
                                // none.
                                int j = this.game.getTiming().getBeatCount();
                                if (this.attackMode == 1) {
                                    if (j % 4 == 0) {
                                        this.target.addSprite(this);
                                        GameContext.sounds
                                                .play(SoundIds.fx_hit, 0.5F);
                                    }
                                } else if (this.attackMode ==
                                        2) {
                                    if (j % 4 == 0) {
                                        this.target.addSprite(this);
                                        GameContext.sounds
                                                .play(SoundIds.fx_electrocute,
                                                        0.5F);
                                    }
                                } else if ((this.attackMode ==
                                        3) &&
                                        (j % 4 == 0)) {
                                    this.target.addSprite(this);
                                }
                            }
                        } else if (this.state2 == 10003) {
                            // Pins the target ahead: x 200, scale 0.1 and width 1000 give 230.1;
                            // once it is off the left edge or removed, it is killed and stance
                            // drops.
                            this.target.x =
                                    (this.x + this.game.width * 0.301F *
                                            this.scale);
                            if ((this.target.x < 0.0F) ||
                                    (this.target.isRemoved())) {
                                this.target.kill();
                                setTarget(null);
                                this.stance -= 1;
                            }
                        } else if (this.attackMode == 2) {
                            this.target.loadScene(false);
                            startDrag();
                        } else if (this.attackMode == 3) {
                            startDrag();
                        } else if ((this.attackMode == 1) &&
                                (this.state2 != 10002)) {
                            startGrab();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDamage(int amount) {
        if (!this.active) {
            super.onDamage(amount);
            return;
        }
        // Only positive amounts count, and health climbs toward zero: from -5, hits of 3 and 3
        // give -2 then 1, which destroys.
        if (amount > 0) {
            this.health += amount;
        }
        if (this.health > 0) {
            destroy();
        }
    }

    public void setTarget(AbstractAlien alien) {
        this.target = alien;
    }

    @Override
    public void kill() {
        super.kill();
        // Leaving the current screen's beat-sprite list stops attachBeat from counting this enemy.
        GameActivity.instance.getCurrentScreen().getBeatSprites().remove(this);
    }

    // Only living, on-screen aliens that are not active enemies themselves can be targeted.
    public boolean canTarget(AbstractAlien alien) {
        boolean bool = !(alien instanceof TargetingEnemy) || !((TargetingEnemy) alien).active;
        // The ternary's test is the whole || chain, so any alien at x < 0 or beyond 90% of width,
        // dead or removed gets false; with width 1000 only x from 0 to 900 can pass, and then bool
        // decides.
        return alien.state2 != 8 && alien.x < 0.0F || alien.x > this.game.width * 0.9F || alien.isDead()
                || alien.isRemoved() || alien.x < 0.0F ? false : bool;
    }

    public void setRetargetDelay(int delay) {
        // E.g. 1000 keeps update from steering for the next second.
        this.retargetDeadline = (System.currentTimeMillis() + delay);
    }
}
