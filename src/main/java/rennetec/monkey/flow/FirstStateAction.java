/*
 * Wraps a KizzEnemy for GameActivity2's tutorial list, keeping the activity and reducing each
 * update to one mover step.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.enemy.KizzEnemy;
import rennetec.monkey.flow.game.BaseGame;

class FirstStateAction extends KizzEnemy {
    final GameActivity2 activity;

    FirstStateAction(GameActivity2 activity, BaseGame baseGame) {
        super(baseGame);
        this.activity = activity;
    }

    @Override
    public void update() {
        mover.update();
    }
}
