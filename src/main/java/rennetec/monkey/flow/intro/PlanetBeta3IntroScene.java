/*
 * Opens the beta-3 part of the swamp level. After 1.5 seconds it routes drum hits to the host
 * through a DebrisHitListener. It then shows twelve lines: the tenth comes from the ship and the
 * rest from the wave sprite.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.AdaptiveGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.PlaybackScheduler;

class PlanetBeta3IntroScene extends LevelTransition {
    final SwampScene host;

    PlanetBeta3IntroScene(SwampScene host, BaseRenderer2 renderer) {
        super(renderer);
        this.host = host;
    }

    @Override
    public void prepare() {
        sleep(1500);
        ((PlaybackScheduler) ((AdaptiveGame) host.conductor).getBeatInput()).listener = new DebrisHitListener(this);
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_1));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_2));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_3));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_4));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_5));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_6));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_7));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_8));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_9));
        addItem(host.ship, StringCache.getString(TextResourceIds.planet_beta3_bla1_10));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_11));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla1_12));
    }
}
