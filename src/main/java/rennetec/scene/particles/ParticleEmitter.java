package rennetec.scene.particles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rennetec.scene.Actor;
import rennetec.scene.SpriteManager;

/**
 * Spawns particles in its area (x + offsetX, y + offsetY, width by height), moves them by their
 * velocity and gravity, fades them and drops them at the end of their lifetime, and draws them with
 * its texture. Units: px, px per second, ms, degrees (0 points right, -90 up), alpha 0 to 1.
 * A looping emitter emits until stop(). Otherwise emission ends with the duration, or, with no
 * duration, once maxParticles have been emitted. The emitter kills itself when it has stopped and
 * its last particle is gone.
 */
public class ParticleEmitter extends Actor {

    protected List particles = Collections.synchronizedList(new ArrayList());
    protected ParticleTexture texture;
    protected RectF rect = new RectF();

    protected float width, height;
    protected float offsetX, offsetY;
    protected Actor target;
    protected float attachX, attachY;

    protected boolean started;
    protected boolean emitting;
    protected boolean looping;
    protected boolean disabled;
    protected long duration;
    protected float elapsed;
    protected float spawnTime;
    protected int emitted;
    /** ms between two particles; 0 fills up to maxParticles at once */
    protected float interval;
    protected int maxParticles = 100;

    protected long lifetime = 1000;
    protected long lifetimeRange;
    protected float minSpeed, maxSpeed;
    protected float baseAngle;
    protected float angleVariance = 360;
    protected float velocityX, velocityY;
    protected float velocityRangeX, velocityRangeY;
    protected float rotation, rotationVariance;
    protected float gravity;
    protected float particleWidth, particleHeight, sizeRange;
    /** size at the end of a particle's life, as a factor of its start size */
    protected float growth = 1;
    protected float scale = 1;
    protected float alpha = 1;
    protected boolean fading;
    /** the last part of the life, as a fraction, over which a fading particle goes transparent */
    protected float fadeFactor = 1;

    public ParticleEmitter(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void update() {
        float dt = SpriteManager.instance.getGame().deltaTime;

        if (target != null) {
            x = target.x + attachX;
            y = target.y + attachY;
            // Emission ends with the actor it follows.
            if (target.isDead() || target.isRemoved()) emitting = false;
        }

        if (emitting) {
            elapsed += dt * 1000;
            spawnTime += dt * 1000;
            for (; spawnTime >= interval && particles.size() < maxParticles && !disabled; spawnTime -= interval) {
                emit();
            }
            if (spawnTime > interval) spawnTime = interval;

            if (!looping && (duration > 0 ? elapsed >= duration : emitted >= maxParticles)) emitting = false;
        }

        for (int i = particles.size() - 1; i >= 0; i--) {
            Particle p = (Particle) particles.get(i);
            p.age += dt * 1000;
            if (p.age >= p.lifetime) {
                particles.remove(i);
            } else {
                update(p, dt);
            }
        }

        if (started && (!emitting || disabled) && particles.isEmpty()) kill();
    }

    /**
     * Moves one particle; dt is in seconds.
     */
    public void update(Particle p, float dt) {
        p.velY += gravity * dt;
        p.posX += p.velX * dt;
        p.posY += p.velY * dt;
    }

    @Override
    public void draw2(Canvas canvas) {
        for (int i = 0; i < particles.size(); i++) {
            Particle p = (Particle) particles.get(i);
            float progress = p.age / p.lifetime;

            float a = p.alpha;
            if (fading && progress > 1 - fadeFactor) a *= (1 - progress) / fadeFactor;
            paint.setAlpha((int) (255 * Math.max(0, Math.min(1, a))));

            float size = scale * (1 + (growth - 1) * progress);
            float w = p.width * size * .5f;
            float h = p.height * size * .5f;
            rect.set(p.posX - w, p.posY - h, p.posX + w, p.posY + h);

            Bitmap bitmap = null;
            if (p instanceof BitmapParticle) bitmap = ((BitmapParticle) p).bitmap;
            if (bitmap == null && texture != null) bitmap = texture.getFrame(progress);

            canvas.save();
            canvas.rotate(p.rotation, p.posX, p.posY);
            if (bitmap != null) canvas.drawBitmap(bitmap, null, rect, paint);
            else canvas.drawRect(rect, paint);
            canvas.restore();
        }
    }

    /**
     * Spawns one particle now, also before start().
     */
    public void emit() {
        if (disabled) return;

        Particle p = texture != null ? new BitmapParticle() : new Particle();
        p.posX = x + offsetX + (float) Math.random() * width;
        p.posY = y + offsetY + (float) Math.random() * height;

        double angle = Math.toRadians(baseAngle + (Math.random() - .5) * angleVariance);
        float speed = minSpeed + (float) Math.random() * (maxSpeed - minSpeed);
        p.velX = velocityX + (float) Math.random() * velocityRangeX + (float) Math.cos(angle) * speed;
        p.velY = velocityY + (float) Math.random() * velocityRangeY + (float) Math.sin(angle) * speed;

        p.rotation = rotation + (float) Math.random() * rotationVariance;
        float extra = (float) Math.random() * sizeRange;
        p.width = particleWidth + extra;
        p.height = particleHeight + extra;
        p.alpha = alpha;
        p.lifetime = lifetime + (float) Math.random() * lifetimeRange;

        particles.add(p);
        emitted++;
    }

    public void start() {
        started = true;
        emitting = true;
        elapsed = 0;
        spawnTime = 0;
        emitted = 0;
    }

    public void stop() {
        emitting = false;
    }

    /**
     * Drops every particle and starts again.
     */
    public void reset() {
        particles.clear();
        start();
    }

    public void setEmitting(boolean emitting) {
        this.emitting = emitting;
    }

    /**
     * For the user setting that turns effects off: nothing is emitted any more.
     */
    public void disableEffects() {
        disabled = true;
    }

    public List getParticles() {
        return particles;
    }

    /**
     * Follows the actor from now on, at dx, dy from its position.
     */
    public void attachTo(Actor target, float dx, float dy) {
        this.target = target;
        attachX = dx;
        attachY = dy;
        x = target.x + dx;
        y = target.y + dy;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Particles take the size of the first frame until a size is set.
     */
    public void setTexture(ParticleTexture texture) {
        this.texture = texture;
        if (particleWidth == 0) particleWidth = texture.frames[0].getWidth();
        if (particleHeight == 0) particleHeight = texture.frames[0].getHeight();
    }

    public void setLifetime(long lifetime) {
        this.lifetime = lifetime;
    }

    /**
     * Each particle lives up to this many ms longer than the lifetime.
     */
    public void setLifetimeRange(long lifetimeRange) {
        this.lifetimeRange = lifetimeRange;
    }

    /**
     * 0 or less: no time limit.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMaxParticles(int maxParticles) {
        this.maxParticles = maxParticles;
    }

    /**
     * Particles per second.
     */
    public void setEmissionRate(float rate) {
        interval = 1000f / rate;
    }

    public void setInterval(float interval) {
        this.interval = interval;
    }

    public void setSpeed(float speed) {
        minSpeed = speed;
        maxSpeed = speed;
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setSpeedVariance(float variance) {
        maxSpeed = minSpeed + variance;
    }

    public void setBaseAngle(float baseAngle) {
        this.baseAngle = baseAngle;
    }

    /**
     * Width of the cone around the base angle, in degrees.
     */
    public void setAngleVariance(float angleVariance) {
        this.angleVariance = angleVariance;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public void setVelocityRangeX(float range) {
        velocityRangeX = range;
    }

    public void setVelocityRangeY(float range) {
        velocityRangeY = range;
    }

    /**
     * Velocity range on both axes: each component lies in [velocity, velocity + spread].
     */
    public void setSpread(float spread) {
        velocityRangeX = spread;
        velocityRangeY = spread;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setRotationVariance(float rotationVariance) {
        this.rotationVariance = rotationVariance;
    }

    /**
     * px per second squared, downward; negative values make particles rise.
     */
    public void setGravity(float gravity) {
        this.gravity = gravity;
    }

    public void setParticleSize(float size) {
        particleWidth = size;
        particleHeight = size;
    }

    public void setParticleWidth(float particleWidth) {
        this.particleWidth = particleWidth;
    }

    public void setParticleHeight(float particleHeight) {
        this.particleHeight = particleHeight;
    }

    /**
     * Particles are born between the particle size and this size.
     */
    public void setMaxSize(float size) {
        sizeRange = size - particleWidth;
    }

    /**
     * Size at the end of the life; set the particle size first.
     */
    public void setEndSize(float size) {
        growth = size / particleWidth;
    }

    public void setGrowth(float growth) {
        this.growth = growth;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setFading(boolean fading) {
        this.fading = fading;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
        fading = true;
    }

    public void setAdditive(boolean additive) {
        paint.setXfermode(additive ? new PorterDuffXfermode(PorterDuff.Mode.ADD) : null);
    }
}
