/*
 * Runs the second tutorial level as a password level whose behaviour depends on laneIndex. Most
 * callbacks (onEnter, onTouch, onHitsReady, onResume, onUnlock, onRetry, onPasswordCorrect) check
 * the current lane and then start the matching LevelTransition stage or move progress along with
 * levelUp/levelDown and combo resets. The constructor sets up a drum kit with two pads disabled
 * and one goal descriptor used for two lanes. onBarLoaded(BaseGame) then calls setupHud, which
 * builds the gauge and dialog actor and starts the first stage. Fields such as introShown,
 * startTick/spinBusy, spinner and wardenFrames carry state between callbacks, and draw3 layers
 * everything each frame.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.List;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.EDrumKit1;
import rennetec.monkey.flow.effects.BitmapShape;
import rennetec.monkey.flow.effects.FrameAnimationView;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.ScrollingTextDrawable;
import rennetec.monkey.flow.effects.ShockGauge;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.PausableGame;
import rennetec.monkey.flow.game.ProgressHud;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.password.PasswordLevel;
import rennetec.monkey.flow.level.ComputerBlipsTrack;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.effects2.ShimmerDrawable;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

/**
 * Tutorial level script - part 2
 **/
public class TutorialScreen2 extends PasswordLevel {
	/**
	 * Created in setupHud; onBarHit, onNoteEvent and onNoteEnd use it without a null check, so
	 * they rely on setupHud having run first.
	 */
	protected ShockGauge messageBox;
	/**
	 * Every use is guarded by a null check, and runTutorialScript sets it to null, which stops
	 * both its drawing and its wave updates.
	 */
	protected ScrollingTextDrawable spinner;
	ShimmerDrawable overlay4;

	// configuration
    boolean filterEnabled = false;

	// dynamic state
	boolean sequenceDone;
	/**
	 * Lets draw3 place the renderer's text only once, on the first frame.
	 */
	private boolean colorInitialized;
    ColorFilter colorFilter = null;
    /**
     * Last values passed to applyTint; draw3 passes this array and colorFilter back in on every
     * frame.
     */
    private float[] tintValues = new float[] { 180, 0, 1 };
    /**
     * Makes showFollowUpDialog start its stage only once; in lane 1, onHitsReady also uses it to
     * move from reacting to the first hit to counting the combo.
     */
    private boolean introShown;
	/**
	 * Makes onUnlock start the phase three hint only once.
	 */
	private boolean skipRequested = false;
	protected DrFlowActor dialog;
	/**
	 * Beat count recorded when a spin is armed; 0 means no spin is pending. startSpin sets it and
	 * finishSpin clears it.
	 */
	protected int startTick = 0;
	protected boolean spinBusy = false;
	protected Bitmap[] wardenFrames;
	/**
	 * In lane 4, draw3 adds deltaTime * spinRate to spinAngle each frame; both are static, so the
	 * angle carries over to other instances.
	 */
	protected static float spinAngle = 0;
	protected static float spinRate = 60;
	protected FrameAnimationView actionPanel;
	/**
	 * Read by TutorialGoal3.isVisible, and required before a lane 7 touch finishes the round.
	 */
	boolean goalReached = false;
    
	/**
	 * Sets scale, kit, track, duration and palette, then stores the same goal in both lane slots.
	 */
	public TutorialScreen2(Level planet) {
		super(planet);
        scale = 140;
        sprites = new EDrumKit1();
        // Notes 4 and 5 are disabled before the ComputerBlipsTrack is created from this kit.
        sprites.notes.get(4).enabled = false;
        sprites.notes.get(5).enabled = false; 
        pattern = new ComputerBlipsTrack(sprites);
        duration = 240 * 1000;
        GameActivity.instance.getGame().palette.setFillColor(0xff009999);
        GameActivity.instance.getGame().palette.setStrokeColor(0xffffffff);
        interactive = false;
        showAttempts = false;
        hintFormat = StringCache.getString(TextResourceIds.planet_alpha8_dg3);
    	prompt = StringCache.getString(TextResourceIds.planet_alpha8_dg6);
        // The screen is passed twice: once for its goalReached flag, which controls visibility,
        // and once as the BaseRenderer2 the ScoreGoal draws with.
        TutorialGoal3 goal = new TutorialGoal3(this, this, TextResourceIds.planet_tutorial2_goal1, 225*1000, 275*1000);
        // Both slots share one object, so their visibility always matches.
        lanes = new Descriptor[] { goal, goal };
	}
	
    /**
     * Return value clamped to [-limit, limit]
     * @param value
     * @param limit
     * @return
     */
    protected static float clampAbs(float value, float limit) {
        // Example: clampAbs(250, 180) = min(180, max(-180, 250)) = 180, and clampAbs(-200, 180) =
        // -180.
        return Math.min(limit, Math.max(-limit, value));
    }
    
    /**
     * Builds a hue-rotation matrix from the luminance weights 0.213/0.715/0.072 and applies it
     * after cm's existing transform through postConcat; alpha passes through unchanged. Example:
     * 90 degrees gives angle = PI/2, cos 0, sin 1. An angle of exactly 0 leaves cm untouched.
     */
    public static void addHueRotation(ColorMatrix cm, float degrees) {
        // clamp to [-180, 180] degrees and convert to radians
        float angle = clampAbs(degrees, 180f) / 180f * (float) Math.PI;
        if (angle != 0) {
            float cosVal = (float) Math.cos(angle);
            float sinVal = (float) Math.sin(angle);
            float lumR = 0.213f;
            float lumG = 0.715f;
            float lumB = 0.072f;
            float[] mat = new float[] { 
            		lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0, 
            		lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0, 
            		lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0, 
            		0f, 0f, 0f, 1f, 0f,
            		0f, 0f, 0f, 0f, 1f,
            };
            cm.postConcat(new ColorMatrix(mat));
        }
    }
    
    /**
     * Apply hue rotation to a given drawable layer
     * 
     * @param drawable
     * @param hueAngle
     */
    public static void applyHueRotation(Drawable drawable, float hueAngle) {
        // Maps the angle into (-180, 180]. Examples: -30 becomes -30, then 330, then -30 again;
        // 450 becomes 90; 270 becomes -90; -180 becomes 180.
        hueAngle = hueAngle % 360;
        if (hueAngle < 0) {
        	hueAngle = 360 + hueAngle;
        }
        if (hueAngle > 180) {
        	hueAngle = hueAngle - 360;
        }
        // A fresh identity matrix on each call sets an absolute hue instead of adding to the last
        // one, which is why draw3 can pass its running spinAngle.
        ColorMatrix cm = new ColorMatrix();
        TutorialScreen2.addHueRotation(cm, hueAngle);
        drawable.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    /**
     * Called from onBarLoaded(BaseGame). The gauge is sized to half the conductor height, and the
     * dialog actor sits at 20% of the width, scaled by 1.5 with body zoom 0.9.
     */
    public void setupHud(){
        GameActivity.instance.getGame();
        messageBox = new ShockGauge();
        messageBox.setup((int)(0.5f * conductor.height), 0, 0);
        messageBox.depth = -1;
    	messageBox.createLightning();
    	messageBox.loadImage(Drawables.score_star_on, true, null);        
        SpriteManager.instance.add(messageBox);

        dialog = new DrFlowActor(conductor);
        dialog.x = 0.20f * conductor.width;
        dialog.scale *= 1.5f;
        dialog.body.zoom *= 0.9f;
        dialog.resumeTimer();
        dialog.killed = true;
        dialog.skillActive = true;
        conductor.addSprite(dialog);
        dialog.setStateIdle();
        dialog.textAlign = Paint.Align.RIGHT;
        conductor.recycle2();
        // autoPlay is switched on here, and onConductorStart later sets it back to false.
        conductor.autoPlay = true;

        // The first stage starts only after messageBox and dialog exist; later stages such as
        // TutorialScript2 dereference both.
        LevelTransition stage = new LoginSequenceStage(this, this);
    	stage.start();
    }
    
    /**
     * Reached from onEnter in lane 1: logs the first line, then starts the drums activation stage.
     */
    public void showIntroDialog(){        
        logWarning(TextResourceIds.level_tutorial2_dg1);

        LevelTransition stage = new DrumsActivationStage(this, this);
        stage.start();
    }

    /**
     * Triggered by the first lane 1 hit in onHitsReady; the introShown guard keeps later hits from
     * starting the stage again.
     */
    public void showFollowUpDialog() {
        if (introShown)
            return;
        
        introShown = true;
        logWarning(TextResourceIds.level_tutorial2_dg2);
        LevelTransition stage = new DrumsIntroPartTwoStage(this, this);
        stage.start();
    }
    
    /**
     * Started from onHitsReady in lane 1 once a combo of 4 is reached.
     */
    public void showPhaseTwoHint(){
        LevelTransition stage = new DrumsIntroPartThreeStage(this, this);
        stage.start();
    }

    /**
     * Started from onUnlock in lane 2, at most once because of skipRequested.
     */
    public void showPhaseThreeHint(){
        LevelTransition stage = new DrumsIntroPartFourStage(this, this);
        stage.start();
    }
    
    /**
     * Formats the current combo against the target 4 (for example combo 2 with 4), shows it, and
     * then starts the next stage; called from onRetry in lane 2.
     */
    public void showScoreHint(){
        String hint = String.format(StringCache.getString(TextResourceIds.planet_alpha4_dg3), conductor.combo, 4);
        conductor.renderer.showText(hint, 1);
        
        LevelTransition stage = new DrumsIntroPartFiveStage(this, this);
        stage.start();
    }
    
	/**
	 * Switches the gauge to label-only display before the headphones stage; reached from onEnter
	 * in lane 3.
	 */
	public void showFinalPrompt(){
    	messageBox.drawScaled(null, false, null);
    	messageBox.showLightning = false;
    	messageBox.showBars = false;
        messageBox.showLabel = true;
        LevelTransition stage = new HeadphonesIntroStage(this, this);
        stage.start();
	}
	
    /**
     * Arms a spin in lane 4: records the beat count, pauses the game and recolours the palette. It
     * does nothing while spinBusy is set or while a spin is already armed. A beat count of 0
     * leaves startTick at 0, so the spin stays unarmed.
     */
    public void startSpin() {
        if (spinBusy)
            return;
        
        int startBar = conductor.getTiming().getBeatCount(); 
        if (startTick == 0){
        	startTick = startBar;
        	((PausableGame)conductor).pause();
            GameActivity.instance.getGame().palette.setFillColor(0xff99ff00);
            GameActivity.instance.getGame().palette.setStrokeColor(0xffff0066);
        }
    }
    
    /**
     * Completes an armed spin: resumes play, plays the start sound and clears startTick so
     * startSpin can arm again. The spinner then gets a random hue in [0, 360), normalised by
     * applyHueRotation.
     */
    public void finishSpin() {
        spinBusy = true;
        ((PausableGame)conductor).resume();
        GameContext.sounds.play(SoundIds.song_trance3_fx_start3);
        startTick = 0;
        spinBusy = false;
        applyHueRotation(spinner, (float)(Math.random() * 360));
        
        LevelTransition stage = new AdrenalineStage(this, this);
        stage.start();
    }

    /**
     * Reached from onEnter in lane 5. It sets a plain label, clears spinner so draw3 and the wave
     * updates skip it, and starts TutorialScript2.
     */
    public void runTutorialScript(){
        messageBox.showLightning = false;
        messageBox.showBars = false;
        messageBox.showLabel = true;
        messageBox.showContent = false;
        // TutorialScript2 later replaces this label through setLabelWithColor.
        messageBox.setLabel("New Hardware Communication Channel Established.");
        logWarning(TextResourceIds.level_tutorial2_dg5);

        spinner = null;

        LevelTransition roundStartStage = new TutorialScript2(this, this);
        roundStartStage.start();
    }
    
    /**
     * Reached from onEnter in lane 6; fills overlay columns 2 to 5 with the same four texts
     * TutorialScript2 shows last before its red panel.
     */
    public void runBriefing(){
        overlay.clearColumns();
        overlay.columns.get(2).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_21), true);
        overlay.columns.get(3).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_22), true);
        overlay.columns.get(4).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_23), true);
        overlay.columns.get(5).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_24), true);
        overlay.charMode = 2;
        LevelTransition p = new DiagramIntroStage(this, this);
        // Both flags must be set before start().
        p.restoreFlag = false;
        p.showReady = false;
        p.start();
    }
    
    /**
     * Lanes 0, 2 and 7 start nothing here. After the dispatch, a spinner that still exists gets
     * wave spacing +1 and speed x1.5 on each entry; lane 5 clears spinner first, so it gets no
     * boost.
     */
    @Override
    public void onEnter() {
         if (laneIndex == 1) {
        	 showIntroDialog();
         } else if (laneIndex == 3) {
        	 showFinalPrompt();
         } else if (laneIndex == 4) {
        	 startSpin();
         } else if (laneIndex == 5) {
        	 runTutorialScript();
         } else if (laneIndex == 6) {
        	 runBriefing();
         }
         
         if (spinner !=null ) {
     		spinner.waveSpacing += 1f;
     		spinner.waveSpeed *= 1.5f;
         }
     }
    
    /**
     * rotation is compared against multiples of 32 and against startTick, the beat count stored by
     * startSpin.
     */
    @Override
    public void onTouch(int rotation) {
        if (laneIndex == 2) {
        	// Spawns a particle only when rotation is a multiple of 32, for example 0, 32 or 64.
        	if (active && rotation % 32 == 0) {
        		BitmapShape sprite = new BitmapShape(particles);
        		// The two bitmaps load once and are shared by every particle; onPasswordCorrect
        		// recycles them.
        		if (wardenFrames == null) {
        			wardenFrames = new Bitmap[2];
        			wardenFrames[0] = BitmapCache.loadBitmap(Drawables.warden1);
        			wardenFrames[1] = BitmapCache.loadBitmap(Drawables.warden2);
        		}
        		sprite.frames = wardenFrames;
        		
        		particles.attachParticle(sprite, particles.computeIndex() + 6);
        	}
        } else if (laneIndex == 4) {
        	if (startTick > 0 && !spinBusy){
        		// Success needs at least 31 beats since arming and rotation % 32 == 31. Example:
        		// startTick 40 and rotation 63 gives 23, so the error sound plays; rotation 95
        		// gives 55 and 95 % 32 = 31, so finishSpin runs.
        		if ( (rotation - startTick) >= 31 && (rotation % 32) == 31) {
        			finishSpin();
        		} else {
            		// play penalty sound
                    GameContext.sounds.play(SoundIds.song_trance2_error);
        		}
        	}
        } else if (laneIndex == 7 && goalReached && conductor.getState() != 5) {
        	conductor.finishRound();
        }
        
        // The action panel receives every touch's rotation, whatever the lane.
        if (actionPanel != null) {
            actionPanel.loadFrames(rotation);
        }
	}
    
    @Override
    public void draw3(Canvas canvas) {
        // One-time placement of the renderer's text: right-aligned at 97% of the width and 54% of
        // the height.
        if (!colorInitialized) {
            ((ProgressHud)conductor.renderer).setTextX(0.97f * conductor.width);
            ((ProgressHud)conductor.renderer).setTextY(0.54f * conductor.height);
            ((ProgressHud)conductor.renderer).setAlign(Paint.Align.RIGHT);
            colorInitialized = true;
        }
        
        // Passing the stored fields back in re-applies the current tint each frame; applyTint only
        // records them unless filterEnabled is set.
        applyTint(colorFilter, tintValues);
    	
        // Draw order sets layering: starfield, password overlay, rain overlay, spinner, overlay4, then actionPanel
        // on top.
        GameContext.getView().getStarfield().draw(canvas);
        drawPassword(canvas);
        // The range test matches only lane 5.
        if (laneIndex > 4 && laneIndex < 6) {
        	overlay.draw(canvas);
        }
        // The spinner is hidden during an active attempt and while the password overlay is shown;
        // in lane 4 its hue turns every frame.
        if (spinner != null && !active && !showOverlay) {
            if (laneIndex == 4) {
                spinAngle += GameActivity.instance.getGame().deltaTime * spinRate;
                applyHueRotation(spinner, spinAngle);
            }

            spinner.draw(canvas);
        }
        // overlay4 is drawn only when actionPanel exists, so it sits directly under the panel.
        if (actionPanel != null) {
        	if (overlay4 != null) {
        		overlay4.draw(canvas);
        	}
        	
        	actionPanel.draw2(canvas);
        }
    }
    
    /**
     * Always records the filter and values. They reach the superclass, gradient, overlay and
     * starfield only when filterEnabled is true, and it defaults to false.
     */
    @Override
    public void applyTint(ColorFilter colorFilter, float[] hsv) {
        this.colorFilter = colorFilter;
        this.tintValues = hsv;
        if (filterEnabled) {
            super.applyTint(colorFilter, hsv);
            GameContext.getView().getMyGradient().setColorFilter(colorFilter);
            overlay.setColorFilter(colorFilter);
            GameContext.getView().getStarfield().setColorFilter(colorFilter);
        }
    }
    
    @Override
    public void onHitsReady(DrumNote note, List list, int index) {
        // Particles and beat handling only fire on ready segments while active; at difficulty 0
        // onBarLoaded(BaseGame) marks segments from index 2 on as ready.
        if (pattern.getCurrentSegment().mastered && active){
            spawnParticles();
            onBeat(note, list, index);
        }
        // Each hit advances every spinner wave by one step.
        if (spinner != null) {
	        for (int i = 0; i < spinner.waves.size(); i++){
	        	spinner.waves.get(i).advance(1, null, null);
	        }
        }
        
        // flash every hit
        ScreenFlash flash = new ScreenFlash();
        SpriteManager.instance.add(flash);
        // Lane 1: the first hit only starts the follow-up dialog. Later hits outside an attempt,
        // once the combo is 4 or more, reset the combo, start an attempt with 3, show the phase
        // two hint and level up.
        if (laneIndex == 1) {
        	if (!introShown) {
        		showFollowUpDialog();
        	} else if (conductor.combo >= 4 && !active && !showOverlay) {
    	        conductor.combo = 0;
    	        startAttempt(3);
    	        showPhaseTwoHint();
    	        ((RhythmGame)conductor).levelUp();
            }
        } else if (laneIndex == 3) {
    		if (conductor.combo >= 4) {
    	        ((RhythmGame)conductor).levelUp();
    	        conductor.combo = 0;
    		}
        } else if (laneIndex == 4) {
        	// Lane 4 levels up only for hit index 3 or 4.
        	if (index == 3 || index == 4) {
    	        ((RhythmGame)conductor).levelUp();
    	        conductor.combo = 0;
        	}
        } else if (laneIndex == 5) {
        	// The combo is not reset here, so each further hit with a combo of 4 or more levels up
        	// again.
        	if (overlay != null && conductor.combo >= 4) {
        		((RhythmGame)conductor).levelUp();
        	}
        }
    }
    
    @Override
    public void onBarLoaded(BaseGame game){
        // At other difficulties this method marks no segments as mastered.
        if (this.conductor.difficulty == 0){
            for (int i = 2; i < pattern.getSegments().length; i++){
                pattern.getSegments()[i].mastered = true;
            }
        }
        sprites.setPadsLocked(false);

        // setup HUD for this level
        setupHud();
    }

    @Override
    public void onBarLoaded(Measure bar) {
    }
    
    @Override
    public void onBarHit(Measure bar, DrumNote note) {
        // While the password overlay is shown, hits go to password input instead of the gauge and
        // spinner.
        if (showOverlay) {
            onPasswordInput(bar, note);
        } else {
            messageBox.updateBar(null, 0.7f, note);
            // Drum lanes 0 to 3 advance the spinner wave with the same index.
            if (note.getLane() < 4 && spinner != null) {
            	try {
            		spinner.waves.get(note.getLane()).advance(1, null, null);
            	} catch (NullPointerException e) {
            		// ignored
            	}
            }
        }
    }
    
    /**
     * Does the same for scheduled notes as onBarHit does for hits, using note.key's lane, but has
     * no password branch.
     */
    @Override
    public void onNoteEvent(Note note) {
 		messageBox.updateBar(note, 0.7f, null);
        if (note.key.getLane() < 4 && spinner != null) {
        	try {
                spinner.waves.get(note.key.getLane()).advance(1, null, null);
        	} catch (NullPointerException e) {
        		// ignored
        	}
        }
    }
    
    @Override
    protected boolean shouldLock(Actor actor){
        // up to stage 2 only the gauge is a target, later aliens too
        return (laneIndex <=2)? (actor instanceof ShockGauge) : (actor instanceof AbstractAlien || actor instanceof ShockGauge);
    }

	/**
	 * Turns off the autoPlay that setupHud turned on.
	 */
	@Override
    public void onConductorStart(BaseGame game){
        game.autoPlay = false;
        game.setState3(2);
    }
    
	@Override
    public void onNoteStart(Note note) {
    }
    
    /**
     * Ending the level always shows the game-over screen.
     */
    @Override
    public void onFinish() {
        conductor.showGameOver();
    }

    @Override
    public void onNoteEnd(Note note) {
        messageBox.updateBar(null, 0.7f, note.key);
    }

    /**
     * Gives the bin a count of 1 and recycles alpha4 only when the current lane's descriptor is
     * visible; for the TutorialGoal3 from the constructor, that means goalReached.
     */
    @Override
    public RecycleBin createHandler() {
        RecycleBin monkeyMan = new RecycleBin();
        if (getCurrentLane().isVisible()){
            monkeyMan.count = 1;
            monkeyMan.recycle(PlanetRegistry.alpha4);
        }else{
            monkeyMan.count = 0;
        }
        return monkeyMan;
    }

    /**
     * True only in lane 0 with a streak of at least 4; a streak of 3 returns false.
     */
    @Override
    public boolean isReady() {
        return laneIndex == 0 && conductor.streak >= 4;
    }

    /**
     * During an attempt it refreshes the attempt display. Otherwise lane 1, and lanes 3 and 5 with
     * a shared text, report the combo against the target 4: as a warning once the target is
     * reached, and as a resource log below it.
     */
    @Override
    public void onResume() {
        if (active){
            refreshAttempts();
        }else if (laneIndex == 1){
            if (conductor.combo >= 4) {
                logWarning(TextResourceIds.level_tutorial2_dg3, conductor.combo, 4);
            } else {
                logResource(TextResourceIds.level_tutorial2_dg3, conductor.combo, 4);
            }
        } else if (laneIndex == 3 || laneIndex == 5){
            if (conductor.combo >= 4) {
                logWarning(TextResourceIds.level_tutorial2_dg4, conductor.combo, 4);
            } else {
                logResource(TextResourceIds.level_tutorial2_dg4, conductor.combo, 4);
            }
        }
    }
    
    /**
     * Lane 2 only; skipRequested keeps a second unlock from starting the hint again.
     */
    @Override
    public void onUnlock(){
        if (laneIndex == 2) {
        	if (!skipRequested) {
        		skipRequested = true;
        		showPhaseThreeHint();
        	}
        }
    }

    /**
     * Lane 2 only: shows the combo hint stage and drops one level.
     */
    @Override
    public void onRetry(){
    	if (laneIndex == 2) {
    		showScoreHint();
            ((RhythmGame)conductor).levelDown();
    	}
    }

    /**
     * Lane 2 only: levels up, resets the combo and frees the warden bitmaps that the lane 2 touch
     * particles used.
     */
    @Override
    public void onPasswordCorrect(){
        if (laneIndex == 2){
            ((RhythmGame)conductor).levelUp();
            conductor.combo = 0;
            
            // free sprites used for animation
            if (wardenFrames != null) {
                for (int i = 0; i < wardenFrames.length; i++) {
        	        wardenFrames[i].recycle();
                }
            }
        }
    }
}
