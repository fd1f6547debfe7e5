/*
 * Every 40 ms, while the owner is active and no game over is shown, sets kindA to a random grey
 * (zero saturation) whenever the speaker is flashing and to 0 otherwise; it resets kindA to 0 on
 * exit.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.Color;

class WeldoColorTask implements Runnable {
	final WeldoEnemy owner;

	WeldoColorTask (WeldoEnemy owner) {
		this.owner = owner;
	}

	@Override
	public void run () {
		while (owner.active && !owner.game.isGameOverShown()) {
			try {
				if (owner.speaker.flashing) {
					owner.body.getSettings().kindA = Color.HSVToColor(new float[] { 0f, 0f, (float) Math.random() });
				} else {
					owner.body.getSettings().kindA = 0;
				}
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		owner.body.getSettings().kindA = 0;
	}
}
