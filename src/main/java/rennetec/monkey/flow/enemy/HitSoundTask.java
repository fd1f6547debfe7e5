/*
 * A Runnable that plays the hit sound effect at volume 0.5 through the shared GameContext;
 * PoliceMode.onGrab starts it on its own thread.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.game.GameContext;

class HitSoundTask implements Runnable {
    final PoliceMode owner;

    HitSoundTask(final PoliceMode owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        GameContext.instance.sounds.play(SoundIds.fx_hit, 0.5F);
    }
}
