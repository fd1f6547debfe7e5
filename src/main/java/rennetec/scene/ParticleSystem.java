/*
 * Runs a burst of square particles from one point. The constructor gives each particle a random
 * velocity and hue. update applies gravity, moves the particles and fades their color or alpha
 * with age, then kills the system once duration has passed. Sizes scale with the screen, read from
 * the game through SpriteManager.instance.
 */
package rennetec.scene;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;

import rennetec.scene.particles.Particle;

public class ParticleSystem extends Actor {
    protected float particleSize;
    protected int screenHeight;
    
    protected ArrayList particles = new ArrayList();

    protected float hue = 0;
    protected int count = 66;
    protected float speed = 1;
    protected float lifetime = 800;
    protected int duration = 2222;
    protected float gravity = .6f;
    
    protected int alpha = 255;
    protected int maxAlpha = 255;
    protected boolean fading = false;

    public ParticleSystem(float x, float y, float hue) {
        this(x, y, hue, 66, 1, 800);
    }

    public ParticleSystem(float x, float y, float hue, int count, float speed, float lifetime) {
        this.hue = hue;
        this.count = count;
        this.speed = speed;
        this.lifetime = lifetime;

        float screenWidth = SpriteManager.instance.getGame().scaledWidth;
        // Sets the width of each square, about 3.8 px on a 1080 px wide screen.
        particleSize = .0035f * screenWidth;
        screenHeight = SpriteManager.instance.getGame().scaledHeight;
        
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.posX = x;
            p.posY = y;

            // Magnitude is uniform in about ±0.225 × speed × screen width. The angle lies only in
            // [0, π), so sin is never negative, and the sign of the magnitude is what sends
            // particles in both directions.
            float magnitude = (float) ((Math.random() - .5) * speed * screenWidth * .45f);
            float randAngle = (float) (Math.random() * Math.PI);
            p.velX = (float) (Math.sin(randAngle) * magnitude);
            p.velY = (float) (Math.cos(randAngle) * magnitude);
            
            // Hue varies up to 30 degrees above the given hue; saturation starts at 0, so
            // particles begin white.
            p.hsv = new float[] { (float) (hue + Math.random() * 30), 0, 1 };
            particles.add(p);
        }

        visible = false;
    }

    @Override
    public void update() {
        float delta = SpriteManager.instance.getGame().deltaTime;
        
        //apply gravity
        //accelerate and place based on velocity
        long age = getAge();
        // Example with duration 2222: at age 1111 progress is 0.5, so a fading system with
        // maxAlpha 255 draws at alpha 127.
        float progress = ((float) age / duration);
        if (progress > 1) progress = 1;
        
        if (fading) alpha = (int)(maxAlpha * (1 - progress));

        if (progress == 1) {
            kill();
        } else {
            for (Object particle1 : particles) {
                Particle particle = (Particle) particle1;
                // Gravity is scaled by screen height, so the fall covers the same share of any
                // screen.
                particle.velY += gravity * delta * screenHeight;
                particle.posX += particle.velX * delta;
                particle.posY += particle.velY * delta;
                // Saturation climbs from 0 with age over lifetime; with the default 800 ms it
                // reaches 1 at 800 ms and is not capped after that.
                particle.hsv[1] = age / lifetime;
                if (!fading) particle.hsv[2] = (1 - progress);
            }
        }
    }
    
    public void setGravity(float gravity) {
        this.gravity = gravity;
    }
    
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void draw2(Canvas canvas) {
        // Color and alpha are taken from the first particle only, so every particle is drawn in
        // that one color.
        for (int i = 0; i < particles.size(); ++i) {
            Particle particle = (Particle) particles.get(i);
            if (i == 0) {
                paint.setColor(Color.HSVToColor(particle.hsv));
                
                
                paint.setAlpha(alpha);
            }
            canvas.drawRect(particle.posX, particle.posY, particle.posX + particleSize, particle.posY + particleSize, paint);
        }
    }

    public void setFading(boolean fading) {
        this.fading = fading;
    }

    /**
     * Also sets the alpha that fading starts from.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        this.maxAlpha = alpha;
    }

}
