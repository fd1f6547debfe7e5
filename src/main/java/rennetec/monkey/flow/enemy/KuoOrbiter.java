/*
 * Firefly subclass that only remembers its Kuo owner; onReset defers entirely to Firefly.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Firefly;

// Firefly attached to Kuo
class KuoOrbiter extends Firefly {
    KuoOrbiter(KuoEnemy owner) {
        this.owner = owner;
    }
    final KuoEnemy owner;
    @Override
    public void onReset() {
        super.onReset();
    }
}
