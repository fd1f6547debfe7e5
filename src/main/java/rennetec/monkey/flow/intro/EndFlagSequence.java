/*
 * One-shot transition started by TutorialLevel3.abort; prepare only sets levelEnded, after which
 * onTouch finishes the round and onFinish shows game over.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class EndFlagSequence extends LevelTransition
{

    final TutorialLevel3 level ;
    EndFlagSequence(TutorialLevel3 tutoriallevel3, BaseRenderer2 r)
    {
        super(r);
        level = tutoriallevel3;
       
    }

    @Override
    public void prepare()
    {
        level.levelEnded = true;
    }
}
