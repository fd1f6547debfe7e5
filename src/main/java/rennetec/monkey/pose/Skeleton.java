/*
 * Models a posable figure as two free Segments, one returned by getHead and one by getTorso, plus
 * four three-segment Tail limbs that are also reachable under arm and leg names. Both constructors
 * give every segment a fixed depth from 1 to 14. The copy constructor and copyFrom then take
 * rotation, rest position, segment angles and lengths, and per-limb state from another skeleton.
 * getOutline, getBones and getJoints rebuild their results on each call from the current limbs.
 * getBones appends the pose segments of any limb targets, and getJoints then scans those for
 * further targets.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class Skeleton {

	public PointF centerPoint;
	protected PointF origin;
	public PointF leftPoint;
	public PointF rightPoint;
	public PointF topPoint;
	public PointF bottomPoint;
	public PointF headPoint;
	public PointF tailPoint;

	protected float rotation = 0;
	protected float weight;
	protected PointF restPosition = new PointF(0, .7f);
	/**
	 * Both free segments start at angle π with no parent; kneeBoneK has length .5 and kneeBoneL
	 * has length 1.
	 */
	protected Segment kneeBoneK = new Segment((float) Math.PI, .5f, null);
	protected Segment kneeBoneL = new Segment((float) Math.PI, 1f, null);
	protected Tail limbM = new Tail();
	protected Tail limbN;
	protected Tail limbO, limbP;
	/**
	 * The same four limbs under the names some pose classes use.
	 */
	public final Tail leftArm, rightArm, leftLeg, rightLeg;

	public Skeleton() {
		// Within each pair, the second limb takes the first limb's degrees with the signs of its
		// first and third values flipped.
		limbM.setDegrees(-90f, 180f, -135f);
		limbN = new Tail();
		limbN.setDegrees(90f, 180f, 135f);
		limbO = new Tail();
		limbO.setDegrees(-90f, 0f, -90f);
		limbP = new Tail();
		limbP.setDegrees(90f, 0f, 90f);
		// These final aliases point at the same Tail objects, so they stay in step only while
		// limbM to limbP are changed in place and never reassigned.
		leftArm = limbM;
		rightArm = limbN;
		leftLeg = limbO;
		rightLeg = limbP;
		assignIndices(this);
	}

	public Skeleton(Skeleton that) {
		// this() builds fresh limbs and aliases first; the rest overwrites their state with that
		// skeleton's.
		this();
		this.rotation = that.rotation;
		this.restPosition = new PointF(that.restPosition.x,
				that.restPosition.y);
		// New Segment objects replace the ones this() made, so their depths must be set again by
		// the assignIndices call at the end. The parent reference is shared with that skeleton,
		// not copied.
		kneeBoneL = new Segment(that.kneeBoneL.angle, that.kneeBoneL.length,
				that.kneeBoneL.parent);
		kneeBoneK = new Segment(that.kneeBoneK.angle, that.kneeBoneK.length,
				that.kneeBoneK.parent);

		limbM.setAngles(that.limbM.upperSegment.angle,
				that.limbM.middleSegment.angle, that.limbM.lowerSegment.angle);
		limbM.setStiffness(that.limbM.upperSegment.length,
				that.limbM.middleSegment.length, that.limbM.lowerSegment.length);
		// Angles and lengths go through setAngles and setStiffness before Tail.copyFrom, which is
		// also given this skeleton.
		limbM.copyFrom(that.limbM, this);

		limbN.setAngles(that.limbN.upperSegment.angle,
				that.limbN.middleSegment.angle, that.limbN.lowerSegment.angle);
		limbN.setStiffness(that.limbN.upperSegment.length,
				that.limbN.middleSegment.length, that.limbN.lowerSegment.length);
		limbN.copyFrom(that.limbN, this);

		limbO.setAngles(that.limbO.upperSegment.angle,
				that.limbO.middleSegment.angle, that.limbO.lowerSegment.angle);
		limbO.setStiffness(that.limbO.upperSegment.length,
				that.limbO.middleSegment.length, that.limbO.lowerSegment.length);
		limbO.copyFrom(that.limbO, this);
		limbP.setAngles(that.limbP.upperSegment.angle,
				that.limbP.middleSegment.angle, that.limbP.lowerSegment.angle);
		limbP.setStiffness(that.limbP.upperSegment.length,
				that.limbP.middleSegment.length, that.limbP.lowerSegment.length);
		limbP.copyFrom(that.limbP, this);
		assignIndices(this);
	}

	/**
	 * Depths are fixed per slot and equal in every skeleton, so a copy's segments share depths
	 * with their source. Code that replaces a Segment object must call this again.
	 */
	private static void assignIndices(Skeleton skeleton) {
		skeleton.limbM.upperSegment.depth = 1;
		skeleton.limbM.middleSegment.depth = 2;
		skeleton.limbM.lowerSegment.depth = 3;
		skeleton.limbN.upperSegment.depth = 4;
		skeleton.limbN.middleSegment.depth = 5;
		skeleton.limbN.lowerSegment.depth = 6;
		skeleton.limbO.upperSegment.depth = 7;
		skeleton.limbO.middleSegment.depth = 8;
		skeleton.limbO.lowerSegment.depth = 9;
		skeleton.limbP.upperSegment.depth = 10;
		skeleton.limbP.middleSegment.depth = 11;
		skeleton.limbP.lowerSegment.depth = 12;
		skeleton.kneeBoneL.depth = 14;
		skeleton.kneeBoneK.depth = 13;
	}

	/**
	 * Unlike the copy constructor, this copies into the existing objects, so depths, the final
	 * limb aliases and any array from getPoints stay valid. It does not copy weight or the named
	 * points.
	 */
	public void copyFrom(Skeleton that) {
		this.rotation = that.rotation;
		this.restPosition.x = that.restPosition.x;
		this.restPosition.y = that.restPosition.y;
		kneeBoneL.angle = that.kneeBoneL.angle;
		kneeBoneL.length = that.kneeBoneL.length;
		kneeBoneK.angle = that.kneeBoneK.angle;
		kneeBoneK.length = that.kneeBoneK.length;

		limbM.setAngles(that.limbM.upperSegment.angle,
				that.limbM.middleSegment.angle, that.limbM.lowerSegment.angle);
		limbM.setStiffness(that.limbM.upperSegment.length,
				that.limbM.middleSegment.length, that.limbM.lowerSegment.length);
		limbM.copyFrom(that.limbM, this);

		limbN.setAngles(that.limbN.upperSegment.angle, that.limbN.middleSegment.angle,
				that.limbN.lowerSegment.angle);
		limbN.setStiffness(that.limbN.upperSegment.length,
				that.limbN.middleSegment.length, that.limbN.lowerSegment.length);
		limbN.copyFrom(that.limbN, this);

		limbO.setAngles(that.limbO.upperSegment.angle, that.limbO.middleSegment.angle,
				that.limbO.lowerSegment.angle);
		limbO.setStiffness(that.limbO.upperSegment.length,
				that.limbO.middleSegment.length, that.limbO.lowerSegment.length);
		limbO.copyFrom(that.limbO, this);
		limbP.setAngles(that.limbP.upperSegment.angle, that.limbP.middleSegment.angle,
				that.limbP.lowerSegment.angle);
		limbP.setStiffness(that.limbP.upperSegment.length,
				that.limbP.middleSegment.length, that.limbP.lowerSegment.length);
		limbP.copyFrom(that.limbP, this);
	}

	private PointF[] pointArray;

	/**
	 * The array is built once and cached. It wraps the restPosition object itself, so in-place
	 * changes made by copyFrom show through it.
	 */
	public PointF[] getPoints() {
		if (pointArray == null)
			pointArray = new PointF[] { restPosition };
		return pointArray;
	}

	private PointF[] outlineArray;

	/**
	 * Always 14 entries in a fixed order: headPoint, tailPoint, then midPoint, basePoint and
	 * endPoint of limbM, limbN, limbO and limbP in turn. The entries are the live point objects.
	 */
	public PointF[] getOutline() {
		List<PointF> calcPoints = new ArrayList<PointF>();
		calcPoints.add(headPoint);
		calcPoints.add(tailPoint);
		Tail[] tailArray = new Tail[] { limbM, limbN, limbO, limbP };
		for (Tail t : tailArray) {
			calcPoints.add(t.midPoint);
			calcPoints.add(t.basePoint);
			calcPoints.add(t.endPoint);
		}
		outlineArray = new PointF[calcPoints.size()];
		outlineArray = calcPoints.toArray(outlineArray);
		return outlineArray;
	}

	private Segment[] bones;

	/**
	 * Returns 26 entries: the 14 bones, then the pose segment of each limb segment's target,
	 * or null where that segment has no target.
	 */
	public Segment[] getBones() {
		bones = new Segment[] { kneeBoneL, kneeBoneK, limbM.upperSegment,
				limbM.middleSegment, limbM.lowerSegment, limbN.upperSegment,
				limbN.middleSegment, limbN.lowerSegment, limbO.upperSegment,
				limbO.middleSegment, limbO.lowerSegment, limbP.upperSegment,
				limbP.middleSegment, limbP.lowerSegment,
				(limbM.upperSegment.target != null ? limbM.upperSegment.target.pose
						: null),
				(limbM.middleSegment.target != null ? limbM.middleSegment.target.pose
						: null),
				(limbM.lowerSegment.target != null ? limbM.lowerSegment.target.pose
						: null),
				(limbN.upperSegment.target != null ? limbN.upperSegment.target.pose
						: null),
				(limbN.middleSegment.target != null ? limbN.middleSegment.target.pose
						: null),
				(limbN.lowerSegment.target != null ? limbN.lowerSegment.target.pose
						: null),
				(limbO.upperSegment.target != null ? limbO.upperSegment.target.pose
						: null),
				(limbO.middleSegment.target != null ? limbO.middleSegment.target.pose
						: null),
				(limbO.lowerSegment.target != null ? limbO.lowerSegment.target.pose
						: null),
				(limbP.upperSegment.target != null ? limbP.upperSegment.target.pose
						: null),
				(limbP.middleSegment.target != null ? limbP.middleSegment.target.pose
						: null),
				(limbP.lowerSegment.target != null ? limbP.lowerSegment.target.pose
						: null) };
		return bones;
	}

	/**
	 * getBones is called here only to refresh the bones field. The list follows the bones order
	 * and no duplicate targets are removed.
	 */
	public List getJoints() {
		getBones();
		List<Instrument> joints = new ArrayList<Instrument>();
		for (int i = 0; i < bones.length; i++) {
			if (bones[i] != null && bones[i].target != null) {
				joints.add(bones[i].target);
			}
		}
		return joints;
	}

	/**
	 * The largest y wins, which on an Android canvas, where y grows downward, is the lowest
	 * outline point. On ties the earlier point in getOutline order is kept.
	 */
	public float getLowestY() {
		PointF[] outline = getOutline();
		PointF candidate = null;
		for (PointF each : outline) {
			if (candidate == null) {
				candidate = each;
			} else {
				if (each.y > candidate.y) {
					candidate = each;
				}
			}
		}
		return candidate.y;
	}

	public Segment getTorso() {
		return kneeBoneK;
	}

	public Segment getHead() {
		return kneeBoneL;
	}

	public Tail getLeftArm() {
		return limbM;
	}

	public Tail getRightArm() {
		return limbN;
	}

	public Tail getLeftLeg() {
		return limbO;
	}

	public Tail getRightLeg() {
		return limbP;
	}
}
