/*
 * A hanging sign that only keeps a reference to its level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.effects.HangingSign;

class WormChaseSprite extends HangingSign {
	final WormChaseLevel level;

	WormChaseSprite(WormChaseLevel level) {
		this.level = level;
	}
}
