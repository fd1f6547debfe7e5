package rennetec.monkey.flow.enemy;

/**
 * Clears the microphone timeline and re-enables the actor.
 */
class EmseeBeatEndTask implements Runnable {
    final EmseeActor actor;

    EmseeBeatEndTask(final EmseeActor actor) {
        this.actor = actor;
    }

    @Override
	public void run() {
        // beatCount grows only while the game's streak is above 3.
        if (this.actor.game.streak > 3) {
            this.actor.beatCount++;
        }
        this.actor.microphone.clearTimeline();
        this.actor.disabled = false;
    }
}
