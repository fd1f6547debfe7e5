/*
 * Abstract item for a CustomGameScreen tab list, with display texts and a selection flag;
 * getBounds asks the subclass for the BaseGame tied to the owner's current tabIndex.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.storage.PlanetStats;

public abstract class Slot {
		public int index;
		public String label;
		public String title;
		public String subtitle;
		public boolean selected;
		final CustomGameScreen owner;
		
		public abstract boolean layoutChild(PlanetStats sourceStats, PlanetStats clonedStats, BaseGame clonedGame);
		
		public Slot(CustomGameScreen owner, String label) {
			this.owner = owner;
			this.label = label;
		}
		
		public BaseGame getBounds() {
			return computeBounds(owner.tabIndex);
		}
		
		protected abstract BaseGame computeBounds(int tabIndex);
	}
