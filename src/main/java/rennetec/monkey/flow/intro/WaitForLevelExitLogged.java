package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.RhythmGame;

/**
 * Same as WaitForLevelExit but keyed on introDone. Interrupts are printed, then the wait resumes,
 * so they never end it.
 */
class WaitForLevelExitLogged implements Runnable
{
    final PlanetLevel owner;
    
    WaitForLevelExitLogged(PlanetLevel owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // Wait until an exit is logged or the beat step matches the current one.
        while (!owner.introDone && owner.conductor.beatStep != owner.pattern.getCurrentSegment().bars) {
            try { Thread.sleep(100); }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        ((RhythmGame) owner.conductor).levelUp();
    }
}
