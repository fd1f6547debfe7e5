/*
 * Draws the popup above a level item: a shimmer panel tinted by difficulty, the difficulty name
 * with a star rating, today's and all-time rank, and the level title. The level summary is read
 * once at construction, and the popup fades in from the node's enter time. It shows only when menu
 * texts are enabled or the item is being touched; otherwise the cached title drawable is dropped.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.Options;
import rennetec.monkey.flow.effects2.ShimmerDrawable;
import rennetec.monkey.flow.planet.DifficultySummary;
import rennetec.monkey.flow.planet.LevelSummary;
import rennetec.monkey.flow.planet.LevelSummaryCache;
import rennetec.monkey.flow.screens.StarRatingDrawable;
import rennetec.scene.Geometry;
import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;
import rennetec.scene.view.SceneNode;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.ui.drawable.TextDrawable;

public class StatsOverlayRenderer extends NodeDrawable {
	
	public StatsOverlayRenderer(StatsItemView owner)
	{
		this.owner = owner;
		settings = GameActivity.instance.settings;
		stats = LevelSummaryCache.getSummary(this.owner.track);
		
		icon = new StarRatingDrawable(
				SpriteManager.instance.getGame().minSide * 0.06f);
		display = SpriteManager.instance.getGame();
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		background = new ShimmerDrawable();
		
		// complete when all three difficulties have exactly three stars
		int fail = 0;
		// Counts difficulties -1, 0 and 1 whose summary reports 3 goals; a missing summary or
		// difficulty counts as not reached.
		if(stats != null)
		for(int i = -1; i <= 1; i++)
		{
			DifficultySummary level = stats.forDifficulty(i);
			if(level != null)
			{
				if(level.goals == 3)
					fail++;
			}
		}
		if(fail == 3)
			complete = true;
	}
	
	@Override
	public void drawContent(Canvas canvas, SceneNode node)
	{
		float x = owner.getScreenBounds().centerX();
		// The panel is 1.8 times this value wide and this value tall, placed above the item and
		// kept on screen.
		float width = SpriteManager.instance.getGame().scaledHeight * 0.3f;
		
		float top = owner.getScreenBounds().top - width;
		if(top < GameActivity.instance.scale) top = GameActivity.instance.scale;
		float left = x - width * 0.9f;
		float right = x + width * 0.9f;
		
		// Clamping shifts the panel instead of shrinking it: scaledHeight 600 gives width 180, so
		// an item centred at x 50 yields left -112, moved to span 0 to 324.
		if(left < 0)
		{
			left = 0;
			right = left + width * 0.9f * 2;
		}
		if(right > display.scaledWidth)
		{
			right = display.scaledWidth;
			left = right - width * 0.9f * 2; 
		}

		RectF screenBounds = new RectF(left, top, right, top + width);
		// The header strip is the panel's top slice, one tenth of the screen height tall; text is
		// inset 5% sideways and 10% vertically.
		Rect rect = new Rect((int)screenBounds.left, (int)screenBounds.top, 
			(int)screenBounds.right, (int)(screenBounds.top + 
				display.scaledHeight * 0.1f));
		int leftPadding = (int)(rect.width() * 0.05f);
		int topPadding = (int)(rect.height() * 0.1f);
		Rect textBounds = new Rect(
			rect.left + leftPadding,
			rect.top + topPadding + 0,
			rect.right - leftPadding,
			rect.bottom - topPadding  + 0);
	
		float progress = Geometry.progress(node.getEnterTime(), 1000);
		// Maps raw progress 0.2 to 0 and 1.0 to 1.0, and clamps anything below 0.2 to zero.
		progress -= 0.2f;
		progress *= 1.25f;
		if(progress < 0) progress = 0;
		
		if(settings.menuButtonTexts || owner.isTouching())
		{
			int level = GameActivity.instance.difficulty;
			// A cleared filter (below -1) shows Noob, and Noob falls back to Normal for levels not
			// on the easy list; other values leave the text empty.
			if(level < -1) level = -1;
			if(level == -1 && !owner.track.easyListed) level = 0;
			String text = "";
			float hue = 0;
			int color = 0;
			
			if(level == 0)
			{
				hue = 120;
				text = "Normal";
				color = Color.GREEN;
			}
			else if(level == -1)
			{
				text = "Noob";
				hue = 60;
				color = Color.YELLOW;
			}
			else if(level == 1)
			{
				text = "Pro";
				hue = 300;
				color = Color.MAGENTA;
			}

			paint.setColor(color);
			int alpha = (int)(255 * progress);
			// Puts the fade alpha into the top byte of the multiply filter's colour, fading
			// everything drawn with this paint.
			paint.setColorFilter(new PorterDuffColorFilter
				(16777215 + (alpha << 24), PorterDuff.Mode.MULTIPLY));
			paint.setStyle(Paint.Style.FILL);
			background.setAlpha(alpha);
			background.hue = hue;
			background.setBounds(Geometry.toRect(screenBounds));
			background.draw(canvas);

			DifficultySummary stat = null;
			if(stats != null) stat = stats.forDifficulty(level);
			if(stat != null)
			{
				// The stars fill the right half of the band directly below the header strip and
				// are as tall as the strip.
				icon.setBounds(new Rect(rect.centerX(), rect.bottom, rect.right,
					rect.bottom+rect.height()));
				icon.setStars(stat.goals);
				icon.setAlpha(alpha);
				
				// The strip is drawn faint at alpha 64, then the text at full alpha.
				paint.setAlpha(64);
				canvas.drawRect(screenBounds.left, rect.top, screenBounds.right, 
					rect.bottom, paint);
				paint.setTextSize(display.scaledHeight * 0.04f);
				paint.setAlpha(255);
				canvas.drawText(text, textBounds.left, icon.getBounds().
					centerY() + paint.getTextSize() * 0.35f, paint);
				
				icon.draw(canvas);
				
				paint.setColor(Color.WHITE);
				canvas.drawText("Today:", textBounds.left, icon.getBounds().bottom +
						paint.getTextSize() * 0.5f, paint);
				canvas.drawText("Alltime:", textBounds.left, icon.getBounds().bottom +
						paint.getTextSize() * 2, paint);
				
				// Ranks are right-aligned, and the alignment is restored afterwards because the
				// same paint draws left-aligned text on the next call.
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(stat.lastRank, textBounds.right, icon.getBounds().bottom +
						paint.getTextSize() * 0.5f, paint);
				canvas.drawText(stat.rank, textBounds.right, icon.getBounds().bottom +
						paint.getTextSize() * 2, paint);
				
				paint.setTextAlign(Paint.Align.LEFT);
			}			
			// The title drawable is built once and reused; its bounds are reset on each draw
			// because the panel follows the item.
			if(badge == null)
			{
				GameActivity.instance.getGame();
				badge = new TextDrawable();
				badge.setBounds(textBounds);
				badge.setTextSize(display.scaledHeight * 0.08f);
				badge.setColor(Color.WHITE);
				badge.setText(owner.track.getTitle());
			}
			
			badge.setBounds(textBounds);
			badge.draw(canvas);
		}
		else badge = null;
	}

	protected SceneView display;
	protected StatsItemView owner;
	/**
	 * Set when all three difficulties reach 3 goals.
	 */
	protected boolean complete = false;
	protected StarRatingDrawable icon;
	protected Options settings;
	protected TextDrawable badge;
	protected LevelSummary stats;
	protected ShimmerDrawable background;
}
