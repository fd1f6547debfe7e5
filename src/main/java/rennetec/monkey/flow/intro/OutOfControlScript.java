/*
 * Runs the transition for lane 6. It creates the streak counter that onPause ticks and renders and
 * plays a two-frame picture sequence. The messenger then explains the goal, with an extra line on
 * difficulty 1, and the streak is logged against the target of 8.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;

import rennetec.scene.BitmapCache;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class OutOfControlScript extends LevelTransition {
  final TutorialLevel2 level;

  OutOfControlScript(TutorialLevel2 level, BaseRenderer2 parent) {
    super(parent);
    this.level = level;
  }

  @Override
  public void prepare() {
    try {
      // Stored on the level, where onPause ticks it with the streak and calls startOutOfControl
      // once elapsed reaches 8.
      level.counter = new ScriptCounter(this, level.conductor.streak);
      Bitmap frameOne = level.picturePanel.renderBitmap(BitmapCache.loadBitmap(Drawables.outofcontrol4_1));
      Bitmap frameTwo = level.picturePanel.renderBitmap(BitmapCache.loadBitmap(Drawables.outofcontrol4_2));
      // Recycled only after both renderBitmap calls have used them; only frameOne and frameTwo are
      // used from here on.
      BitmapCache.recycleById(Drawables.outofcontrol4_1);
      BitmapCache.recycleById(Drawables.outofcontrol4_2);
      level.picturePanel.playSequence(level.dialogView, StringCache.getString(TextResourceIds.level_tutorial1_bla8_3),
          new Bitmap[] { frameOne, frameTwo }, 4, false);

      TutorialLevel2.showAlienMessage(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla8_1), false, false);
      // Difficulty 1 inserts bla8_2b between the two lines every difficulty gets.
      if (level.conductor.difficulty == 1) {
        TutorialLevel2.showAlienMessage(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla8_2b), false, false);
      }

      TutorialLevel2.showAlienMessage(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla8_2), false, false);
      Thread.sleep(50);

      String s = StringCache.getString(TextResourceIds.level_tutorial1_dg3);
      // Shows the current streak against 8, the same target onPause checks.
      level.logInfo(s, level.conductor.streak, 8);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
