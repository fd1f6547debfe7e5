/*
 * Orders hanging signs by their angle, largest first, with ties returning 0. The raw compare casts
 * both arguments to HangingSign, so any other element type throws ClassCastException.
 */
package rennetec.monkey.flow.intro;

import java.util.Comparator;

import rennetec.monkey.flow.effects.HangingSign;

class DepthComparator2 implements Comparator {
	final WormChaseLevel level;

	DepthComparator2(WormChaseLevel level) {
		this.level = level;
	}

	public int compareDepth(HangingSign lhs, HangingSign rhs) {
		if (lhs.angle > rhs.angle) {
			return -1;
		} else if (lhs.angle < rhs.angle) {
			return 1;
		}
		return 0;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareDepth((HangingSign) lhs, (HangingSign) rhs);
	}
}
