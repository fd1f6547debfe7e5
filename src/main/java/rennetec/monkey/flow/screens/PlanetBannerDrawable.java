/*
 * Draws an alien body as an animated banner. updateTiming loads the pose's keyframes into the
 * alien's mover and starts it, and each draw advances the mover and paints the body centred
 * horizontally near the bottom of the bounds. The beat speed is rescaled on every draw from the
 * fixed base in savedBeatSpeed, so the tempo follows the body's drawn size. An optional speech
 * bubble from showLabel is drawn after the body and outside its clip.
 */
package rennetec.monkey.flow.screens;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import rennetec.scene.SpriteManager;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.StatEntry;
import rennetec.monkey.flow.enemy.StatsTable;
import rennetec.monkey.flow.effects.SpeechBubble;

public class PlanetBannerDrawable extends Drawable {
	public AbstractAlien song;

	protected Paint paint;
	public Rect clipRect;

	protected float savedBeatSpeed;
	private SpeechBubble label;

	/**
	 * Fraction of the bounds height used as the body's drawn size. It also sets how far above the
	 * bottom edge the body is anchored.
	 */
	protected float heightRatio = 0.25f;

	private long startTime;

	public PlanetBannerDrawable(AbstractAlien song) {
		super();
		this.song = song;
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		paint.setTypeface(GameActivity.instance.getGame().typeface);
		// Base beat speed, taken here and in updateTiming. draw() rescales from this value every frame, so
		// repeated draws never compound.
		savedBeatSpeed = song.mover.getSpeed();
		startTime = System.currentTimeMillis();
	}

	/**
	 * Sets the alien's color before createLabel is called, then lays the bubble text out within
	 * text_width and at least text_min_height. Until this runs, draw paints no label.
	 */
	public void showLabel(String text, int color, float text_width,
			float text_min_height) {
		song.color = color;
		label = song.createLabel(text, 123456, false, Paint.Align.CENTER, false);
		label.layoutText(text, text_width, text_min_height);
	}

	public void updateTiming(SpiderAnimation anim, int difficulty,
			float base_bps) {

		// The mover is reset before it is reconfigured and restarted at the end, so updateTiming
		// can be called again for another pose or difficulty.
		song.mover.reset();

		// fall back to defaults when no stats exist for this animation
		StatEntry stat_entry = StatsTable.INSTANCE.get(anim);
		if (stat_entry == null) {
			song.mover.setStepSize(16);
			song.mover.setSpeed(base_bps);
		} else {
			song.mover.setStepSize(stat_entry.count);
			song.mover.setSpeed(stat_entry.chance);
		}
		// Read again after setSpeed so that draw scales from the speed chosen here, not from the
		// one captured in the constructor.
		savedBeatSpeed = song.mover.getSpeed();
		song.mover.setLoopLimit(1);

		// The difficulty value is passed unchanged as the mover's duration.
		song.mover.setDuration(difficulty);
		// No level runs behind a banner: the pose follows the clock, one cycle per duration.
		song.mover.setProgressMode(1);
		song.mover.start(anim.buildKeyframes(
				song.body.getChain()));
	}

	@Override
	public void draw(Canvas canvas) {
		GameView game = GameActivity.instance.getGame();

		float height = getBounds().height();
		float body_size = song.scale * game.minSide;

		float label_height = height * heightRatio;

		// scale the beat speed with the drawn size of the body
		float ratio_to_previous = label_height / body_size;
		// Example: a bounds height of 800 gives a label_height of 200. With a body_size of 100 the
		// ratio is 2, so the mover runs at half of savedBeatSpeed.
		song.mover.setSpeed(savedBeatSpeed / ratio_to_previous);

		// The body's anchor sits label_height above the bottom edge, in the horizontal centre of
		// the bounds.
		float center_y = getBounds().bottom - label_height;
		song.mover.update();
		// save and restore keep clipRect limited to the body. The label is drawn after restore, so
		// clipRect never cuts it.
		canvas.save();
		if (clipRect != null) {
			canvas.clipRect(clipRect);
		}

		game.palette.draw(song.body, canvas,
				getBounds().centerX(), center_y, label_height);
		canvas.restore();

		if (label != null) {
			label.update();
			label.draw2(canvas);
		}
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return 0;
	}

}
