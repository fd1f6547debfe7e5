/*
 * Runnable that calls its HackbeardEnemy's isGameOverShown, which starts another random attack.
 */
package rennetec.monkey.flow.enemy;

class HackbeardAttackTask implements Runnable {
    final HackbeardEnemy owner;
    HackbeardAttackTask(HackbeardEnemy owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.isGameOverShown();
    }
}
