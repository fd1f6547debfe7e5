package rennetec.monkey.pose;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its child drivers one after another, each over its own slice of t in 0..1.
 */
public class SegmentChain extends PoseDriver {
	
	public List segments = new ArrayList();
	
	private boolean weightsReady = false;
	private boolean running = false;

	public SegmentChain(Skeleton skeleton) {
		super(skeleton);
	}
	
	/**
	 * see PoseDriver.update
	 * note that the pose must be set first!
	 */
	@Override
	public void update(float t) {

		PoseDriver segment;
		int start = 0;
		int end = segments.size();

		if (end - start > 0) {

			// give each segment its share of the range based on its speed parameter
			if (!weightsReady) {
				// If every speed is 0, each share is 0/0 = NaN, no range test passes, and no
				// segment runs.
				float sum = 0;
				for (int i=start; i<end; i++) {
					sum += ((PoseDriver)segments.get(i)).speed;
				}
				// Speeds 1 and 3 give shares 0.25 and 0.75, so the ranges are [0, 0.25) and [0.25,
				// 1).
				float y = 0f;
				for (int i=start; i<end; i++) {
					segment = ((PoseDriver)segments.get(i));
					segment.startX = segment.speed / sum; // take weight
					segment.startY = y;							    			  // mark position
					segment.startZ = y + segment.startX;		  // mark end
					y += segment.startX;
				}
			}
			
			// run the segment that is current
			for (int i=start; i<end; i++) {
				segment = ((PoseDriver)segments.get(i));
				// Only the first segment whose range holds t runs. The end is exclusive, except
				// that the final segment also takes t at 1.
				if (segment.startY <= t && (segment.startZ > t || (i == end - 1 && t <= 1f))) {
					// Rescales t into the segment's own 0..1. For example, t 0.5 in [0.25, 1)
					// becomes 0.333.
					segment.update((t - segment.startY) / segment.startX);
					break;
				}
			}
		}
	}
}
