/*
 * A homing projectile that speeds up along its heading, steers toward the player's ship while in
 * the left part of the screen, and trails smoke after half a second. Each update adds
 * acceleration, adjusts rotation, lets the base class move it, then kills it when it leaves the
 * allowed area or overlaps the rect from getOpenProgress, damaging the ship on contact. kill also
 * winds down the smoke panel, which sits in the sprite manager on its own.
 */
package rennetec.monkey.flow.level;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.MathUtil;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.effects.Panel;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.ParticleTexture;

public class Missile extends SpaceBody {
    public Missile(Bitmap bitmap) {
        setBitmap(bitmap);
        speedX = -3;
        spawnTime = System.currentTimeMillis();
        // Field initialisers, including game and the 0.2 default speed, run before this body, so
        // game.width is usable here and this 0.18 value replaces that default.
        speed = 0.18f * game.width;
    }

    private void spawnTrail() {
        Bitmap particle = BitmapCache.loadBitmap(Drawables.particle_smoke);
        ParticleTexture tex = new ParticleTexture(particle);

        smokeTrail = new Panel(width * 0.1f, height * 0.1f);
        smokeTrail.attachTo(this, width * 0.5f, height * 0.5f);
        smokeTrail.setTexture(tex);
        smokeTrail.setMaxParticles(300);
        smokeTrail.setVelocityX(0);
        smokeTrail.setVelocityY(-80);
        smokeTrail.setSpread(10);
        smokeTrail.setLifetime(222);
        smokeTrail.setSpeedVariance(20);
        smokeTrail.setDuration(4000);
        smokeTrail.setParticleSize(0.03f * game.width);
        smokeTrail.setMaxSize(0.03f * game.width);
        smokeTrail.setFadeFactor(0.6f);
        smokeTrail.start();
        SpriteManager.instance.add(smokeTrail);
    }

    @Override
    public void update() {
        float cx = x + width * 0.5f;
        float cy = y + height * 0.5f;
        // The frame time step (deltaTime) scales this frame's acceleration. It is added along the current
        // heading before steering changes it.
        float dt = game.view.deltaTime;
        double r = Math.PI * (double)rotation / 180;
        double sin = Math.sin(r);
        double cos = Math.cos(r);
        // With rotation 0 only speedX grows; with rotation 90 only speedY grows, by speed times
        // dt.
        speedX += cos * speed * dt;
        speedY += sin * speed * dt;
        PlayerShip2 player = this.player.renderer;

        // A null smokeTrail marks the trail as not yet made, so it is built once, on the first
        // update after 500 ms.
        if (smokeTrail == null && System.currentTimeMillis() - spawnTime > 500)
            spawnTrail();
        // turn towards the player's centre while still near the left edge
        if (super.x < game.width * 0.3f) {
            dt = ((player.x + player.getWidth() * 0.5f) - cx);
            double p2 = Math.PI * (double)rotation / 180;
            double ta = Math.atan2((player.y + player.getHeight() * 0.5f) - cy, dt);
            // Both loops bring the heading within pi of the target angle so the missile turns the
            // short way; heading 3.0 against target -3.0 becomes about -3.28 and then turns up
            // toward -3.0.
            while (p2 - ta > Math.PI)
                p2 -= 2 * Math.PI;
            while (p2 - ta < -Math.PI)
                p2 += 2 * Math.PI;
            if (p2 != ta) {
                if (p2 > ta) {
                    // Each update turns by at most turnRate radians and clamps at the target so it
                    // never overshoots.
                    p2 -= turnRate;
                    if (p2 < ta)
                        p2 = ta;
                }
                else {
                    p2 += turnRate;
                    if (p2 > ta)
                        p2 = ta;
                }
                rotation = (float)(p2 * 180.0 / Math.PI);
            }
        }

        super.update();

        // Kills the missile past the right or bottom edge, more than 40% of the width beyond the
        // left edge, or more than its own width above the top.
        if (super.x > game.width || super.x < -0.4f * game.width || super.y < -width || super.y > game.height)
            kill();

        if (player.getOpenProgress().intersects(super.x, super.y, super.x + width, super.y + height)) {
            float[] dir = MathUtil.normalize(speedX, speedY);
            float power = 0.7f * game.width;
            player.takeHit(10, dir[0] * power, dir[1] * power, 0, 180, (float)(Math.random() * player.bobRange), 0.6f);
            player.spawnSmoke(3000, 1);

            GameContext.sounds.play(SoundIds.fx_hit);

            kill();
        }
    }

    @Override
    public void draw2(Canvas g) {
        super.draw2(g);
    }

    @Override
    public void kill() {
        super.kill();
        if (smokeTrail != null) {
            smokeTrail.setEmitting(false);
            smokeTrail.setDuration(1);
        }
    }

    protected Panel smokeTrail;
    protected PlayerShip game = (PlayerShip)GameActivity.instance.getCurrentScreen();
    protected GameWorld player = (GameWorld)game.getGame();
    protected float speed = 0.2f * game.width;
    protected float turnRate = 0.01f;
    protected long spawnTime;
}
