package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.RhythmGame;

/**
 * Polls every 100 ms on its own thread; an interrupt only restarts the wait. levelUp needs
 * owner.game to be a RhythmGame, or the cast throws.
 */
class WaitForLevelExit implements Runnable
{
    final PlanetLevel owner;
    
    WaitForLevelExit(PlanetLevel owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // Wait until an exit is requested or the beat step matches the current one.
        while (!owner.exitRequested && owner.conductor.beatStep != owner.pattern.getCurrentSegment().bars) {
            try { Thread.sleep(100); }
            catch (InterruptedException e) {}
        }

        ((RhythmGame) owner.conductor).levelUp();
    }
}
