/*
 * Plays the out-of-control cutscene as a transition step. prepare builds a text box and a tilted
 * picture panel on the level, queues messenger lines, and plays text sequences over three sets of
 * images, each followed by finishScene. Only the sequences check cancelled, so the image loading,
 * messenger lines and finishScene calls still run after cancellation. Any exception ends the
 * cutscene early, and afterwards the HUD text moves to the right edge if the renderer is a
 * ProgressHud.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.effects.LayeredBitmapDrawable;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.ProgressHud;
import rennetec.scene.BitmapCache;
import rennetec.ui.drawable.TextDrawable;

class TutorialOutOfControlStep extends LevelTransition {

	final TutorialLevel2 screen;

	TutorialOutOfControlStep(TutorialLevel2 screen, BaseRenderer2 board) {
		super(board);
		this.screen = screen;
	}

	@Override
	public void prepare() {
		try {
			// Layout uses screen fractions. On a 1000x800 screen the panel is 600x360 at y=144,
			// and the text box spans from (30, 270) to (270, 468).
			float bottomX = 0f * screen.conductor.width;
			float bottomY = 0.18f * screen.conductor.height;
			float myWidth = 0.6f * screen.conductor.width;
			float myHeight = 0.45f * screen.conductor.height;

			float faceX = 0.05f * myWidth + bottomX;
			float faceY = 0.35f * myHeight + bottomY;

			screen.dialogView = new TextDrawable();
			screen.dialogView.setBounds((int) faceX, (int) faceY,
					(int) (0.45f * myWidth + bottomX),
					(int) (0.9f * myHeight + bottomY));
			// Text height is 5% of the screen height, so 40 on an 800-high screen.
			screen.dialogView.setTextSize(screen.conductor.height * 0.05f);
			screen.dialogView.setColor(Color.WHITE);

			// Passed unchanged to every playSequence call below.
			int faceDelay = 4;

			screen.picturePanel = new LayeredBitmapDrawable();
			screen.picturePanel.setBounds(new Rect((int) bottomX,
					(int) bottomY, (int) (bottomX + myWidth),
					(int) (bottomY + myHeight)));

			// slight perspective tilt of the picture panel
			Matrix matrix = new Matrix();
			// The values are row-major. The 0.0008 in the first perspective slot makes the divisor
			// 1 + 0.0008x, so under this matrix a point at x=600 maps to about 405.
			matrix.setValues(new float[] { 1, 0f, 0f, 0f, 1f, 0f, .0008f, 0f,
					1f });
			screen.picturePanel.setMatrix(matrix);
			screen.picturePanel.setMinAlpha(128);
			screen.picturePanel.setAlphaRange(120);
			matrix = new Matrix();
			// The offset matrix tilts less: 0.00042 gives a divisor of 1.252 at x=600, which maps
			// that point to about 479.
			matrix.setValues(new float[] { 1, 0f, 0f, 0f, 1f, 0f, .00042f,
					0f, 1f });
			screen.picturePanel.setOffsetMatrix(matrix);

			// The first image pair goes through renderBitmap and becomes the panel's frames, and
			// then the opening messenger lines are queued.
			Bitmap b1 = screen.picturePanel
					.renderBitmap(BitmapCache
							.loadBitmap(Drawables.outofcontrol1_1));
			Bitmap b2 = screen.picturePanel
					.renderBitmap(BitmapCache
							.loadBitmap(Drawables.outofcontrol1_2));
			screen.picturePanel.setFrames(new Bitmap[] { b1, b2 });

			addItem(screen.messenger,
					StringCache
							.getString(TextResourceIds.level_tutorial1_bla6_1));
			addItem(screen.messenger,
					StringCache
							.getString(TextResourceIds.level_tutorial1_bla6_2));
			addItem(screen.messenger,
					StringCache
							.getString(TextResourceIds.level_tutorial1_bla6_3));
			// The mail sprite is hidden both by its alpha and by its visible flag.
			screen.mailSprite.setAlpha(0f);
			screen.mailSprite.visible = false;
			// The cache entries for the first pair are released only after both images went
			// through renderBitmap and were handed to setFrames.
			BitmapCache.recycleById(Drawables.outofcontrol1_1);
			BitmapCache.recycleById(Drawables.outofcontrol1_2);
			Bitmap frame1 = screen.picturePanel
					.renderBitmap(BitmapCache
							.loadBitmap(Drawables.outofcontrol3_1));
			Bitmap frame2 = screen.picturePanel
					.renderBitmap(BitmapCache
							.loadBitmap(Drawables.outofcontrol3_2));
			// Each sequence is guarded by cancelled, but the finishScene after it is not, so a
			// cancelled step still makes every finishScene call in turn.
			if (!cancelled) {
				screen.picturePanel.playSequence(
						screen.dialogView,
						StringCache
								.getString(TextResourceIds.level_tutorial1_bla6_4),
						new Bitmap[] { frame1, frame2 }, faceDelay, false);
			}
			finishScene();
			if (!cancelled) {
				screen.picturePanel.playSequence(
						screen.dialogView,
						StringCache
								.getString(TextResourceIds.level_tutorial1_bla6_5),
						new Bitmap[] { frame1, frame2 }, faceDelay, false);
			}
			finishScene();
			if (!cancelled) {
				screen.picturePanel.playSequence(
						screen.dialogView,
						StringCache
								.getString(TextResourceIds.level_tutorial1_bla6_6),
						new Bitmap[] { frame1, frame2 }, faceDelay, false);
			}
			finishScene();
			if (!cancelled) {
				screen.picturePanel.playSequence(
						screen.dialogView,
						StringCache
								.getString(TextResourceIds.level_tutorial1_bla6_7),
						new Bitmap[] { frame1, frame2 }, faceDelay, false);
			}
			finishScene();
			// This pair is released only after the last of the four sequences that use frame1 and
			// frame2.
			BitmapCache.recycleById(Drawables.outofcontrol3_1);
			BitmapCache.recycleById(Drawables.outofcontrol3_2);

			Bitmap frame3 = screen.picturePanel
					.renderBitmap(BitmapCache
							.loadBitmap(Drawables.outofcontrol2_1));
			Bitmap frame4 = screen.picturePanel
					.renderBitmap(BitmapCache
							.loadBitmap(Drawables.outofcontrol2_2));
			Bitmap frame5 = screen.picturePanel
					.renderBitmap(BitmapCache
							.loadBitmap(Drawables.outofcontrol2_3));
			// These three ids are released right after rendering, before any sequence that uses
			// frame3 to frame5 plays.
			BitmapCache.recycleById(Drawables.outofcontrol2_1);
			BitmapCache.recycleById(Drawables.outofcontrol2_2);
			BitmapCache.recycleById(Drawables.outofcontrol2_3);
			if (!cancelled) {
				// The four-slot array repeats frame5, so the last image fills two of the four
				// slots.
				screen.picturePanel
						.playSequence(
								screen.dialogView,
								StringCache
										.getString(TextResourceIds.level_tutorial1_bla6_8),
								new Bitmap[] { frame3, frame4,
										frame5, frame5 }, faceDelay,
								false);
			}
			finishScene();
			if (!cancelled) {
				screen.picturePanel
						.playSequence(
								screen.dialogView,
								StringCache
										.getString(TextResourceIds.level_tutorial1_bla6_9),
								new Bitmap[] { frame3, frame4,
										frame5, frame5 }, faceDelay,
								false);
			}
			finishScene();
			if (!cancelled) {
				screen.picturePanel
						.playSequence(
								screen.dialogView,
								StringCache
										.getString(TextResourceIds.level_tutorial1_bla6_10),
								new Bitmap[] { frame3, frame4,
										frame5, frame5 }, faceDelay,
								false);
			}
			finishScene();

			// The closing messenger lines are queued whether or not the step was cancelled.
			addItem(screen.messenger,
					StringCache
							.getString(TextResourceIds.level_tutorial1_bla6_11));
			addItem(screen.messenger,
					StringCache
							.getString(TextResourceIds.level_tutorial1_bla6_12));
			addItem(screen.messenger,
					StringCache
							.getString(TextResourceIds.level_tutorial1_bla6_13));
			// Runs only when not cancelled, playing the bla6_10 sequence once more.
			if (!cancelled) {
				screen.picturePanel
						.playSequence(
								screen.dialogView,
								StringCache
										.getString(TextResourceIds.level_tutorial1_bla6_10),
								new Bitmap[] { frame3, frame4,
										frame5, frame5 }, faceDelay,
								false);
			}
			sleep(300L);

		} catch (Exception e) {
			// Any exception above ends the cutscene here, and the HUD move and the logging below
			// still run.
			e.printStackTrace();
		}
		// move the HUD text to the right edge
		if (screen.conductor.renderer instanceof ProgressHud) {

			((ProgressHud) screen.conductor.renderer).setTextX(screen.conductor.width * 0.97f);
			((ProgressHud) screen.conductor.renderer).setTextY(screen.conductor.height * 0.54f);
			((ProgressHud) screen.conductor.renderer)
					.setAlign(Paint.Align.RIGHT);
		}
		// With a ProgressHud renderer on a 1000x800 screen, the text is placed at x=970, y=432 and
		// right-aligned before this log call.
		String s = StringCache.getString(TextResourceIds.level_tutorial1_dg2);
		screen.logInfo(s);
	}
}
