/*
 * Passes each hit in a batch to the swamp scene's onTouch, in array order, while the beat input's
 * hitEnabled is true; when it is false, the whole batch is dropped.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.game.NoteListener;

class DebrisHitListener extends NoteListener {
    final PlanetBeta3IntroScene scene;

    DebrisHitListener(PlanetBeta3IntroScene scene) {
        this.scene = scene;
    }

    @Override
    public void onHitsReady(DrumNote[] hits) {
        if(!scene.host.conductor.getBeatInput().hitEnabled)return;
        for (int i = 0; i < hits.length; i++) {
            scene.host.onTouch(hits[i]);
        }
    }
}
