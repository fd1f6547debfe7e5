/*
 * Sprite manager that discards effect actors while the fx option is off and tracks speech bubbles
 * in a separate highlights list. It reads Options from GameActivity.instance when built, so that
 * instance and its settings must exist first.
 */
package rennetec.monkey.flow;

import java.util.ArrayList;

import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.Spark2;
import rennetec.monkey.flow.effects.SparkEmitter;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.scene.Actor;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;

public class SceneFilter extends SpriteManager {

    private Options settings;


    /**
     * Speech bubbles added since the last updateAll; remove drops them as well.
     */
    public ArrayList highlights = new ArrayList();

    public SceneFilter(SceneView v) {
        super(v);

        settings = GameActivity.instance.settings;
    }

    @Override
    public void updateAll() {
        super.updateAll();

        // Cleared after the parent update, so bubbles added during that update are dropped from
        // the list as well.
        highlights.clear();
    }

    @Override
    public void add(Actor a) {
        if (a instanceof SpeechBubble) {
            highlights.add((SpeechBubble) a);
        }

        // effect actors are skipped while FX are disabled
        if (!settings.fx && (a instanceof ScreenFlash || a instanceof SparkEmitter || a instanceof Spark2 || a instanceof ParticleSystem))
            return;

        super.add(a);

    }

    @Override
    public void remove(Actor a) {
        actors.remove(a);

        if (a instanceof SpeechBubble) {
            highlights.remove((SpeechBubble) a);
        }
    }

}
