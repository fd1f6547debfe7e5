/*
 * A ScoreGoal that passes points, hits and maxChain straight to its superclass, and reports itself
 * visible exactly when the swamp scene's ended flag is true.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class WaitUntilReadyStep extends ScoreGoal {
    final SwampScene host;

    WaitUntilReadyStep(SwampScene host, BaseRenderer2 renderer, int points, int hits, int maxChain) {
        super(renderer, points, hits, maxChain);
        this.host = host;
    }

    @Override
    public boolean isVisible() {
        return host.ended;
    }
}
