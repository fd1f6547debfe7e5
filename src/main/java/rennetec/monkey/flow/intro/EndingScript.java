/*
 * Plays the closing sequence of the tutorial's last lane, started once from startOutOfControl. It
 * renders two picture frames, waits 2.5 s, resets the streak and plays the picture sequence unless
 * cancelled. It then shows two messenger lines and sets endingDone.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;

import rennetec.scene.BitmapCache;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class EndingScript extends LevelTransition {
  final TutorialLevel2 level;

  EndingScript(TutorialLevel2 level, BaseRenderer2 parent) {
    super(parent);
    this.level = level;
  }

  @Override
  public void prepare() {
    // Load bitmaps
    Bitmap frameOne = level.picturePanel.renderBitmap(BitmapCache.loadBitmap(Drawables.outofcontrol4_1));
    Bitmap frameTwo = level.picturePanel.renderBitmap(BitmapCache.loadBitmap(Drawables.outofcontrol4_2));
    sleep(2500);

    // Reset the streak
    level.conductor.streak = 0;
    // Cancelling skips only the picture sequence; the frames are already rendered and the
    // messenger lines and endingDone still follow.
    if (!cancelled) {
      level.picturePanel.playSequence(level.dialogView, StringCache.getString(TextResourceIds.level_tutorial1_bla9_0),
          new Bitmap[] { frameOne, frameTwo }, 4, false);
    }

    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla9_1));
    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla9_2));
    
    // Set after both lines, so onTouch in lane 6 calls finishRound only once this script is
    // through.
    level.endingDone = true;
  }
}
