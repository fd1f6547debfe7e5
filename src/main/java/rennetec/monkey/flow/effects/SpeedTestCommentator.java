/*
 * Runs on its own thread, started on the first drawn frame of each run. It tints the aliens of
 * lanes 1 to 3, then has them speak three labels at about 0.5, 3 and 5.5 seconds. It needs at
 * least four lanes.
 */
package rennetec.monkey.flow.effects;

import rennetec.monkey.flow.enemy.AbstractAlien;

class SpeedTestCommentator implements Runnable {

    final SpeedTestScreen screen;

    SpeedTestCommentator(SpeedTestScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        ((AbstractAlien) screen.lanes.get(1)).color = 0xFF99FFFF;
        ((AbstractAlien) screen.lanes.get(2)).color = 0xFF9999FF;
        ((AbstractAlien) screen.lanes.get(3)).color = 0xFFFFFF99;
        // An interrupted sleep is ignored, so the next label still follows.
        try {Thread.sleep(500);} catch (InterruptedException e) {}
        ((AbstractAlien) screen.lanes.get(2)).createLabel("WOHOO. This is a speedtest!!!");
        try {Thread.sleep(2500);} catch (InterruptedException e) {}
        ((AbstractAlien) screen.lanes.get(1)).createLabel("I love speedtests.");
        try {Thread.sleep(2500);} catch (InterruptedException e) {}
        ((AbstractAlien) screen.lanes.get(3)).createLabel("Some more blah.");
    }
}
