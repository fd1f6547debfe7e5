/*
 * Blocks its thread for one second, then closes the level's right door. An interrupt only cuts the
 * wait short.
 */
package rennetec.monkey.flow.intro;

class DelayedBottomFlush implements Runnable
{
    final PlanetLevel owner;
    
    DelayedBottomFlush(PlanetLevel owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // The InterruptedException is swallowed, so the door still closes.
        try { Thread.sleep(1000); }
        catch (InterruptedException e) {}
        owner.rightDoor.close();
    }
}
