/*
 * Resets the swamp scene for a new section. It attaches the sprite overlay, stretches the rainbow
 * to the full screen, turns messages on and hides the lyrics. It then kills and empties sprites4
 * and builds a 200-particle foreground and a full-screen petal backdrop. A cyan flash and a 1.5
 * second hold end the scene.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Rect;
import android.graphics.RectF;

import rennetec.monkey.flow.effects.ParticleField;
import rennetec.monkey.flow.effects.PetalDrawable;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.scene.SpriteManager;

class ScreenSetupScene extends LevelTransition {
    final SwampScene host;

    ScreenSetupScene(SwampScene host, BaseRenderer2 renderer) {
        super(renderer);
        this.host = host;
    }

    @Override
    public void prepare() {
        host.sprites.attachOverlay();
        host.rainbow.setBounds(new Rect(0, 0, host.conductor.width, host.conductor.height));
        ((RhythmGame) host.conductor).showMessages = true;
        SpriteManager.instance.getGame().renderThread.backgroundColor = 0xFF000000;
        host.lyrics.visible = false;
        // Every sprite is killed before the list is cleared, so the updateAll pass below runs
        // after all the kills.
        for (int i = 0; i < host.sprites4.size(); i++)
            host.sprites4.get(i).kill();
        host.sprites4.clear();
        SpriteManager.instance.updateAll();
        host.foreground = new ParticleField(200);
        host.foreground.setBounds(0, 0, host.conductor.width, host.conductor.height);
        host.stage2 = new PetalDrawable(new RectF(0, 0, host.conductor.width, host.conductor.height));
        host.stage2.setBounds(0, 0, host.conductor.width, host.conductor.height);
        host.stage2.depthOffset = 6;
        host.stage2.showPetals = false;
        // FlightRestoreScene later keeps these colour values but sets timeScale to 1 and doubles
        // the speed.
        host.stage2.colors[0][1] = 0.5f;
        host.stage2.colors[0][0] = 180;
        host.stage2.sizeFactor = 3;
        host.stage2.count = 11;
        host.stage2.spacing = 0.7f;
        host.stage2.timeScale = 2;
        ScreenFlash score = new ScreenFlash(0xFF00FFFF);
        score.duration = 2000;
        SpriteManager.instance.add(score);
        // The lyrics are re-added while still hidden by the line above.
        SpriteManager.instance.add(host.lyrics);
        sleep(1500);
    }
}
