package rennetec.monkey.flow.enemy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.pose.NoiseJitter;
import rennetec.monkey.pose.PoseDriver;
import rennetec.scene.Actor;
import rennetec.scene.SpriteManager;

// ============================================================
// AbstractAlien
//
// Base class for the aliens: an articulated body drawn on the
// game canvas, a numbered state machine (see setState2()),
// movement, speech bubbles and sounds.
// ============================================================
public abstract class AbstractAlien extends Actor {

    // --- State flags / references ---
    public boolean dead2 = false;
    /**
     * Starts at 0. In state 8, adjustHealth adds half of each delta and revives the alien only
     * once this goes above 0.
     */
    public int health = 0;
    public boolean mirrored = false;
    public boolean frozen = false;
    public String name = "Unknown Alien";       // display name
    public int points = 1000;
    public boolean killed = false;      // when set, the alien is not tracked on the HUD
    public boolean locked = false;       // when set, off-screen handling and health changes are skipped
    public Paint.Align textAlign = Paint.Align.CENTER;
    public int color = 0xFF999999; // speech bubble text color
    public MonsterTemplate anchor = MonsterTemplate.BASE;

    // --- Physics / animation ---
    public float scale = 0.05f;      // render scale multiplier
    public float multiplier = 1.0f;
    public ProgressTracker mover = new ProgressTracker(this); // attached animation driver

    // --- Articulated body ---
    public rennetec.monkey.pose.Actor body;

    // --- Internal references ---
    protected BaseGame game;
    /**
     * Taken from GameActivity.instance when the alien is built, so that instance must already
     * exist. It supplies the screen height, sprite size and palette used for positioning and
     * drawing.
     */
    protected GameView config;

    // --- Internal state ---
    protected long spawnTime;                  // start of the 20 s timeout (0 = none)
    protected Wobble snapshot;              // saved settings for restoreSnapshot()
    protected SpeechBubble label;                // current speech bubble
    public int state2;                   // 1..8, see setState2()
    public Projectile projectile;               // projectile state (for thrown enemies)
    public int soundId;                // active sound pool ID
    public ScreenTask arrivalCallback;                   // callback when reaching target position

    /**
     * Set by arriveAt. It picks whether update() tests x <= target or x >= target for arrival.
     */
    private boolean descending;                    // internal: currently walking left
    private long lastShoutTime;                        // internal: debounce for shout()
    public float target;                          // target X position (for arriveAt)

    // ============================================================
    // Constructor
    // ============================================================
    public AbstractAlien(BaseGame level) {
        game = level;
        config = GameActivity.instance.getGame();
    }

    // ============================================================
    // Snapshot / wobble control
    // ============================================================

    /**
     * Restores the body settings saved by the wobble snapshot.
     */
    public void restoreSnapshot() {
        // Clearing snapshot also stops update() from driving the Wobble each frame.
        if (snapshot != null) {
            body.getSettings().offsetX = snapshot.baseTorque;
            body.getSettings().windMax = snapshot.baseRotation;
            body.getSettings().sizeScale = snapshot.baseAngularVelocity;
            snapshot = null;
        }
    }

    // ============================================================
    // Scene creation
    // ============================================================

    public abstract void addSprite(AbstractAlien body);

    // ============================================================
    // Speech bubble / label
    // ============================================================

    /**
     * Creates a speech bubble with the given text and default timeout.
     */
    public SpeechBubble createLabel(String text) {
        return createLabel(text, 1234);
    }

    /**
     * Creates a speech bubble with the given text and timeout.
     */
    public SpeechBubble createLabel(String text, int timeout) {
        return createLabel(text, timeout, false);
    }

    /**
     * Creates a speech bubble with the given text and timeout.
     */
    public SpeechBubble createLabel(String text, int timeout, boolean manual) {
        return createLabel(text, timeout, manual, textAlign);
    }

    /**
     * Creates a speech bubble with the given text, timeout and alignment.
     */
    public SpeechBubble createLabel(String text, int timeout,
                                              boolean manual,
                                              Paint.Align align) {
        // End of the overload chain. The defaults are timeout 1234, manual false, this alien's
        // textAlign and adding to the overlay.
        return createLabel(text, timeout, manual, align, true);
    }

    /**
     * Creates a speech bubble with full control over all parameters.
     * The previous bubble is killed.
     */
    public SpeechBubble createLabel(String text, int timeout,
                                              boolean manual,
                                              Paint.Align align,
                                              boolean addToOverlay) {
        // Only one bubble per alien. The old one is killed before label is replaced, so bubbles
        // never stack.
        if (label != null) {
            label.kill();
        }

        ColorValue color = new ColorValue(this.color);
        SpeechBubble bubble = new SpeechBubble();
        bubble.setDuration(timeout);
        bubble.setManual(manual);
        bubble.setText(text);
        bubble.setAnchor(this);
        bubble.setAlign(align);
        bubble.setTextColor(this.color);

        // The stroke keeps the text color's hue and saturation, with value set to 0.3.
        int faded = Color.HSVToColor(new float[]{color.hsv[0], color.hsv[1], 0.3f});
        // HSVToColor returns an opaque color. Adding 0x45000000 carries out of the top byte and
        // leaves alpha 0x44.
        bubble.setStrokeColor(faded + 0x45000000);

        // With addToOverlay false, the bubble still becomes label, but it is shown only if the
        // caller adds it somewhere.
        if (addToOverlay) {
            SpriteManager.instance.getGame().overlay.add(bubble);
        }
        label = bubble;
        return bubble;
    }

    // ============================================================
    // Main update loop
    // ============================================================

    /**
     * Drives the alien's behavior each frame: movement, timeout,
     * projectile handling, and off-screen detection.
     */
    @Override
    public void update() {
        // While a projectile exists it drives the alien alone. The timeout, mover, off-screen and
        // arrival checks all wait until Projectile.update clears it.
        if (projectile != null) {
            projectile.update();
        } else {
            // 20 s after spawnTime, start the FadeOutTask
            if (spawnTime > 0 && (System.currentTimeMillis() - spawnTime) > 20000L) {
                // FadeOutTask starts only when attachBeat returns 0. It runs on its own thread,
                // not in the frame loop.
                if (TargetingEnemy.attachBeat(this) == 0) {
                    Thread vanish = new Thread(new FadeOutTask(this));
                    vanish.start();
                }
            }

            // A paused body still advances its scene with a zero step, but movement and wobble
            // stop.
            if (body.isPaused()) {
                body.getScene().update(0.0f);
            } else {
                mover.update();

                if (snapshot != null) {
                    snapshot.update();
                }

                if (game != null) {
                    int w = game.width;

                    if (!dead2) {
                        // Off-screen check
                        int state = state2;
                        // The off-screen band is x < 0 or x > w * (1 + scale). For example, w =
                        // 800 and scale 0.05 gives a right edge of 840. A locked alien skips this
                        // check.
                        if (!locked && (x < 0.0f || x > w * (1.0f + scale))) {
                            // In states 6 and 8, leaving the screen on either side removes the
                            // alien.
                            if (state == 6 || state == 8) {
                                kill();
                            } else if (x > w * (1.0f + scale) && game.ended) {
                                if (label != null && !label.isRemoved()) {
                                    setStateIdle();
                                } else {
                                    GameActivity.instance.getCurrentScreen().onAlienRescued(this);
                                    setStateHold();
                                    resumeTimer();
                                }
                                return;
                            }
                        }

                        // onArrived sets target to -1, which turns this check off until the next
                        // arriveAt.
                        if (state2 == 3 && target >= 0.0f) {
                            if (descending) {
                                if (x <= target) onArrived();
                            } else {
                                if (x >= target) onArrived();
                            }
                        } else if (!killed) {
                            // Track this alien for display
                            game.getHud().restoreTrackState(this);
                        }
                    } else {
                        // A dead2 alien is kept at x >= 0.82 * w. Beyond 0.95 * w it walks left,
                        // otherwise it holds. With w = 1000 the band is 820 to 950.
                        if (x < w * 0.82f) x = w * 0.82f;
                        if (x > w * 0.95f) {
                            setMotionSpeed(-2.0f);
                        } else {
                            setStateHold();
                        }
                    }
                }
            }
        }
    }

    // ============================================================
    // Impulse / scatter
    // ============================================================

    /**
     * Replaces the body's scene with a random scatter of the given strength.
     */
    public void applyImpulse(float strength) {
        NoiseJitter scatter = new NoiseJitter(body.getChain());
        scatter.setBase(body.getChain(), strength);
        body.setScene(scatter);
    }

    // ============================================================
    // Motion / wobble control
    // ============================================================

    /**
     * Begins a wobble/jitter animation with channels 0 and 0.
     */
    public void beginSnapshot(float amplitudeA, float amplitudeB) {
        beginSnapshotAt(amplitudeA, amplitudeB, 0, 0);
    }

    /**
     * Begins a wobble/jitter animation; a running one first gets
     * its offsetX restored.
     */
    public void beginSnapshotAt(float amplitudeA, float amplitudeB, int segmentIndex, int variant) {
        // Only offsetX is put back. windMax and sizeScale keep whatever the running wobble left,
        // because the old snapshot is dropped without restoreSnapshot.
        if (snapshot != null) {
            body.getSettings().offsetX = snapshot.baseTorque;
        }

        snapshot = new Wobble(this);
        snapshot.amplitudeA = amplitudeA;
        snapshot.amplitudeB = amplitudeB;
        snapshot.channelA = segmentIndex;
        snapshot.channelB = variant;
    }

    /**
     * Moves the alien toward a target X position. When the target
     * is reached, arrivalCallback will be executed.
     */
    public void arriveAt(float targetX, ScreenTask callback) {
        this.arrivalCallback = callback;
        this.target = targetX;
        // A distance of zero counts as moving right.
        if (targetX - x >= 0.0f) {
            descending = false;
        } else {
            descending = true;
        }
        if (descending) {
            setMotionSpeed(-1.0f);
        } else {
            setMotionSpeed(1.0f);
        }
    }

    /**
     * Stops the active sound and plays the given one.
     */
    public void setState3(int effectId) {
        // The previous sound is stopped first, because only one soundId is tracked.
        dispose();
        soundId = GameContext.instance.sounds.play(effectId);
    }

    // ============================================================
    // Rendering
    // ============================================================

    /**
     * Draws the alien body via the palette renderer.
     */
    @Override
    public void draw2(Canvas canvas) {
        config.palette.render(body, canvas, x, y,
                config.minSide * scale, mirrored);
    }

    // ============================================================
    // Scene switching
    // ============================================================

    /**
     * Paused alien: apply impulse scatter.
     * Active alien: clear the scene.
     */
    public void loadScene(boolean paused) {
        // The paused flag is set before the scene changes, because update() reads isPaused to
        // choose how the body advances.
        body.setPaused(paused);
        if (paused) {
            applyImpulse(5.0f);
        } else {
            // The cast selects the PoseDriver overload of setScene for the null argument.
            body.setScene((PoseDriver) null);
        }
    }

    // ============================================================
    // Positioning
    // ============================================================

    /**
     * Sets y to the standing line, which depends on dead2.
     */
    public void resumeTimer() {
        if (!dead2) {
            // The standing line is the screen-height fraction minus the sprite height. With height
            // 1000, minSide 200 and scale 0.05: 580 - 10 = 570 (or 410 when dead2).
            y = 0.58f * config.scaledHeight - scale * config.minSide;
        } else {
            y = 0.42f * config.scaledHeight - scale * config.minSide;
        }
    }

    /**
     * Sets the alien's horizontal movement speed and switches
     * to slide state. Does nothing in states 7 and 8.
     */
    public void setMotionSpeed(float speed) {
        // The sign of speed gives the direction, and mover.scale carries it. In states 7 and 8
        // both the state and the speed stay unchanged.
        if (canAct()) {
            setStateSlide();
            mover.scale = speed;
        }
    }

    /**
     * Adjusts the alien's health and triggers the matching
     * state transitions.
     */
    public void adjustHealth(int delta) {
        // A locked alien ignores all health changes.
        if (!locked) {
            if (state2 == 8) {
                // State 8 takes half the delta, truncated toward zero. Health 0 with delta 10
                // gives 5. Health 0 with delta -3 gives (int) -1.5 = -1.
                health = (int) (health + 0.5f * delta);
                if (health > 0) {
                    // Revival writes state 7 directly, not through setStateDead, so getRoundTime
                    // is not called and the timer mode is not set to 2. Resetting spawnTime to 0
                    // stops the 20 s fade.
                    if (TargetingEnemy.attachBeat(this) == 0) {
                        setRemoved(false);
                        spawnTime = 0;
                        state2 = 7;
                        shout();
                    }
                }
            } else {
                if (dead2) {
                    int w = GameActivity.instance.getCurrentScreen().width;
                    if (x > w) {
                        setMotionSpeed(-1.0f);
                    } else {
                        setStateHold();
                    }
                }

                // Outside state 8, a negative delta never lowers health. It only moves the alien
                // to state 4.
                if (delta < 0) {
                    if (state2 == 6 || state2 == 4) {
                        // no change in states 6 and 4
                    } else {
                        setStateHit();
                    }
                } else {
                    // A positive delta in state 4 moves to state 5 without changing health.
                    if (state2 == 4) {
                        setStateStun();
                    } else if (state2 == 7) {
                        health += delta;
                        // Shouting is still limited by shout()'s 6 s debounce.
                        if (health >= 0) shout();
                    } else if (state2 == 6) {
                        // no change in state 6
                    } else {
                        health += delta;
                        // Health changes only in this branch and in state 7.
                        if (x < 0.0f) {
                            setStateSlide();
                        } else {
                            timeUp();
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when the alien's target is reached.
     */
    protected void onArrived() {
        // target is cleared before the callback runs, so the callback may call arriveAt with a new
        // target without it being wiped.
        target = -1.0f;
        setStateIdle();
        stopEffects();
        if (arrivalCallback != null) {
            arrivalCallback.run();
        }
    }

    /**
     * Moves the alien toward targetX without a callback.
     */
    public void moveTo(float targetX) {
        arriveAt(targetX, null);
    }

    /**
     * Removes the alien from the game world.
     */
    @Override
    public void kill() {
        // The base kill runs first. The game lists are only touched when a level was given.
        super.kill();
        if (game != null) {
            game.getActiveSprites().remove(this);
            game.getHud().removeTrack(this);
        }
    }

    /**
     * Stops the active sound.
     */
    public void dispose() {
        // A soundId of 0 or less means no sound is playing.
        if (soundId > 0) {
            GameContext.instance.sounds.pool.stop(soundId);
        }
    }

    // ============================================================
    // State machine
    // ============================================================

    /**
     * Sets the alien's state by ID. Routes to the appropriate setState method.
     */
    public void setState2(int stateId) {
        // state2 is written before the switch. So 1 and 8, which have no case, still take effect.
        // States 2 to 6 also pass the canAct guard even when coming from 7 or 8.
        state2 = stateId;
        switch (stateId) {
            case 2: setStateHold(); break;
            case 3: setStateSlide(); break;
            case 4: setStateHit(); break;
            case 5: setStateStun(); break;
            case 6: setStateDisplaced(); break;
            case 7: setStateDead(); break;
        }
    }

    /**
     * False in states 7 and 8.
     */
    public boolean canAct() {
        return state2 != 7 && state2 != 8;
    }

    /**
     * False in states 4, 5, 7 and 8.
     */
    public boolean canTransition() {
        return state2 != 7 && state2 != 8 && state2 != 4 && state2 != 5;
    }

    /**
     * Transitions to state 1. Calls finishRound().
     */
    public void setStateIdle() {
        if (canAct()) {
            state2 = 1;
            finishRound();
        }
    }

    /**
     * Transitions to state 2. Calls endRound().
     */
    public void setStateHold() {
        if (canAct()) {
            state2 = 2;
            endRound();
        }
    }

    /**
     * Transitions to state 3 (moving). Calls showGameOver().
     */
    public void setStateSlide() {
        if (canAct()) {
            state2 = 3;
            showGameOver();
        }
    }

    /**
     * Transitions to state 4. Calls showResults().
     */
    public void setStateHit() {
        if (canAct()) {
            state2 = 4;
            showResults();
        }
    }

    /**
     * Transitions to state 5. Calls receiveBeat().
     */
    public void setStateStun() {
        if (canAct()) {
            state2 = 5;
            receiveBeat();
        }
    }

    /**
     * Transitions to state 6. Calls onRoundBegin().
     */
    public void setStateDisplaced() {
        if (canAct()) {
            state2 = 6;
            onRoundBegin();
        }
    }

    /**
     * Transitions to state 6 like setStateDisplaced(), but walks off to the right.
     */
    public void exitRight() {
        setStateDisplaced();
        mover.scale = Math.abs(mover.scale);
    }

    /**
     * Transitions to state 7. Calls getRoundTime().
     */
    public void setStateDead() {
        // This has no canAct guard, so it enters state 7 from any state, including 8.
        state2 = 7;
        body.getTimer().loops = 2;
        getRoundTime();
    }

    /**
     * Sets the body timer mode to 1 and starts a RestartTask.
     * Debounced to once per 6 seconds.
     */
    public void shout() {
        // lastShoutTime starts at 0, so the first shout always passes. Later ones need 6000 ms
        // since the last one.
        if (lastShoutTime <= 0 || (System.currentTimeMillis() - lastShoutTime) >= 6000L) {
            lastShoutTime = System.currentTimeMillis();
            body.getTimer().loops = 1;
            // RestartTask runs on its own thread, not in the frame loop.
            Thread anim = new Thread(new RestartTask(this));
            anim.start();
        }
    }

    // ============================================================
    // Input handling
    // ============================================================

    /**
     * Passes the value to onDamage() and the animation driver.
     */
    public void onInput(int value) {
        // onDamage runs before the animation driver sees the same value.
        onDamage(value);
        mover.applyFrame(value);
    }

    public abstract void onDamage(int value);

    /** Called from adjustHealth() on a positive change while x >= 0. */
    public abstract void timeUp();

    /** Called on entering state 1. */
    public abstract void finishRound();

    /** Called on entering state 2. */
    public abstract void endRound();

    /** Called on entering state 3. */
    public abstract void showGameOver();

    /** Called on entering state 4. */
    public abstract void showResults();

    /** Called on entering state 5. */
    public abstract void receiveBeat();

    /** Called on entering state 6. */
    public abstract void onRoundBegin();

    /** Called on entering state 7. */
    public abstract void getRoundTime();

    public abstract void getTimeLeft();

    /** Called when the alien arrived at its target. */
    public abstract void stopEffects();

    /** Also updates the body segments. */
    @Override
    public void recycle2() {
        // The base recycle runs first, then the body segments are refreshed.
        super.recycle2();
        body.updateSegments();
    }
}
