/*
 * Abstract base for enemy modes. It chooses pose animations on the shared mover and starts them in
 * response to round, beat and game events. Each start follows the same order: reset the mover, set
 * its timing fields, build keyframes from a SpiderAnimation against the body's chain, then call
 * start. Moves are picked at random from the anchor gear arrays, and a StatsTable entry, when
 * present, overrides the step size and speed. Health thresholds decide when addSprite triggers the
 * beat-sprite state and when timeUp displaces the mode instead of tracking it on the HUD. The
 * disabled flag blocks several of these reactions.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.LaneState;
import rennetec.monkey.pose.SegmentChain;
import rennetec.monkey.pose.SpiderAnimation;

public abstract class ModeBase extends AbstractAlien
{
    /**
     * The index into backGear that showGameOver picked last.
     */
    protected int waveIndex;
    /**
     * The five tiers are scaled together by scaleThresholds; timeUp compares health against tier5.
     */
    protected int tier1Threshold = 2000;
    protected int tier2Threshold = 6000;
    protected int tier3Threshold = 10000;
    protected int tier4Threshold = 16000;
    protected int tier5Threshold = 32000;
    protected boolean paused2 = false;
    /**
     * Set by endMode and reused by receiveBeat to pick the matching rightGear move.
     */
    protected int attackIndex;
    /**
     * Counts showResults calls; once it passes a positive maxTicks, the mode is displaced instead
     * of replaying endMode. A maxTicks of 0 disables the limit.
     */
    protected int tickCount = 0;
    protected int maxTicks = 0;
    public boolean disabled = false;
    /**
     * Finished by showResults and onRoundBegin whenever it is non-null.
     */
    public ScheduledAction plan;

    public ModeBase(BaseGame game)
    {
        super(game);
    }

    /**
     * Without a StatsTable entry, the given step size and speed are used; otherwise the entry's
     * count and chance are used. In both cases the values go to this.mover.
     */
    private void applyStepConfig(ProgressTracker tracker, StatEntry entry, int stepSize, float speed)
    {
        if (entry == null)
        {
            this.mover.stepSize = stepSize;
            this.mover.speed = speed;
        }
        else
        {
            this.mover.applyConfig(entry);
        }
    }

    /**
     * AquaMode, ArmsMode and BakaMode all return null here.
     */
    public abstract ScheduledAction getHud();

    /**
     * Timer-driven ping-pong intro of 500 ms that stops after one loop. The index is kept so
     * receiveBeat plays the matching rightGear move, so rightGear needs at least as many entries as
     * leftGear.
     */
    public void endMode()
    {
        this.mover.reset();
        this.mover.pingPong = true;
        this.mover.stepSize = 8;
        this.mover.loopLimit = 1;
        this.mover.progressMode = 1;
        this.mover.duration = 500;
        // Math.random() is in [0,1), so the cast floors to 0..length-1. For example, length 4 and
        // random 0.99 give index 3.
        this.attackIndex = (int) ((double) anchor.leftGear.length * Math.random());
        SpiderAnimation move = anchor.leftGear[this.attackIndex];
        this.mover.start(move.buildKeyframes(this.body.getChain()));
    }

    /**
     * A streak of 4 or more draws from secondaryGear, a lower streak from primaryGear. The chosen
     * array must be non-empty, because index 0 of an empty array throws.
     */
    public SpiderAnimation pickRandomWave()
    {
        SpiderAnimation move;

        if (this.game.streak >= 4)
        {
            int index = (int) ((double) anchor.secondaryGear.length * Math.random());
            move = anchor.secondaryGear[index];
        }
        else
        {
            int index = (int) ((double) anchor.primaryGear.length * Math.random());
            move = anchor.primaryGear[index];
        }

        return move;
    }

    /**
     * Reached from addSprite once health crosses its threshold. It stamps spawnTime, clears the
     * mover without starting a new sequence, sets state2 to 8 and gives the body timer three
     * loops.
     */
    public void getBeatSprites2()
    {
        this.spawnTime = System.currentTimeMillis();
        this.mover.reset();
        this.state2 = 8;
        this.body.getTimer().loops = 3;
    }

    public int getTier4Threshold()
    {
        return this.tier4Threshold;
    }

    public int getTier5Threshold()
    {
        return this.tier5Threshold;
    }

    public boolean isDisabled()
    {
        return this.disabled;
    }

    /**
     * A null move is ignored and nothing changes. Otherwise state2 becomes 2, and the mover takes
     * the entry's count and chance, or 16 and 2.0 when there is no entry.
     */
    public void startWave(SpiderAnimation move)
    {
        if (move != null)
        {
            this.state2 = 2;
            // reset must come first, because it restores stepSize 16 and speed 0 and would
            // overwrite the values set below.
            this.mover.reset();
            StatEntry entry = StatsTable.INSTANCE.get(move);

            if (entry == null)
            {
                this.mover.stepSize = 16;
                this.mover.speed = 2.0f;
            }
            else
            {
                this.mover.stepSize = entry.count;
                this.mover.speed = entry.chance;
            }

            SegmentChain sequence = move.buildKeyframes(this.body.getChain());
            this.mover.start(sequence);
        }
    }

    /**
     * Works like startWave but uses the caller's speed and step size, skips the StatsTable lookup
     * and does not check move for null.
     */
    public void startWaveWith(SpiderAnimation move, float speed, int stepSize)
    {
        this.state2 = 2;
        this.mover.reset();
        this.mover.stepSize = stepSize;
        this.mover.setSpeed(speed);
        SegmentChain sequence = move.buildKeyframes(this.body.getChain());
        this.mover.start(sequence);
    }

    /**
     * Only TargetingEnemy hits change health, and health is first capped at 10000. Mode 1
     * subtracts 1000 * chaseScale and fires getBeatSprites2 once health drops below 0. Modes 2 and
     * 3 first drop any positive health to 0, so they need a total below -10000. For example, with
     * chaseScale 3 each hit removes 3000, and the fourth hit reaches -12000.
     */
    @Override
    public void addSprite(AbstractAlien other)
    {
        if (other instanceof TargetingEnemy)
        {
            TargetingEnemy enemy = (TargetingEnemy) other;

            if (this.health > 10000)
            {
                this.health = 10000;
            }

            if (enemy.attackMode == 1)
            {
                this.health = (int) ((float) this.health - 1000.0F * enemy.chaseScale);

                if (this.health < 0)
                {
                    this.getBeatSprites2();
                }
            }
            else if (enemy.attackMode == 2)
            {
                if (this.health > 0)
                {
                    this.health = 0;
                }

                this.health = (int) ((float) this.health - 1000.0F * enemy.chaseScale);

                if (this.health < -10000)
                {
                    this.getBeatSprites2();
                }
            }
            else if (enemy.attackMode == 3)
            {
                // A mode 3 hit also sets frozen, which makes showGameOver play the freeze
                // animation. While health is not yet past -10000, motion slows to 0.6.
                this.frozen = true;
                this.body.getSettings().kindA = -26215;
                this.body.getSettings().windMax = 0.5F;

                if (this.health > 0)
                {
                    this.health = 0;
                }

                this.health = (int) ((float) this.health - 1000.0F * enemy.chaseScale);

                if (this.health < -10000)
                {
                    this.getBeatSprites2();
                }
                else
                {
                    this.setMotionSpeed(0.6F);
                }
            }
        }
    }

    /**
     * Multiplies every threshold and truncates. For example, factor 0.5 turns
     * 2000/6000/10000/16000/32000 into 1000/3000/5000/8000/16000. Repeated calls compound.
     */
    public void scaleThresholds(float factor)
    {
        this.tier1Threshold = (int) ((float) this.tier1Threshold * factor);
        this.tier2Threshold = (int) ((float) this.tier2Threshold * factor);
        this.tier3Threshold = (int) ((float) this.tier3Threshold * factor);
        this.tier4Threshold = (int) ((float) this.tier4Threshold * factor);
        this.tier5Threshold = (int) ((float) this.tier5Threshold * factor);
    }

    @Override
    public void onDamage(int amount)
    {
    }

    @Override
    public void timeUp()
    {
        if (!this.disabled)
        {
            // With health above tier5 (32000 by default) while the game is still running, the HUD
            // track is dropped and the mode is displaced. Otherwise the track is added if missing
            // and then animated.
            if (this.health > this.tier5Threshold && !this.game.ended)
            {
                this.game.getHud().removeTrack(this);
                this.setStateDisplaced();
            }
            else
            {
                // This guard keeps the same mode from being added to the HUD twice.
                if (!this.game.getHud().containsTrack(this))
                {
                    this.game.getHud().addTrack(this);
                }

                this.game.getHud().animateTrack(this);
            }
        }
    }

    public void setTier5Threshold(int threshold)
    {
        this.tier5Threshold = threshold;
    }

    @Override
    public void finishRound()
    {
        if (!this.disabled)
        {
            this.mover.reset();
            // Picks a random head move. Without a stats entry, the step size is 8 and the speed
            // 0.0; because start copies speed into keyframes only when it is positive, the
            // keyframes keep their own speeds.
            SpiderAnimation move = anchor.headGear[(int) ((double) anchor.headGear.length * Math.random())];
            StatEntry entry = StatsTable.INSTANCE.get(move);
            this.applyStepConfig(this.mover, entry, 8, 0.0F);
            SegmentChain sequence = move.buildKeyframes(this.body.getChain());
            this.mover.start(sequence);
        }
    }

    @Override
    public void endRound()
    {
        if (!this.disabled)
        {
            SpiderAnimation move = this.pickRandomWave();
            this.mover.reset();
            StatEntry entry = StatsTable.INSTANCE.get(move);
            // The defaults 16 and 2.0 apply only when the chosen move has no StatsTable entry.
            this.applyStepConfig(this.mover, entry, 16, 2.0F);
            SegmentChain sequence = move.buildKeyframes(this.body.getChain());
            this.mover.start(sequence);
        }
    }

    @Override
    public void showGameOver()
    {
        if (!this.disabled)
        {
            // The frozen flag, set by a mode 3 hit in addSprite, swaps the random back move for
            // the freeze animation.
            if (this.frozen)
            {
                this.mover.reset();
                this.mover.stepSize = 16;
                this.mover.setSpeed(0.0F);
                this.mover.scale = 1.0F;
                SpiderAnimation move = SpiderAnimation.freeze;
                SegmentChain sequence = move.buildKeyframes(this.body.getChain());
                this.mover.start(sequence);
            }
            else
            {
                this.mover.reset();
                // Stored in waveIndex so the chosen back move can be identified later.
                this.waveIndex = (int) ((double) anchor.backGear.length * Math.random());
                SpiderAnimation move = anchor.backGear[this.waveIndex];
                StatEntry entry = StatsTable.INSTANCE.get(move);
                this.applyStepConfig(this.mover, entry, 8, 0.0F);
                this.mover.scale = 1.0F;
                SegmentChain sequence = move.buildKeyframes(this.body.getChain());
                this.mover.start(sequence);
            }
        }
    }

    @Override
    public void showResults()
    {
        // Any running plan is finished before health is adjusted and the mover is cleared up.
        if (this.plan != null)
        {
            this.plan.finish();
        }

        // Unless difficulty is -1, health loses 500, keeps 90% and is floored at 0. For example,
        // 2000 becomes (int)(1500 * 0.9) = 1350, and 400 becomes -90, which clamps to 0.
        if (this.game.difficulty != -1)
        {
            this.health -= 500;
            this.health = (int) ((float) this.health * 0.9F);

            if (this.health < 0)
            {
                this.health = 0;
            }
        }

        this.dispose();

        // The mover's end callback, if one is set, is run directly here after dispose.
        if (this.mover.endCallback != null)
        {
            this.mover.endCallback.run();
        }

        ++this.tickCount;

        // For example, with maxTicks 2 the first two calls replay endMode and the third displaces
        // the mode.
        if (this.maxTicks > 0 && this.tickCount > this.maxTicks)
        {
            this.setStateDisplaced();
        }
        else
        {
            this.endMode();
        }
    }

    @Override
    public void receiveBeat()
    {
        // Depends on the attackIndex left by the last endMode call. The duration is random in
        // [800, 1300) ms, played as one ping-pong loop on the timer.
        if (!this.disabled)
        {
            this.mover.reset();
            this.mover.pingPong = true;
            this.mover.loopLimit = 1;
            this.mover.progressMode = 1;
            this.mover.duration = (int) (800.0D + Math.random() * 500.0D);
            SpiderAnimation move = anchor.rightGear[this.attackIndex];
            SegmentChain sequence = move.buildKeyframes(this.body.getChain());
            this.mover.start(sequence);
        }
    }

    /**
     * Runs even when disabled. A scale of -2.0 makes each mover update shift x, and because reset
     * leaves autoFlip on, the mode is marked mirrored.
     */
    @Override
    public void onRoundBegin()
    {
        if (this.plan != null)
        {
            this.plan.finish();
        }

        this.mover.reset();
        this.mover.stepSize = 8;
        this.mover.setSpeed(2.0F);
        this.mover.scale = -2.0F;
        SpiderAnimation move = SpiderAnimation.spiderWalk1;
        SegmentChain sequence = move.buildKeyframes(this.body.getChain());
        this.mover.start(sequence);
    }

    /**
     * Plays the sleep pose with step size 32. Speed stays 0 after reset, so the keyframes keep
     * their own speeds.
     */
    @Override
    public void getRoundTime()
    {
        if (!this.disabled)
        {
            this.mover.reset();
            this.mover.stepSize = 32;
            SpiderAnimation move = SpiderAnimation.spiderSleep;
            SegmentChain sequence = move.buildKeyframes(this.body.getChain());
            this.mover.start(sequence);
        }
    }

    /**
     * Starts an OutroTask on its own thread, then plays two wakeup animations, each 1000 ms and
     * ping-ponged once on the timer. The caller is blocked for 2000 ms after the first and 1500 ms
     * after the second, and the second start replaces the first after the pause.
     */
    @Override
    public void getTimeLeft()
    {
        (new Thread(new OutroTask(this))).start();
        this.mover.reset();
        this.mover.pingPong = true;
        this.mover.loopLimit = 1;
        this.mover.progressMode = 1;
        this.mover.duration = 1000;
        SpiderAnimation firstMove = SpiderAnimation.spiderSleepWakeup1;
        SegmentChain firstSequence = firstMove.buildKeyframes(this.body.getChain());
        this.mover.start(firstSequence);

        try
        {
            Thread.sleep(2000L);
        }
        catch (InterruptedException exception)
        {
            exception.printStackTrace();
        }

        this.mover.reset();
        this.mover.pingPong = true;
        this.mover.loopLimit = 1;
        this.mover.progressMode = 1;
        this.mover.duration = 1000;
        SpiderAnimation secondMove = SpiderAnimation.spiderSleepWakeup2;
        SegmentChain secondSequence = secondMove.buildKeyframes(this.body.getChain());
        this.mover.start(secondSequence);

        try
        {
            Thread.sleep(1500L);
        }
        catch (InterruptedException exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void stopEffects()
    {
        // Acts only while the mode is neither killed nor locked. It marks its HUD lane done and
        // removes the track; a mode with no lane is left alone.
        if (!this.killed && !this.locked)
        {
            LaneState lane = this.game.getHud().getTrackState(this);

            if (lane != null)
            {
                lane.done = true;
                this.game.getHud().removeTrack(this);
            }
        }
    }
}
