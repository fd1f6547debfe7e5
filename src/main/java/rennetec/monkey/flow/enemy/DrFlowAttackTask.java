/*
 * A Runnable used as mover's endCallback that calls danceInDisguise on its actor.
 */
package rennetec.monkey.flow.enemy;

class DrFlowAttackTask implements Runnable {
    final DrFlowActor actor;

    DrFlowAttackTask(final DrFlowActor actor) {
        this.actor = actor;
    }

    @Override
	public void run() {
        this.actor.danceInDisguise();
    }
}
