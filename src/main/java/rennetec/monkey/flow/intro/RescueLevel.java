/*
 * Runs a rhythm stage over a bank backdrop. With effects on, each bar adds at most one randomly
 * chosen alien at a fixed x until a lane-dependent cap is reached. Its RescueGoal becomes visible
 * once five sprites have finished, which switches createHandler from an empty bin to a count of
 * one. autoPlay is on from onBarLoaded(BaseGame) until onConductorStart, which also sets state 2;
 * the touch, hit and note callbacks do nothing.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.Fatfu;
import rennetec.monkey.flow.enemy.Fatfuli;
import rennetec.monkey.flow.enemy.PicaEnemy;
import rennetec.monkey.flow.enemy.SaxobotLevel;
import rennetec.monkey.flow.enemy.SumiLevel;
import rennetec.monkey.flow.enemy.WardenEnemy;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.FactoryPlanet;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.Slot;

public class RescueLevel extends BaseRenderer2
{
    protected ReflectedBitmapView bankBackground;

    public RescueLevel(SoundTrack pattern, int laneIndex, Slot target)
    {
        // The level name joins the track name and the lane index, so track X in lane 2 gives
        // Rescue_X_2.
        this(new FactoryPlanet(PlanetRegistry.rootSystem, "Rescue_" + pattern.getTrackName() + "_" + laneIndex, target), pattern);
    }

    public RescueLevel(Level descriptor, SoundTrack pattern)
    {
        super(descriptor);
        this.pattern = pattern;
        this.sprites = pattern.getSong();
        this.scale = pattern.bpm;

        this.duration = 180000; // 3min

        GameActivity.instance.getGame().palette.setFillColor(Color.BLACK);

        // One goal fills both lane entries, with star thresholds 150000 and 200000.
        RescueGoal goal = new RescueGoal(
            this, this,
            TextResourceIds.planet_rescue1_goal1,
            150000, 200000);

        lanes = new Descriptor[] {
            goal,
            goal,
        };
    }

    @Override
    public void onEnter()
    {
    }

    @Override
    public void onTouch(int i)
    {
    }

    @Override
    public void draw3(Canvas canvas)
    {
        // Built on the first frame and reused; unlike DefenseLevel, no gradient is passed to it.
        if (bankBackground == null)
        {
            bankBackground = new ReflectedBitmapView(Drawables.bg_bank, 0.58f, null, false);
        }
        bankBackground.draw2(canvas);
    }

    @Override
    public void onHitsReady(DrumNote selected, List candidates, int selectedIndex)
    {
    }

    @Override
    public void onBarLoaded(BaseGame baseGame)
    {
        // autoPlay stays on until onConductorStart turns it off and sets state 2.
        baseGame.recycle2();

        baseGame.autoPlay = true;
    }

    @Override
    public void onConductorStart(BaseGame baseGame)
    {
        baseGame.autoPlay = false;
        baseGame.setState3(2);
    }

    @Override
    public void onNoteStart(Note note)
    {
    }

    @Override
    public void onBarLoaded(Measure bar)
    {
        int maxActive = 7;
        if (GameActivity.instance.settings.fx)
        {
            // The cap is lane * 2 + 2 clamped to 7: lane 0 allows 2, lane 2 allows 6, and lane 3
            // gives 8, clamped to 7.
            int newThreshold = (laneIndex * 2 + 2);
            if (newThreshold > maxActive)
            {
                newThreshold = maxActive;
            }

            if (conductor.getActiveSprites().size() < newThreshold)
            {
                AbstractAlien sprite = createRandomEntity();
                // An empty scene always gets a SaxobotLevel instead of the random pick, so the
                // first arrival is always that type.
                if (conductor.getActiveSprites().size() == 0)
                {
                    sprite = new SaxobotLevel(conductor);
                }

                // Every arrival starts at 19.375 percent of the width, for example x 248 on a
                // 1280-wide screen.
                sprite.x = conductor.width * 0.19375f;
                sprite.resumeTimer();
                conductor.addSprite(sprite);

                sprite.setStateSlide();
            }
        }
    }

    @Override
    public void onBarHit(Measure bar, DrumNote hit)
    {
    }

    @Override
    public void onNoteEvent(Note note)
    {
    }

    @Override
    public void onNoteEnd(Note note)
    {
    }

    @Override
    public void onFinish()
    {
        conductor.showGameOver();
    }

    @Override
    public RecycleBin createHandler()
    {
        RecycleBin bucket = new RecycleBin();


        // The count is 1 only once RescueGoal sees five or more finished sprites.
        if (getCurrentLane().isVisible())
        {
            bucket.count = 1;
        }
        else
        {
            bucket.count = 0;
        }

        return bucket;
    }

    public AbstractAlien createRandomEntity()
    {
        // chance is 0 to 5, so each of the six types has a one-in-six chance; SaxobotLevel can
        // also come from the empty-scene rule in onBarLoaded.
        int chance = (int)(Math.random() * 6);
        if (chance == 0)
        {
           return new Fatfuli(conductor);
        }
        else if (chance == 1)
        {
            return new SaxobotLevel(conductor);
        }
        else if (chance == 2)
        {
            {
                // The warden's idle, killed and locked flags are all cleared before it is
                // returned.
                WardenEnemy re = new WardenEnemy(conductor);
                re.idle = false;
                re.killed = false;
                re.locked = false;
                return re;
            }
        }
        else if (chance == 3)
        {
            return new SumiLevel(conductor);
        }
        else if (chance == 4)
        {
            return new PicaEnemy(conductor);
        }
        else
        {
           return new Fatfu(conductor);
        }
    }
}
