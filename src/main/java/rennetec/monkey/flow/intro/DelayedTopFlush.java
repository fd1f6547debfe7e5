/*
 * Blocks its thread for one second, then closes the level's left door. An interrupt only cuts the
 * wait short.
 */
package rennetec.monkey.flow.intro;

class DelayedTopFlush implements Runnable
{
    final PlanetLevel owner;
    
    DelayedTopFlush(PlanetLevel owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // The InterruptedException is swallowed, so the door still closes.
        try { Thread.sleep(1000); }
        catch (InterruptedException e) {}
        owner.leftDoor.close();
    }
}
