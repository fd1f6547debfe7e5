/*
 * Level transition in which the first two enemies in items trade lines, with pauses of 1 s and
 * then 3 s. Before the last line, the third enemy targets the first and drops to 1 health.
 * Afterwards it sets introReady on the screen and logs the dialogue resource.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.PutoEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class ThirdDialogueScene extends LevelTransition {

    ThirdDialogueScene(final IndustryScreen screen, final BaseRenderer2 renderer) {
        super(renderer);
        this.screen = screen;
    }

    final IndustryScreen screen;

    @Override
    public void prepare() {
        // Requires at least three enemies in items; cone3 must come third because it is retargeted
        // below.
        PutoEnemy cone1 = screen.items.get(0);
        PutoEnemy cone2 = screen.items.get(1);
        PutoEnemy cone3 = screen.items.get(2);

        addItemFull(cone1
                , StringCache.getString(TextResourceIds.planet_alpha4_bla6_6), false, true);
        sleep(1000);
        addItemFull(cone2
                , StringCache.getString(TextResourceIds.planet_alpha4_bla6_7), false, false);
        sleep(3000);
        // Set between the second and third lines, so the attack starts while the last line is
        // shown.
        cone3.setTarget(cone1);
        cone3.health = 1;
        addItemFull(cone2
                , StringCache.getString(TextResourceIds.planet_alpha4_bla6_8), false, true);

        screen.introReady = true;

        screen.logResource(TextResourceIds.planet_alpha4_dg2);
    }
}
