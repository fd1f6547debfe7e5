/*
 * Runs on the thread that WardenEnemy.launch starts. Every 40 ms it moves the owner by stepX and
 * by a speedY that grows by 0.6 per step, then clears locked when the movement ends.
 */
package rennetec.monkey.flow.enemy;

class WardenChargeTask implements Runnable {
	final WardenEnemy owner;
	float stepX, speedY, gravity;
	int frame;

	WardenChargeTask (WardenEnemy owner, float vx, float vy) {
		this.owner = owner;
		this.stepX = vx;
		this.speedY = vy;
		this.gravity = 0.6f;
		this.frame = 0;
	}

	@Override
	public void run () {
		float minTarget = 0.58f * (owner.game.height) - owner.scale * owner.game.width;
		// frame == 0 forces at least one step even if y has already reached minTarget.
		while (frame == 0 || owner.y < minTarget) {
			speedY += gravity;
			owner.x += stepX;
			owner.y += speedY;
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			frame += 1;
		}
		owner.locked = false;
	}
}
