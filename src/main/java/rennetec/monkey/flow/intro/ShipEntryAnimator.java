/*
 * Animates a pointer shape for the intro on its own thread. The pointer slides in from the upper
 * left, fans open and waits for the screen's flagQ. It then closes and slides right and upward off
 * the screen before it is killed. Each step is a fixed sleep plus a fixed increment, so timing
 * comes from step counts, and an interrupt only prints a trace before the step carries on.
 */
package rennetec.monkey.flow.intro;

import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.effects.PointerShape;

class ShipEntryAnimator implements Runnable
{
    final PlanetIntro owner;

    ShipEntryAnimator(PlanetIntro planetIntro)
    {
        owner = planetIntro;    
    }

    public void run()
    {
        PointerShape pointerShape=new PointerShape(-0.1f*owner.screen.conductor.width,-0.58f*owner.screen.conductor.height,0,0,2f,0.2f);
        SpriteManager.instance.add(pointerShape);

        while (true)
        {
            if (pointerShape.x >= 0.5f* owner.screen.conductor.width) break;
            // Steps of 0.8% of the width from -0.1w to 0.5w take 75 passes, about 3 s at 40 ms
            // each.
            pointerShape.x+=0.008f* owner.screen.conductor.width;
            try
            {
                Thread.sleep(40);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            continue;
        }

        pointerShape.setBeatIndex(128);

        // Widen the pointer up to 10 degrees
        for (int i = 0; i < 100; i++)
        {
            // The start angle grows by a tenth of a degree per pass, so the last pass reaches
            // 9.9°, mirrored by the negative end angle; 100 passes take about 3 s.
            pointerShape.setStartAngle((float) (i * 0.01 * 10 * Math.PI / 180));
            pointerShape.setEndAngle(-pointerShape.getStartAngle());
            try
            {
                Thread.sleep(30);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        while (true)
        {
            // Polled every 100 ms; PlanetIntro sets flagQ near the end of its script.
            if (owner.screen.flagQ) break;
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            continue;
        }

        for (int i = 0; i < 100; i++)
        {
            // Closes from 10° down to 0.1° over 100 passes.
            pointerShape.setStartAngle((float) ((1 - i * 0.01) * 10 * Math.PI / 180));
            pointerShape.setEndAngle(-pointerShape.getStartAngle());
            try
            {
                Thread.sleep(30);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        while (true)
        {
            if (pointerShape.x >= 0.7f* owner.screen.conductor.width) break;
            pointerShape.x+=0.008f* owner.screen.conductor.width;
            try
            {
                Thread.sleep(40);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            continue;
        }

        while (true)
        {
            if (pointerShape.x >= 1.2f* owner.screen.conductor.width) break;
            pointerShape.x+=0.008f* owner.screen.conductor.width;
            // Climbs 0.5% of the height per step; going from 0.7w to 1.2w takes about 63 steps, a
            // rise of roughly 0.31 of the height.
            pointerShape.y-=0.005f* owner.screen.conductor.height;

            try
            {
                Thread.sleep(40);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            continue;
        }

        pointerShape.kill();
    }
}
