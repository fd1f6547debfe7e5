/*
 * Closes DefenseLevel's left door 1000 ms after launchShip opened it, sleeping on the thread that
 * runs it.
 */
package rennetec.monkey.flow.intro;

class LeftDoorDelay implements Runnable
{
    final DefenseLevel level;

    LeftDoorDelay(DefenseLevel level)
    {
        this.level = level;
    }

    @Override
    public void run()
    {
        try { Thread.sleep(1000); } catch (InterruptedException ex) {}
        level.leftDoor.close();
    }
}
