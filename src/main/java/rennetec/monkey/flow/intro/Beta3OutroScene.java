/*
 * Plays the closing sequence of the swamp level as one blocking script. It starts a purple fire
 * sweep, shows two lines, then removes the active aliens one at a time, each with a ring burst,
 * flash and sound. Next it spawns five enlarged PutoEnemy sprites at staggered positions left of
 * the screen and gives each a closing line. Last, it sets host.gameOver. Each sleep holds the
 * script, so each step begins only after the wait before it ends.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.FireEffect;
import rennetec.monkey.flow.effects.RingBurst;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.PutoEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.SpriteManager;

class Beta3OutroScene extends LevelTransition {
    final SwampScene host;

    Beta3OutroScene(SwampScene host, BaseRenderer2 renderer) {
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
        // The fire starts at the left edge, 58% of the way down the screen, and is sent toward 20%
        // of the width.
        fireEffect.x = 0 * host.conductor.width;
        fireEffect.y = 0.58f * host.conductor.height;
        fireEffect.setTargetIntensity(0.6f * host.conductor.width);
        fireEffect.moveTo(host.conductor.width * 0.2f);
        SpriteManager.instance.add(fireEffect);

        sleep(1000);
        addItem(host.beatCounter, StringCache.getString(TextResourceIds.planet_beta3_bla4_1));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla4_2));
        fireEffect.setScale(2);
        fireEffect.setTilt(5);
        sleep(1500);
        // Index 0 is taken on every pass, so the loop ends only once kill() has taken that alien
        // out of getActiveSprites(). Each pass waits 1200 ms, so five aliens take about six
        // seconds.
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
            // After cancellation only the sound is skipped; the kill, burst and flash still run.
            if (!cancelled) {
                GameContext.sounds.play(SoundIds.song_trance2_fx_start6);
            }
            sleep(1200);
        }
        // One more flash and sound follow once the active list is empty.
        ScreenFlash score = new ScreenFlash();
        score.duration = 1000;
        SpriteManager.instance.add(score);
        if (!cancelled) {
            GameContext.sounds.play(SoundIds.song_trance2_fx_start6);
        }
        host.railA = null;
        PutoEnemy[] putoEnemies = new PutoEnemy[5];
        for (int i = 0; i < 5; i++) {
            PutoEnemy puto = new PutoEnemy(host.conductor);
            // Scale grows by 1.5 and multiplier shrinks by the same factor.
            puto.scale *= 1.5f;
            puto.multiplier /= 1.5f;
            // Each step of i places the spawn point another fifth of the width off-screen: i = 0
            // gives -0.2 × width and i = 4 gives -1.0 × width. preferredRange falls from 1.9 to
            // 1.1 across the same five.
            puto.x = -(i + 1) * 0.2f * host.conductor.width;
            puto.resumeTimer();
            puto.preferredRange = 1.9f - i * 0.2f;
            putoEnemies[i] = puto;
            host.conductor.addSprite(puto);
        }
        host.reversed = true;
        host.pulse.setTints(0,0,0,0,0);
        fireEffect.stopEmitters();
        addItem(putoEnemies[0], StringCache.getString(TextResourceIds.planet_beta3_bla5_1));
        addItem(putoEnemies[1], StringCache.getString(TextResourceIds.planet_beta3_bla5_2));
        addItem(putoEnemies[2], StringCache.getString(TextResourceIds.planet_beta3_bla5_3));
        addItem(putoEnemies[3], StringCache.getString(TextResourceIds.planet_beta3_bla5_4));
        addItem(putoEnemies[4], StringCache.getString(TextResourceIds.planet_beta3_bla5_5));
        host.gameOver = true;
    }
}
