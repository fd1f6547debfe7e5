/*
 * Tops up the police on screen to five and spaces the new ones at negative x. It waits until the
 * last one passes 0.2 of the width, then queues the alarm dialogue. Finally it changes the spawned
 * police's stance and logs the dg4 line. All positions are fractions of the conductor width.
 */
package rennetec.monkey.flow.intro;

import java.util.ArrayList;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class MeteorShowerStep extends LevelTransition
{
    final PlanetLevel owner;
    
    MeteorShowerStep(PlanetLevel owner, BaseRenderer2 renderer)
    {
        super(renderer);
        this.owner = owner;
    }
    
    @Override
    public void prepare() {
        
        // The count is five minus the beat sprites already present. With five or more present it
        // is zero or negative, so no enemy spawns and the step returns early.
        final int police_count = 5 - owner.conductor.getBeatSprites().size();
                                        
        ArrayList<PoliceMode> onscreen_police = new ArrayList<PoliceMode>();

        for (int i = 0; i < police_count; ++i) {
            PoliceMode enemy = owner.spawnEnemy();
            // Work out the starting positions.

            enemy.stance = 0;
            enemy.setTarget(null);
            // Preferred ranges rise by 0.07 per enemy, so five enemies get 0, 0.07, 0.14, 0.21 and
            // 0.28.
            enemy.preferredRange = i * 0.07f;
            // Start x is (range - 0.3) * width. With width 1000 the first enemy starts at -300 and
            // the fifth at -20, so every one starts at negative x.
            enemy.x = -owner.conductor.width * 0.3f + enemy.preferredRange * owner.conductor.width;
            onscreen_police.add(enemy);
        }

        // When nothing was spawned there is no speaker and no walk to wait for.
        if (onscreen_police.isEmpty()) {
            return;
        }
        PoliceMode last_enemy = onscreen_police.get(onscreen_police.size() - 1);
        
        // Polls every 100 ms on the last-spawned enemy, which has the largest range and so the
        // rightmost start. Interrupts are ignored.
        while (last_enemy.x < owner.conductor.width * 0.2f) {
            // On cancel, every enemy is moved to preferredRange * width, dropping the -0.3 width
            // offset.
            if (cancelled) {
                for (int i = 0; i < onscreen_police.size(); ++i) {
                    onscreen_police.get(i).x = onscreen_police.get(i).preferredRange * owner.conductor.width;
                }
            }
            try { Thread.sleep(100); }
            catch (InterruptedException e) {}
        }

        // Describe the situation.
        addItem(last_enemy, StringCache.getString(TextResourceIds.planet_alpha7_bla5_1));
        addItem(last_enemy, StringCache.getString(TextResourceIds.planet_alpha7_bla5_2));

        addItem(last_enemy, StringCache.getString(TextResourceIds.planet_alpha7_bla5_3));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla5_4));                
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla5_5));

        // Indexes 0 to police_count-1 match the list, since the first loop added one enemy per
        // iteration. Stance 0 was set at spawn and changes only after the dialogue is queued.
        for (int i = 0; i < police_count; ++i) {
            onscreen_police.get(i).stance = 9999;
        }
        
        // Logs the dg4 string with 0 and the level's killTarget.
        owner.logInfo(StringCache.getString(TextResourceIds.planet_alpha7_dg4), 0, owner.killTarget);
    }
}
