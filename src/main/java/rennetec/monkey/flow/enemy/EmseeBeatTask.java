/*
 * Runs when Emsee's dance starts. It disables the actor until EmseeBeatEndTask re-enables it, and
 * it gives the microphone a flash timeline in milliseconds.
 */
package rennetec.monkey.flow.enemy;

import java.util.ArrayList;

class EmseeBeatTask implements Runnable {
    final EmseeActor actor;

    EmseeBeatTask(final EmseeActor actor) {
        this.actor = actor;
    }

    @Override
	public void run() {
        this.actor.disabled = true;
        float beatDuration = this.actor.game.getTiming().getBeatIntervalMs();
        ArrayList<Integer> beats = new ArrayList<Integer>();
        // Across beats 0 to 63 it keeps every fourth beat plus beats 6, 14, 22 and so on, 24 times
        // in all. With a 500 ms beat, the first times are 0, 2000, 3000 and 4000.
        for (int i = 0; ; i++) {
            if (i >= 64) {
                int[] timeline = new int[beats.size()];
                 for (int v = 0; v < timeline.length; v++) {
                     timeline[v] = (beats.get(v)).intValue();
                 }
                this.actor.microphone.setTimeline(timeline);
                return;
            }
            if (i % 4 == 0) {
                beats.add(Integer.valueOf((int) (i * beatDuration)));
            } else if (i % 4 == 2 && i / 4 % 2 == 1) {
                beats.add(Integer.valueOf((int) (i * beatDuration)));
            }
        }
    }
}
