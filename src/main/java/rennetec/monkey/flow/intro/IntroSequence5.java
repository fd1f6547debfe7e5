/*
 * Scripted intro for the first target that reaches DefenseLevel's right door. Its prepare step
 * waits 1500 ms and shows the first message for pendingTarget. It then removes that target through
 * the blocking door sequence, which takes about one second, and waits 500 ms. Finally it shows the
 * second message and sets introFinished, so a later onTouch can end the round.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class IntroSequence5 extends LevelTransition
{
    final DefenseLevel level;

    IntroSequence5(DefenseLevel level, BaseRenderer2 renderer)
    {
        super(renderer);
        this.level = level;
    }

    @Override
    public void prepare()
    {
        try
        {
            Thread.sleep(1500);
        }
        catch (InterruptedException ex) {}

        DefenseLevel.showAlienMessage(level.pendingTarget, StringCache.getString(TextResourceIds.planet_alpha6_bla5_1));

        level.dispatchEntity(level.pendingTarget, false);

        try
        {
            Thread.sleep(500);
        }
        catch (InterruptedException ex) {}

        DefenseLevel.showAlienMessage(level.pendingTarget, StringCache.getString(TextResourceIds.planet_alpha6_bla5_2));

        level.introFinished = true;
    }
}
