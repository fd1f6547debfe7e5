/*
 * Opening sequence for the second planet level. It prepares eight virus frames, waits, plays two
 * HUD dialog sequences and then hands the frames to the counter. Every bitmap is loaded and passed
 * through counter.renderBitmap before the wait, so all loading is finished before any text shows.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;

import rennetec.scene.BitmapCache;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class VirusBitmapSequence extends LevelTransition
{
    final PlanetLevel2 screen;

    VirusBitmapSequence(PlanetLevel2 planetLevel2, BaseRenderer2 r)
    {
        super(r);
        screen = planetLevel2;    
    }

    public void prepare()
    {
        int id = Drawables.virus1;

        Bitmap v1= screen.counter.renderBitmap(BitmapCache.loadBitmap(id));
        id=Drawables.virus2;
        Bitmap v2= screen.counter.renderBitmap(BitmapCache.loadBitmap(id));
        id=Drawables.virus3;
        Bitmap v3= screen.counter.renderBitmap(BitmapCache.loadBitmap(id));
        id=Drawables.virus4;
        Bitmap v4= screen.counter.renderBitmap(BitmapCache.loadBitmap(id));

        id=Drawables.virus1s;
        Bitmap v1s= screen.counter.renderBitmap(BitmapCache.loadBitmap(id));
        id=Drawables.virus2s;
        Bitmap v2s= screen.counter.renderBitmap(BitmapCache.loadBitmap(id));
        id=Drawables.virus3s;
        Bitmap v3s= screen.counter.renderBitmap(BitmapCache.loadBitmap(id));
        id=Drawables.virus4s;
        Bitmap v4s= screen.counter.renderBitmap(BitmapCache.loadBitmap(id));

        sleep(2000);

        // Only the first line is skipped when cancelled; the second always plays, and each line is
        // followed by finishScene.
        if(!cancelled)
        screen.counter.playSequence(screen.hudLabel, StringCache.getString(TextResourceIds.planet_alpha8_bla5_1), null,4,false);
        finishScene();
        screen.counter.playSequence(screen.hudLabel, StringCache.getString(TextResourceIds.planet_alpha8_bla5_2), null,4,true);
        finishScene();

        // Frames are installed only after both sequences, in this mixed order of plain and s
        // variants, which sets the order of the counter's animation.
        screen.counter.setFrames(new Bitmap[] { v1s, v2s,v3s, v4, v1, v2, v3,v4s });
    }
}
