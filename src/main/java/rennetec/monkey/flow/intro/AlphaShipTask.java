package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.pose.SpiderAnimation;

/**
 * Arrival task for the left ship: ends its arrival, starts its wave and rebuilds the sign layout.
 */
class AlphaShipTask extends ScreenTask
{

    final TutorialSetupSequence setup;
    AlphaShipTask(TutorialSetupSequence tutorialsetupsequence, AbstractAlien aalien)
    {
        setup = tutorialsetupsequence;
        super(aalien);
    }

    @Override
    public void run()
    {
        setup.owner.leftShip.arriving = false;
        ((ModeBase)setup.owner.leftShip).startWaveWith(SpiderAnimation.WAVE, 2.0F, 16);
        // BetaShipTask makes the same call, so the layout is built once per arriving ship.
        setup.owner.buildSignLayout();
    }
}
