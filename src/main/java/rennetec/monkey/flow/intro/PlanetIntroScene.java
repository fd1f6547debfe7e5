/*
 * Level transition that brings three PutoEnemy sprites on screen and waits for the last one to
 * leave state 3. It then gives that enemy a megaphone and plays a keyframe animation while it
 * speaks three lines. After that it shows the follow-up text, switches the sign animation to the
 * dance frames and puts the enemy into hold with weapon type 1. Each enemy is added to the
 * conductor for drawing and also kept in screen.items, which later scenes index by position.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.PutoEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.SpiderAnimation;

class PlanetIntroScene extends LevelTransition {

    PlanetIntroScene(final IndustryScreen screen, final BaseRenderer2 renderer) {
        super(renderer);
        this.screen = screen;
    }

    final IndustryScreen screen;


    @Override
    public void prepare() {
        for (int i = 0; i < 3; i++) {
            PutoEnemy puto = new PutoEnemy(screen.conductor);
            puto.resumeTimer();
            // Staggered leftward: for i = 0, 1, 2 x is 0, -0.1 and -0.2 of the width, and
            // preferredRange falls through 0.3, 0.2 and 0.1.
            puto.x = -i * screen.conductor.width * 0.1f;
            puto.preferredRange = 0.3f - i * 0.1f;
            screen.conductor.addSprite(puto);
            screen.items.add(puto);
        }

        sleep(3000);
        showMessage(StringCache.getString(TextResourceIds.planet_alpha4_bla6_1));
        // The last element is the third enemy just added, the one at -0.2 width.
        PutoEnemy cone = screen.items.get(screen.items.size() - 1);
        // Polls every 100 ms and blocks this thread until the enemy's state2 is no longer 3.
        while (cone.state2 == 3) {
            // waiting
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        BitmapInstrument bi = new BitmapInstrument(Drawables.police_megaphone);
        bi.pose.setScale(0.8f);
        cone.body.getChain().getRightArm().getHand().setInstrument(bi);
        // Held true while it speaks and cleared only at the end, after setStateHold.
        cone.waiting = true;

        cone.mover.reset();
        cone.mover.setStepSize(8);
        cone.mover.start(SpiderAnimation.mc1.buildKeyframes(cone.body.getChain()));

        addItem(cone
                , StringCache.getString(TextResourceIds.planet_alpha4_bla6_2));
        addItem(cone
                , StringCache.getString(TextResourceIds.planet_alpha4_bla6_3));
        addItem(cone
                , StringCache.getString(TextResourceIds.planet_alpha4_bla6_4));
        showMessage(StringCache.getString(TextResourceIds.planet_alpha4_bla6_5));

        String message = StringCache.getString(TextResourceIds.planet_alpha4_dg2);
        screen.conductor.renderer.showText(message, 1);

        // From here the sign alternates between the two dance bitmaps.
        screen.signFrames = new Bitmap[]{screen.signDance1, screen.signDance2};

        cone.setWeaponType(1);
        cone.setStateHold();
        cone.waiting = false;
    }
}
