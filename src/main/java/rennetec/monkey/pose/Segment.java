/*
 * A bone with an angle in radians, a length, an optional parent and a depth that defaults to 0.
 * The degree accessors convert, so setAngleDegrees(90) stores about 1.5708; setRotation does the
 * same, and setScale sets the length.
 */
package rennetec.monkey.pose;

public class Segment {
	protected Segment parent;
	protected Instrument target;
	protected float angle;
	protected float length;
	protected int depth;

	public Segment(float angle, float length) {
		this(angle, length, null);
	}

	public Segment(float angle, float length, Segment parent) {
		this(angle, length, parent, 0);
	}

	public Segment(float angle, float length, Segment parent, int depth) {
		this.angle = angle;
		this.length = length;
		this.parent = parent;
		this.depth = depth;
	}

	public float getAngleDegrees() {
		return (float) (180.0f * angle / Math.PI);
	}

	public void setAngleDegrees(float degrees) {
		angle = (float) (Math.PI * degrees / 180.0);
	}

	public void setRotation(float degrees) {
		setAngleDegrees(degrees);
	}

	public void setInstrument(Instrument instrument) {
		this.target = instrument;
		// Links back so the instrument reads this segment as its parent; null only clears target.
		if (instrument != null) {
			instrument.parent = this;
		}
	}

	public float getLength() {
		return length;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public Instrument getAttached() {
		return target;
	}

	public void setScale(float length) {
		this.length = length;
	}

	public float getAngle() {
		return angle;
	}

}
