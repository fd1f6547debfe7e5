/*
 * Moves a thrown alien each frame while AbstractAlien.update() delegates to it. Velocity gains
 * gravity, the torso turns along the travel direction, and the position follows velocity times
 * deltaTime. Past maxY the alien bounces, then slides, then detaches by clearing alien.projectile.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.game.BaseGame;

// ============================================================
// Projectile — parabolic path physics
//
// Drives an alien along a thrown arc with gravity,
// rotation, and bounce behavior.
// ============================================================
public class Projectile {
    public GameView world;
    public BaseGame level;
    public float velocityX, velocityY, gravity;
    public float minY, maxY;
    public AbstractAlien alien;
    public boolean landed = false;

    public Projectile(AbstractAlien target) {
        alien = target;
        world = GameActivity.instance.getGame();
        level = GameActivity.instance.getCurrentScreen();
    }

    public void update() {
        alien.mover.update();
        float dt = world.deltaTime;
        velocityY += gravity * dt;
        // The angle is 0 for a straight fall and π/2 when moving right with no vertical speed.
        double tilt = Math.atan2(velocityX, velocityY);
        alien.body.getChain().getTorso().setAngle((float) tilt);
        alien.x += velocityX * dt;
        alien.y += velocityY * dt;
        if (alien.y > maxY) {
            alien.y = maxY;
            // With gravity 1000, a landing speed of 300 rebounds at -150. Slower landings slide
            // instead, losing 10% of velocityX per floor frame, so a velocityX of 10 drops under 2
            // after 16 frames.
            if (velocityY > gravity * 0.1f) {
                velocityY *= -0.5f;
            } else {
                velocityY = 0.0f;
                velocityX *= 0.9f;
                if (Math.abs(velocityX) < 2.0f) {
                    velocityX = 0.0f;
                    landed = true;
                    alien.projectile = null;
                    return;
                }
            }
            if (alien.x < minY) {
                alien.x = minY;
            }
        }
    }
}
