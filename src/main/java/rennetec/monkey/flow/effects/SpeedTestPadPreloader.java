/*
 * Runs on its own thread from startTest, right after the drum kit's sounds are loaded. It plays
 * the sound of each of the first four pads once, passing 0f as the second argument, with 50 ms
 * pauses around each. The whole sequence takes about a quarter of a second and needs at least four
 * pads.
 */
package rennetec.monkey.flow.effects;

import rennetec.monkey.game.DrumPad;
import rennetec.monkey.game.GameContext;

class SpeedTestPadPreloader implements Runnable {

    final SpeedTestScreen screen;

    SpeedTestPadPreloader(SpeedTestScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Preload sounds
        try {Thread.sleep(50);} catch(InterruptedException e) { }
        GameContext.instance.sounds.play(((DrumPad) screen.drumPad.pads.get(0)).soundId, 0f);
        try {Thread.sleep(50);} catch(InterruptedException e) { }
        GameContext.instance.sounds.play(((DrumPad) screen.drumPad.pads.get(1)).soundId, 0f);
        try {Thread.sleep(50);} catch(InterruptedException e) { }
         GameContext.instance.sounds.play(((DrumPad) screen.drumPad.pads.get(2)).soundId, 0f);
        try {Thread.sleep(50);} catch(InterruptedException e) { }
         GameContext.instance.sounds.play(((DrumPad) screen.drumPad.pads.get(3)).soundId, 0f);
        try {Thread.sleep(50);} catch(InterruptedException e) { }
    }
}
