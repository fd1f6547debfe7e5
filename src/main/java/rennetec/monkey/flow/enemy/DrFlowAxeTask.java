/*
 * A Runnable used as mover's endCallback that calls axeAttack on its actor.
 */
package rennetec.monkey.flow.enemy;

class DrFlowAxeTask implements Runnable {
    final DrFlowActor actor;

    DrFlowAxeTask(final DrFlowActor actor) {
        this.actor = actor;
    }

    @Override
	public void run() {
        this.actor.axeAttack();
    }
}
