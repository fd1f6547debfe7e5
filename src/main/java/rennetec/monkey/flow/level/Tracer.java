/*
 * A streak that flies from its position to a target over duration milliseconds, fading as it goes,
 * and can damage the player's ship. The first update fixes distance, angle and a tail length of a
 * tenth of the distance; every update then places the head by elapsed time and the tail point
 * further along the same direction. With canHit set, the segment is tested against the ship's
 * getCloseProgress line, and a hit adds damage, an attached smoke panel, a sound and a particle
 * burst before the tracer dies.
 */
package rennetec.monkey.flow.level;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.LineSegment;
import rennetec.monkey.flow.MathUtil;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.effects.Panel;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.ParticleTexture;

public class Tracer extends Actor {
    public float tailX;
    public float tailY;

    public Tracer() {
        this(0);
    }

    public Tracer(float h) {
        // Defaults to 500 ms, with a stroke width of 0.01 times the game's scaled width.
        this(h, 500, 0.01f * GameActivity.instance.getGame().scaledWidth);
    }

    public Tracer(float h, int duration, float w) {
        this.hue = h;
        this.width = w;
        this.duration = duration;
    }

    @Override
    public void update() {
        if (progress < 1) {
            // A distance of 0 marks the geometry as not yet computed; the target is read here, so
            // it must be set before the first update. Example: dx 300, dy 400 gives distance 500
            // and tail length 50.
            if (distance == 0) {
                float dx = targetX - x;
                float dy = targetY - y;
                distance = (float) MathUtil.length(dx, dy);
                tailLength = distance * 0.1f;
                angle = (float) MathUtil.angle(dx, dy);
            }
            // startTime is taken at construction, so time spent before the first update still
            // counts toward progress.
            progress = (float)(System.currentTimeMillis() - startTime) / duration;
            if (progress > 1)
                progress = 1;

            float sin = (float)Math.sin(angle);
            float cos = (float)Math.cos(angle);
            float len = tailLength;
            headX = x + distance * cos * progress;
            headY = y + distance * sin * progress;
            // At progress 1 the head sits on the target and this point lies one tail length beyond
            // it.
            tailX = headX + len * cos;
            tailY = headY + len * sin;

            // canHit is false by default, so a tracer never tests hits unless it is turned on.
            if (canHit) {
                LineSegment tr = new LineSegment(headX, headY, tailX, tailY);
                PointF hit = LineSegment.intersect(tr, player.getCloseProgress());
                if (hit != null) {
                    float[] dir = MathUtil.normalize(targetX - x, targetY - y);
                    float power = 0.7f * game.width;
                    player.takeHit(1, dir[0] * power, dir[1] * power, 0, 180, (float)(Math.random() * player.bobRange), 0.6f);

                    Bitmap particle = BitmapCache.loadBitmap(Drawables.particle_smoke);
                    ParticleTexture tex = new ParticleTexture(particle);
                    // The hit point becomes an offset from the ship so the attached smoke stays on
                    // it as it moves.
                    float px = hit.x - player.x;
                    float py = hit.y - player.y;
                    Panel p = new Panel(0.01f * game.width, 0.01f * game.height);
                    p.setTexture(tex);
                    p.setMaxParticles(1000);
                    p.setGravity(-7);
                    p.setVelocityY(-60);
                    p.setSpread(10);
                    p.setLifetime(1000);
                    p.setSpeedVariance(5);
                    p.setDuration(3000);
                    p.setParticleSize(0.04f * game.width);
                    p.setMaxSize(0.04f * game.width);
                    p.setFadeFactor(0.5f);
                    p.setFading(true);
                    p.attachTo(player, px, py);
                    p.start();
                    SpriteManager.instance.add(p);

                    GameContext.sounds.play(SoundIds.fx_hit);

                    ParticleSystem sys = new ParticleSystem(hit.x, hit.y, hue, 40, 1, 500);
                    SpriteManager.instance.add(sys);

                    kill();
                }
            }
        }
        else {
            // The update that clamps progress to 1 still positions the streak for drawing; it dies
            // on the following update.
            kill();
        }
    }

    @Override
    public void draw2(Canvas g) {
        if (progress <= 1) {
            float p = 1 - progress;
            // Saturation falls and brightness drops to half as progress rises, then a white core
            // half as wide is drawn over the coloured line.
            int color = Color.HSVToColor(new float[]{hue, p, 1 - progress * 0.5f});
            paint.setStrokeWidth(width * p);
            paint.setColor(color);
            paint.setAlpha((int)(255 * p));
            g.drawLine(headX, headY, tailX, tailY, paint);
            paint.setColor(0xffffffff);
            paint.setStrokeWidth(width * p * 0.5f);
            paint.setAlpha((int)(255 * p));
            g.drawLine(headX, headY, tailX, tailY, paint);
        }
    }

    public float targetX;
    public float targetY;
    public float tailLength;
    protected float progress;
    protected int duration;
    protected long startTime = System.currentTimeMillis();
    protected float width;
    public float distance;
    public float angle;
    public float headX;
    public float headY;
    protected boolean canHit = false;

    protected PlayerShip game = (PlayerShip) GameActivity.instance.getCurrentScreen();
    protected PlayerShip2 player = ((GameWorld) game.getGame()).renderer;
    protected float hue;
}
