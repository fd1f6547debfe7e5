/*
 * Screen task that keeps a reference to an OpeningTask and passes its alien to ScreenTask; its run
 * method does nothing.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class ShipReleaseTask extends ScreenTask {
   
   final OpeningTask opening;

    ShipReleaseTask(OpeningTask opentask, AbstractAlien aalien)
    {
        super(aalien);
        opening = opentask;
        
    }

    @Override
    public void run()
    {
    }

    
}
