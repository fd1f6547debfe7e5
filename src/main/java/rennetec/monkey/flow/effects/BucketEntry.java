/*
 * One scheduled flip: the hand and its new face bitmap.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;

class BucketEntry {
	public FlipClockHand target;
	public Bitmap bitmap;
}
