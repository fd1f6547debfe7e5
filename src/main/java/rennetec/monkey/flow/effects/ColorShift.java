/*
 * Fades an HSV offset linearly from full to zero over duration milliseconds counted from
 * construction, with progress clamped at 1 once the time is up. With duration 1000, after 250 ms
 * progress is 0.25 and each component is 75% of the offset.
 */
package rennetec.monkey.flow.effects;

public class ColorShift {
	
	public float hsvOffset[];
	public long duration;
	public long startTime;
	public float progress;
	
	public ColorShift(float[] hsvOffset, long duration)
	{
		this.duration = duration;
		this.hsvOffset = hsvOffset;
		startTime = System.currentTimeMillis();
	}
	
	/**
	 * Calculates and returns the next delta from the started
	 * HSV value.
	 */
	public float[] currentOffset()
	{
		long now = System.currentTimeMillis() - startTime;
		progress = (float)(now / (double)duration);

		if (progress > 1)
			progress = 1;

		float[] result = new float[3];
		
		result[0] = hsvOffset[0] * (1-progress);
		result[1] = hsvOffset[1] * (1-progress);
		result[2] = hsvOffset[2] * (1-progress);
		
		return result;
	}

}
