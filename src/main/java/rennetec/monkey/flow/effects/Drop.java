/*
 * Position and length of one rain streak, moved by RainDrawable.
 */
package rennetec.monkey.flow.effects;

public class Drop {
		float positionX;
		float positionY;
		float size;
	}
