/*
 * Runs a timed frame-rate benchmark as an actor in the sprite manager, with drumming aliens, a
 * gauge bar and fireworks. startTest loads the sounds, hides the overlays and calls restart, which
 * places the lane aliens, resets the per-run counters and adds the screen to the ether. draw2 then
 * does all per-frame work: it counts frames, hits drums automatically, spawns effects and draws
 * the screen's own sprite list. Once timeLimit passes, finishTest scores the run. If the score is
 * below 713 points and reduceQuality can lower a setting, the test restarts; otherwise
 * SpeedTestFinisher reports the result on a separate thread.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.Options;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.ViewIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.NoHitRule;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.game.DrumPad;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.game.TouchHandler;
import rennetec.monkey.pose.Segment;
import rennetec.monkey.pose.SegmentChain;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.ParticleTexture;

public class SpeedTestScreen extends Actor {
    /**
     * Actors that draw2 updates and draws itself rather than through the sprite manager; restart
     * refills it from the lanes.
     */
    protected ArrayList<Actor> sprites = new ArrayList<Actor>();
    protected GameView hud = GameActivity.instance.getGame();
    /**
     * Length of one run in milliseconds; draw2 calls finishTest on the first frame past it.
     */
    protected long timeLimit = 11000;
    /**
     * Whether touches still count as hits in an untimed run; draw2 clears it at 9500 ms.
     */
    private boolean drumCueEnabled = true;
    protected int savedOverlayVisibility;
    protected int savedOverlayHelperVisibility;
    protected long finishTime;
    protected long startTime;
    /**
     * Hits in the current one-second window; draw2 moves it into hitsPerSecond each time a second
     * passes.
     */
    private int hitsThisSecond = 0;
    /**
     * One entry per elapsed second of the current run, read by SpeedTestFinisher; each restart
     * replaces it with a fresh list.
     */
    ArrayList<Integer> hitsPerSecond = new ArrayList();
    protected long frameCount;
    /**
     * Palette fill and stroke colors saved in startTest and restored by SpeedTestFinisher.
     */
    protected int savedColorA;
    protected int savedColorB;
    /**
     * Null until the first frame of a run; draw2 uses that to run its one-time setup, and restart
     * sets it back to null.
     */
    protected ReflectedBitmapView gauge;
    protected ColorGradientDrawable gradientBackground;
    public DrumKit drumPad;
    /**
     * In a timed run draw2 hits the pads itself and finishTest may lower quality and rerun;
     * otherwise hits come from touches.
     */
    public boolean timedRun = true;
    /**
     * True only until the first finishTest; selects the enlarged aliens and the title label in
     * restart.
     */
    private boolean initialPhase = true;
    /**
     * Score of the run that led to the last quality reduction, shown on the label of the rerun.
     */
    private int finalScore = 0;
    /**
     * One alien per lane, in lane order; lanes 1 to 3 are addressed directly, so at least four are
     * expected.
     */
    protected List lanes;

    public SpeedTestScreen(List lanes) {
        depth = -2;
        this.lanes = lanes;
        timedRun = true;
        DrumHitEffect.loadBitmaps();
    }
    
    /**
     * Average frames per second: for example 330 frames in 11000 ms gives 30. A totalTime of zero
     * divides by zero in double arithmetic and gives infinity or NaN instead of throwing.
     */
    final double computeSpeed(long totalTime, long frames) {
        return frames / (0.001 * totalTime);
    }

    /**
     * Lowers the quality settings step by step when the score is below 713.
     * @param speed the measured score
     * @return whether any setting was changed
     */
    private boolean reduceQuality(int speed) {
        boolean somethingDisabled = false;
        pendingMessage = null;
        if(speed < 713) {
            // The deficit is a budget, and each setting that is turned down pays off a fixed cost.
            // For example, a score of 600 gives 113; stars at 500 take 30 (leaving 83) and
            // antialiasing takes 30 (leaving 53), so every later step that needs more than 100 is
            // skipped.
            int deficit = 713 - speed;
            int beatLimit = deficit;
            Options o = GameActivity.instance.settings;
            // Check if we have to lower star count
            if(beatLimit > 0 && o.numberOfStars > 200) {
                int subtract = o.numberOfStars - 200;
                o.numberOfStars = 200;
                // Recorded so SpeedTestFinisher can report the new count.
                starCount = o.numberOfStars;
                GameContext.instance.getView().getStarfield().setParticleCount(o.numberOfStars);
                // The compound assignment truncates back to int. For example, numberOfStars 500
                // gives subtract 300, which takes 30 off the budget.
                beatLimit -= subtract * 0.10f;
            }            
            // is antialias enabled?
            if(o.antialias) {
                // Runs whatever budget is left: turns antialiasing off for the game, each sprite's
                // paint, the attached parts of each alien's bones, the palette and the starfield.
                SpriteManager.instance.getGame().antiAlias = false;                
                for(int i = 0; i < sprites.size(); i++) {
                    sprites.get(i).getPaint().setAntiAlias(false);
                    if(sprites.get(i) instanceof AbstractAlien) {
                        Segment[] segments = ((AbstractAlien)sprites.get(i)).body.getChain().getBones();
                        for(Segment segment : segments) {
                            if(segment != null && segment.getAttached() != null) {
                                segment.getAttached().paint.setAntiAlias(false);
                            }
                        }
                    }
                }
                GameActivity.instance.getGame().palette.getPaint().setAntiAlias(false);
                GameContext.instance.getView().getStarfield().getPaint().setAntiAlias(false);                
                beatLimit -= 30;
                o.antialias = false;
                antialiasDisabled = true;
            }
            // is lighting enabled?
            if(beatLimit > 100 && o.extendedLighting) {
                o.extendedLighting = false;
                beatLimit -= 1200;
                lightingDisabled = true;
            }
            // Check again if we have to lower star count
            if(beatLimit > 0 && lightingDisabled && o.numberOfStars > 100) {
                int subtract = o.numberOfStars - 100;
                o.numberOfStars = 100;
                beatLimit -= subtract * 0.10f;
                starCount = o.numberOfStars;
                GameContext.instance.getView().getStarfield().setParticleCount(o.numberOfStars);
            }
            // are particles enabled?
            if(lightingDisabled && beatLimit > 100 && o.particles) {
                o.particles = false;
                beatLimit -= 10;
                particlesDisabled = true;
            }
            // is fx enabled?
            if(lightingDisabled && beatLimit > 100 && o.fx) {
                o.fx = false;
                beatLimit -= 10;
                fxChanged = true;
            }
            // change hudtype 0->1
            if(beatLimit > 100 && o.drumRatingDisplayType == 0) {
                o.drumRatingDisplayType = 1;
                beatLimit -= 40;
                qualityChanged = true;
            }            // change hudtype 1->2
            if(beatLimit > 100 && o.drumRatingDisplayType == 1) {
                o.drumRatingDisplayType = 2;
                beatLimit -= 40;
                qualityChanged = true;
            }
            // Check if we have beaten 130
            if(beatLimit > 130 && o.transparentBackgrounds) {
                o.transparentBackgrounds = false;
                beatLimit -= 200;
                transparencyChanged = true;
                // clear any filter
                setColorFilter2(null);
            }
            // change hudtype 2->3 here
            if( beatLimit > 100 && o.drumRatingDisplayType != 3 ) {
                o.drumRatingDisplayType = 3;
                beatLimit -= 40;
                qualityChanged = true;
            }
            // compute result
            if (beatLimit != deficit) {
                somethingDisabled = true;
            }
        }
        return somethingDisabled;
    }

    private String pendingMessage;

    /**
     * Adds one arc of sparks centered at the top middle and clipped to the top 58% of the screen,
     * then queues a color shift on the gradient's second channel that lasts as long as the sparks.
     */
    private void addRing() {
        SparkEmitter ps;
        ps = new SparkEmitter(13, 2000);
        ps.minAngle = (float) Math.PI / 5;
        ps.maxAngle = (float) Math.PI * 0.8f;
        ps.x = hud.scaledWidth * 0.5f;
        ps.y = 0;
        ps.arcMode = true;
        ps.radius = hud.scaledWidth * 0.3f;
        ps.setTimeline(16, 0, 4, 8, 12);
        // Jitter is the remaining width relative to the radius; with a radius of 0.3 of the width
        // that is 0.7 / 0.3, about 2.33.
        ps.radiusJitter = (hud.scaledWidth - ps.radius) / ps.radius;
        ps.alphaScale = 1;
        ps.resetSparks();
        // Vary color
        ps.angle = (float) (360 * Math.random());
        ps.clipBounds = new RectF(0, 0, hud.scaledWidth, hud.scaledHeight * 0.58f);
        SpriteManager.instance.add(ps);
        float hue = ps.angle - gradientBackground.channels[0].hsv[0];
        float sat = 1.0f;
        float val = 0.5f * 1.0f;
        gradientBackground.channels[1].shifts.add(new ColorShift(new float[]{hue, sat, val}, ps.duration));
    }
    
    /**
     * Elapsed-time marks for draw2's effect phases; each is moved forward after it fires, and
     * restart resets them.
     */
    private long phaseOneMs = 7800;
    private long phaseTwoMs = 4800;
    private long phaseThreeMs = 2500;
    
    /**
     * Shared by the automatic hits of a timed run and by touch hits. It presses the note, shows a
     * hit effect labelled with the lane's text (lane 0 and any other lane use the first text), and
     * counts the hit in both the run total and the current second.
     */
    public void onDrumHit(DrumNote note) {
        note.press();
        DrumHitEffect e = new DrumHitEffect(note, 0, 3, GameActivity.instance.settings.drumRatingDisplayType, false);
        int textId = TextResourceIds.speedtest_drumtext1;
        if(note.getLane() == 1) {
            textId = TextResourceIds.speedtest_drumtext2;
        } else if(note.getLane() == 2) {
            textId = TextResourceIds.speedtest_drumtext3;
        } else if(note.getLane() == 3) {
            textId = TextResourceIds.speedtest_drumtext4;
        }
        e.setText(StringCache.getString(textId));            
        SpriteManager.instance.add(e);
        hitCount++;
        hitsThisSecond++;
        // highlight correct number
        String highlight = GameActivity.instance.settings.highlightNumbers ? ""+hitCount : null;
        drumPad.triggerPads(new DrumNote[]{note}, true, highlight);
    }
    
    private long lastSecondTime;
    private boolean finishThreadStarted;
    /**
     * Calls recycle2 on each screen sprite without removing any; SpeedTestFinisher uses it during
     * teardown.
     */
    final void stepSprites() {
        for (int i = 0; i < sprites.size(); i++) {
            sprites.get(i).recycle2();
        }
    }

    private int missCount = 0;
    private int hitCount = 0;    
    private long lastHitTime = 0;
    private int drumPadIndex = 0;
    
    /**
     * Empty because draw2 does all per-frame work.
     */
    @Override
    public void update() {

    }

    /**
     * Sprites found dead during a draw2 pass, collected so the list is not changed while it is
     * being iterated.
     */
    private ArrayList<Actor> removedSprites = new ArrayList<Actor>();
    /**
     * Flags set by reduceQuality and read by SpeedTestFinisher; restart does not reset them, so
     * they add up over reruns.
     */
    boolean fxChanged;
    /**
     * -1 means the star count was never lowered.
     */
    int starCount = -1;
    boolean transparencyChanged;
    private boolean qualityChanged;
    boolean antialiasDisabled;
    boolean lightingDisabled;
    boolean particlesDisabled;

    @Override
    public void draw2(Canvas canvas) {
        // Nothing is drawn before restart sets startTime or after finishTest sets finishTime; a
        // rerun from finishTest clears finishTime again.
        if (startTime == 0 || finishTime != 0) {
            return;
        }
        frameCount++;
        final long currentTime = System.currentTimeMillis();
        long totalTime = currentTime - startTime;
        // finishTest may have restarted the run, so this frame returns at once.
        if (totalTime > timeLimit) {
            // Finish test and exit!
            finishTest();
            return;
        }
        if(timedRun) {
            // Hits the next of the four pads in turn, at most once per frame, when more than 400
            // ms have passed since the last hit; an 11-second run gets at most 27 automatic hits.
            if(totalTime - lastHitTime > 400) {
                onDrumHit((DrumNote)drumPad.pads.get(drumPadIndex));
                lastHitTime = totalTime;
                drumPadIndex++;
                if(drumPadIndex > 3) {
                    drumPadIndex = 0;
                }
            }            
        }
        // The ring fires once at 4800 ms, and its mark then jumps far past timeLimit. Fireworks
        // start only after 7800 ms, then follow every 250 ms, at most one per frame.
        if(totalTime > phaseTwoMs) { 
            addRing();
            boolean addStars = GameActivity.instance.settings.transparentBackgrounds;
            phaseTwoMs += 553500;
        } else if (totalTime > phaseOneMs) {
            // weisse raketen / feuerwerk
            float hue = (float)(Math.random() * 360.0);
            float xRandom = (float) Math.random();
            float xp = (xRandom * 0.6f + 0.2f) * hud.scaledWidth;
            float yp = (float)(Math.random() * 0.2f + 0.1f) * hud.scaledHeight;
            ParticleSystem p = new ParticleSystem(xp, yp, hue);
            phaseOneMs += 250;
            SpriteManager.instance.add(p);
            float diff = hue - gradientBackground.channels[0].hsv[0];
            ColorChannel subjectChannel = gradientBackground.channels[1];
            subjectChannel.shifts.add(new ColorShift(new float[]{diff, 1.0f, 0.5f}, 200L));
        }
        // Only in untimed runs: at 9500 ms the kit is swapped for one using NoHitRule, and touches
        // stop counting through drumCueEnabled.
        if (totalTime > 9500 && !timedRun && drumCueEnabled) {
            GameContext.instance.setKit(new NoHitRule());
            Label l = new Label("Stop Drumming!", 1234);
            SpriteManager.instance.add(l);
            drumCueEnabled = false;
        }
        // Closes a one-second window once more than 1000 ms have passed since the last mark, then
        // snaps the mark down to a whole second. For example, at 1001 ms the first count is stored
        // and the mark becomes 1000, so the next comes after 2000 ms.
        if(lastSecondTime < totalTime - 1000) {
            hitsPerSecond.add(hitsThisSecond);
            lastSecondTime = (totalTime / 1000) * 1000;
            hitsThisSecond = 0;
        }        
        // The starfield drift grows with elapsed time, 0.03 per millisecond.
        GameActivity.instance.getGame().getStarfield().setVelocityX( (float) (0.03 * totalTime) );
        double speed = computeSpeed(totalTime, frameCount);
        // The gauge is full at 33 frames per second; its fill hue runs from 0 (red) at no speed to
        // 120 (green) when full.
        float percent = (float)(speed / 33);
        if(percent > 1) {
            percent = 1;
        }        
        // First frame
        if(gauge == null) {            
            drumPad.updateIndices();
            GameContext.instance.setKit(drumPad);
            gradientBackground = new ColorGradientDrawable(new int[]{0xFF006666, 0xFF000101});
            gradientBackground.setBounds(0, 0, hud.scaledWidth, (int)(hud.scaledHeight * 0.58f));
            gradientBackground.averageEnabled = GameActivity.instance.settings.transparentBackgrounds;
            gradientBackground.lockedChannel = -1;
            gradientBackground.channelOffsets = new float[]{0,+0.7f,3};
            hud.getStarfield().setBounds(gradientBackground.getBounds());
            hud.getStarfield().respawnAll();
            gauge = new ReflectedBitmapView(Drawables.bg_speedtest, 0.58f, gradientBackground, false);
            gradientBackground.animateTo(2000L, 0xFF002222, 0xFF666666);
            new Thread(new SpeedTestCommentator(this)).start();
        }
        gradientBackground.draw(canvas);
        hud.getStarfield().draw(canvas);
        gauge.draw2(canvas);
        // The outline spans 15% to 85% of the width and 22% to 36% of the height; the filled part
        // grows from the left by percent.
        RectF outside = new RectF(0.15f * hud.scaledWidth, 0.22f * hud.scaledHeight, 0.85f * hud.scaledWidth, 0.36f * hud.scaledHeight);
        RectF inside = new RectF(outside);
        inside.right = outside.left + outside.width() * percent;
        int color = Color.HSVToColor(128, new float[]{percent * 120, 1, 1f});
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(inside, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(outside, paint);
        // Draw all here
        for (int i = 0; i < sprites.size(); i++) {
            final Actor a = sprites.get(i);
            a.update();
            a.draw2(canvas);
            // Dead actors are only collected here; they are recycled and removed after the loop.
            if (a.isDead()) {
                removedSprites.add(a);
            }
        }
        if (removedSprites.size() > 0) {
            for (final Actor a : removedSprites) {
                a.recycle2();
            }
            sprites.removeAll(removedSprites);
            removedSprites.clear();
        }
    }

    @Override
    public void setColorFilter2(ColorFilter filter) {
        // With extended lighting, the filter reaches every sprite through applyColorFilter.
        // Otherwise only the gauge gets it, and the palette is cleared of filters and given a
        // white stroke.
        if(GameActivity.instance.settings.extendedLighting) {
            applyColorFilter(filter);
        } else {
            if(gauge != null) {
                gauge.setColorFilter2(filter);
            }
            // direct palette colors manipulation
            GameActivity.instance.getGame().palette.getPaint().setColorFilter(null);
            GameActivity.instance.getGame().palette.setStrokeColor(Color.WHITE);
        }
    } 
    private TouchHandler touchHandler;

    
    /**
     * Touches count only in untimed runs before the 9500 ms cue. The touch handler is created on
     * first use, and each pad it reports is hit.
     */
    public void onTouch(MotionEvent event) {
        if(!timedRun && drumCueEnabled) {
            if (touchHandler == null) {
                touchHandler = new TouchHandler();
            }
            List<DrumPad> pads = touchHandler.getHitPads(event);
            for(DrumPad pad : pads) {
                onDrumHit((DrumNote)pad);
            }
        }
    }
    
    /**
     * Starts a run or rerun: rebuilds the sprite list from the lanes, poses the aliens, adds the
     * flames and a label, and resets every per-run counter. The quality flags, finalScore and
     * finishThreadStarted keep their values.
     */
    public void restart() {
        sprites.clear();
        SpriteManager.instance.updateAll();
        sprites.addAll(lanes);
        float marginFactor = 0.10f;
        float margin = hud.scaledWidth * marginFactor;
        float widthPerLane = (hud.scaledWidth - margin) / lanes.size();
        FlipClockHand sign;
        for (int i = 0; i < lanes.size(); i++) {
            AbstractAlien a = (AbstractAlien) lanes.get(i);
            // On the first run each alien's scale doubles and its body's base scale halves; reruns
            // use a factor of 1 and leave both unchanged.
            float sizeFactor = initialPhase ? 2 : 1;
            a.scale *= sizeFactor;
            a.body.getSettings().baseScale /= sizeFactor;
            // Lanes share the width left after a 10% left margin, each alien centered in its
            // share. At width 1000 with four lanes, the margin of 100 and share of 225 give x =
            // 212.5, 437.5, 662.5 and 887.5.
            a.x = margin + widthPerLane * (0.5f + i);
            // Places the alien scale times width above the line at 58% of the height, the same
            // line the gradient and flames use.
            a.y = (hud.scaledHeight * 0.58f) - (a.scale * hud.scaledWidth);
            SpiderAnimation animation;
            // Lanes 1 to 3 carry a sign with their own bitmap and use spiderDrum1; any other lane
            // uses spiderDrum2.
            if (i == 1) {
                animation = SpiderAnimation.spiderDrum1;
                sign = new FlipClockHand();
                sign.setFrontBitmap(BitmapCache.loadBitmap(Drawables.sign_speedtest1));
                a.body.getChain().getHead().setInstrument(sign);
            } else if (i == 2) {
                animation = SpiderAnimation.spiderDrum1;
                sign = new FlipClockHand();
                sign.setFrontBitmap(BitmapCache.loadBitmap(Drawables.sign_speedtest2));
                a.body.getChain().getHead().setInstrument(sign);
            } else if (i == 3) {
                animation = SpiderAnimation.spiderDrum1;
                sign = new FlipClockHand();
                sign.setFrontBitmap(BitmapCache.loadBitmap(Drawables.sign_speedtest3));
                a.body.getChain().getHead().setInstrument(sign);
            } else {
                animation = SpiderAnimation.spiderDrum2;
            }
            SegmentChain chain = animation.buildKeyframes(a.body.getChain());
            a.mover.setLoopLimit(-1);
            a.mover.setProgressMode(1);
            a.mover.setDuration(2667);
            a.mover.start(chain);
        }
        // Add flames
        ParticleTexture bitmap1 = new ParticleTexture( BitmapCache.loadBitmap(Drawables.particle_fire) );
        float r = 0.05f;
        Panel p = new Panel(hud.scaledWidth * r, hud.scaledHeight * r);
        p.x = -r * hud.scaledWidth;
        // The panel's bottom edge sits on the 58% line, and it starts 5% of the width left of the
        // screen.
        p.y = hud.scaledHeight * 0.58f - p.getHeight();
        p.setTexture( bitmap1 );
        p.setMaxParticles(1500);
        p.setVelocityY(-0.2f * hud.scaledHeight);
        p.setOffsetX( 0.5f * hud.scaledWidth );
        
        p.setWidth( 0.25f * hud.scaledWidth );
        p.setMaxParticles( 200 );
        p.setParticleSize(8);
        p.setDuration(2500L);        
        p.setWidth(0.13f * hud.scaledWidth);
        p.setHeight(0.13f * hud.scaledWidth);
        p.setAlpha(0.8f);
        p.setLooping(true);
        p.start();
        p.depth = 0;
        SpriteManager.instance.add(p);
        // The first run shows a title; reruns show the score that caused the quality reduction, in
        // red, one text size lower.
        if (initialPhase) {
            sprites.add(new Label("SPEEDTEST", 1000));
        } else {
            Label label = new Label(finalScore + " points scored.", 3000, 0.4f);
            label.y += label.textSize;
            label.textColor = 0xffff0000;
            label.setAlign(Paint.Align.CENTER);
            sprites.add(label);
        }
        // SpeedTestFinisher later restores the colors saved in startTest.
        if(GameActivity.instance.settings.extendedLighting) {
            hud.palette.setFillColor(0xFF333333);
        } else {
            hud.palette.setFillColor(0xFF000000);
        }
        hud.palette.setStrokeColor(0xFFFFFFFF);
        // Clearing finishTime lets draw2 resume drawing from this new start.
        startTime = System.currentTimeMillis();
        finishTime = 0;
        hitsPerSecond = new ArrayList();
        hitsThisSecond = 0;
        lastSecondTime = 0;
        hitCount = 0;
        frameCount = 0;
        drumCueEnabled = true;
        gauge = null;
        phaseOneMs = 7800;
        phaseTwoMs = 4800;
        phaseThreeMs = 2500;
        drumPadIndex = 0;
        lastHitTime = 0;
        // The screen adds itself to the sprite manager, so its draw2 runs each frame.
        SpriteManager.instance.add(this);
        applyColorFilter(null);
        GameActivity.instance.getGame().palette.setStrokeColor(0xFFFFFFFF);
    }

    /**
     * Passes the filter to the screen, every sprite (aliens through their track, other actors
     * through the generic path), the gauge and the palette. The screen's own paint is then left
     * without a filter, so the gauge bar and outline keep their colors.
     */
    public void applyColorFilter(ColorFilter filter) {
        super.setColorFilter2(filter);
        for (int i = 0; i < sprites.size(); i++) {
            Actor actor = sprites.get(i);
            actor.setColorFilter2(filter);
            if(sprites.get(i) instanceof AbstractAlien) {
                BaseRenderer2.applyColorFilterToTrack(filter, (AbstractAlien) sprites.get(i));
            } else {
                BaseRenderer2.applyColorFilter(filter, actor);
            }
        }
        if(gauge != null) {
            gauge.setColorFilter2(filter);
        }   
        // direct palette colors manipulation
        GameActivity.instance.getGame().palette.getPaint().setColorFilter(filter);
        paint.setColorFilter(null);
    }    
    
    /**
     * Entry point of the test; drumPad must be set first, because loading, preloading and draw2
     * use it. It loads the kit's sounds and warms them on a helper thread, saves overlay
     * visibility and palette colors, hides both overlays, starts the first run and switches the
     * view to state 7.
     */
    public void startTest() {
        GameContext.sounds.reload();
        GameContext.sounds.loadKit(drumPad);
        new Thread(new SpeedTestPadPreloader(this)).start();
        savedOverlayVisibility = GameActivity.instance.findViewById(ViewIds.linearLayoutOverlay).getVisibility();
        savedOverlayHelperVisibility = GameActivity.instance.findViewById(ViewIds.linearLayoutOverlayHelper).getVisibility();
        savedColorA = hud.palette.getFillColor();
        savedColorB = hud.palette.getStrokeColor();
        GameActivity.instance.findViewById(ViewIds.linearLayoutOverlay).setVisibility(View.GONE);
        GameActivity.instance.findViewById(ViewIds.linearLayoutOverlayHelper).setVisibility(View.GONE);
        restart();
        hud.setState(7);
    }

    /**
     * Called from draw2 once timeLimit passes. Untimed runs skip scoring and go straight to the
     * finisher.
     */
    public void finishTest() {
        initialPhase = false;
        if(timedRun) {
            finishTime = System.currentTimeMillis();
            long totalTime = finishTime - startTime;
            double speed = computeSpeed(totalTime, frameCount);
            double frames = frameCount;
            if(frames < 0) {
                frames = 0;
            }
            // Same scoring as SpeedTestFinisher: a 22 fps average gives 22 / 33 * 1000, about 666
            // points, below 713, so reduceQuality may start a rerun.
            int points = (int)((frames / (33 * (totalTime * 0.001))) * 1000);
            // Check speed based on points
            if(reduceQuality(points)) {
                finalScore = points;
                restart();
                return;
            } 
        }
        finishTime = System.currentTimeMillis();
        // The guard is never reset, so the finisher thread starts at most once per screen object.
        if(!finishThreadStarted) {
            finishThreadStarted = true;
            final Thread paintThread = new Thread(new SpeedTestFinisher(this));
            paintThread.start();
        }
    }
}
