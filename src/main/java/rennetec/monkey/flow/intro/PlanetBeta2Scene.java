/*
 * Runs the intro screen's beta-2 transition. It stores a purple fire sweep on the host as its
 * overlay and shows three lines. It then removes the active aliens one at a time, each with a
 * burst, flash and sound, and only then sets host.ready3.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.effects.FireEffect;
import rennetec.monkey.flow.effects.RingBurst;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.SpriteManager;

class PlanetBeta2Scene extends LevelTransition {
    final IntroScreen host;

    PlanetBeta2Scene(IntroScreen host, BaseRenderer2 renderer) {
        super(renderer);
        this.host = host;
    }

    @Override
    public void prepare() {
        FireEffect fireEffect = new FireEffect();
        fireEffect.setSpread(1);
        fireEffect.setScale(1);
        fireEffect.visible = false;
        fireEffect.setHue(280);
        fireEffect.x = 0 * host.conductor.width;
        fireEffect.y = 0.58f * host.conductor.height;
        fireEffect.setTargetIntensity(0.6f * host.conductor.width);
        fireEffect.moveTo(0.2f * host.conductor.width);
        SpriteManager.instance.add(fireEffect);
        // The flame is kept on the host so that code outside this script can reach it after
        // prepare returns.
        host.overlay = fireEffect;
        sleep(2000);
        addItem(host.textLabel, StringCache.getString(TextResourceIds.planet_beta2_bla2_1));
        addItem(host.textLabel, StringCache.getString(TextResourceIds.planet_beta2_bla2_2));
        addItem(host.planet, StringCache.getString(TextResourceIds.planet_beta2_bla2_3));
        fireEffect.setScale(2);
        fireEffect.setTilt(5);
        sleep(1500);
        // Index 0 is taken on every pass, so the loop moves on only if kill() drops that alien
        // from the active list. Each pass waits 1200 ms.
        while (host.conductor.getActiveSprites().size() > 0) {
            AbstractAlien alien = host.conductor.getActiveSprites().get(0);
            alien.kill();
            RingBurst burst = new RingBurst(0.3f * host.conductor.width, 500, 180, 3);
            burst.x = alien.x;
            burst.y = alien.y;
            SpriteManager.instance.add(burst);
            ScreenFlash score = new ScreenFlash();
            score.duration = 1000;
            SpriteManager.instance.add(score);
            // After cancellation the sound is skipped, but removal continues.
            if (!cancelled) {
                GameContext.sounds.play(SoundIds.song_trance2_fx_start6);
            }
            sleep(1200);
        }
        // This is reached only once the active list is empty.
        host.ready3 = true;
    }
}
