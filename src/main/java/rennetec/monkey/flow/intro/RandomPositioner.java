/*
 * Moves a PoliceMode target to a random x across the current screen's width, but only while its
 * state2 is 1. The screen is captured once, at construction.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.game.BaseGame;

public class RandomPositioner {
	public PoliceMode target;
	public BaseGame settings;
	
	public RandomPositioner(PoliceMode target) {
		this.target = target;
		this.settings = GameActivity.instance.getCurrentScreen();
	}
	
	public void reposition() {
		if (target.state2 == 1) {
			// Math.random is in [0,1), so x lands in [0, width).
			target.moveTo((float)(Math.random() * settings.width));
		}
	}
}
