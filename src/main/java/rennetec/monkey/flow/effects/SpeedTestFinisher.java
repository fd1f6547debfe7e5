/*
 * Runs once on its own thread after the last run ends, tearing the speed test down and reporting
 * its result. It scores the run from the screen's start time, finish time and frame count, and
 * releases the test's sprites and bitmaps. It restores the palette colors saved in startTest,
 * returns to the menu and resets the shared game gradient. The result dialog joins the score, a
 * hint when too many seconds had no hits, and the settings that the screen's quality reduction
 * switched off over all reruns. Sound resources are released before the dialog is shown.
 */
package rennetec.monkey.flow.effects;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.game.GameContext;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.log.SpaceLog;

class SpeedTestFinisher implements Runnable {

    final SpeedTestScreen screen;

    SpeedTestFinisher(SpeedTestScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // finishTest sets finishTime before this thread starts, so the difference is the length of
        // the final run in milliseconds.
        final long totalTime = screen.finishTime - screen.startTime;
        double speed = screen.computeSpeed(totalTime, screen.frameCount);
        double frames = screen.frameCount;
        if (frames < 0) {
            frames = 0;
        }
        // Same formula as finishTest: 33 frames per second gives 1000 points; for example 330
        // frames over 11000 ms gives 330 / (33 * 11) * 1000, about 909 points.
        final int points = (int) ((frames / (33 * (totalTime * 0.001))) * 1000);
        // Calls recycle2 on every screen sprite, twice, before the ether is updated below.
        screen.stepSprites();
        screen.stepSprites();
        // The flames, fireworks and the screen itself leave the ether before their bitmaps go,
        // between two frames: the render thread draws holding the holder.
        synchronized (screen.hud.getHolder()) {
            SpriteManager.instance.updateAll();
            BitmapCache.releaseAll();
        }
        screen.hud.palette.setFillColor(screen.savedColorA);
        screen.hud.palette.setStrokeColor(screen.savedColorB);
        screen.hud.getStarfield().setBounds(0, 0, screen.hud.scaledWidth, screen.hud.scaledHeight);
        GameActivity.instance.returnToMenu();
        final String msg = String.format(StringCache.getString(TextResourceIds.message_speedtest2), points);
        // Check how many seconds at zero hits
        int zeroCount = 0;
        int size = screen.hitsPerSecond.size();
        int intervalLength = 1;
        // Each entry of hitsPerSecond is one sampled second; a null or zero entry counts as a
        // second without hits.
        for (int i = 0; i < size; i += intervalLength) {
            boolean allZero = true;
            if (screen.hitsPerSecond.get(i) != null) {
                if (screen.hitsPerSecond.get(i) > 0) {
                    allZero = false;
                }
            }
            if (allZero) {
                zeroCount++;
            }
        }
        String hintMsg = msg;
        // greater than 25% seconds with 0 hits?
        if ((float) zeroCount > (int) ((float) size * 0.25F)) {
            hintMsg += "\n\n" + String.format(StringCache.getString(TextResourceIds.message_speedtest3), zeroCount, size);
        }
        // List the settings that were changed
        String sep = "";
        String wasDisabled = StringCache.getString(TextResourceIds.message_speedtest_was_disabled);
        if (screen.antialiasDisabled) {
            sep += "\n\"" + StringCache.getString(TextResourceIds.settings_antialias) + "\" " + wasDisabled;
        }
        if (screen.lightingDisabled) {
            sep += "\n\"" + StringCache.getString(TextResourceIds.settings_extended_lighting) + "\" " + wasDisabled;
        }
        if (screen.particlesDisabled) {
            sep += "\n\"" + StringCache.getString(TextResourceIds.settings_particles) + "\" " + wasDisabled;
        }
        if (screen.fxChanged) {
            sep += "\n\"" + StringCache.getString(TextResourceIds.settings_fx) + "\" " + wasDisabled;
        }
        if (screen.transparencyChanged) {
            sep += "\n\"" + StringCache.getString(TextResourceIds.settings_transparent_background) + "\" " + wasDisabled;
        }
        // starCount stays at -1 unless reduceQuality lowered the star count, in which case it
        // holds the new count.
        if (screen.starCount >= 0) {
            sep += "\n\"" + StringCache.getString(TextResourceIds.settings_stars) + "\" = " + screen.starCount;
        }
        if (sep.length() > 0) {
            sep = "\n\n" + StringCache.getString(TextResourceIds.message_speedtest_changes) + ":\n==========================\n" + sep;
            hintMsg += sep;
        } else {
            // When nothing was changed, a timed run gets a further message instead.
            if (screen.timedRun) {
                hintMsg += "\n\n" + StringCache.getString(TextResourceIds.message_speedtest4);
            }
        }
        // Sets the hues of the four gradient corners to 180, 220, 260 and 300 degrees and their
        // HSV value component to full brightness.
        GameActivity.instance.getGame().getMyGradient().corner1Hsv[0] = 180;
        GameActivity.instance.getGame().getMyGradient().corner2Hsv[0] = 220;
        GameActivity.instance.getGame().getMyGradient().corner3Hsv[0] = 260;
        GameActivity.instance.getGame().getMyGradient().corner4Hsv[0] = 300;
        GameActivity.instance.getGame().getMyGradient().corner1Hsv[2] = 1;
        GameActivity.instance.getGame().getMyGradient().corner2Hsv[2] = 1;
        GameActivity.instance.getGame().getMyGradient().corner3Hsv[2] = 1;
        GameActivity.instance.getGame().getMyGradient().corner4Hsv[2] = 1;
        // Release sounds
        try {
            GameContext.sounds.unloadKit(screen.drumPad);
            GameContext.instance.sounds.pool.release();
            GameContext.instance.sounds.pool = null;
        } catch (Exception e) {
            SpaceLog.instance.errorWithException("SpeedTest", "Error while deleting sound pool.", e);
        }
        screen.hud.setState(1);
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        SpaceLog.instance.info("SpeedTest", "Finished with " + speed + " = " + points + " points.");
        GameActivity.instance.getGame().showTitledMessage(StringCache.getString(TextResourceIds.message_speedtest1), hintMsg, null);
    }
}
