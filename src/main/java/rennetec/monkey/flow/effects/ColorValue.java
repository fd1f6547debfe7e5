/*
 * Splits an ARGB color into red, green and blue and converts those to HSV; alpha is kept only in
 * argb.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Color;

public class ColorValue {
	
	public int argb;
	public int red;
	public int green;
	public int blue;
	public float hsv[];
	
	public ColorValue(int argb)
	{
		this.argb = argb;
		red = Color.red(argb);
		green = Color.green(argb);
		blue = Color.blue(argb);
		
		hsv = new float[3];
		
		Color.RGBToHSV(red, green, blue, hsv);
	}

}
