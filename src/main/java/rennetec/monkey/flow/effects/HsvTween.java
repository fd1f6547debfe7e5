/*
 * Interpolates HSV values linearly over wall-clock time, starting when the object is constructed.
 * Each currentValues call recomputes and stores progress, which PetalDrawable reads to detect
 * completion.
 */
package rennetec.monkey.flow.effects;

public class HsvTween
{
	public long duration;
	public long startTime;
	public float[] startValues;
	public float[] deltas;
	public int index;
	public float progress;
	public boolean autoRemove;
	
	public HsvTween(int index, float[] startValues, float[] deltas, long duration, boolean autoRemove)
	{
		this.index = index;
		this.autoRemove = autoRemove;
		this.startValues = startValues;
		this.duration = duration;
		this.deltas = deltas;
		startTime = System.currentTimeMillis();		
	}
	
	public float [] currentValues()
	{
		// Progress is clamped to [0, 1]. With a zero duration, any elapsed time gives infinity,
		// which clamps to 1.
		progress = (float)((System.currentTimeMillis() - startTime) / (double)duration);
		if (progress < 0)
			progress = 0;
		else if (progress > 1)
			progress = 1; 
		float[] hsv = new float[3];
		hsv[0] = startValues[0]  + deltas[0] * progress;
		hsv[1] = startValues[1]  + deltas[1] * progress; 
		hsv[2] = startValues[2]  + deltas[2] * progress;
		// Hue wraps at 360 degrees, for example 350+20 gives 10, but Java's % keeps the sign, so a
		// negative hue stays negative. Saturation and value are clamped to [0, 1].
		hsv[0] = hsv[0] % 360;
		if (hsv[1] > 1) hsv[1] = 1; else if (hsv[1] < 0) hsv[1] = 0;
		if (hsv[2] > 1) hsv[2] = 1; else if (hsv[2] < 0) hsv[2] = 0;
		return hsv;
	}
}
