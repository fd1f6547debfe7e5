/*
 * Holds one outline path of a drum kit overlay and the overlay that made it.
 */
package rennetec.monkey.flow.drums;

import android.graphics.Path;

class PadPath {

	Path path;
	final DrumKitOverlay owner;

	PadPath(DrumKitOverlay overlay) {
		this.owner = overlay;
	}
}
