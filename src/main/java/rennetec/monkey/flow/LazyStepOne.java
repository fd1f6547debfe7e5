/*
 * DizzyActor subclass that keeps a GameActivity2 owner and, from onFinished, calls kill on the
 * inherited game reference.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.enemy.DizzyActor;
import rennetec.monkey.flow.game.BaseGame;

class LazyStepOne extends DizzyActor {
    final GameActivity2 owner;

    LazyStepOne(GameActivity2 owner, BaseGame game) {
        super(game);
        this.owner = owner;
    }

    public void onFinished() {
        game.kill();
    }
}
