/*
 * Draws a level's stats card. The header is a square preview with a status line and a
 * wins-of-total line; when the panel is expanded, a table follows with one row per entry of
 * levels, showing a bar, wins, attempts, a percentage and a status icon. rebuildRows precomputes
 * one bar and one stored-progress pair per row and has to run before draw reads rowBars;
 * setHardMode reruns it. A touch calls expand or collapse, which swap the anchors and start a
 * PanelSlideAnimation that resizes the panel frame by frame.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects2.GradientPainter;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.screens.SegmentedBarDrawable;
import rennetec.monkey.flow.storage.LevelStats;
import rennetec.scene.BitmapCache;
import rennetec.scene.view.Anchors;
import rennetec.scene.view.SceneNode;

/**
 * Expandable panel that displays level win stats.
 */
public class StatsPanel2 extends SceneNode {

	/**
	 * Totals and wins used for the header line and the bars. draw and rebuildRows pick the normal
	 * or hard pair from hardMode.
	 */
	protected int normalTotal;
	protected int normalWins;	
	protected int hardTotal;
	protected int hardWins;
	protected Anchors normalLayout;
	protected Anchors hardLayout;
	protected boolean expanded;
	/**
	 * Height of the collapsed layout, recomputed in applyAnchors from normalLayout whatever
	 * anchors are active. It sizes the preview square and the text, so the header keeps its size
	 * while the panel is expanded.
	 */
	protected float rowHeight;
	protected boolean hardMode = false;
	/**
	 * Keyed by rennetec.stats.LevelStats entry. Each value is int[]{stored attempts, stored wins}, filled by
	 * rebuildRows().
	 */
	protected HashMap progressByLevel = new HashMap();

	/**
	 * One bar per entry of levels, in the same order. draw indexes it by row, so it has to hold at
	 * least levels.size() bars.
	 */
	protected List<SegmentedBarDrawable> rowBars = new ArrayList();
	protected Level level;
	protected List<rennetec.stats.LevelStats> levels;
	protected Drawable preview;
	protected String statusText;
	protected BitmapDrawable checkIcon;
	protected BitmapDrawable minusIcon;
	protected BitmapDrawable dimmedMinusIcon;

	
	public StatsPanel2(Level level, List<rennetec.stats.LevelStats> levels) {
		
		this.level = level;
		this.levels = levels;
		this.setBackground(new GradientPainter());

		// When isActive() returns true, the panel sets state 0 and shows the locked bitmap and the
		// text LOCKED. Otherwise it shows the level's title.
		if (level.isActive()) {
			setState(0);

			Bitmap bmp = BitmapCache.loadBitmap(Drawables.locked);
			this.preview = new BitmapDrawable(GameActivity.instance.getResources(), bmp);
			statusText = "LOCKED";
		}	else {
			statusText = level.getTitle();
			// A PlanetDrawable is used only when bitmaps are turned off for menus and the level
			// has a state. Otherwise the level's icon bitmap is loaded.
			if (GameActivity.instance.settings.noBitmapsMenu && level.state != null) {
				preview = new PlanetDrawable(level);
			}		else {
				Bitmap bmp = BitmapCache.loadBitmap(level.getIconId());
				this.preview = new BitmapDrawable(GameActivity.instance.getResources(), bmp);
			}
		}
		
		
		// Load the status icons
		Bitmap bmp = BitmapCache.loadBitmap(Drawables.checked);
		this.checkIcon = new BitmapDrawable(GameActivity.instance.getResources(), bmp);

		bmp = BitmapCache.loadBitmap(Drawables.minus);
		this.minusIcon = new BitmapDrawable(GameActivity.instance.getResources(), bmp);
		// A second drawable over the same minus bitmap carries the multiply color filter, so
		// minusIcon itself stays untinted.
		dimmedMinusIcon = new BitmapDrawable(GameActivity.instance.getResources(), bmp);
		dimmedMinusIcon.setColorFilter(0xFFff9999, PorterDuff.Mode.MULTIPLY);
		
		setListener(new PanelToggleListener(this));
	}


	@Override
	public void applyAnchors(float width, float height) {
		super.applyAnchors(width, height);
		rowHeight = normalLayout.computeRect(width, height).height();
	}

	
	@Override
	public void draw(Canvas canvas) {

		float h = rowHeight;

		// r1 is an h-by-h square at the panel's top-left corner, and r2 insets it by 10% on each
		// side. With h = 100, the preview spans 10 to 90 on both axes.
		Rect r1 = new Rect((int) screenBounds.left, (int) screenBounds.top, (int) (screenBounds.left + h),
				(int) (screenBounds.top + h));
		Rect r2 = new Rect((int) (screenBounds.left + h * 0.1f), (int) (screenBounds.top + h * 0.1f),
				(int) (screenBounds.left + h * 0.9f), (int) (screenBounds.top + h * 0.9f));

		preview.setBounds(r2);
		preview.draw(canvas);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(h * 0.4f);
		paint.setTextAlign(Paint.Align.LEFT);
		// With h = 100 the text size is 40. The status text starts 40 to the right of the square,
		// and its baseline sits 40 below the top.
		float x = r1.right + paint.getTextSize();
		float y = r1.top + paint.getTextSize();
		
		canvas.drawText(statusText, x, y, paint);
		
		int vt = hardMode ? hardTotal : normalTotal;
		int vw = hardMode ? hardWins : normalWins;
		String strW = Integer.toString(vw);
		String label1 = StringCache.getString(TextResourceIds.stats_progress_win1);
		String strT = Integer.toString(vt);
		String label2 = StringCache.getString(TextResourceIds.stats_progress_win2);

		paint.setTextSize(h * 0.23f);

		float w2a = paint.measureText(strW + " ");
		y = r1.centerY() + paint.getTextSize();
		
		canvas.drawText(strW, x, y, paint);
		x += w2a;
		canvas.drawText(label1, x, y, paint);
		x += paint.measureText(label1 + " ");
		canvas.drawText(strT, x, y, paint);
		x += paint.measureText(strT + " ");
		canvas.drawText(label2, x, y, paint);
		
		// The panel height is split into levels.size() + 3 equal bands. Example: 5 levels and a
		// height of 800 give bands of 100. The same gap also sets the icon column's width through
		// x7.
		float gap = screenBounds.height() / (levels.size() + 3);

		// x1 holds r1.bottom and is used as a y coordinate: the table starts below the header
		// square. x3 to x7 are column positions set as fractions of the width.
		float x1 = r1.bottom;
		float x2 = r1.left;
		float x3 = screenBounds.left + screenBounds.width() * 0.02f;
		float x4 = screenBounds.right - screenBounds.width() * 0.5f;
		float x5 = screenBounds.right - screenBounds.width() * 0.36f;
		float x6 = screenBounds.right - screenBounds.width() * 0.19f;
		float x7 = screenBounds.right - gap;

		if (this.expanded)
		{
			canvas.save();
			// The clip keeps rows from painting outside the panel while PanelSlideAnimation is
			// still resizing it. restore at the end removes the clip.
			canvas.clipRect(screenBounds);
			// The header labels sit in the first band below the square. Adding half the text size
			// to the band's middle puts the baseline near its vertical centre.
			y = x1 + gap * 0.5f + paint.getTextSize() * 0.5f;
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText("Level", x3, y, paint);

			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText("Wins", x5, y, paint);
			canvas.drawText("Attempts", x6, y, paint);
			canvas.drawText("%", x7 - paint.getTextSize(), y, paint);

			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText("You", x7, y, paint);

			float rowTop = x1 + gap;
			
			int a1 = 1;
						
			for (int i = 0; i < levels.size(); i++)
			{
				y = rowTop + gap * 0.5f + paint.getTextSize() * 0.5f;
				
				int a2 = hardMode ? levels.get(i).hardAttempts : levels.get(i).attempts;
				int w2 = hardMode ? levels.get(i).hardWins : levels.get(i).wins;
				if(i == 0) {
					// Wins are shown as a percentage of the first level's attempts
					a1 = a2;
				}
				
				SegmentedBarDrawable bar = rowBars.get(i);
				bar.setBounds(new Rect((int) (x2 + h), (int) rowTop, (int) (x4), (int) (rowTop + gap)));
				bar.draw(canvas);
				
				paint.setTextAlign(Paint.Align.LEFT);
				canvas.drawText("Level" + (levels.get(i).levelIndex + 1), x3, y, paint);
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(Integer.toString(w2), x5, y, paint);
				canvas.drawText(Integer.toString(a2), x6, y, paint);
				// Example: first-level attempts of 20 and row wins of 5 give 25%. The int cast
				// truncates, so 2 wins over 3 attempts shows 66%.
				float pctWins = (float)w2 / (float)a1 * 100f;
				canvas.drawText(Integer.toString((int)pctWins) + "%", x7, y, paint);

				// And the icon for minus/check in last col...
				int arr[] = (int[]) progressByLevel.get(levels.get(i));
				// Stored wins above 0 give the check icon; otherwise stored attempts above 0 give
				// the minus icon. A row with no entry or a {0, 0} pair keeps the dimmed minus.
				BitmapDrawable icon = dimmedMinusIcon;
				if(arr != null) {
					if(arr[1] > 0) icon = this.checkIcon;
					else if(arr[0] > 0) icon = this.minusIcon;
				}
				icon.setBounds(new Rect((int) x7, bar.getBounds().top, (int) screenBounds.right, bar.getBounds().bottom));
				icon.draw(canvas);
				
				paint.setStrokeWidth(0.5f);
				canvas.drawLine(screenBounds.left, rowTop, screenBounds.right, rowTop, paint);
				rowTop += gap;
			}

			canvas.restore();

		}
	}

	
	public void setHardMode(boolean hard) {
		hardMode = hard;
		rebuildRows();
	}
	
	public void rebuildRows() {
		rowBars.clear();
		progressByLevel.clear();
		int vt = hardMode ? hardTotal : normalTotal;
		
		// Stored stats are only looked up until the first level without wins
		int ignoreWins = 1;

		for (int n = 0; n < levels.size(); n++)
		{
			int vAll = hardMode ? levels.get(n).hardAttempts : levels.get(n).attempts;
			int vWins = hardMode ? levels.get(n).hardWins : levels.get(n).wins;
			int a2 = 0;
			int w2 = 0;
			
			// Stored stats are looked up level by level. The first level with zero stored wins is
			// still recorded with its attempts, and every later level gets {0, 0}. Example: stored
			// wins of 2, 0 and 4 record 2, then 0, then 0 without a lookup.
			if(ignoreWins != 0) {
				// this.level is needed here because the local variable named level shadows the
				// field from its own declaration on.
				LevelStats level = LevelStats.findByLevel(this.level.getId(), levels.get(n).groupIndex, levels.get(n).levelIndex);
				a2 = level.attempts;
				w2 = level.wins;
				if(w2 == 0) ignoreWins = 0;
			}
			progressByLevel.put(levels.get(n), new int[] {a2, w2});
			SegmentedBarDrawable progressBar = new SegmentedBarDrawable(vt, vAll, vWins);
			rowBars.add(progressBar);
		}

	}
	
	
	
	public void expand() {
		this.expanded = true;
		this.anchors = hardLayout;
		// The effect is built after the anchors are swapped, because its constructor computes the
		// target rectangle from the anchors set at that moment.
		this.addAction(new PanelSlideAnimation(this));
	}

	/**
	 * The flag also decides whether draw paints the table, so the table disappears at once while
	 * the panel is still shrinking.
	 */
	public void collapse() {
		this.expanded = false;
		this.anchors = normalLayout;
		this.addAction(new PanelSlideAnimation(this));
	}
	
}
