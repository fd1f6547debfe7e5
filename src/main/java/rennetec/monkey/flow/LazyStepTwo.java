/*
 * Gino subclass that keeps a GameActivity2 owner and, from onFinished, calls kill on the inherited
 * game reference.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.enemy.Gino;
import rennetec.monkey.flow.game.BaseGame;

class LazyStepTwo extends Gino {
    final GameActivity2 owner;

    LazyStepTwo(GameActivity2 owner, BaseGame game) {
        super(game);
        this.owner = owner;
    }

    public void onFinished() {
        game.kill();
    }
}
