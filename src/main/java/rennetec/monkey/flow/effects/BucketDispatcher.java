/*
 * Groups flip-clock hands and the bitmaps they should flip to into lists keyed by an integer time.
 * On dispatch, every hand in the list read for that time flips to its stored bitmap.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

public class BucketDispatcher {

	public HashMap buckets = new HashMap();
	public int bucketCount = 64;

	public void dispatch(int now) {

		// The key read is now modulo bucketCount, so now 130 with 64 buckets reads key 2.
		int bucketId = now % bucketCount;
		ArrayList exclusive = (ArrayList) buckets.get(bucketId);

		if (exclusive != null) {
			for (int i = 0; i < exclusive.size(); i ++) {
				((BucketEntry) exclusive.get(i)).target.swapBitmap(((BucketEntry) exclusive.get(i)).bitmap);
			}

		}
	}

	public void schedule(int timeId, FlipClockHand target, Bitmap front) {
		ArrayList bucket = (ArrayList) buckets.get(timeId);
		// The first entry for a key creates its list, and the put below stores it.
		if (bucket == null) {
			bucket = new ArrayList();
		}

		BucketEntry entry = new BucketEntry();
		entry.target = target;
		entry.bitmap = front;

		bucket.add(entry);
		buckets.put(timeId, bucket);
	}
}
