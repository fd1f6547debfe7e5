/*
 * Moves an animated energy ball at a fixed velocity and knocks away each beat sprite it passes.
 * Each update adds speed times deltaTime to the position. It kills the ball once it is more than
 * one ball size outside the game area. Otherwise it checks every beat in the game's beat list
 * against the x range crossed during the frame. A beat that is hit gets a Projectile and plays a
 * hit sound. It is then stored in hitBeats, so it is launched only once. The animation frame
 * follows the game's beat count.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.enemy.Projectile;
import rennetec.monkey.flow.enemy.TargetingEnemy;
import rennetec.monkey.flow.game.BaseGame;

public class EnergyBall extends Actor {
    public float speedX;
    public float speedY;

    /**
     * Holds the beats this ball has already launched; contains is a linear scan run once per beat
     * per frame.
     */
    protected ArrayList hitBeats = new ArrayList();

    private float prevX;
    private float prevY;

    public int ballSize, ballHeight;

    protected BaseGame game;
    protected GameView view;

    public Bitmap frames[];
    private int frameIndex;

    public EnergyBall() {
        game = GameActivity.instance.getCurrentScreen();
        view = GameActivity.instance.getGame();

        // The ball is 15% of the game width, and all three frames are loaded at this size.
        ballSize = (int)(game.width * 0.15f);
        ballHeight = ballSize;

        frames = new Bitmap[] {
                BitmapCache.loadBitmap(Drawables.energyball1, ballSize, ballHeight),
                BitmapCache.loadBitmap(Drawables.energyball2, ballSize, ballHeight),
                BitmapCache.loadBitmap(Drawables.energyball3, ballSize, ballHeight),
        };
    }

    @Override
    public void update() {
        float dt = view.deltaTime;

        prevX = x;
        prevY = y;
        x += speedX * dt;
        y += speedY * dt;

        if (x < -ballSize || x > game.width + ballSize || y < -ballHeight || y > game.height + ballHeight)
            kill();
        else {
            for(int i=0; i<game.getBeatSprites().size(); i++) {
                TargetingEnemy beat = (TargetingEnemy) game.getBeatSprites().get(i);

                if (!hitBeats.contains(beat)) {
                    // a beat is hit when the ball passed its x position during this frame
                    boolean didHit = false;
                    // Only x is tested, in the direction of motion, so a fast ball cannot skip a
                    // beat. Example: moving right from 100 to 140 hits a beat at 120. With speedX
                    // 0 a hit needs beat.x to equal x exactly.
                    if (speedX < 0)
                        didHit = (beat.x >= x && beat.x <= prevX);
                    else didHit = (beat.x <= x && beat.x >= prevX);

                    if (didHit) {
                        // All launch values scale with the game width: the beat is thrown up and
                        // to the left, with maxY set to its current y and minY set above the top
                        // edge.
                        Projectile p = new Projectile(beat);
                        p.gravity = game.width * 0.3f;
                        p.maxY = beat.y;
                        p.minY = -game.width * 0.1f;
                        p.velocityX = -game.width * 0.19f;
                        p.velocityY = -game.width * 0.22f;
                        beat.projectile = p;
                        hitBeats.add(beat);

                        GameContext.sounds.play(SoundIds.fx_hit);
                    }
                }
            }
        }

        // The frame changes every four beats and wraps around; beat count 13 gives 13/4 = 3, and 3
        // % 3 = 0.
        frameIndex = (game.getTiming().getBeatCount() / 4) % frames.length;
    }

    @Override
    public void draw2(Canvas canvas) {
        // Alpha is redrawn at random from 190 to 249 each frame, so the ball flickers.
        paint.setAlpha((int)(190 + Math.random() * 60));

        canvas.drawBitmap(frames[frameIndex], x, y, paint);
    }
}
