/*
 * Pauses beat input while the swamp scene respawns its starfield, fires a burst and a flash, fades
 * the rainbow and shows five lines. It then records the time and waits for the next 32-step
 * boundary before turning beat input back on.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.SpriteManager;

class StarfieldResetScene extends LevelTransition {
    final SwampScene host;

    StarfieldResetScene(SwampScene host, BaseRenderer2 renderer) {
        super(renderer);
        this.host = host;
    }

    @Override
    public void prepare() {
        // The null check lets the scene run when no overlay is attached.
        if (host.sprites.overlay != null) {
            host.sprites.overlay.kill();
            host.sprites.overlay = null;
        }
        host.conductor.getBeatInput().active = false;
        host.conductor.getBeatInput().active = false;
        host.conductor.getBeatInput().active = false;
        sleep(1500);
        GameContext.getView().getStarfield().respawnAll();
        GameContext.getView().getStarfield().applyBurst(1.0f, new float[]{230}, false);
        SpriteManager.instance.add(new ScreenFlash());
        host.rainbow.animateTo(2000, 0xFF442200, 0xFF220055);
        host.animated = false;
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla2_1));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla2_2));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla2_3));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla2_4));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla2_5));
        // The time is taken after the lines are handed over but before the beat wait.
        host.elapsedMillis = System.currentTimeMillis();
        // Wait for the start of the next 32-step block
        int nextTime = (host.conductor.currentBeatTime / 32) * 32 + 32;
        // The loop exits only when a 40 ms poll sees the beat exactly at nextTime; beat input
        // stays inactive until then.
        while (host.conductor.currentBeatTime != nextTime) {
            sleep(40);
        }
        host.conductor.getBeatInput().active = true;
        host.conductor.getBeatInput().active = true;
        host.conductor.getBeatInput().active = true;
    }
}
