/*
 * A value with a unit code; resolve multiplies the value by Geometry.resolveModeScale for that
 * unit and box size.
 */
package rennetec.scene.view;

import rennetec.scene.Geometry;

public class Dimension {
	public float value;
	public int unit;

	public Dimension(float value, int unit) {
		super();
		this.value = value;
		this.unit = unit;
	}

	Dimension(Dimension d) {
		this(d.value, d.unit);
	}

	public float resolve(float widthBox, float heightBox) {
		float scale = Geometry.resolveModeScale(unit, widthBox, heightBox);
		return this.value * scale;
	}

}
