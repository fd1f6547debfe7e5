/*
 * Holds one rain character. advance sets its fade to the fraction of its duration that has
 * elapsed, so 1600 ms into 3200 ms gives 0.5, and stops once fade reaches 1.
 */
package rennetec.monkey.flow.effects;

public class RainDrop
{
	public RainDrop()
	{
	}

	public float x;
	public float y;
	public long startTime;
	public int duration;
	public float fade;

	public String text;

	public float scale;
	public float hue = 180;

	public void advance()
	{
		if (fade < 1)
		{
			fade = (float) ((double) (System.currentTimeMillis() - startTime) / duration);
		}
	}
}
