/*
 * Closes DefenseLevel's right door 1000 ms after launchShip opened it, sleeping on the thread that
 * runs it.
 */
package rennetec.monkey.flow.intro;

class RightDoorDelay implements Runnable
{
    final DefenseLevel level;

    RightDoorDelay(DefenseLevel level)
    {
        this.level = level;
    }

    @Override
    public void run()
    {
        try { Thread.sleep(1000); } catch (InterruptedException ex) {}
        level.rightDoor.close();
    }
}
