/*
 * Drives a keyframe sequence for one alien. start snaps the alien's chain to the first keyframe
 * and records the start time and position. Each update computes progress from a timer, the beat or
 * a beat counter, then optionally rescales, shifts, wraps and reverses it and applies it to the
 * sequence. A drop in progress counts as a loop; with a loop limit set, the tracker finishes and
 * runs its end callback. A non-zero scale also moves the alien horizontally. Callers reset, then
 * set fields, then call start, because reset restores defaults and start reads speed.
 */
package rennetec.monkey.flow.enemy;

import java.util.HashMap;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BeatClock;
import rennetec.monkey.pose.PoseDriver;
import rennetec.monkey.pose.PoseTween;
import rennetec.monkey.pose.SegmentChain;

public class ProgressTracker
{
    // 1=timer, 2=beat, 3=frame counter
    protected int progressMode = 2;
    /**
     * The period in ms for timer mode. It is used as a modulus, so it must be positive in that
     * mode.
     */
    protected int duration = 1000;
    /**
     * Values 16, 8 and 4 read the game's large, medium and small sizes, and any other value goes
     * to the beat clock. In beat-counter mode it is the number of beats in one cycle.
     */
    protected int stepSize = 16;
    /**
     * A phase shift as a fraction of the progress range, applied only when positive.
     */
    protected float offset = 0.0f;
    /**
     * -1 means loop without end; any other value finishes the tracker after that many loops.
     */
    protected int loopLimit = -1;
    protected int loopCount = 0;
    protected boolean pingPong = false;
    protected SegmentChain sequence;
    protected PoseDriver pose;
    /**
     * Copied into every keyframe by start, but only when it is positive.
     */
    protected float speed;
    protected float progress;
    /**
     * Set to -1 by start so the first update always applies a pose.
     */
    protected float lastProgress;
    public boolean enabled = true;
    protected long startTime;
    protected boolean autoFlip = true;
    /**
     * Horizontal movement scale; 0 turns off both movement and mirroring.
     */
    protected float scale;
    protected boolean reverse = false;
    protected boolean finished;
    protected float baseX;
    protected float baseY;
    protected AbstractAlien alien;
    protected Runnable startCallback;
    protected Runnable endCallback;
    /**
     * Maps a screen level to a state that applyFrame hands to setState3; null turns the lookup
     * off.
     */
    public HashMap indexByLevel;
    /**
     * The last perfect-beat count and beat time seen by beat-counter mode, used to detect new
     * beats and how many passed.
     */
    protected int lastBeatFrame;
    protected int lastBeatTime;

    public ProgressTracker(AbstractAlien alien)
    {
        this.alien = alien;
    }

    /**
     * Product of the alien's multiplier, its mover's scale, its own scale and the game's scaled
     * width. When the other factors are positive, the sign of the mover scale sets the direction
     * of travel.
     */
    public static float computeSpeedFactor(AbstractAlien target)
    {
        float factor = target.multiplier * target.mover.scale * target.scale * GameActivity.instance.getGame().scaledWidth;
        return factor;
    }

    /**
     * Restores the defaults but leaves pingPong, duration, sequence, enabled and the beat markers
     * unchanged, so callers set pingPong and duration again when they need other values.
     */
    public void reset()
    {
        this.pose = null;
        this.progressMode = 2;
        this.finished = false;
        this.loopCount = 0;
        this.speed = 0.0f;
        this.stepSize = 16;
        this.startCallback = null;
        this.endCallback = null;
        this.scale = 0.0f;
        this.loopLimit = -1;
        this.indexByLevel = null;
        this.autoFlip = true;
        this.reverse = false;
        this.offset = 0.0f;
        this.progress = 0.0f;
        this.lastProgress = -1.0f;
    }

    public void setSpeed(float speed)
    {
        this.speed = speed;
    }

    public void applyFrame(int frame)
    {
        // Looks up the current screen level; an unmapped level changes nothing.
        if (this.indexByLevel != null)
        {
            int level = GameActivity.instance.getCurrentScreen().getLevel();
            Integer index = (Integer) this.indexByLevel.get(level);

            if (index != null)
            {
                this.alien.setState3(index.intValue());
            }
        }
    }

    public void setEndCallback(Runnable callback)
    {
        this.endCallback = callback;
    }

    public void start(SegmentChain sequence)
    {
        // The sequence must have at least one segment, because the first keyframe's start pose is
        // copied onto the chain below.
        this.finished = false;
        this.loopCount = 0;
        this.progress = 0.0f;
        this.lastProgress = -1.0f;
        this.sequence = sequence;
        // startTime is the zero point for timer mode, and baseX and baseY keep the alien's
        // position at start.
        this.startTime = System.currentTimeMillis();
        this.baseX = this.alien.x;
        this.baseY = this.alien.y;

        // A speed of 0 leaves each keyframe's own speed.
        if (this.speed > 0.0f)
        {
            for (int index = 0; index < sequence.segments.size(); ++index)
            {
                ((PoseTween) sequence.segments.get(index)).speed = this.speed;
            }
        }

        PoseTween first = (PoseTween) sequence.segments.get(0);
        this.alien.body.getChain().copyFrom(first.startPose);

        // The start callback runs last, after the chain already shows the first pose.
        if (this.startCallback != null)
        {
            this.startCallback.run();
        }
    }

    public void applyConfig(StatEntry entry)
    {
        this.stepSize = entry.count;
        this.speed = entry.chance;
    }

    public void update()
    {
        // upper bound of the progress range; shrinks in ping-pong mode
        float limit = 1.0f;

        // Nothing happens before start or once a loop limit has finished the tracker.
        if (this.sequence != null && !this.finished)
        {
            this.computeProgress();

            // All work is skipped while progress is unchanged, such as in beat-counter mode
            // between perfect beats.
            if (this.lastProgress != this.progress)
            {
                if (this.loopLimit != -1)
                {
                    float perSegment;

                    // Only with a loop limit, progress p becomes p*(size-1)/size and limit becomes
                    // (size-1)/size. For example, 5 segments and p 0.5 give 0.4 with limit 0.8.
                    if (this.pingPong)
                    {
                        int size = this.sequence.segments.size();
                        perSegment = this.progress / size;
                        limit = ((float) size - 1.0f) / size;
                        this.progress = perSegment * ((float) size - 1);
                    }

                    // Once loopCount reaches the limit, progress is pinned to limit and the end
                    // callback runs; finished then stops all later updates, so it runs once. With
                    // loopLimit 1, this happens at the first wrap.
                    if (this.loopCount >= this.loopLimit)
                    {
                        this.finished = true;
                        this.progress = limit;

                        if (this.endCallback != null)
                        {
                            this.endCallback.run();
                        }
                    }
                }

                if (this.offset > 0.0f)
                {
                    // The offset is scaled to the range and wrapped. For example, limit 1,
                    // progress 0.8 and offset 0.5 give 1.3, which wraps to 0.3.
                    this.progress += this.offset * limit;

                    while (this.progress > limit)
                    {
                        this.progress -= limit;
                    }
                }

                if (this.reverse)
                {
                    // Reverse plays limit - progress, floored at 0.
                    float reversed = limit - this.progress;

                    if (reversed < 0.0f)
                    {
                        reversed = 0.0f;
                    }

                    this.sequence.update(reversed);
                }
                else
                {
                    this.sequence.update(this.progress);
                }

                if (this.scale != 0.0f)
                {
                    if (this.autoFlip)
                    {
                        // A negative scale marks the alien mirrored unless autoFlip is off.
                        this.alien.mirrored = this.scale < 0.0f;
                    }

                    float timeStep = GameActivity.instance.getGame().deltaTime;
                    float factor = computeSpeedFactor(this.alien);
                    // x grows by deltaTime times the speed factor on each update that changes
                    // progress.
                    this.alien.x += timeStep * factor;
                }

                // Recorded after all adjustments, so the next compare uses the adjusted value.
                this.lastProgress = this.progress;
            }
        }
    }

    public void setScale(float scale)
    {
        this.scale = scale;
    }

    public void setProgressMode(int mode)
    {
        this.progressMode = mode;
    }

    public void setSequence(SegmentChain sequence)
    {
        this.sequence = sequence;
    }

    /**
     * Gives target the same speed factor as this tracker's alien. Its mover scale becomes this
     * scale, and its multiplier is solved so the product matches. This scale, target.scale and the
     * game's scaled width must be non-zero.
     */
    public void applyTo(AbstractAlien target)
    {
        float factor = computeSpeedFactor(this.alien);
        target.mover.scale = this.scale;
        target.multiplier = factor / (this.scale * target.scale * GameActivity.instance.getGame().scaledWidth);
    }

    public float computeProgress()
    {
        // An unknown progress mode leaves the value at 0.
        float value = 0.0F;

        if (this.progressMode == 2)
        {
            BeatClock timing = this.alien.game.getTiming();

            if (this.stepSize == 16)
            {
                value = this.alien.game.sizeLarge;
            }
            else if (this.stepSize == 8)
            {
                value = this.alien.game.sizeMedium;
            }
            else if (this.stepSize == 4)
            {
                value = this.alien.game.sizeSmall;
            }
            else
            {
                value = timing.getBeatProgress(this.stepSize);
            }
        }
        else if (this.progressMode == 1)
        {
            // For example, duration 500 and 1250 ms since start leave 250 ms, which gives 0.5.
            long elapsed = (System.currentTimeMillis() - this.startTime) % (long) this.duration;
            value = (1.0F / (float) this.duration) * (float) elapsed;
        }
        else if (this.progressMode == 3)
        {
            // Progress advances only when perfectBeats rises. It moves by the number of beat times
            // passed over stepSize, capped at one cycle, and wraps above 1. For example, stepSize
            // 8, progress 0.9 and 2 beats give 1.15, which wraps to 0.15. A new perfect beat with
            // no beat time passed resets progress to 0.
            value = this.progress;
            int frame = this.alien.game.stats.settings.perfectBeats;

            if (frame > this.lastBeatFrame)
            {
                int beatTime = this.alien.game.currentBeatTime;
                int beats = beatTime - this.lastBeatTime;

                if (beats > 0)
                {
                    if (beats > this.stepSize)
                    {
                        beats = this.stepSize;
                    }

                    float advanced = value + (float) beats / this.stepSize;

                    for (value = advanced; value > 1.0F; --value)
                    {
                        ;
                    }

                    this.lastBeatTime = beatTime;
                }
                else
                {
                    value = 0.0F;
                }

                this.lastBeatFrame = frame;
            }
        }

        // Negative values are clamped to 0.
        if (value < 0.0f)
        {
            value = 0.0f;
        }

        this.progress = value;

        // A drop below the previous value counts as a wrap; for example, 0.95 then 0.05 adds one
        // loop. Because lastProgress is -1 after start, the first value never counts.
        if (this.progress < this.lastProgress)
        {
            ++this.loopCount;
        }

        return this.progress;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public float getSpeed()
    {
        return this.speed;
    }

    public void setLoopLimit(int limit)
    {
        this.loopLimit = limit;
    }

    public int getStepSize()
    {
        return this.stepSize;
    }

    public void setStepSize(int stepSize)
    {
        this.stepSize = stepSize;
    }

    public SegmentChain getSequence()
    {
        return this.sequence;
    }

    public float getScale()
    {
        return this.scale;
    }
}
