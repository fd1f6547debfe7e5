/*
 * Level transition that logs a warning, waits 3 s and lets the second enemy speak. It then spawns
 * three more PutoEnemy sprites and raises every enemy in items to health 9999. Finally it shows a
 * message and finishes the round from a separate thread.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.PutoEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class ProbeSpawnScene extends LevelTransition {

    ProbeSpawnScene(final IndustryScreen screen, final BaseRenderer2 renderer) {
        super(renderer);
        this.screen = screen;
    }

    final IndustryScreen screen;

    @Override
    public void prepare() {
        screen.logWarning(TextResourceIds.planet_alpha4_dg2);

        sleep(3000);

        // Needs at least three enemies already in items, as earlier scenes leave them; with fewer,
        // get throws IndexOutOfBoundsException.
        final PutoEnemy cone1 = screen.items.get(0);
        final PutoEnemy cone2 = screen.items.get(1);
        final PutoEnemy cone3 = screen.items.get(2);

        addItem(cone2
                , StringCache.getString(TextResourceIds.planet_alpha4_bla6_9));

        for (int i = 0; i < 3; i++) {
            PutoEnemy cone = new PutoEnemy(screen.conductor);
            cone.resumeTimer();
            cone.x = -i * screen.conductor.width * 0.1f;
            screen.conductor.addSprite(cone);
            screen.items.add(cone);
        }

        // Covers the earlier and the new enemies alike, six in total when exactly three were
        // present.
        for (PutoEnemy cone : screen.items) {
            cone.health = 9999;
        }

        showMessage(StringCache.getString(TextResourceIds.planet_alpha4_bla6_10));
        // finishRound runs about 100 ms later on another thread, so prepare returns without
        // waiting for it.
        new Thread(new DelayedFinishTask(this)).start();
    }
}
