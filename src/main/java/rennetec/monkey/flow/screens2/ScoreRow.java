/*
 * Draws one highscore line: rank, player name and formatted score in white across the row. The int
 * constructor formats the score through ScoreHud before storing it.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import rennetec.monkey.flow.ScoreHud;
import rennetec.scene.view.SceneNode;

public class ScoreRow extends SceneNode {

	protected int rank;
	protected String score;
	protected String playerName;

	public ScoreRow(int rank, String playerName, int score) {
		this(rank, playerName, ScoreHud.formatScore(score));
	}
	
	public ScoreRow(int rank, String playerName, String score) {
		super();
		this.rank = rank;
		this.playerName = playerName;
		this.score = score;
	}

	@Override
	public void draw(Canvas canvas) {
		float w = localBounds.width();
		float h = localBounds.height();
		
		// Text size is 60% of the row height. Putting the baseline at the center plus 0.35 of the
		// size places the glyphs around the middle.
		paint.setTextSize(0.6f * h);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.LEFT);
		// Rank starts at 2% of the width and the name at 19%; the score is right-aligned 2% from
		// the right edge.
		float x = screenBounds.left + w * 0.02f;
		float y = screenBounds.centerY() + 0.35f * paint.getTextSize();
		canvas.drawText("#" + rank, x, y, paint);
		
		x = screenBounds.left + w * 0.19f;
		canvas.drawText(playerName, x, y, paint);
		
		paint.setTextAlign(Paint.Align.RIGHT);
		x = screenBounds.right - w * 0.02f;
		canvas.drawText(score, x, y, paint);
	}
}
