/*
 * While beat input is active, draws a marker for each upcoming note over its pad. Each of the
 * first four pads gets a fixed outline, and every note in the current bar and in the next active
 * bar gets a box that grows toward that outline as its time nears. A note's progress is its time
 * ahead divided by 32 beat intervals, so its size, brightness and alpha all come from that one
 * value. Arrows are added while the kit is locked and the note's tick lies in the beat window.
 */
package rennetec.monkey.flow.drums;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.game.DrumPad;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

public class DrumKitOverlay extends Actor {

	/**
	 * The constructor adds one PadPath per outlined pad, in pad order.
	 */
	protected List beats = new ArrayList();
	protected DrumKit drumKit;
	protected Bitmap arrowIcon;
	protected float arrowWidth;
	protected float arrowHeight;
	protected BaseGame session;
	protected Paint paint6;
	protected RectF bounds;

	public DrumKitOverlay(DrumKit drumKit) {
		this.drumKit = drumKit;
		arrowIcon = BitmapCache.loadBitmap(Drawables.up_arrow);
		arrowWidth = (float) arrowIcon.getWidth();
		arrowHeight = (float) arrowIcon.getHeight();
		session = GameActivity.instance.getCurrentScreen();
		paint6 = new Paint();
		paint6.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		// Spans from pad 0's left edge to pad 3's right edge at pad 0's height, which is the
		// bottom row in the kits here, so the kit needs at least four pads.
		float left = ((DrumPad) drumKit.pads.get(0)).getLogicalRect().left;
		float top = ((DrumPad) drumKit.pads.get(0)).getLogicalRect().top;
		float bottom = ((DrumPad) drumKit.pads.get(0)).getLogicalRect().bottom;
		float right = ((DrumPad) drumKit.pads.get(3)).getLogicalRect().right;
		bounds = new RectF(left, top, right, bottom);

		// The inner loop runs once, at step 0, because the step then drops below zero, so each of
		// up to four pads gets the outline of its marker at full size.
		for (int padIndex = 0; padIndex < drumKit.pads.size() && padIndex < 4; ++padIndex) {
			float step = 0.0F;
			while (step >= 0.0F) {
				RectF beatRect = beatRect(step, ((DrumPad) drumKit.pads.get(padIndex)).getLogicalRect());
				PadPath padPath = new PadPath(this);
				Path path = new Path();
				// Makes an open-topped bracket whose sides cover only the lower 30% of the rect.
				float bridgeY = beatRect.bottom - beatRect.height() * 0.3f;
				path.moveTo(beatRect.left, bridgeY);
				path.lineTo(beatRect.left, beatRect.bottom);
				path.lineTo(beatRect.right, beatRect.bottom);
				path.lineTo(beatRect.right, bridgeY);
				padPath.path = path;
				beats.add(padPath);
				step += -0.125F;
			}
		}

	}

	// Marker rect above the pad; it shrinks as step grows
	private RectF beatRect(float step, RectF drumPadRect) {
		// For a pad 0.225 wide, step 0 gives z of 1 and a half-width of 0.09, a 0.18 by 0.09 box
		// whose bottom is 0.162 from the pad top; step 1 gives z of 1/3 and a half-width of 0.03.
		float z = 1.0f / (1.0f + 2 * step);
		float rx = z * 0.4f;
		rx = rx * drumPadRect.width();
		float cx = drumPadRect.centerX();
		float y = drumPadRect.top + 1.8F * rx;
		return new RectF(cx - rx, y - rx, cx + rx, y);
	}

	@Override
	public void update() {
	}

	@Override
	public void draw2(Canvas canvas) {
		if (session.getBeatInput().active) {
			paint6.setColor(0x99ffffff);
			paint6.setStrokeWidth(1.0F);
			paint6.setStyle(Paint.Style.STROKE);

			for (int s = 0; s < beats.size(); ++s) {
				canvas.drawPath(((PadPath) beats.get(s)).path, paint6);
			}

			int currentStep = session.getTiming().getBeatInBar();
			Measure measure = session.getBeatInput().currentBar;
			if (measure != null) {
				List noteGroups;
				if (measure.active) {
					noteGroups = measure.getAvailableNoteGroups(currentStep, 32, false);
				} else {
					noteGroups = new ArrayList();
				}

				if (measure.nextMeasure != null && measure.nextMeasure.active) {
					noteGroups.addAll(measure.nextMeasure.getAvailableNoteGroups(0, 32, false));
				}

				long now = System.currentTimeMillis();
				paint6.setTextAlign(Paint.Align.CENTER);
				// With a 500 ms interval the span is 16000 ms, so a note 4000 ms ahead has
				// progress 0.25.
				float timeScale = 1.0F / (session.getTiming().getBeatIntervalMs() * 32.0F);

				// Groups are walked from last to first, so earlier notes are drawn on top.
				for (int groupIndex = noteGroups.size() - 1; groupIndex >= 0; --groupIndex) {
					List group = (List) noteGroups.get(groupIndex);
					boolean isChord;
					if (group.size() > 1) {
						isChord = true;
					} else {
						isChord = false;
					}

					for (int noteIndex = 0; noteIndex < group.size(); ++noteIndex) {
						Note note = (Note) group.get(noteIndex);
						boolean inWindow = this.drumKit.locked ? DrumNote.isInBeatWindow(note.measure.startTick + note.step, true) : false;
						// chords are outlined in the colour of the other pad
						float outlineHue = note.key.hsv[0];
						if (isChord) {
							if (noteIndex == 0) {
								outlineHue = ((Note) group.get(1)).key.hsv[0];
							} else {
								outlineHue = ((Note) group.get(0)).key.hsv[0];
							}
						}

						float progress = (note.tick - now) * timeScale;
						// Notes already past are not drawn, and later ones are clamped to 1, the
						// smallest box.
						if (!(progress < 0.0F)) {
							if (progress > 1.0F) {
								progress = 1.0F;
							} else if (progress < 0.0F) {
								progress = 0.0F;
							}

							float fade = 1.0F - progress;
							float highlight = 0.0F;
							// The highlight climbs from 0 to 1 over the last eighth of the span;
							// progress 0.05 gives fade 0.95 and highlight 0.6.
							if (fade > 0.875F) {
								highlight = 8.0F * (fade - 0.875F);
							}

							int step = note.step;
							boolean offBeat;
							// Four steps make one beat number: step 6 gives the label 2*, and step
							// 8 gives 3.
							if (step % 4 == 0) {
								offBeat = false;
							} else {
								offBeat = true;
							}

							int beatNumber = step / 4 + 1;
							String label;
							if (offBeat) {
								label = beatNumber + "*";
							} else {
								label = "" + beatNumber;
							}

							RectF rect = beatRect(progress, note.key.getLogicalRect());
							paint6.setColor(Color.HSVToColor(new float[] { note.key.hsv[0], 0.1F + 0.9F * highlight, 0.3F + 0.7F * highlight }));
							paint6.setStyle(Paint.Style.FILL);
							paint6.setAlpha((int) (128.0F * fade));
							canvas.drawRect(rect, paint6);
							paint6.setStyle(Paint.Style.STROKE);
							paint6.setStrokeWidth(note.key.getLogicalRect().height() * (0.015F * fade));
							// HSVToColor returns an opaque colour, so a chord's outline is drawn
							// at full alpha, while a single note's outline keeps the fill's faded
							// alpha.
							if (isChord) {
								paint6.setColor(Color.HSVToColor(new float[] { outlineHue, 0.1F + 0.9F * highlight, 0.3F + 0.7F * highlight }));
							}

							canvas.drawRect(rect, paint6);
							paint6.setStyle(Paint.Style.FILL);
							paint6.setColor(Color.WHITE);
							// The label fades out over the first quarter of the span, so it shows
							// only while progress is under 0.25.
							paint6.setAlpha((int) (255.0F * (1.0F - Math.min(1.0F, 4.0F * progress))));
							paint6.setTextSize(rect.height() * 0.8F);
							canvas.drawText(label, rect.centerX(), rect.bottom - 0.18F * paint6.getTextSize(), paint6);
							if (inWindow) {
								float height = rect.height();
								// Arrows are scaled to 60% of the box height and fade with the
								// label, since paint6 still holds its alpha; the second arrow is
								// shifted to sit flush with the right edge.
								float scale = 0.6F * height / this.arrowHeight;
								Matrix matrix = new Matrix();
								matrix.postScale(scale, scale);
								matrix.postTranslate(rect.left, rect.top + height * 0.2F);
								canvas.drawBitmap(this.arrowIcon, matrix, paint6);
								matrix.postTranslate(rect.width() - scale * this.arrowWidth, 0.0F);
								canvas.drawBitmap(this.arrowIcon, matrix, paint6);
							}
						}
					}
				}
			}
		}

	}

}
