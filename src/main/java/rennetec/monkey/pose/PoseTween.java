package rennetec.monkey.pose;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * a drawing object which interpolates between two poses to produce tweened motion
 *
 */
public class PoseTween extends PoseDriver {
	
	// poses we tween between
	public Skeleton startPose;
	public Skeleton endPose;
	
	// output values and deltas for each control point 
	protected List outPoints = new ArrayList();
	/**
	 * Parallel to outPoints: index i of each list describes the same point.
	 */
	protected List startPoints = new ArrayList();
	protected List pointDeltas = new ArrayList();

	protected List outJoints = new ArrayList();
	protected List startJoints = new ArrayList();
	protected List jointAngleDeltas = new ArrayList();
	/**
	 * Holds bone length deltas, paired by index with outJoints and startJoints.
	 */
	protected List jointYDeltas = new ArrayList();

	protected float angleDelta;
	/**
	 * Starts at -1 so the first real t never matches it.
	 */
	private float lastT = -1;

	/**
	 * create a new pose tweening control object
	 * @param	skeleton object which is driven
	 */
	public PoseTween(Skeleton skeleton) {
		super(skeleton);
	}
	
	/**
	 * see PoseDriver.update
	 * note that the pose must be set first!
	 */
	@Override
	public void update(float t) {

		// amount <= 0 leaves t as given. Otherwise t is scaled and capped at 1, e.g. amount 2 and
		// t 0.7 give 1.
		if (amount > 0) {
			t *= amount;
			if (t>1) t=1f;
		}
		if (lastT == t) return;
		
		// modify points
		PointF start;
		PointF out;
		// Linear blend: start + delta * t. For example, start.x 0.2, delta.x 0.3 and t 0.5 give
		// 0.35. Only points that differ between the poses are listed.
		if (outPoints.size() > 0) {
			for (int i=0; i<outPoints.size(); i++) {
				out = (PointF) outPoints.get(i);
					start = (PointF) startPoints.get(i);
					PointF delta = (PointF) pointDeltas.get(i);
					out.x = start.x + delta.x * t;
					out.y = start.y + delta.y * t;
			}
		}
		// modify joints
		if (outJoints.size() > 0) {
			Segment outJoint;
			for (int i=0; i<outJoints.size(); i++) {
				outJoint = (Segment) outJoints.get(i);
					float localAngle = ((Segment)startJoints.get(i)).angle;
					// The angle delta was wrapped into [-PI, PI] in setPoses, so the bone turns
					// the short way.
					outJoint.setAngle(localAngle + (Float) jointAngleDeltas.get(i) * t);
					float localLength = ((Segment)startJoints.get(i)).length;
					outJoint.length = localLength + ((Float)jointYDeltas.get(i)).floatValue() * t;
			}
		}		
		// Reads startPose, so setPoses must run before the first update.
		skeleton.rotation = startPose.rotation + angleDelta * t;
	}

	/**
	 * Entries are appended to the lists and never cleared here, so each call adds to what earlier
	 * calls stored.
	 */
	public void setPoses(Skeleton a, Skeleton b) {
		
		startPose = a;
		endPose = b;

		angleDelta = b.rotation - a.rotation;

		// points
		PointF[] starts = a.getPoints(); // first pose of the animation
		PointF[] ends = b.getPoints(); // last pose of the animation
		PointF start, end;
		// Assumes a, b and the driven skeleton list their points in the same order and number.
		PointF[] poseObjects = this.skeleton.getPoints();
		Object block;
		for (int i=0; i<starts.length; i++) {
			start = starts[i];
			end = ends[i];
			// Exact float comparison: any difference at all registers the point for tweening.
			if (start.x != end.x || start.y != end.y) {
				PointF delta = new PointF(end.x - start.x, end.y - start.y);
				block = poseObjects[i];
				
				outPoints.add(block); // Point to modify
				startPoints.add(start); // Point start values
				pointDeltas.add(delta); // Point deltas
				
			}
		}

		// joints
		Segment[] startJoints = a.getBones(); // first pose of the animation
		Segment[] endJoints = b.getBones(); // last pose of the animation
		Segment startJoint, endJoint;
		Float angleDiff, lengthDiff;
		Segment[] modJoints = this.skeleton.getBones();
		for (int i=0; i<startJoints.length; i++) {
			startJoint = startJoints[i];
			endJoint = endJoints[i];
			// A bone missing from either pose is skipped.
			if (startJoint != null && endJoint != null) {
				if (startJoint.angle != endJoint.angle || startJoint.length != endJoint.length) {
					angleDiff = endJoint.angle - startJoint.angle;
					// Wrap the difference to the short way round. For example, start 0.1 and end
					// 6.2 give 6.1, which becomes about -0.183.
					if (angleDiff > Math.PI) 
						angleDiff = (float)-(2 * Math.PI - (float)angleDiff);
					else if (angleDiff < -Math.PI) 
						angleDiff = (float)((float)angleDiff + 2 * Math.PI);

					lengthDiff = endJoint.length - startJoint.length;

					outJoints.add(modJoints[i]);
					this.startJoints.add(startJoint);
					jointAngleDeltas.add(angleDiff);
					jointYDeltas.add(lengthDiff);
				}
			}
		}
	}
}
