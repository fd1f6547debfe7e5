/*
 * Closing sequence for the last lane of TutorialLevel3, started by completeStage. After a pause
 * and six dialogue entries it sets the player to motion speed 2, along with healthier enemies,
 * then polls until the player dies. Setting introDone at the end lets onTouch finish the round in
 * lane 6 and makes onFinish show game over.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class Bla6Sequence2 extends LevelTransition
{

    final TutorialLevel3 level;
    Bla6Sequence2(TutorialLevel3 tutoriallevel3, BaseRenderer2 baserenderer2)
    {
        super(baserenderer2);
        level = tutoriallevel3;
    }

    @Override
    public void prepare()
    {
        sleep(1500L);
        addItem(level.player, StringCache.getString(TextResourceIds.level_alpha3_bla6_1));
        showMessage(StringCache.getString(TextResourceIds.level_alpha3_bla6_2));
        addItem(level.player, StringCache.getString(TextResourceIds.level_alpha3_bla6_3));
        addItem(level.player, StringCache.getString(TextResourceIds.level_alpha3_bla6_4));
        addItem(level.player, StringCache.getString(TextResourceIds.level_alpha3_bla6_5));
        addItem(level.player, StringCache.getString(TextResourceIds.level_alpha3_bla6_6));
        level.player.setMotionSpeed(2.0F);
        level.player.body.getTimer().loops = 1;
        // Only ModeBase sprites other than the player whose health exceeds their tier 4 threshold
        // speed up, e.g. health 80 against a threshold of 50.
        for(int i = 0; i < level.conductor.getActiveSprites().size(); i++)
        {
            AbstractAlien aalien = level.conductor.getActiveSprites().get(i);
            if(!aalien.equals(level.player) && (aalien instanceof ModeBase))
            {
                ModeBase modebase = (ModeBase)aalien;
                if(modebase.health > modebase.getTier4Threshold())
                    modebase.setMotionSpeed(2.0F);
            }
        }

        while(!level.player.dead2)
        {
            // Re-applies speed 2 whenever the state leaves 3 or the mover's speed drifts, checking
            // every 10 ms.
            if(level.player.state2 != 3 || level.player.mover.getSpeed() != 2.0F)
                level.player.setMotionSpeed(2.0F);
            try
            {
                Thread.sleep(10L);
            } catch(InterruptedException e)
            {
            }
        }

        level.introDone = true;
    }
}
