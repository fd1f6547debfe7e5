/*
 * Runs a rhythm defense stage in which aliens and PoliceMode targets are spawned on the beat, sent
 * to the right door and removed there, while the beat also drives backdrop effects. Game-loop
 * callbacks (onTouch, both onBarLoaded overloads, draw3) read and update a few flags shared with
 * helper runnables and LevelTransition subclasses in this package. The first target to reach the
 * door before the intro becomes pendingTarget and starts IntroSequence5. An empty beat-sprite list
 * in the last segment starts the final wave, which makes DefenseGoal visible and lets the round
 * finish. Door opening, removal and closing run on short-lived threads that sleep between steps.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.DoorSprite;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.BakaMode;
import rennetec.monkey.flow.enemy.ConservoActor;
import rennetec.monkey.flow.enemy.Giana;
import rennetec.monkey.flow.enemy.JukoEnemy;
import rennetec.monkey.flow.enemy.KizzEnemy;
import rennetec.monkey.flow.enemy.MeezEnemy;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.enemy.PutoEnemy;
import rennetec.monkey.flow.enemy.TargetingEnemy;
import rennetec.monkey.flow.enemy.WaruEnemy;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.PieceSelector;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.FactoryPlanet;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.SpriteManager;

public class DefenseLevel extends BaseRenderer2
{
    /**
     * Picks pieces on hits; onBarLoaded(Measure) sets its threshold each bar.
     */
    protected PieceSelector spawner;
    /**
     * Painted first in draw3; starts black, is animated toward two colours here, and gets
     * per-channel pulses from onTouch in lane 4.
     */
    protected ColorGradientDrawable gradientBackdrop;
    /**
     * Null until the first draw3; applyTint checks for that.
     */
    protected ReflectedBitmapView backdropSprite;

    /**
     * Both doors stay null until the first draw3 builds them; onTouch, launchShip, dispatchEntity
     * and the delay runnables all dereference them.
     */
    protected DoorSprite leftDoor;
    protected DoorSprite rightDoor;

    /**
     * Set by PendingEntityTask to the first target that reaches the right door before the intro;
     * IntroSequence5 shows its messages and removes it.
     */
    PoliceMode pendingTarget;
    /**
     * introStarted is set once by queueTarget, introFinished by IntroSequence5 at its end, and
     * objectiveDone by ObjectiveCompleteGoal; onTouch uses them to decide when to finish the
     * round.
     */
    boolean introStarted;
    boolean introFinished;
    boolean objectiveDone;
    /**
     * Set once by beginFinalWave; makes DefenseGoal visible, which switches createHandler to a
     * one-item bin, and stops onTouch's later steps in lane 7.
     */
    boolean finalWaveStarted = false;

    public DefenseLevel(SoundTrack pattern, int laneIndex, Slot target)
    {
        // Names the level "Defense_" plus the track name, under the root system.
        this(new FactoryPlanet(PlanetRegistry.rootSystem, "Defense_" + pattern.getTrackName(), target), pattern);
    }

    public DefenseLevel(Level descriptor, SoundTrack pattern)
    {
        super(descriptor);
        ready = true;

        this.pattern = pattern;
        this.sprites = pattern.getSong();
        this.scale = pattern.bpm;

        // columns holds the door-close and door-open sound ids, in that order.
        this.columns = new int[] {
            SoundIds.fx_door_close,
            SoundIds.fx_door_open, };

        this.spawner = new PieceSelector(this);

        this.gradientBackdrop = new ColorGradientDrawable(new int[] {
            Color.BLACK,
            Color.BLACK, });
        // Fades from black toward the two target colours over a span of 3000.
        this.gradientBackdrop.animateTo(3000, 0xff660033, 0xff003344);
        this.gradientBackdrop.averageEnabled = false;

        this.enabled = false;

        GameActivity.instance.getGame().palette.setFillColor(Color.BLACK);

        this.duration = 180000; // 3min

        // One goal object fills both lane entries, with star thresholds 150000 and 200000.
        DefenseGoal goal = new DefenseGoal(this, this,
            TextResourceIds.planet_defense_goal1,
            150000, 200000);
        this.lanes = new Descriptor[] {
            goal,
            goal,
        };
    }

    @Override
    public void onEnter()
    {
        // Lane 1 confines the starfield to the top 30 percent of the screen (height 1000 gives a 0
        // to 300 band), bursts it once and disables the song sprites; lanes 2 to 7 each log the
        // same text resource, and other lanes do nothing.
        if (laneIndex == 1)
        {
            GameActivity.instance.getGame().getStarfield().setBounds(new Rect(0, 0, conductor.width, (int) (conductor.height * 0.30f)));
            GameActivity.instance.getGame().getStarfield().burst(1.0f, new float[] { 180.0f });
            sprites.enabled = false;
        }
        else if (laneIndex == 2)
        {
            logResource(TextResourceIds.planet_alpha6_dg1);
        }
        else if (laneIndex == 3)
        {
            logResource(TextResourceIds.planet_alpha6_dg1);
        }
        else if (laneIndex == 4)
        {
            logResource(TextResourceIds.planet_alpha6_dg1);
        }
        else if (laneIndex == 5)
        {
            logResource(TextResourceIds.planet_alpha6_dg1);
        }
        else if (laneIndex == 6)
        {
            logResource(TextResourceIds.planet_alpha6_dg1);
        }
        else if (laneIndex == 7)
        {
            logResource(TextResourceIds.planet_alpha6_dg1);
        }
    }

    @Override
    public void onTouch(int i)
    {
        // Read once, so every effects-dependent step in this call sees the same setting.
        boolean effects = GameActivity.instance.settings.fx;
        // In lane 4, every fourth tick (i = 0, 4, 8, ...) adds a 250-long colour shift to each
        // backdrop channel when effects are on.
        if (laneIndex == 4 && (i % 4) == 0)
        {
            GameActivity.instance.getCurrentScreen();
            if (effects)
            for (int j = 0; j < gradientBackdrop.channels.length; j++)
            {
                ColorShift cs = new ColorShift(new float[] { 0, -1, 1 }, 250);
                gradientBackdrop.channels[j].shifts.add(cs);
            }
        }

        // Only in the last segment: an empty beat-sprite list starts the final wave, and repeat
        // calls do nothing because of its flag. Otherwise, once objectiveDone is set, the round
        // finishes and this call stops.
        if (laneIndex == pattern.getSegments().length - 1)
        {
            if (conductor.getBeatSprites().size() == 0)
            {
                beginFinalWave();
            }
            else
            {
                if (objectiveDone && conductor.getState() != 5)
                {
                    conductor.finishRound();
                    return;
                }
            }
        }

        // Lanes 1 to 6 add a target with stance 99999 on beat 63 of each 64-beat block (63, 127,
        // ...) while fewer than min(lane, 4) beat sprites exist; lane 2 allows 2, lanes 4 to 6
        // allow 4.
        int maxActive = Math.min(laneIndex, 4);
        if (laneIndex > 0 && laneIndex < 7)
        {
            int bc = conductor.getBeatSprites().size();
            if (bc < maxActive && ((conductor.getTiming().getBeatCount() % 64) == 63))
            {
                spawnRandomTarget().stance = 99999;
            }
        }

        // The steps below run only while unpaused and in conductor state 2, the value
        // onConductorStart passes to setState3.
        if (conductor.isPaused() || conductor.getState() != 2)
        {
            return;
        }

        // After the final wave starts, lane 7 skips the intro and routing steps.
        if (laneIndex == 7 && finalWaveStarted)
        {
            return;
        }

        // A target has reached the door: before the intro, queueTarget starts IntroSequence5; once
        // that sequence has set introFinished, the round finishes.
        if (pendingTarget != null)
        {
            if (!introStarted)
            {
                queueTarget(pendingTarget);
            }
            else
            {
                if (introFinished)
                {
                    if (conductor.getState() != 5)
                    {
                        conductor.finishRound();
                        return;
                    }
                }
            }
        }

        // Routing new arrivals to the door is skipped when effects are off.
        if (!effects)
        {
            return;
        }

        // Each beat sprite must be a TargetingEnemy. Any that has no target, is not waiting, is
        // not in state2 3 and is not the pending target walks to the right door's centre (680 + 78
        // / 2 = 719 on a 1000-wide screen) and runs PendingEntityTask on arrival.
        for (int j = 0; j < conductor.getBeatSprites().size(); j++)
        {
            TargetingEnemy e = (TargetingEnemy) conductor.getBeatSprites().get(j);
            if (e.getTarget() == null && e.state2 != 3 && !e.equals(pendingTarget) && !e.waiting)
            {
                e.arriveAt(rightDoor.x + (rightDoor.width * 0.5f), new PendingEntityTask(this, e));
            }
        }
    }

    @Override
    public void draw3(Canvas canvas)
    {
        // Layers are drawn gradient first, then the starfield for lanes above 0, then the backdrop
        // on top.
        gradientBackdrop.draw(canvas);

        // Built on the first frame because positions depend on conductor.width and height. Both
        // doors are bottom-aligned at 53 percent of the height; on a 1000x600 screen the left door
        // is 66x72 at (80, 246) and the right door 78x84 at (680, 234).
        if (backdropSprite == null)
        {
            backdropSprite = new ReflectedBitmapView(Drawables.bg_dark, 0.435f, gradientBackdrop, false);
            leftDoor = new DoorSprite();
            leftDoor.closedImageId = Drawables.door_comic;
            leftDoor.baseImageId = Drawables.doorframe_comic;
            leftDoor.openImageId = Drawables.doorbg_comic;
            leftDoor.width = (int) (conductor.width * 0.066f);
            leftDoor.height = (int) (conductor.height * 0.12f);
            leftDoor.x = conductor.width * 0.08f;
            leftDoor.y = conductor.height * 0.53f - leftDoor.height;
            leftDoor.depth = -2;
            leftDoor.baseFilter = new PorterDuffColorFilter(0xff111239, PorterDuff.Mode.MULTIPLY);
            leftDoor.closedFilter = new PorterDuffColorFilter(0xff131437, PorterDuff.Mode.MULTIPLY);
            SpriteManager.instance.add(leftDoor);

            rightDoor = new DoorSprite();
            rightDoor.closedImageId = Drawables.door_comic;
            rightDoor.baseImageId = Drawables.doorframe_comic;
            rightDoor.openImageId = Drawables.doorbg_comic;
            rightDoor.width = (int) (conductor.width * 0.078f);
            rightDoor.height = (int) (conductor.height * 0.14f);
            rightDoor.x = conductor.width * 0.68f;
            rightDoor.y = conductor.height * 0.53f - rightDoor.height;
            rightDoor.depth = -2;
            rightDoor.baseFilter = new PorterDuffColorFilter(0xff313269, PorterDuff.Mode.MULTIPLY);
            rightDoor.closedFilter = new PorterDuffColorFilter(0xff232457, PorterDuff.Mode.MULTIPLY);
            SpriteManager.instance.add(rightDoor);

            // A Giana stands idle one door-width left of the right door, at x 602 in the example
            // above.
            Giana gl = new Giana(conductor);
            gl.resumeTimer();
            gl.x = rightDoor.x - rightDoor.width;
            gl.setStateIdle();
            conductor.addSprite(gl);

            conductor.getHud().spacingFraction = 0.15f;
        }

        if (laneIndex > 0)
        {
            GameContext.getView().getStarfield().draw(canvas);
        }

        backdropSprite.draw2(canvas);
    }

    @Override
    public void applyTint(ColorFilter cf, float[] floats)
    {
        // backdropSprite is null before the first draw3; until then only the superclass applies
        // the filter.
        if (backdropSprite != null)
        {
            backdropSprite.getPaint().setColorFilter(cf);
        }
        super.applyTint(cf, floats);
    }

    protected void dispatchEntity(AbstractAlien e, boolean open)
    {
        // With open true the work moves to a new thread, whose DeferredLaunch calls back with
        // false. With false, the calling thread blocks about one second (two 500 ms sleeps,
        // interrupts ignored) while the right door opens, the entity is killed and the door
        // closes.
        if (open)
        {
            new Thread(new DeferredLaunch(this, e)).start();
        }
        else
        {
            rightDoor.open();
            try { Thread.sleep(500); } catch (InterruptedException ex) {}
            e.kill();
            try { Thread.sleep(500); } catch (InterruptedException ex) {}
            rightDoor.close();
        }
    }

    protected void queueTarget(final PoliceMode e)
    {
        // Once the intro or the final wave has begun, targets go straight to door removal on a new
        // thread; otherwise the first call records the target and starts IntroSequence5.
        if (introStarted || finalWaveStarted)
        {
            dispatchEntity(e, true);
            return;
        }

        introStarted = true;
        pendingTarget = e;
        new IntroSequence5(this, this).start();
    }

    @Override
    public void onHitsReady(DrumNote selected, List candidates, int selectedIndex)
    {
        spawner.pickPieces(selectedIndex);
        conductor.getHud().setSpriteCycle(SpiderAnimation.policeHit1, 16, 1.5f);
    }

    @Override
    public void onBarLoaded(BaseGame baseGame)
    {
        // autoPlay stays on from here until onConductorStart turns it off; the tutorial transition
        // is started here too.
        conductor.recycle2();

        conductor.autoPlay = true;

        startTutorial();
    }

    @Override
    public void onConductorStart(BaseGame baseGame)
    {
        // Hands control to the player and sets state 2, which onTouch needs for its later steps.
        baseGame.autoPlay = false;
        baseGame.setState3(2);
    }

    @Override
    public void onNoteStart(Note note)
    {
        // While the segment scores, a miss clears hits on every beat sprite that has any, and clears the
        // HUD indicator. Each beat sprite must be a TargetingEnemy.
        if (pattern.getCurrentSegment().mastered)
        {
            for (int i = 0; i < conductor.getBeatSprites().size(); i++)
            {
                TargetingEnemy b = (TargetingEnemy) conductor.getBeatSprites().get(i);
                if (b.hitCount > 0)
                {
                    b.recover();
                }
            }
            conductor.getHud().setSpriteCycle(null, 8, 0);
        }
    }

    @Override
    public void onBarLoaded(Measure bar)
    {
        // With effects on, the cap is lane * 2 + 3 clamped to 7 (lane 1 gives 5; lane 3 gives 9,
        // clamped to 7), and the spawner threshold is one more than the cap.
        int maxActive = 7;
        BaseGame game = GameActivity.instance.getCurrentScreen();
        if (GameActivity.instance.settings.fx)
        {
            int newThreshold = (laneIndex * 2 + 3);
            if (newThreshold > maxActive)
            {
                newThreshold = maxActive;
            }

            spawner.setThreshold(newThreshold + 1);

            int activeCount = game.getActiveSprites().size();
            int beatCount = game.getBeatSprites().size();
            // Each beat sprite lowers the active count by 0.3: 6 active and 4 beat gives 6 - 1.2 =
            // 4.8, below lane 1's cap of 5, so a ship launches when streak % 4 == 3 (streak 3, 7,
            // 11, ...).
            float activeAdjusted = activeCount - (0.30f * beatCount);
            if (activeAdjusted < newThreshold && (game.streak % 4) == 3)
            {
                launchShip();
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
        // Before the final wave DefenseGoal is invisible and the bin count is 0; afterwards the
        // count is 1 and fly2 is passed to recycle.
        if (getCurrentLane().isVisible())
        {
            bucket.count = 1;
            bucket.recycle(PlanetRegistry.fly2);
        }
        else
        {
            bucket.count = 0;
        }
        return bucket;
    }

    public AbstractAlien createRandomShip()
    {
        // Math.random() is below 1, so idx is 0 to 3 and each of the four ship types has a
        // one-in-four chance.
        int idx = (int)(Math.random() * 4);
        if (idx == 0)
        {
            return new Giana(conductor);
        }
        else if (idx == 1)
        {
            return new MeezEnemy(conductor);
        }
        else if (idx == 2)
        {
            return new KizzEnemy(conductor);
        }
        else
        {
            return new JukoEnemy(conductor);
        }
    }

    public void launchShip()
    {
        AbstractAlien sprite = createRandomShip();
        // Ships are drawn at 90 percent scale and raised by 2 percent of the screen height.
        sprite.scale = sprite.scale * 0.9f;
        sprite.resumeTimer();
        sprite.y -= conductor.height * 0.02f;

        // A coin flip picks the door. The sprite starts at that door's centre, and a new thread
        // closes the door 1000 ms later; this needs the doors built by draw3.
        boolean left = ((int) (Math.random() * 2)) == 0;
        if (left)
        {
            leftDoor.open();
            sprite.x = leftDoor.x + leftDoor.width * 0.5f;
            new Thread(new LeftDoorDelay(this)).start();
        }
        else
        {
            rightDoor.open();
            sprite.x = rightDoor.x + rightDoor.width * 0.5f;
            new Thread(new RightDoorDelay(this)).start();
        }

        conductor.addSprite(sprite);

        sprite.setStateSlide();
    }

    public PoliceMode spawnRandomTarget()
    {
        int maxActive = Math.min(4, laneIndex);

        // Uses the same one-in-four draw as createRandomShip, over the four PoliceMode types.
        int idx = (int)(Math.random() * 4);
        PoliceMode t;
        if (idx == 0)
        {
            t = new BakaMode(conductor);
        }
        else if (idx == 1)
        {
            t = new ConservoActor(conductor);
        }
        else if (idx == 2)
        {
            t = new PutoEnemy(conductor);
        }
        else
        {
            t = new WaruEnemy(conductor);
        }

        // Starts at x -50, left of x 0.
        t.x = -50;
        t.resumeTimer();
        conductor.addSprite(t);

        return t;
    }

    protected void startTutorial()
    {
        new TutorialGoal(this, this).start();
    }

    protected void beginFinalWave()
    {
        // The flag makes repeat calls from onTouch do nothing; only the first logs the warning and
        // starts ObjectiveCompleteGoal, which then sets objectiveDone.
        if (!finalWaveStarted)
        {
            finalWaveStarted = true;
            logWarning(TextResourceIds.planet_alpha6_dg2);
            new ObjectiveCompleteGoal(this, this).start();
        }
    }
}
