package rennetec.monkey.flow.effects;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * A single channel of color, with a base color and a list of shifts,
 * that are applied to the color each frame, until they lapse (and
 * are removed) when their duration expires.
 * Useful for making a smoothly blended multi-color background.
 */
public class ColorChannel {
	
	public ColorValue base;
	public List shifts;
	public float hsv[];
	public boolean changed;
	
	public ColorChannel(int baseColor)
	{
		shifts = new ArrayList();
		changed = false;
		base = new ColorValue(baseColor);
	}

	/**
	 * Samples the next HSV color value resulting from the sum of all
	 * the active color shifts, applied each time this method is called.
	 */
	public float[] sample()
	{
		changed = false;
		
		// A clone, so the offsets never change the base color.
		float[] sum = base.hsv.clone();
		List removed = new ArrayList();
	
		int ss = shifts.size();

		if (shifts.size() > 1)
		{
			//	multi shift.
			//	build table of offsets.
			float[][] offsets = new float[ss][3];

			for(int i=0; i<ss; i++)
			{
				ColorShift shift = (ColorShift)shifts.get(i);
				offsets[i] = shift.currentOffset();

				shift.currentOffset();
			}
			
			//	Combine the color offsets.
			for(int i=0; i<shifts.size() && i<offsets.length; i++)
			{
				ColorShift shift = (ColorShift)shifts.get(i);
				float[] offset = offsets[i];
				sum[0] += offset[0];
				sum[1] += offset[1];
				sum[2] += offset[2];
				
				// A shift at progress 1 adds zero, so dropping it after this frame does not make
				// the color jump.
				if (shift.progress >= 1)
					removed.add(shift);
			}
			
			//	Perform clamp functions.
			sum[0] %= 360;
			sum[1] = sum[1] > 1 ? 1 : sum[1];
			sum[2] = sum[2] > 1 ? 1 : sum[2];
			
			
			changed = true;
		}
		else
		{
			for(int i=0; i<ss; i++)
			{
				ColorShift shift = (ColorShift)shifts.get(i);

				float[] offset = shift.currentOffset();
				sum[0] += offset[0];
				sum[1] += offset[1];
				sum[2] += offset[2];
				
				if (shift.progress >= 1)
					removed.add(shift);
			}

			changed = true;
		}
		
		// If this exception is thrown, finished shifts stay at progress 1 and add nothing until a
		// later call removes them.
		try
		{
			shifts.removeAll(removed);
		}
		catch(ConcurrentModificationException e)
		{
			
		}
		
		//	adjust issues.
		while(sum[0] < 0)
			sum[0] += 360f;

		while (sum[0] > 360)
			sum[0] -= 360f;

		sum[1] = Math.max(0, sum[1]);
		sum[1] = Math.min(1, sum[1]);
		sum[2] = Math.max(0, sum[2]);
		sum[2] = Math.min(1, sum[2]);

		// The field and the returned array are the same object.
		hsv = sum;
		
		return sum;
	}
}
