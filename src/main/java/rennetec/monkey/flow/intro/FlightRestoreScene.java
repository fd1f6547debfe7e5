/*
 * Retunes the swamp scene for its flight section. It reshapes the petal backdrop, hides game
 * messages, fades the rainbow and removes the totem pulse. It also sends the starfield sideways.
 * Four hidden fire effects are then placed, one per lane, each sized and hued from one of the
 * first four drum notes. Finally it re-adds the lyrics and, after one second, stops the fires'
 * emitters.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Rect;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.effects.FireEffect;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.scene.SpriteManager;

class FlightRestoreScene extends LevelTransition {
    final SwampScene host;

    FlightRestoreScene(SwampScene host, BaseRenderer2 renderer) {
        super(renderer);
        this.host = host;
    }

    @Override
    public void prepare() {
        host.stage2.sizeFactor = 3;
        host.stage2.count = 11;
        host.stage2.spacing = 0.7f;
        host.stage2.timeScale = 1;
        // This doubles whatever speed the backdrop already has, so running the scene twice would
        // quadruple it.
        host.stage2.speed *= 2;
        host.stage2.setBounds(host.conductor.screenRect);
        ((RhythmGame) host.conductor).showMessages = false;
        host.rainbow.animateTo(3000, 0xFF330066, 0xFF000000);
        SpriteManager.instance.getGame().renderThread.backgroundColor = 0x01000000;
        SpriteManager.instance.add(new ScreenFlash());
        GameContext.getView().getStarfield().setBounds(new Rect(0, 0, host.conductor.width, host.conductor.height * 1));
        host.pulse.kill();
        // host.pulse stays null until PlanetLoadScene creates a new TotemDrawable, so code that
        // touches it in between would fail.
        host.pulse = null;
        SpriteManager.instance.updateAll();
        GameContext.getView().getStarfield().setVelocityX(250);
        host.applyHsvTint(new float[]{180, 0, 1});
        host.lanes3 = new FireEffect[4];
        // sprites.notes must hold at least four notes.
        for (int i = 0; i < 4; i++) {
            DrumNote note = host.sprites.notes.get(i);
            FireEffect fireEffect = new FireEffect();
            fireEffect.setSpread(1.3f);
            fireEffect.setScale(1);
            fireEffect.visible = false;
            fireEffect.setTilt(2.5f);
            fireEffect.setLifeScale(0.5f);
            fireEffect.setHue(note.hsv[0]);
            // The flame sits a quarter of a note's width left of the note. A note at left 300 with
            // width 100 gives x = 275 and a target intensity of 150.
            fireEffect.x = note.getLogicalRect().left - note.getLogicalRect().width() * 0.25f;
            fireEffect.setTargetIntensity(note.getLogicalRect().width() * 1.5f);
            fireEffect.y = 0.58f * host.conductor.height;
            fireEffect.autoStart = false;
            SpriteManager.instance.add(fireEffect);
            host.lanes3[i] = fireEffect;
        }
        SpriteManager.instance.add(host.lyrics);
        sleep(1000);
        for (int i = 0; i < 4; i++) {
            // Each lane is stopped in its own try, so a failure on one lane still lets the others
            // stop.
            try {
                host.lanes3[i].stopEmitters();
            }
            catch (Exception e) {
            }
        }
    }
}
