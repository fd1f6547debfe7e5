/*
 * Renderer for a scripted tutorial level whose behaviour is chosen by laneIndex: onEnter runs a
 * different sequence or effect for lanes 1 to 4 and 6, and onTouch, onPause and onBarLoaded also
 * branch on it. The first draw3 call builds the jail backdrop, the gradient background and
 * bgEffect, which onEnter for lane 3 and applyTint use. Lane 6 counts progress through an
 * IntervalTimer; at eight steps completeStage starts Bla6Sequence2, whose introDone flag lets
 * onTouch finish the round. The flags introDone, levelEnded and levelFinished are written by
 * sequence classes in this package and decide what onFinish does.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.EDrumKit3;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.effects.ExplosionEffect;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.effects.SparkEmitter;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.DizzyActor;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.enemy.Giana;
import rennetec.monkey.flow.enemy.Gino;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.MuniEnemy;
import rennetec.monkey.flow.enemy.PicareEnemy;
import rennetec.monkey.flow.enemy.SaxobotLevel;
import rennetec.monkey.flow.enemy.SumiLevel;
import rennetec.monkey.flow.enemy.TikiLevel;
import rennetec.monkey.flow.enemy.WardenEnemy;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.IntervalTimer;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.TranceSong;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.scene.SpriteManager;

public class TutorialLevel3 extends BaseRenderer2
{

    /**
     * Sets a duration of 4 × 60000 = 240000, two sound ids, an EDrumKit3 with a TranceSong over
     * it, and turns interaction off; stars are enabled only when the setting asks for at least
     * one.
     */
    public TutorialLevel3(Level level)
    {
        super(level);
        duration = 4 * 60000;
        columns = (new int[] {
            SoundIds.fx_explode, SoundIds.ship_crash2
        });
        scale = 140F;
        sprites = new EDrumKit3();
        pattern = new TranceSong(sprites);
        interactive = false;
        starsEnabled = GameActivity.instance.settings.numberOfStars > 0;
        // The same trigger serves both lanes. The thresholds work out to 200000 and 250000, but
        // GoalTrigger.isVisible only checks levelFinished.
        GoalTrigger goaltrigger = new GoalTrigger(this, this, TextResourceIds.planet_alpha3_goal1, 50000 * 4, 50000 * 5);
        lanes = (new Descriptor[] {
            goaltrigger, goaltrigger
        });
    }

    /**
     * Adds a full-circle spark burst and recolours background channel 0 to the note's hue at
     * saturation 0.5 and value 0.3, then queues a ColorShift of 500; f scales the spark alpha, and
     * every caller here passes 1.0, giving 0.4.
     */
    private void spawnEmitter(DrumNote drumnote, float f)
    {       
        // Lanes 0 to 3 get no emitter and no recolouring, so bar hits and note events have no
        // visual effect there.
        if(laneIndex < 4)
            return;
        SparkEmitter sparkemitter = new SparkEmitter(5, 400);
        sparkemitter.minAngle = 0.0F;
        sparkemitter.maxAngle = 6.2831855F;
        // Centred at 44% of the width and 35% of the height, e.g. (352, 168) on an 800 by 480
        // screen; the clip keeps sparks in the top 58% of the height, 278.4 there.
        sparkemitter.x = 0.44F * conductor.width;
        sparkemitter.y = 0.35F * conductor.height;
        sparkemitter.radius = 1.4F * conductor.width;
        sparkemitter.setTimeline(16, 0, 4, 8, 12);
        // The radius jitter is 30% of the radius, e.g. width 800 gives radius 1120 and jitter
        // 336.
        sparkemitter.radiusJitter = 0.3F;
        sparkemitter.radialSpeedJitter = 1.0F;
        sparkemitter.angularSpeedJitter = 0.01F;
        sparkemitter.resetSparks();
        sparkemitter.angle = drumnote.hsv[0];
        sparkemitter.depth = -1;
        sparkemitter.alphaScale = 0.4F * f;
        sparkemitter.clipBounds = new RectF(0.0F, 0.0F, conductor.width, 0.58F * conductor.height);
        SpriteManager.instance.add(sparkemitter);
        background.channels[0].base = new ColorValue(Color.HSVToColor(new float[] {
            drumnote.hsv[0], 0.5F, 0.3F
        }));
        background.channels[0].shifts.add(new ColorShift(new float[] {
            0.0F, 0.5F, 0.7F
        }, 500L));
    }

    /**
     * Builds two half-circle emitters spanning π to 2π, with the same centre, a radius of half the
     * width and the same setTimeline arguments; topEmitter is unsaturated, while bottomEmitter is
     * a ScoreSpark at full saturation with a spread of 180. Both are stored so onTouch can advance
     * them and lane 4 can kill them.
     */
    final void createEmitters()
    {
        SparkEmitter sparkemitter = new SparkEmitter(4);
        sparkemitter.minAngle = 3.1415927F;
        sparkemitter.maxAngle = 6.2831855F;
        sparkemitter.x = conductor.width * 0.44F;
        sparkemitter.y = conductor.height * 0.35F;
        sparkemitter.radius = conductor.width * 0.5F;
        sparkemitter.alphaScale = 0.7F;
        sparkemitter.setTimeline(64, 0, 3, 6, 10, 13, 16, 32, 34, 35, 38, 42, 45, 48);
        sparkemitter.radiusJitter = 0.0F;
        sparkemitter.radialSpeedJitter = 0.0F;
        sparkemitter.angularSpeedJitter = 0.15707964F;
        sparkemitter.resetSparks();
        sparkemitter.saturation = 0.0F;
        sparkemitter.depth = -1;
        sparkemitter.alphaScale = 0.5F;
        sparkemitter.clipBounds = new RectF(0.0F, 0.0F, conductor.width, 0.58F * conductor.height);
        SpriteManager.instance.add(sparkemitter);
        topEmitter = sparkemitter;
        // The variable is reused, so the settings below apply to the new ScoreSpark while
        // topEmitter keeps the first emitter.
        sparkemitter = new ScoreSpark(this, 5);
        sparkemitter.minAngle = 3.1415927F;
        sparkemitter.maxAngle = 6.2831855F;
        sparkemitter.x = conductor.width * 0.44F;
        sparkemitter.y = conductor.height * 0.35F;
        sparkemitter.radius = conductor.width * 0.5F;
        sparkemitter.alphaScale = 1.0F;
        sparkemitter.setTimeline(64, 0, 3, 6, 10, 13, 16, 32, 34, 35, 38, 42, 45, 48);
        sparkemitter.radiusJitter = 0.0F;
        sparkemitter.radialSpeedJitter = 0.0F;
        sparkemitter.angularSpeedJitter = 0.15707964F;
        sparkemitter.resetSparks();
        sparkemitter.baseAngle = 0.0F;
        sparkemitter.angleSpread = 180F;
        sparkemitter.saturation = 1.0F;
        sparkemitter.depth = -1;
        sparkemitter.alphaScale = 0.5F;
        sparkemitter.clipBounds = new RectF(0.0F, 0.0F, conductor.width, 0.58F * conductor.height);
        SpriteManager.instance.add(sparkemitter);
        bottomEmitter = sparkemitter;
    }

    @Override
    public void onEnter()
    {
        if(laneIndex == 1)
        {
            logWarning(TextResourceIds.level_tutorial1_dg2, new Object[0]);
            background.animateTo(3000L, 0xff8c836f, 0xff000000);
            LevelTransition leveltransition = new DialogueSequence(this, this);
            leveltransition.startAnimation = false;
            leveltransition.start();
            return;
        }
        if(laneIndex == 2)
        {
            logWarning(TextResourceIds.level_tutorial1_dg2, new Object[0]);
            LevelTransition leveltransition1 = new WaitSequence(this, this);
            leveltransition1.startAnimation = false;
            leveltransition1.start();
            return;
        }
        // Lane 3 calls bgEffect, which exists only after the first draw3; it then launches every
        // turret before SquadronSequence starts.
        if(laneIndex == 3)
        {
            logWarning(TextResourceIds.level_tutorial1_dg2, new Object[0]);
            bgEffect.explode();
            ColorShift colorshift = new ColorShift(new float[] {
                0.0F, 0.0F, 1.0F
            }, 1350L);
            background.channels[0].shifts.add(colorshift);
            for(int i = 0; i < turrets.length; i++)
            {
                turrets[i].idle = false;
                // The first launch argument steps by 18 from -15: turrets 0, 1 and 2 get -15, 3
                // and 21.
                turrets[i].launch(i * 18 - 15, -10F);
                turrets[i].body.getSettings().shape = 3;
            }

            LevelTransition leveltransition3 = new SquadronSequence(this, this);
            leveltransition3.start();
            return;
        }
        // Lane 4 kills both emitters and clears the fields; onTouch null-checks them, so no
        // further advance calls reach the killed emitters.
        if(laneIndex == 4)
        {
            topEmitter.kill();
            bottomEmitter.kill();
            topEmitter = null;
            bottomEmitter = null;
            return;
        }
        if(laneIndex == 5)
            return;
        if(laneIndex == 6)
        {
            // Lane 6 builds the progress counter with the current streak, and calling onPause
            // directly runs the first progress check and log right away.
            progressStep = new IdleSprite(this, conductor.streak);
            onPause();
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void onTouch(int i)
    {
        // Only multiples of 4 shift the background; in lane 0 with base hue 30, i = 8 gives a
        // first component of -30 and i = 12 gives -130.
        if(i % 4 == 0)
        {
            GameActivity.instance.getCurrentScreen();
            if(laneIndex == 0)
            {
                if(i % 8 == 0)
                {
                    ColorShift colorshift = new ColorShift(new float[] {
                        -background.channels[0].base.hsv[0], 0.5F, 0.0F
                    }, 350L);
                    background.channels[0].shifts.add(colorshift);
                } else
                {
                    ColorShift colorshift1 = new ColorShift(new float[] {
                        -background.channels[0].base.hsv[0] - 100F, 1.0F, -0.2F
                    }, 350L);
                    background.channels[0].shifts.add(colorshift1);
                }
            } else
            if(laneIndex > 1 && laneIndex < 3)
            {
                // Reached only in lane 2, the one integer above 1 and below 3.
                ColorShift colorshift2 = new ColorShift(new float[] {
                    0.0F, -0.5F, 1.0F
                }, 250L);
                background.channels[0].shifts.add(colorshift2);
            }
        }
        // The null checks are needed because the emitters exist only after createEmitters and are
        // cleared again in lane 4.
        if(topEmitter != null)
            topEmitter.advance(i);
        if(bottomEmitter != null)
            bottomEmitter.advance(i);
        // finishRound is called only while the conductor state is not 5, so once the state is 5
        // further touches skip it.
        if(levelEnded)
        {
            if(conductor.getState() != 5)
                conductor.finishRound();
        } else
        if(laneIndex == 6 && introDone)
        {
            if(conductor.getState() != 5)
                conductor.finishRound();
        }
    }

    @Override
    public void draw3(Canvas canvas)
    {
        // jailBackground doubles as the setup-done marker: while it is null, this draw builds the
        // backdrop, background, starfield and bgEffect.
        if(jailBackground == null)
        {
            conductor.renderer.showScore = false;
            jailBackground = new ReflectedBitmapView(Drawables.bg_jail, 0.29F, background, false);
            // The background starts black and animates toward the two target colours over 3000;
            // averaging is on for the setup draws below and is then set to starsEnabled.
            background = new ColorGradientDrawable(new int[] {
                0xff000000, 0xff000000
            });
            background.animateTo(3000L, 0xffbb7777, 0xff330000);
            background.averageEnabled = true;
            GameContext.getView().getStarfield().setBounds(conductor.screenRect);
            GameContext.getView().getStarfield().respawnAll();
            float afloat[] = new float[90];
            GameContext.getView().getStarfield().burst(1.0F, afloat);
            // Keeps the starfield velocity non-positive: 2 becomes -2, a negative value is kept,
            // and 0 stays 0.
            if(GameContext.getView().getStarfield().getVelocityX() >= 0.0F)
                GameContext.getView().getStarfield().setVelocityX(-1.0F * GameContext.getView().getStarfield().getVelocityX());
            bgEffect = new ExplosionEffect();
            bgEffect.depth = -1;
            SpriteManager.instance.add(bgEffect);
            bgEffect.draw2(canvas);
            jailBackground.draw2(canvas);
            background.averageEnabled = starsEnabled;
            tint = (new float[] {
                0.0F, 1.0F, 1.42F
            });
        }
        background.draw(canvas);
        if(starsEnabled)
            GameContext.getView().getStarfield().draw(canvas);
        jailBackground.draw2(canvas);
    }

    @Override
    public void applyTint(ColorFilter colorfilter, float af[])
    {
        // Both views are null until the first draw3, hence the checks; the filter still reaches
        // the superclass either way.
        if(jailBackground != null)
            jailBackground.getPaint().setColorFilter(colorfilter);
        if(bgEffect != null)
            bgEffect.drawable.setColorFilter(colorfilter);
        super.applyTint(colorfilter, af);
    }

    @Override
    public void onHitsReady(DrumNote drumnote, List list, int i)
    {
    }

    /**
     * Resets the shared palette and gradient bounds, recycles the conductor, and creates the three
     * idle WardenEnemy turrets that lane 3 later launches.
     */
    @Override
    public void onBarLoaded(BaseGame conductor)
    {
        GameActivity.instance.getGame().setUseAliensBitmap(false);
        GameActivity.instance.getGame().palette.setStrokeColor(0xff000000);
        GameActivity.instance.getGame().palette.setFillColor(-1);
        GameContext.getView().getMyGradient().setBounds(conductor.screenRect);
        GameContext.getView().getMyGradient().minValue = 0.14F;
        GameContext.getView().getMyGradient().maxValue = 0.5F;
        GameContext.getView().getStarfield().setBounds(conductor.screenRect);
        conductor.recycle2();
        conductor.autoPlay = true;
        for(int i = 0; i < turrets.length; i++)
        {
            WardenEnemy turret = new WardenEnemy(conductor);
            // Turrets sit at odd multiples of scale × width: for i = 0, 1, 2 that is 1, 3 and 5
            // times, e.g. 80, 240 and 400 with scale 0.1 and width 800; hues run 200, 220 and 240.
            turret.x = (float)(i * 2 + 1) * turret.scale * conductor.width;
            turret.resumeTimer();
            turret.setStateIdle();
            turret.color = Color.HSVToColor(new float[]{200F + (float)(i * 20), 1.0F, 1.0F});
            conductor.addSprite(turret);
            turrets[i] = turret;
        }
    }

    @Override
    public void onBarLoaded(Measure measure)
    {
        // For any lane above 3 the formula gives at least 12 (lane 4 gives 12), so the cap of 9
        // always applies.
        if(GameActivity.instance.settings.moreAliens && laneIndex > 3)
        {
            // more ships on screen in later lanes, at most 9
            int i = laneIndex * 2 + 4;
            if(i > 9)
                i = 9;           
            if(conductor.getActiveSprites().size() < i)           
                startSpawnThread();
            
        }
    }

    @Override
    public void onBarHit(Measure measure, DrumNote drumnote)
    {
        spawnEmitter(drumnote, 1.0F);
    }

    @Override
    public void onNoteEvent(Note note)
    {
        spawnEmitter(note.key, 1.0F);
    }

    @Override
    public void onConductorStart(BaseGame conductor1)
    {
        conductor.autoPlay = false;
        conductor.setState3(2);
        LevelTransition leveltransition = new IntroSequence(this, this);
        leveltransition.start();
    }

    @Override
    public void onNoteStart(Note note)
    {
    }

    @Override
    public void onFinish()
    {
        // Game over is shown in every case but one: when levelEnded, introDone, timeUp and
        // levelFinished are all false, abort is called instead.
        if(levelEnded || introDone)
        {
            conductor.showGameOver();
            return;
        }
        if(conductor.timeUp)
        {
            conductor.showGameOver();
            return;
        }
        if(!levelFinished)
        {
            abort();
            return;
        } else
        {
            conductor.showGameOver();
            return;
        }
    }

    @Override
    public void onNoteEnd(Note note)
    {
        spawnEmitter(note.key, 1.0F);
    }

    @Override
    public RecycleBin createHandler()
    {
        RecycleBin bin = new RecycleBin();
        // Both lanes hold the same GoalTrigger, whose visibility is levelFinished, so tutorial2 is
        // recycled with count 1 only after completeStage; otherwise the bin stays empty with count
        // 0.
        boolean flag = getCurrentLane().isVisible();
        if(flag)        {
            bin.count = 1;
            bin.recycle(PlanetRegistry.tutorial2);
        } else
        {
            bin.count = 0;
        }
        return bin;
    }

    @Override
    public void onPause()
    {
        // Only lane 6 with a progress counter does anything: it ticks with the current streak,
        // completes the stage at 8 elapsed and logs elapsed against 8, e.g. 5 of 8.
        if(laneIndex == 6)
        {
            if(progressStep != null)
            {
                progressStep.tick(conductor.streak);
                // Later calls past 8 reach completeStage again, which returns at once because
                // levelFinished is already set.
                if(progressStep.elapsed >= 8)
                {
                    completeStage();
                }
                logInfo(StringCache.getString(TextResourceIds.level_tutorial1_dg3), new Object[] {
                    Integer.valueOf(progressStep.elapsed), Integer.valueOf(8)
                });
            }
        }
    }

    public AbstractAlien createRandomShip()
    {
        // Math.random() * 8 truncates to 0..7; 0 to 6 map to the listed ships and 7 falls to
        // TikiLevel, so each type has a one-in-eight chance.
        int i = (int)(Math.random() * 8D);
        if(i == 0)
            return new SumiLevel(conductor);
        if(i == 1)
            return new SaxobotLevel(conductor);
        if(i == 2)
            return new Giana(conductor);
        if(i == 3)
            return new Gino(conductor);
        if(i == 4)
            return new PicareEnemy(conductor);
        if(i == 5)
            return new MuniEnemy(conductor);
        if(i == 6)
            return new DizzyActor(conductor);
        else
            return new TikiLevel(conductor);
    }


    /**
     * Each call starts a new thread running ShipLaunchRunner; onBarLoaded calls this at most once
     * per bar, and only while fewer sprites than the cap are active.
     */
    public void startSpawnThread()
    {
        (new Thread(new ShipLaunchRunner(this))).start();
    }

    public void startBackgroundTask()
    {
        (new Thread(new ShipLaunchWithDelayRunner(this))).start();
    }

    /**
     * levelFinished makes this run once; it starts Bla6Sequence2 with restoreFlag and showReady
     * off and also makes GoalTrigger visible.
     */
    protected void completeStage()
    {
        if(!levelFinished)
        {
            levelFinished = true;
            logWarning(TextResourceIds.level_tutorial1_dg3, new Object[] {
                Integer.valueOf(conductor.streak), Integer.valueOf(8)
            });
            LevelTransition leveltransition = new Bla6Sequence2(this, this);
            leveltransition.restoreFlag = false;
            leveltransition.showReady = false;
            leveltransition.start();
        }
    }

    /**
     * exitRequested makes this run once, so repeated onFinish calls start only one
     * EndFlagSequence, which then sets levelEnded.
     */
    protected void abort()
    {
        if(!exitRequested)
        {
            exitRequested = true;
            LevelTransition leveltransition = new EndFlagSequence(this, this);
            leveltransition.start();
        }
    }

    /**
     * Set by Bla6Sequence2 after the player dies; read by onTouch in lane 6 and by onFinish.
     */
    boolean introDone;
    /**
     * Set by EndFlagSequence; makes onTouch finish the round in any lane.
     */
    boolean levelEnded;
    /**
     * Set once by completeStage; drives GoalTrigger visibility, createHandler and onFinish.
     */
    boolean levelFinished;
    private boolean exitRequested;
    /**
     * Three slots, filled by onBarLoaded(BaseGame) and launched in lane 3.
     */
    protected WardenEnemy turrets[] = new WardenEnemy[3];
    protected KaosEnemy targetShip;
    protected DrFlowActor player;
    protected ReflectedBitmapView jailBackground;
    protected ColorGradientDrawable background;
    protected ExplosionEffect bgEffect;
    protected SparkEmitter topEmitter;
    protected SparkEmitter bottomEmitter;
    /**
     * Lane 6 progress counter; it stays null until onEnter reaches lane 6, and onPause checks for
     * that.
     */
    protected IntervalTimer progressStep;
    private List pendingList = new ArrayList<>();
    /**
     * Fixed in the constructor from the star-count setting; decides starfield drawing and
     * background averaging.
     */
    protected boolean starsEnabled;
}
