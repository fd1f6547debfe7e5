/*
 * Runs on its own thread and flies boat sprites across the screen, one after another, until the
 * screen's started flag is set. Each pass has three legs, and each leg ends when polling every 40
 * ms finds the boat past a given position. The boat first descends diagonally from the right edge,
 * then runs level and slower with a pointer shape pinned below its front, and then climbs off the
 * left edge. Sizes, speeds and limits all scale with the conductor's width and height.
 */
package rennetec.monkey.flow.intro;

import rennetec.scene.Sprite;
import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.PointerShape;

class BoatSpawner implements Runnable
{

    final PlanetIntro owner;

    BoatSpawner(PlanetIntro planetIntro)
    {
        owner = planetIntro;    
    }

    public void run()
    {
        owner.addItemFull(owner.screen.guardA,StringCache.getString(TextResourceIds.planet_alpha7_bla3_14),false,false);

        // Boat size is 8% of the screen width with a fixed aspect ratio; at width 1000 this gives
        // 80 by 32, since 32.48 is truncated.
        int scaleX=(int) (0.08f* owner.screen.conductor.width);
        int scaleY=(int) (0.406f*scaleX);

        while (true)
        {
            // Checked only at the start of a pass, so a boat already in flight finishes its whole
            // route first.
            if (owner.screen.started) break;

            // Each pass loads its own sprite, since the manager releases a killed one; each pass
            // sets its position, speed and depth.
            Sprite boat = Sprite.load(GameActivity.instance.getResources(),Drawables.evilboat3,scaleX,scaleY);
            SpriteManager.instance.add(boat);

            boat.x = owner.screen.conductor.width;
            boat.y = 0;
            boat.setSpeedX(-0.08f * owner.screen.conductor.width);
            boat.setSpeedY(0.026f * owner.screen.conductor.width);
            boat.depth=-2;

            // The polling loops never set the boat's position; they rely on the speeds set above
            // to move it, and an interrupt just resumes polling.
            while (true)
            {
                if (boat.y>=0.222f* owner.screen.conductor.height) break;
                try
                {
                    Thread.sleep(40);
                }
                catch (InterruptedException e)
                {
                }
                continue;
            }

            boat.setSpeedY(0);
            boat.setSpeedX(-0.026f*owner.screen.conductor.width);

            PointerShape arrow=new PointerShape(boat.x+boat.getWidth()*0.2f,boat.y+boat.getHeight()*0.8f,(float)Math.PI/60,-(float)Math.PI/90,0.2f,0.2f);
            SpriteManager.instance.add(arrow);
            
            while (true)
            {
                if (boat.x<=0.23f*owner.screen.conductor.width) break;
                try
                {
                    Thread.sleep(40);
                }
                catch(InterruptedException e)
                {
                }
                arrow.x=boat.x+boat.getWidth()*0.2f;
                arrow.y=boat.y+boat.getHeight()*0.8f;
                continue;
            }
            
            boat.setSpeedX(-0.065f*owner.screen.conductor.width);
            boat.setSpeedY(-0.026f*owner.screen.conductor.width);
            arrow.kill();

            while (true)
            {
                if (boat.x<=-boat.getWidth()) break;
                try
                {
                    Thread.sleep(40);
                }
                catch(InterruptedException e)
                {
                }
            }

            boat.kill();
            continue;
        }

    }
}
