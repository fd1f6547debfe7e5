/*
 * Sleeps 130 ms on the thread that runs it, carries on even if interrupted, then posts a
 * ToastDisplay to the activity's UI thread.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.GameActivity;

class DelayedUiStart implements Runnable
{
    final PhonesDownLevel owner;

    DelayedUiStart (PhonesDownLevel owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        try
        {
            Thread.sleep(130);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        GameActivity.instance.runOnUiThread(new ToastDisplay(this));
    }
}
