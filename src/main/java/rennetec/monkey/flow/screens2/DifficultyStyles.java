/*
 * Creates highlightable ScaleEffect button styles for difficulty filters, all built by createStyle
 * and differing only in label and hue: All 0, Noob 60, Normal 120, Pro 300.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Color;

import rennetec.monkey.flow.effects2.StateColors;
import rennetec.monkey.flow.motion.ScaleEffect;

public class DifficultyStyles {

	public static ScaleEffect createAllStyle() {
		
		return createStyle("All", 0F);
	}
	
	private static ScaleEffect createStyle(String name, float hue) {
		
		ScaleEffect easy = new ScaleEffect();
		easy.setEnabled(true);
		easy.setFactor(1.0F);
		easy.setHighlightable(true);
		StateColors colors = new StateColors();
		// Saturation 0 makes the locked fill a gray of value 0.3 whatever the hue; the second
		// stroke colour is a pale tint at saturation 0.1.
		int fillNormalLocked = Color.HSVToColor(
				new float[] {hue, 0F, 0.3F});
		int fillDisabled = Color.HSVToColor(
				new float[] {hue, 0.1F, 0.8F});
		colors.highlightFill = Color.HSVToColor(
				new float[] {hue, 1F, 0.5F});
		colors.highlightStroke = Color.HSVToColor(
				new float[] {hue, 1F, 1.0F});
		
		// The first state uses a fixed dark fill and gray stroke; the last two states share the
		// full-saturation highlight colours.
		colors.setFillColors(
				Color.rgb(17, 17, 17),
				fillNormalLocked,
				colors.highlightFill, colors.highlightFill);
		colors.setStrokeColors(
				Color.rgb(153, 153, 153),
				fillDisabled,
				colors.highlightStroke, colors.highlightStroke);
		easy.setBackground(colors);
		easy.setText(name);
		
		return easy;
	}
	
	public static ScaleEffect createNoobStyle() {
		
		return createStyle("Noob", 60F);
	}
	
	public static ScaleEffect createNormalStyle() {
		
		return createStyle("Normal", 120F);
	}
	
	
	public static ScaleEffect createProStyle() {
		
		return createStyle("Pro", 300F);
	}
	
	public static ScaleEffect[] allStyles() {
		
		// The order is Noob, Normal, Pro, All, and each call returns new instances.
		return new ScaleEffect[] { createNoobStyle(), createNormalStyle(), createProStyle(), createAllStyle() };
	}
}
