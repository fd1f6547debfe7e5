/*
 * Scripted opening for the tutorial level. The target speaks one line, then a different alien
 * speaks a second. Each wait blocks for the bubble's duration so the lines don't overlap, and a
 * resource entry is logged last.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class LevelStartSequence extends LevelTransition
{
    final TutorialLevel level;

    LevelStartSequence(TutorialLevel tutorialLevel, BaseRenderer2 r)
    {
        super(r);
        level = tutorialLevel;    
    }
    
    public void prepare()
    {
        AbstractAlien speaker=level.pickRandomExcept(new AbstractAlien[] { level.target });

        SpeechBubble s=level.target.createLabel(StringCache.getString(TextResourceIds.level_alpha1_bla8_1));
        
        try
        {
            Thread.sleep(s.getDuration());
        }
        catch (InterruptedException e)
        {
        }
        
        // The first random pick is used only here, to keep the second speaker different from it as
        // well as from the target.
        speaker=level.pickRandomExcept(new AbstractAlien[] { level.target, speaker });
        s=speaker.createLabel(StringCache.getString(TextResourceIds.level_alpha1_bla8_2));
        

        try
        {
            Thread.sleep(s.getDuration());
        }
        catch (InterruptedException e)
        {
        }
        
        level.logResource(TextResourceIds.level_tutorial1_dg3,0,8);
    }
}
