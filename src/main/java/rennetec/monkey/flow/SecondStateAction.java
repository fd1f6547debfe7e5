/*
 * Wraps a Giana for GameActivity2's tutorial list, keeping the activity and reducing each update
 * to one mover step.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.enemy.Giana;
import rennetec.monkey.flow.game.BaseGame;

class SecondStateAction extends Giana {
    final GameActivity2 activity;

    SecondStateAction(GameActivity2 activity, BaseGame baseGame) {
        super(baseGame);
        this.activity = activity;
    }

    @Override
    public void update() {
        mover.update();
    }
}
