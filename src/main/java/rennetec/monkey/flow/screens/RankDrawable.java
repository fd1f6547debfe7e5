/*
 * Gathers a level's progress figures and shows the planet's caption as animated text inside a
 * planet info view. The constructor reads goal counts and sums attempts and wins for difficulties
 * -1, 0 and 1 from stored stats. On the first draw, a TextDrawable is set up from the current
 * bounds. Then loadRankFor takes a stored rank status only if it was saved on the current day and
 * calls refresh. When online features are enabled, refresh looks up the medal rank for the level
 * and mode and derives rank from that mode's sums.
 */
package rennetec.monkey.flow.screens;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Calendar;
import java.util.List;

import rennetec.stats.LevelStats;
import rennetec.stats.MedalRank;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.ui.drawable.TextDrawable;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.planet.Level;

public class RankDrawable extends Drawable {

	protected Paint paint;
	protected int rank;
	protected String rankLabel, rankStatus;
	protected TextDrawable textDrawable;
	protected int countMinus, countZero, countPlus;
	protected int totalMinus, pointsMinus;
	protected int totalZero, pointsZero;
	protected int totalPlus, pointsPlus;
	protected Level level;
	
	protected PlanetInfoView owner;
	/**
	 * Starts as the activity's difficulty at creation and is overwritten by loadRankFor; refresh
	 * maps -1, 0 and any other value to the Minus, Zero and Plus sums.
	 */
	protected int mode = GameActivity.instance.difficulty;
	
	public RankDrawable(PlanetInfoView owner) {
		
		this.owner = owner;
		this.level = this.owner.planet;
		
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		
		BitmapCache.loadBitmap(level.getIconId());
		
		countMinus = level.getGoals(-1);
		countZero = level.getGoals(0);
		countPlus = level.getGoals(1);
		
		String pt = Dictionary.getString("progress_stats_objects");
    	
    	// The stats string is parsed once per construction, so the sums are a snapshot that
    	// refresh never re-reads.
    	List<LevelStats> stats = LevelStats.parseList(pt);
    	for (int diff = -1; diff < 2; ++diff) {
    	
	    	List<LevelStats> filtered = LevelStats.findForLevel(level.getId(), diff, stats);
	    	if (filtered == null || filtered.size() <= 0)
	    		continue;
	    	
	    	int total = 0;
	    	int points = 0;
	    	for (LevelStats subs : filtered) {
	    		
	    		// The two filters are independent: total adds attempts of kind-0 entries and
	    		// points adds wins of state-2 entries. Example: (kind 0, attempts 5, state 2, wins
	    		// 3) and (kind 1, attempts 4, state 2, wins 1) give total 5 and points 4.
	    		if (subs.kind == 0) {
	    			
	    			total += subs.attempts;
	    		}
	    		
	    		if (subs.state == 2) {
	    			
	    			points += subs.wins;
	    		}
	    	}
	    	
	    	if (diff == -1) {
	    		
	    		totalMinus = total;
	    		pointsMinus = points;
	    	}
	    	else if (diff == 0) {
	    		
	    		totalZero = total;
	    	    pointsZero = points;
	    	}
	    	else if (diff == 1) {
	    		
	    		totalPlus = total;
	    	    pointsPlus = points;
	    	}
    	}
	}
	
	public void refresh() {
		
		GameActivity.instance.getGame();
		int width = this.getBounds().width(); 
    	this.getBounds().height(); 
    	
    	int left = (int) (0.2F * width);  		     
    	float right = width * 0.87F;
    	
    	// With online features off, refresh leaves rankLabel and rank as they were.
    	if (GameActivity.instance.settings.onlineStuff) {
	    	
	    	//
	    	// Find the medal rank for this level and mode
	    	//
	    	MedalRank medal = null;	    	
	    	List<Object> objects = MedalRank.parseList(Dictionary.getString("medal_rank_objects"));    	
	    	for (Object object : objects) {
	    		
	    		MedalRank mr = (MedalRank)object;
	    		if (mr.levelId.equals(level.getId()) && mr.difficulty == mode) {

	    			medal = mr;
	    			break;
	    		}
	    	}
	    			
	    	//
	    	// Refresh medal
	    	//
	    	rankLabel = medal == null ? "N/A" : "#" + medal.rank;
	    			
	    	//
	    	// Refresh stats
	    	//
	    	int total = 0;
	    	int points = 0;
	    	if (mode == -1) {
	    		
	    		points = pointsMinus;
	    	}
	    	else if (mode == 0) {
	    		
	    		points = pointsZero;
	    	} else {
	    		
	    		points = pointsPlus;
	    	}
	    	
	    	if (mode == -1) {
	    		
	    		total = totalMinus;
	    	}
	    	else if (mode == 0) {
	    		
	    		total = totalZero;
	    	} else {
	    		
	    		total = totalPlus;
	    	}
	    	
	    	// This is the per-mille share, rounded: 3 points of total 8 gives 375.0 + 0.5, cast to
	    	// 375. With total 0, the float division gives NaN for 0 points (cast to 0) or Infinity
	    	// for more (cast to Integer.MAX_VALUE).
	    	rank = (int) (1000.0F * (float) points / (float) total + 0.5F);
	    	
	    	int percent = (int) (100.0F * (float) points / (float) total);
	    	
	    	// Covers refresh being reached before loadRankFor has set a status.
	    	if (rankStatus == null)
	    		rankStatus = "N/A";
	    	
	    	rankStatus.equals("N/A");
	    	Color.HSVToColor((int) ((float) percent * 0.01F * 64.0F + 64.0F),
	    						new float[] {180, (float) percent * 0.01F, 0.8F + percent * 0.002F });
	    	
	    	if (mode == -1 && countMinus == 0) {
	    	}
	    	else if (mode == 0 && countZero == 0) {
	    	}
	    	else if (mode == 1 && countPlus == 0) {
	    	}	    	    	
    	}
	}
	
	public void loadRankFor(int mode) {
		
		this.mode = mode;
		
		// The timestamp and the status share the levelId_mode key suffix. A missing timestamp
		// defaults to 0, whose year differs from the current one, so the status falls back to N/A.
		long lastTime = Dictionary.getLong("last_rank_time_" + this.level.getId() + "_" + mode, 0);
		Calendar cal = Calendar.getInstance();
		
		cal.setTimeInMillis(System.currentTimeMillis());
		// Both DAY_OF_YEAR and YEAR are compared.
		int timeA = cal.get(Calendar.DAY_OF_YEAR);
		int yearA = cal.get(Calendar.YEAR);
		cal.setTimeInMillis(lastTime);		
		int timeB = cal.get(Calendar.DAY_OF_YEAR);
		
		// the stored rank is only used on the same day of the year
		if (timeA != timeB || yearA != cal.get(Calendar.YEAR)) {
			
			rankStatus = "N/A";
		} else {
		
			rankStatus = Dictionary.getString("last_rank_" + this.level.getId() + "_" + mode);
			if (rankStatus == null || rankStatus.length() == 0)
				rankStatus = "N/A";
		}
		
		// Runs last so that refresh sees the mode and status just set.
		refresh();
	}

	public void reset() {
	}
	
	public void draw(Canvas canvas) {
		
		// Any exception from setup or drawing is swallowed, so a failure only skips that frame's
		// drawing.
		try {
			
			int width = this.getBounds().width(); 
	    	int height = this.getBounds().height();
	    	
	    	// Setup happens once: the text bounds come from the bounds at that moment. If a later
	    	// setup step throws, textDrawable is already assigned, so later draws skip the rest of
	    	// setup.
	    	if (textDrawable == null) {
	    		
	    		GameView g = GameActivity.instance.getGame();
	    		
	    		textDrawable = new TextDrawable();
	    		textDrawable.setTextSize(g.scaledHeight * 0.05F);
	    		textDrawable.setColor(Color.rgb(187, 255, 255));
	    		textDrawable.setStrokeColor(Color.rgb(0, 102, 102));
	    		textDrawable.setCharDelay(20);
	    		
	    		// 4% inset on each side: a width of 500 gives left 20 and right 480.
	    		int left = (int) (width * 0.04F);  		     
	    		int right = (int) (width * 0.96F);
	    		int top = (int) (height * 0.04F);
	    		int bottom = (int) (height * 0.96F);
	    		
	    		textDrawable.setBounds(new Rect(left, top, right, bottom));
	    		
	    		loadRankFor(mode);
	    		
	    		String status = owner.planet.getCaption();
	    		
	    		textDrawable.setText(status);
	    	}	    
	    	textDrawable.draw(canvas);
		} catch (Exception e) {
			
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

		// Returns 0, the value of PixelFormat.UNKNOWN; setAlpha and setColorFilter ignore their
		// arguments.
		return 0;
	}
}
