/*
 * Counts tick calls in windows of just over one second. At each rollover it may credit the current
 * game's stats, then moves the count into previousCount.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.game.BaseGame;

public class TapRateCounter {

    final GameView gameView;
    protected int previousCount;
    protected int count;
    protected long lastResetTime;

    public TapRateCounter(GameView gameView) {
        this.gameView = gameView;
    }

    // Counts ticks per second; the count of the last full second is kept in previousCount.
    public void tick() {
        // Tested before incrementing, so the tick that rolls over starts the new window at 1;
        // lastResetTime starts at 0, so the first tick always rolls over.
        if (System.currentTimeMillis() - lastResetTime > 1000) {
            BaseGame game = GameActivity.instance.getCurrentScreen();
            // Credits only in view state 2, for a non-null game whose state is not 5 and that has
            // stats: playCount gains 1 and totalScore gains the window's count.
            if (gameView.state == 2 && game != null && game.getState() != 5 && game.stats != null) {
                game.stats.playCount++;
                game.stats.totalScore += count;
            }
            previousCount = count;
            lastResetTime = System.currentTimeMillis();
            count = 0;
        }
        count++;
    }


}
