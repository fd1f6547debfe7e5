/*
 * Arrival callback for the left side ship, which TutorialSetupSequence passes to arriveAt; run
 * starts that ship's wave and rebuilds the shared sign layout.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.pose.SpiderAnimation;

class AlphaShipTask extends ScreenTask
{

    final TutorialSetupSequence setup;
    AlphaShipTask(TutorialSetupSequence tutorialsetupsequence, AbstractAlien aalien)
    {
        super(aalien);
        setup = tutorialsetupsequence;
    }

    @Override
    public void run()
    {
        ((ModeBase)setup.owner.leftShip).startWaveWith(SpiderAnimation.nudance17, 2.0F, 16);
        setup.owner.buildSignLayout();
    }
}
