/*
 * Three segments chained upper to middle to lower through parent links, starting at angle 0 with
 * lengths 0.5, 0.4 and 0.2. Angles are set all at once in radians or degrees. Every other
 * three-value setter writes the three lengths through setStiffness. copyFrom works on the
 * instruments attached to the segments, not on the segments themselves.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * Contains the angular information for a tail
 */
public class Tail {
	/**
	 * Stays 3; the point fields below are not set by this class and start null.
	 */
	public int segmentCount = 3;
	public PointF basePoint;
	public PointF tipPoint;
	public PointF endPoint;
	public PointF midPoint;

	public Segment middleSegment;
	public Segment upperSegment;
	public Segment lowerSegment;

	public Tail() {
		upperSegment = new Segment(0, 0.5f, null);
		middleSegment = new Segment(0, 0.4f, upperSegment);
		lowerSegment = new Segment(0, 0.2f, middleSegment);
	}

	public Segment getMiddleSegment() {
		return middleSegment;
	}

	public void setAngles(float angleA, float angleB, float angleC) {
		upperSegment.setAngle(angleA);
		middleSegment.setAngle(angleB);
		lowerSegment.setAngle(angleC);
	}

	public void copyFrom(Tail tail, Skeleton chain) {
		// Copies each level's instrument pose length and angle only when both tails have an
		// instrument at that level; other levels keep their values.
		if (tail.upperSegment.target != null && upperSegment.target != null) {
			upperSegment.target.pose.length = tail.upperSegment.target.pose.length;
			upperSegment.target.pose.angle = tail.upperSegment.target.pose.angle;
		}
		if (tail.middleSegment.target != null && middleSegment.target != null) {
			middleSegment.target.pose.length = tail.middleSegment.target.pose.length;
			middleSegment.target.pose.angle = tail.middleSegment.target.pose.angle;
		}
		if (tail.lowerSegment.target != null && lowerSegment.target != null) {
			lowerSegment.target.pose.length = tail.lowerSegment.target.pose.length;
			lowerSegment.target.pose.angle = tail.lowerSegment.target.pose.angle;
		}
	}

	/**
	 * The lower segment, the free end of the chain, serves as the hand.
	 */
	public Segment getHand() {
		return lowerSegment;
	}

	/**
	 * Degrees are converted per segment, so 90 stores about 1.5708 radians.
	 */
	public void setDegrees(float angleA, float angleB, float angleC) {
		upperSegment.setAngleDegrees(angleA);
		middleSegment.setAngleDegrees(angleB);
		lowerSegment.setAngleDegrees(angleC);
	}

	public void setStiffness(float stiffA, float stiffB, float stiffC) {
		upperSegment.length = stiffA;
		middleSegment.length = stiffB;
		lowerSegment.length = stiffC;
	}

	/**
	 * The pose classes give the same three lengths under these names as well.
	 */
	public void setLengths(float a, float b, float c) {
		setStiffness(a, b, c);
	}

	public void setScale(float a, float b, float c) {
		setStiffness(a, b, c);
	}

	public void setSizes(float a, float b, float c) {
		setStiffness(a, b, c);
	}

	public void setSize(float a, float b, float c) {
		setStiffness(a, b, c);
	}

	public void setWeights(float a, float b, float c) {
		setStiffness(a, b, c);
	}

	public void setFactors(float a, float b, float c) {
		setStiffness(a, b, c);
	}

	public void setColor(float a, float b, float c) {
		setStiffness(a, b, c);
	}
}
