/*
 * Draws a linear or radial gradient whose stops come from one ColorChannel per color, sampled
 * again on every draw so the stops glide between colors. setColors, which the constructor calls,
 * builds the channels; animateTo gives each channel a new base plus a fading shift;
 * recomputeColors samples them into colors and hsvSamples and tints the game with one locked
 * channel or their average; draw rebuilds the GradientDrawable while dirty is set.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.game.BaseRenderer2;

public class ColorGradientDrawable extends Drawable {
	
	protected GradientDrawable gradient;
	protected GradientDrawable.Orientation orientation;
	protected int gradientType;
	public int colors[];
	public float hsvSamples[][];
	protected boolean dirty;
	/**
	 * Index of the channel whose color tints the game; -1 tints with the average of every changed
	 * channel instead.
	 */
	public int lockedChannel = 0;
	public boolean averageEnabled = true;

	public ColorChannel channels[];
	public float channelOffsets[];

	protected float radius = 0;
	protected boolean rebuildPending;
	
	public ColorGradientDrawable(int... fallbackColors)
	{
		this(null, fallbackColors);
	}
	
	public ColorGradientDrawable(Rect bounds, int[] fallbackColors)
	{
		dirty = true;
		orientation = GradientDrawable.Orientation.BOTTOM_TOP;
		gradientType = GradientDrawable.LINEAR_GRADIENT;
		
		if (bounds == null)
		{
			GameView g = GameActivity.instance.getGame();
			
			// With no bounds given, the gradient spans the scaled game width and the top 58% of
			// its height.
			bounds = new Rect(0, 0, g.scaledWidth, (int)(g.scaledHeight * 0.58f));
		}
		
		setBounds(bounds);
		setColors(fallbackColors);
	}

	public void setOrientation(GradientDrawable.Orientation orientation)
	{
		this.orientation = orientation;
		dirty = true;
	}
	
	public void animateTo(long time, int... nextColors)
	{
		// time is the shift duration in milliseconds; colors beyond the channel count are skipped,
		// and channels given no color keep their base.
		for(int i=0; i<nextColors.length; i++)
		{
			if (i >= channels.length)
				continue;
			
			ColorChannel c = channels[i];
			
			ColorValue prev = c.base;
			c.base = new ColorValue(nextColors[i]);
			
			//	the color delta is the difference between the previous colors,
			//	and the resulting one.
			float c_delta[] = new float[3];
			// Old minus new, so the shift starts by cancelling the new base and fades out: old hue
			// 200 and new 100 give delta 100, half way the sample reads 150, at the end 100.
			c_delta[0] = -c.base.hsv[0] + prev.hsv[0];
			c_delta[1] = -c.base.hsv[1] + prev.hsv[1];
			c_delta[2] = -c.base.hsv[2] + prev.hsv[2];
			
			ColorShift shift = new ColorShift(c_delta, time);
			c.shifts.add(shift);
		}
	}
	
	public void setColors(int... colors)
	{
		// The given array is kept and overwritten with the sampled colors on each draw; new
		// channels drop any running shifts.
		this.colors = colors;
		channels = new ColorChannel[colors.length];
		hsvSamples = new float[colors.length][];
		for(int i=0; i<colors.length; i++)
		{
			channels[i] = new ColorChannel(colors[i]);
			hsvSamples[i] = new float[3];
		}
	}

	public void setGradientType(int type)
	{
		gradientType = type;
		dirty = true;
	}

	private void recomputeColors()
	{
		int total_red = 0;
		int total_green = 0;
		int total_blue = 0;
		int total_count = 0;

		for(int c=0; c<channels.length; c++)
		{
			float hsv[] = channels[c].sample();
			int argb = Color.HSVToColor(hsv);

			if (channels[c].changed)
			{
				dirty = true;

				if (averageEnabled)
				{
					if (lockedChannel == -1)
					{
						total_red += Color.red(argb);
						total_green += Color.green(argb);
						total_blue += Color.blue(argb);
						total_count++;
					}
					else if (c == lockedChannel)
						applyColor(argb, hsv);
				}
			}
			
			colors[c] = argb;
			
			hsvSamples[c] = new float[] { hsv[0], hsv[1], hsv[2] };
		}

		// This runs after the loop, so the tint is applied once using the average of the
		// combined channels.
		if (lockedChannel == -1 && averageEnabled && total_count > 0)
		{
			//	average now.
			total_red /= total_count;
			total_green /= total_count;
			total_blue /= total_count;

			// Integer division per component, so pure red and pure blue average to 127, 0, 127.
			int argb = Color.argb(255, total_red, total_green, total_blue);
			float hsv[] = new float[3];

			Color.RGBToHSV(total_red, total_green, total_blue, hsv);

			applyColor(argb, hsv);
		}
	}

	private void applyColor(int argb, float[] hsv)
	{
		// With a screen active the tint goes to the game as HSV; otherwise channelOffsets shift
		// the hue and scale saturation and value before the unadjusted argb goes out as a multiply
		// filter.
		if (GameActivity.instance.getCurrentScreen() != null)
		{
			GameActivity.instance.getCurrentScreen().getGame().applyHsvTint(new float[] { hsv[0], hsv[1], hsv[2] });
		}
		else
		{
			//	apply color offsets.
			if (channelOffsets != null && channelOffsets.length == 3)
			{
				// Edits the caller's array, which for a locked channel is that channel's own
				// sample.
				hsv[0] += channelOffsets[0];
				hsv[1] *= channelOffsets[1];
				hsv[2] *= channelOffsets[2];
			}

			BaseRenderer2.applyColorFilterAll(new PorterDuffColorFilter(argb, PorterDuff.Mode.MULTIPLY), hsv);
		}
	}
	
	@Override
	public int getOpacity() {
		
		return 0;
	}

	@Override
	public void setAlpha(int alpha) {
		
	}

	@Override
	public void setBounds(Rect r)
	{
		super.setBounds(r);
		dirty = true;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		
	}

	@Override
	public void draw(Canvas canvas) {
		
		recomputeColors();
		
		// The radius, half the bounds width, only matters for radial gradients.
		if (dirty || gradient == null)
		{
			gradient = new GradientDrawable(orientation, colors); 
			gradient.setGradientType(gradientType);
			gradient.setDither(true);
			gradient.setGradientRadius(getBounds().width() * 0.5f);
			gradient.setBounds(getBounds());
		}
		
		gradient.draw(canvas);
	}
}
