/*
 * Draws the game background each frame: a left-to-right four-colour gradient and a particle
 * starfield, each skipped when the activity's settings turn it off.
 */
package rennetec.monkey.game;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import rennetec.scene.ParticleField;
import rennetec.scene.SceneView;

/**
 * View class, drawing gradient background and any other related stuff
 */
public class GameView extends SceneView {

    /**
     * Gradient
     */
    public GradientBackground gradient = new GradientBackground();

    /**
     * StarField with particles
     */
    public ParticleField starfield;

    /**
     * Constructor
     */
    public GameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Draws the background scene
     */
    @Override
    public void drawScene(Canvas c) {
        // The starfield is built on the first drawScene call, sized to scaledWidth by
        // scaledHeight, and the gradient takes the same bounds; until that first frame starfield
        // is null, so DrumKit.spawnEffects and getStarfield see null before it.
        if (starfield == null) {
            starfield = new ParticleField();
            starfield.setBounds(0, 0, scaledWidth, scaledHeight);
            starfield.setParticleCount(GameContext.instance.activity.starCount);
            gradient.setBounds(starfield.getBounds());
        }
        if (GameContext.instance.activity.gradientEnabled) {
            gradient.draw(c);
        }
        // With starCount 0 the starfield is still created but never drawn.
        if (GameContext.instance.activity.starCount > 0) {
            starfield.draw(c);
        }
    }

    public GradientBackground getMyGradient() {
        return gradient;
    }

    public ParticleField getStarfield() {
        return starfield;
    }

}
