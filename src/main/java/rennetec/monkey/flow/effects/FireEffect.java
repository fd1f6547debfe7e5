/*
 * Builds a flame from three particle emitters (sparks, core, smoke) that share one fire texture,
 * clipped to the top 58% of the scene. The emitters are created lazily in the first draw2. Before
 * then, setScale, setSpread and setTilt only store their values, which are applied at creation.
 * setLifeScale does nothing and its value is lost, and stopEmitters must not be called yet. Each
 * draw2 keeps the particles with the actor's x and eases intensity and x toward the targets set by
 * setTargetIntensity and moveTo. It then updates the color filters, stops a restart burst after
 * 200 ms, and updates and draws each emitter. update is empty; all per-frame work happens in
 * draw2.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.Iterator;

import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.Particle;
import rennetec.scene.particles.ParticleEmitter;
import rennetec.scene.particles.ParticleTexture;
import rennetec.monkey.flow.Drawables;

public class FireEffect extends Actor {
    private ParticleEmitter coreEmitter;
    private ParticleEmitter sparkEmitter;
    private ParticleEmitter smokeEmitter;
    private float hue;
    /**
     * Starts at -1 and is walked toward hue by draw2 while the actor is not visible.
     */
    private float targetHue = -1;
    private float hueIntensity = 1;
    private float targetIntensity = 1;
    private float targetX;
    /**
     * Cleared by setTargetIntensity and moveTo, and set again once the easing in draw2 reaches its
     * target.
     */
    private boolean intensitySettled = true;
    private boolean positionSettled = true;
    private ColorFilter colorFilter = new PorterDuffColorFilter(0xFFEEB121, PorterDuff.Mode.MULTIPLY);
    private ParticleEmitter emitters[];
    /**
     * Read once at construction, so SpriteManager.instance must already exist.
     */
    private SceneView scene = SpriteManager.instance.getGame();
    private float scale = 1;
    private float spread = 1;
    private float tilt = 1;
    private long startTime;
    /**
     * Set by restart; draw2 clears it and stops the emitters once 200 ms have passed since
     * startTime.
     */
    private boolean active;
    /**
     * When false, the first draw2 stops the emitters right after creating them.
     */
    public boolean autoStart = true;

    public FireEffect() {
        super();

        colorFilter = new PorterDuffColorFilter(0xFFEEB121, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void update() {

    }

    /**
     * Multiplies the base speeds 10, 8 and 3 by scl and resets all three emitters; scl 2 gives 20,
     * 16 and 6.
     */
    public void setScale(float scl) {
        scale = scl;

        if (coreEmitter == null) return;

        coreEmitter.setSpeed(10 * scl);
        smokeEmitter.setSpeed(8 * scl);
        sparkEmitter.setSpeed(3 * scl);

        coreEmitter.reset();
        smokeEmitter.reset();
        sparkEmitter.reset();
    }

    @Override
    public void draw2(Canvas canvas) {
        canvas.save();
        // The save and restore pair keeps the clip to the top 58% of the scaled height from
        // leaking into later drawing.
        canvas.clipRect(0, 0, scene.scaledWidth, scene.scaledHeight * 0.58f);

        // emitters are created lazily on the first draw
        if (coreEmitter == null) {
            Bitmap tex = BitmapCache.loadBitmap(Drawables.particle_fire);

            ParticleTexture ptex = new ParticleTexture(tex);
            coreEmitter = new ParticleEmitter(hueIntensity, 1);
            coreEmitter.setTexture(ptex);
            coreEmitter.setLifetime(1500);
            coreEmitter.setVelocityX(-0.2f * scene.minSide);
            coreEmitter.setVelocityY(-0.05f * scene.minSide);
            coreEmitter.setSpread(scene.minSide * 0.1f);
            coreEmitter.setMaxParticles(200);
            coreEmitter.setSpeed(10);
            // A duration of one day in milliseconds keeps the emitters running for the whole
            // session.
            coreEmitter.setDuration(24 * 60 * 60 * 1000);
            coreEmitter.setParticleWidth(scene.minSide * 0.1f);
            coreEmitter.setParticleHeight(scene.minSide * 0.1f);
            coreEmitter.setAlpha(2f);
            coreEmitter.setAdditive(true);
            coreEmitter.x = x;
            coreEmitter.y = y;
            coreEmitter.reset();
            coreEmitter.visible = false;

            ptex = new ParticleTexture(tex);
            sparkEmitter = new ParticleEmitter(hueIntensity, 1);
            sparkEmitter.setTexture(ptex);
            sparkEmitter.setLifetime(2500);
            sparkEmitter.setVelocityX(-0.2f * scene.minSide);
            sparkEmitter.setVelocityY(-0.05f * scene.minSide);
            sparkEmitter.setSpread(scene.minSide * 0.1f);
            sparkEmitter.setMaxParticles(200);
            sparkEmitter.setSpeed(3);
            sparkEmitter.setDuration(24 * 60 * 60 * 1000);
            sparkEmitter.setParticleWidth(scene.minSide * 0.01f);
            sparkEmitter.setParticleHeight(scene.minSide * 0.01f);
            sparkEmitter.setAlpha(1f);
            sparkEmitter.setAdditive(true);
            sparkEmitter.x = x;
            sparkEmitter.y = y;
            sparkEmitter.reset();
            sparkEmitter.visible = false;

            ptex = new ParticleTexture(tex);
            smokeEmitter = new ParticleEmitter(hueIntensity, 1);
            smokeEmitter.setTexture(ptex);
            smokeEmitter.setLifetime(1500);
            smokeEmitter.setVelocityX(-0.1f * scene.minSide);
            smokeEmitter.setVelocityY(-0.04f * scene.minSide);
            smokeEmitter.setSpread(scene.minSide * 0.08f);
            smokeEmitter.setMaxParticles(200);
            // This speed of 50 is replaced by 8 times scale when setScale runs at the end of
            // creation.
            smokeEmitter.setSpeed(50);
            smokeEmitter.setDuration(24 * 60 * 60 * 1000);
            smokeEmitter.setParticleWidth(scene.minSide * 0.07f);
            smokeEmitter.setParticleHeight(scene.minSide * 0.07f);
            smokeEmitter.setAlpha(1f);
            smokeEmitter.setAdditive(true);
            smokeEmitter.x = x;
            smokeEmitter.y = y;
            smokeEmitter.reset();
            smokeEmitter.visible = false;

            // Applies the stored values, overriding the speeds, particle sizes and x velocities
            // set above; tilt uses scaledHeight rather than minSide.
            setScale(scale);
            setSpread(spread);
            setTilt(tilt);

            // This array is used only to shift live particles when x changes.
            emitters = new ParticleEmitter[] {
                sparkEmitter,
                coreEmitter,
                smokeEmitter,
            };

            if (!autoStart) stopEmitters();
        }

        // move existing particles along with the effect
        if (x != coreEmitter.x) {
            float diffX = x - coreEmitter.x;

            for (ParticleEmitter emitter : emitters) {
                Iterator iterator = emitter.getParticles().iterator();
                while (iterator.hasNext())
                    ((Particle) iterator.next()).posX += diffX;
            }

            smokeEmitter.x = x;
            sparkEmitter.x = x;
            coreEmitter.x = x;
            smokeEmitter.y = y;
            sparkEmitter.y = y;
            coreEmitter.y = y;
        }

        if (!intensitySettled) {
            SceneView scene = SpriteManager.instance.getGame();
            // The step per frame is deltaTime * 0.4 * minSide, clamped at the target so it never
            // overshoots. With deltaTime 0.016 and minSide 500 the step is 3.2.
            float incomingDelta = scene.deltaTime * 0.4f;
            float clampedDelta = scene.minSide * incomingDelta;

            if (targetIntensity > hueIntensity) {
                hueIntensity += clampedDelta;
                if (hueIntensity >= targetIntensity) {
                    hueIntensity = targetIntensity;
                    intensitySettled = true;
                }
            }
            else {
                hueIntensity -= clampedDelta;
                if (hueIntensity <= targetIntensity) {
                    hueIntensity = targetIntensity;
                    intensitySettled = true;
                }
            }

            sparkEmitter.setWidth(hueIntensity);
            smokeEmitter.setWidth(hueIntensity);
            coreEmitter.setWidth(hueIntensity);
        }

        if (!positionSettled) {
            float incomingDelta = scene.deltaTime * 0.4f;
            float clampedDelta = incomingDelta * scene.minSide;

            // Example: from x 100 toward 110 in steps of 3.2 it goes 103.2, 106.4, 109.6, then
            // clamps to 110 and settles on the fourth frame.
            if (targetX > x) {
                x += clampedDelta;
                if (x >= targetX) {
                    x = targetX;
                    positionSettled = true;
                }
            }
            else {
                x -= clampedDelta;
                if (x <= targetX) {
                    x = targetX;
                    positionSettled = true;
                }
            }

            sparkEmitter.x = x;
            smokeEmitter.x = x;
            coreEmitter.x = x;
        }

        // While the actor is hidden, targetHue moves toward hue by 60 per unit of deltaTime and
        // tints the core at full saturation and value. While it is visible, all three emitters
        // take the actor's paint color filter.
        if (!visible && targetHue != hue) {
            float incomingDelta = scene.deltaTime * 60;

            if (targetHue < hue) {
                targetHue += incomingDelta;
                if (targetHue >= hue) targetHue = hue;
            }
            else {
                targetHue -= incomingDelta;
                if (targetHue <= hue) targetHue = hue;
            }

            coreEmitter.getPaint().setColorFilter(new PorterDuffColorFilter(Color.HSVToColor(new float[] { targetHue, 1, 1 }), PorterDuff.Mode.MULTIPLY));
        }
        else if (visible) {
            coreEmitter.getPaint().setColorFilter(paint.getColorFilter());
            sparkEmitter.getPaint().setColorFilter(paint.getColorFilter());
            smokeEmitter.getPaint().setColorFilter(paint.getColorFilter());
        }

        if (active) {
            // A burst started by restart lasts 200 ms of wall-clock time before the emitters are
            // stopped once.
            if (System.currentTimeMillis() > startTime + 200) {
                stopEmitters();
                active = false;
            }
        }

        // Each emitter is updated just before it is drawn, and this order layers sparks under core
        // under smoke.
        sparkEmitter.update();
        sparkEmitter.draw2(canvas);

        coreEmitter.update();
        coreEmitter.draw2(canvas);

        smokeEmitter.update();
        smokeEmitter.draw2(canvas);

        canvas.restore();
    }

    @Override
    public void setColorFilter2(ColorFilter filter) {
        super.setColorFilter2(filter);
        colorFilter = filter;
    }

    /**
     * Resets the emitters through setScale; before the first draw only the timing is recorded.
     */
    public void restart() {
        startTime = System.currentTimeMillis();
        active = true;
        setScale(scale);
    }

    /**
     * Scales the base lifetimes 1500, 1500 and 2500 ms, truncated to int; 0.5 gives 750, 750 and
     * 1250.
     */
    public void setLifeScale(float scl) {
        if (coreEmitter == null) return;

        coreEmitter.setLifetime((int)(1500f * scl));
        smokeEmitter.setLifetime((int)(1500f * scl));
        sparkEmitter.setLifetime((int)(2500f * scl));
    }

    /**
     * Particle sizes are 10%, 7% and 1% of minSide times spr, for core, smoke and sparks.
     */
    public void setSpread(float spr) {
        spread = spr;

        if (coreEmitter == null) return;

        coreEmitter.setParticleWidth(spr * 0.1f * scene.minSide);
        smokeEmitter.setParticleWidth(spr * 0.07f * scene.minSide);
        sparkEmitter.setParticleWidth(spr * 0.01f * scene.minSide);

        coreEmitter.setParticleHeight(spr * 0.1f * scene.minSide);
        smokeEmitter.setParticleHeight(spr * 0.07f * scene.minSide);
        sparkEmitter.setParticleHeight(spr * 0.01f * scene.minSide);
    }

    /**
     * Positive tilt gives particles a leftward x velocity of 20%, 20% and 10% of scaledHeight
     * times tlt; y velocity is not changed.
     */
    public void setTilt(float tlt) {
        tilt = tlt;

        if (coreEmitter == null) return;

        coreEmitter.setVelocityX(tlt * -0.2f * scene.scaledHeight);
        sparkEmitter.setVelocityX(tlt * -0.2f * scene.scaledHeight);
        smokeEmitter.setVelocityX(tlt * -0.1f * scene.scaledHeight);
    }

    /**
     * Uses the emitters directly, so it needs the first draw2 to have created them.
     */
    public void stopEmitters() {
        coreEmitter.setDuration(0);
        smokeEmitter.setDuration(0);
        sparkEmitter.setDuration(0);

        coreEmitter.setEmitting(false);
        smokeEmitter.setEmitting(false);
        sparkEmitter.setEmitting(false);
    }

    /**
     * Does nothing if value equals the current intensity, so an easing already under way keeps its
     * old target.
     */
    public void setTargetIntensity(float value) {
        if (hueIntensity != value) {
            targetIntensity = value;
            intensitySettled = false;
        }
    }

    /**
     * Same rule as setTargetIntensity: a value equal to x is ignored, and any move in progress
     * continues.
     */
    public void moveTo(float value) {
        if (value == x) return;

        targetX = value;

        positionSettled = false;
    }

    /**
     * Only stored; draw2 applies it while the actor is hidden.
     */
    public void setHue(float hue) {
        this.hue = hue;
    }
}
