package rennetec.monkey.flow.effects;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.particles.ParticleEmitter;

/**
 * Emitter whose effects are switched off when the user setting says so.
 */
public class Panel extends ParticleEmitter {

    public Panel(float width, float height) {
        super(width, height);
        // The setting is read once, at construction, so later changes leave existing panels as
        // they are.
        if (!GameActivity.instance.settings.fx) {
            disableEffects();
        }
    }
}
