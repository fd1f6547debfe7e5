/*
 * Plays an electrocution effect over every WeldoEnemy of the screen and then removes them one by
 * one. It blocks for several seconds, so it is meant for its own thread. First each enemy's scene
 * is switched on with its body timer set to 3 loops. Then sparks and sound run for about 3.3 s,
 * and finally each enemy is switched off, disposed and hidden, 250 ms apart.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.enemy.WeldoEnemy;
import rennetec.monkey.game.GameContext;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

class ElectrocuteEffectTask implements Runnable {

    ElectrocuteEffectTask(final IndustryScreen screen) {
        this.screen = screen;
    }

    final IndustryScreen screen;

    @Override
    public void run() {
        for (WeldoEnemy e : screen.actors) {
            e.loadScene(true);
            e.body.getTimer().loops = 3;
        }

        int i = 0;
        // 330 passes with a 10 ms sleep each give at least 3.3 s of sparks, with one particle
        // system added per pass.
        while (i < 330) {
            try {

                // Spark x falls between 0.1 and 0.3 of the width, and y within 0.05 width below
                // the backdrop top; a width of 1000 gives x in [100, 300).
                float x = (float) (0.1f * screen.conductor.width + Math.random() * 0.2f * screen.conductor.width);
                float y = (float) (screen.backdrop.bounds.top + Math.random() * 0.05f * screen.conductor.width);
                ParticleSystem ps = new ParticleSystem(x, y, 180, 20, 1, 444);
                ps.setDuration(555);
                SpriteManager.instance.add(ps);

                // Fires on i = 0, 30, ..., 300, which is 11 plays.
                if (i % 30 == 0) {
                    GameContext.instance.sounds.play(SoundIds.fx_electrocute
                            , 0.6f);
                }

                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Pushing i past 330 ends the loop after the increment.
                i = 9999;
            }
            i++;
        }

        for (WeldoEnemy e : screen.actors) {
            e.loadScene(false);
            e.active = false;
            e.dispose();
            e.hidden = true;
            e.speaker.intensity = 0;
            e.state2 = 1;
            // Staggers the teardown so enemies disappear one at a time.
            try {
                Thread.sleep(250);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
    }
}
