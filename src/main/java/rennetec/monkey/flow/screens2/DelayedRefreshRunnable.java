/*
 * Waits 50 ms, then asks the planet screen to refresh its selection; an interrupted sleep is
 * ignored.
 */
package rennetec.monkey.flow.screens2;

class DelayedRefreshRunnable implements Runnable
{
    final PlanetScreen screen;

    DelayedRefreshRunnable(PlanetScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void run()
    {
        try { Thread.sleep(50); }
        catch(InterruptedException ex) {}
        screen.updateSelection();
    }
}
