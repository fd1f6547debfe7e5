package rennetec.monkey.flow;

import android.graphics.Color;

/**
 * Short-lived score notification shown by the HUD; its progress runs from 0 to 1 over two seconds.
 */
public class ScorePopup {
	public float progress;
	
	public long startTime;
	
	public int color = Color.WHITE;
	
	public int glowColor = Color.CYAN;
	
	public int priority = 0;
	
	String formattedValue;

	public String text;

	public ScorePopup(int score, String text) {
		formattedValue = ScoreHud.formatScore(score);
		this.text = text;
	}
	
	/**
	 * Progress is the elapsed time over 2000 ms, clamped to 1. For example 500 ms gives 0.25.
	 * Progress stays 0 until the first call.
	 */
	public void advance() {
		if (progress < 1) {
			long dt = System.currentTimeMillis() - startTime;
			progress = (int) dt / 2000.0f;
			if (progress > 1)
				progress = 1;
		}
	}
}
