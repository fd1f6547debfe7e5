/*
 * Slows the starfield over 40 passes, 40 ms apart, each multiplying its X velocity by 0.9, which
 * leaves 0.9^40, about 1.5% of the starting speed, after roughly 1.6 s.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.GameActivity;

class StarfieldFadeTask implements Runnable {
    final NoraEnemy game;
    StarfieldFadeTask(NoraEnemy ownerGame) {
        game = ownerGame;
    }
    @Override
    public void run() {
        int i = 0;
        while (i < 40) {
            GameActivity.instance.getGame().getStarfield().setVelocityX(GameActivity.instance.getGame().getStarfield().getVelocityX() * 0.9F);
            try {
                Thread.sleep(40L);
            } catch (InterruptedException e) {}
            i++;
        }
    }
}
