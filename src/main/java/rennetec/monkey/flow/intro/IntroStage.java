/*
 * Runs the intro level: the first draw3 builds a ship backdrop, a door, three random idle aliens
 * and three text actors, and IntroDialogScript then adds a score counter whose beatCount is the
 * score. onTouch tracks that count against targetScore, refreshes the progress text and, on first
 * reaching the target, calls startFinale, which sets completed and runs ShipEntryScript. That
 * script's restartRequested flag then makes onTouch finish the round. When a particle animation
 * exists, its tint is copied onto the scene and its pattern follows the score.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import java.util.List;

import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.DizzyActor;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.enemy.EmseeActor;
import rennetec.monkey.flow.enemy.Giana;
import rennetec.monkey.flow.enemy.Gino;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.DrumNoteRenderer;
import rennetec.monkey.flow.drums.HipHopDrumKit;
import rennetec.monkey.flow.effects.DanceFloorAnimation;
import rennetec.monkey.flow.effects.DoorSprite;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.level.HipHopLevel;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;

public class IntroStage extends BaseRenderer2 {
    public IntroStage(Level level) {
        super(level);

        this.scale = 90;
        this.sprites = new HipHopDrumKit();
        this.pattern = new HipHopLevel(this.sprites);
        this.duration = 180000;
        this.sprites.enabled = true;

        this.columns = new int[2];

        this.columns[0] = SoundIds.fx_door_close;
        this.columns[1] = SoundIds.fx_door_open;

        enabled = false;
        visible = true;

        // One goal fills both lane slots, so either slot reports the same completed-driven
        // visibility; its bounds are 120000 (2 * 60 * 1000) and 160000.
        CompletionTimer descriptor = new CompletionTimer(this, this, TextResourceIds.planet_alpha5_goal1, 2 * 60 * 1000, 160000);

        this.lanes = new Descriptor[2];

        this.lanes[0] = descriptor;
        this.lanes[1] = descriptor;
    }

    /**
     * Created by IntroDialogScript, not here; its beatCount is the score onTouch compares with
     * targetScore.
     */
    protected EmseeActor scoreCounter;
    /**
     * Built in draw3 and replaced by ShipEntryScript, so TitleShowAction kills whichever instance
     * the field holds when it runs.
     */
    protected DrFlowActor titleText;
    protected LeyaEnemy subtitleText;
    protected KaosEnemy hintText;

    protected Bitmap shipForeground;
    protected ReflectedBitmapView shipLayer;
    protected DanceFloorAnimation particles;
    protected DoorSprite doorSprite;

    /**
     * Set once by startFinale; CompletionTimer reports visible from it, so createHandler queues
     * the next planet only after the finale has begun.
     */
    boolean completed;
    /**
     * Set at the end of ShipEntryScript and never cleared here, so from then on onTouch calls
     * finishRound on each call while the state is not 5.
     */
    boolean restartRequested;

    /**
     * Last beatCount seen by onTouch; it also selects the particle preset in onHitsReady and
     * onNoteStart.
     */
    int lastScore;
    protected int targetScore = 5;

    @Override
    public void onEnter() {
    }

    @Override
    public void onTouch(int pointX) {
        // State 5 skips all score and finale handling, but the particle animation and tints below
        // still update.
        if (conductor.getState() != 5) {
            // Progress text changes only when the count changes; with targetScore 5, counts 1
            // through 5 each show a message, while 6 and above update lastScore silently.
            if (scoreCounter != null && scoreCounter.beatCount != lastScore) {
                lastScore = scoreCounter.beatCount;

                if (lastScore <= targetScore) {
                    String text = String.format(StringCache.getString(TextResourceIds.planet_alpha5_dg1), lastScore, targetScore);
                    conductor.renderer.showText(text, 1);
                }
            }

            if (restartRequested) {
                conductor.finishRound();
            }

            // The state is read again because finishRound may have run just above. The first time
            // the count reaches the target the finale starts; afterwards each call passes the
            // counter to attachBeat.
            if (scoreCounter != null && scoreCounter.beatCount >= targetScore && conductor.getState() != 5) {
                if (completed) {
                    conductor.attachBeat(scoreCounter);
                } else {
                    startFinale();
                }
            }
        }

        // Runs on every call regardless of state, then the new tint is pushed to the sprites.
        if (particles != null) {
           particles.advance(pointX);
        }

        refreshColorFilters();
    }

    @Override
    public void draw3(Canvas canvas) {
        GameContext.instance.getView().getMyGradient().draw(canvas);
        GameContext.instance.getView().getStarfield().draw(canvas);

        // Build the scene lazily on the first frame, once the screen size is known
        if (shipLayer == null) {
            GameContext.instance.getView().getStarfield().setVelocityX(conductor.width * 0.05f);

            conductor.getHud().spacingFraction = 0.3f;
            conductor.getHud().spanFraction = 0.3f;

            // Only transparent backgrounds create particles; otherwise it stays null, and
            // applyEffectPreset, refreshColorFilters and the particle calls here and in onTouch do
            // nothing.
            if (!GameActivity.instance.settings.transparentBackgrounds) {
                shipLayer = new ReflectedBitmapView(Drawables.bg_ship_opaque, 0.58f, null, false);
            } else {
                shipLayer = new ReflectedBitmapView(Drawables.bg_ship, 0.58f, null, false);
                particles = new DanceFloorAnimation();
                particles.setTimeline(4, 0);
            }

            // The ship layer covers the top 58% of the screen; drawOverlay aligns the foreground's
            // bottom with this rectangle's bottom.
            shipLayer.layout(new Rect(0, 0, conductor.width, (int)(conductor.height * 0.58f)));

            shipForeground = BitmapCache.loadBitmap(Drawables.bg_ship_fg);

            // Scales the foreground to screen width keeping its aspect: a 540x200 bitmap on a
            // 1080-wide screen gives fgScale 2 and a 1080x400 result.
            float fgScale = (float)conductor.width / (float)shipForeground.getWidth();
            shipForeground = Bitmap.createScaledBitmap(shipForeground, (int)(shipForeground.getWidth() * fgScale), (int)(shipForeground.getHeight() * fgScale), false);

            GameContext.instance.getView().getMyGradient().setBounds(new Rect(0, 0, conductor.width, (int)(conductor.height * 0.3f)));
            GameContext.instance.getView().getStarfield().setBounds(new Rect(0, 0, conductor.width, (int)(conductor.height * 0.3f)));
            GameContext.instance.getView().getStarfield().respawnAll();

            doorSprite = new DoorSprite();
            doorSprite.closedImageId = Drawables.door_ship;
            doorSprite.baseImageId = Drawables.doorframe_ship;
            doorSprite.openImageId = Drawables.doorbg_ship;
            // The door spans 11% of width and 20% of height, its left edge at 59.2% of width; y
            // subtracts its own height so its bottom lands at 44.3% of height.
            doorSprite.width = (int) (conductor.width * 0.11f);
            doorSprite.height = (int)(conductor.height * 0.2f);
            doorSprite.x = conductor.width * 0.592f;
            doorSprite.y = conductor.height * 0.443f - doorSprite.height;
            doorSprite.depth = -2;

            doorSprite.baseFilter = new PorterDuffColorFilter(0xFF6688DD, PorterDuff.Mode.MULTIPLY);
            doorSprite.closedFilter = new PorterDuffColorFilter(0xFF6688DD, PorterDuff.Mode.MULTIPLY);

            SpriteManager.instance.add(doorSprite);


            // Three random aliens stand in a row at 37.5%, 42.5% and 47.5% of width, each 3.5% of
            // height higher than the last, shifted up by scale times width.
            for (int i = 0; i < 3; i++) {
                AbstractAlien giana = newRandomActor();

                giana.x = conductor.width * (0.375f + i * 0.05f);
                giana.y = conductor.height * (0.4f - i * 0.035f) - giana.scale * conductor.width;

                giana.killed = true;
                conductor.addSprite(giana);

                giana.setStateIdle();
            }

            this.titleText = new DrFlowActor(conductor);
            titleText.x = conductor.width * 0.86f;
            titleText.y = conductor.height * 0.07f;
            titleText.killed = true;
            titleText.textAlign = Paint.Align.CENTER;
            conductor.addSprite(titleText);

            this.subtitleText = new LeyaEnemy(conductor);
            subtitleText.x = conductor.width * 0.5f;
            subtitleText.y = conductor.height * 0.5f;
            subtitleText.killed = true;
            conductor.addSprite(subtitleText);

            this.hintText = new KaosEnemy(conductor);
            hintText.x = conductor.width * 0.4f;
            hintText.y = conductor.height * 0.44f;
            hintText.killed = true;
            conductor.addSprite(hintText);

            for (int i = 0; i < conductor.getActiveSprites().size(); i++){
                AbstractAlien origin = conductor.getActiveSprites().get(i);

                if (origin instanceof ModeBase){
                    ModeBase origin1 = (ModeBase) origin;
                    origin1.setTier5Threshold(999999999);
                }
            }

            // Runs once now so the new sprites take the current tint before the next onTouch.
            refreshColorFilters();
        }

        // Particles are drawn first so the ship layer is painted over them.
        if (particles != null) {
            particles.draw2(canvas);
        }

        shipLayer.draw2(canvas);
    }

    @Override
    public void onHitsReady(DrumNote note, List hits, int lane) {
        // Only lanes 3 and 4 count; the preset comes from the score one above lastScore, so
        // lastScore 2 selects preset 3 and lastScore 4 or more reaches the white default branch.
        if (lane == 3 || lane == 4) {
            conductor.attachBeat(scoreCounter);

            applyEffectPreset(lastScore + 1);
        }
    }

    @Override
    public void onBarLoaded(BaseGame game) {
        GameActivity.instance.getGame().setUseAliensBitmap(false);
        game.recycle2();
        game.autoPlay = true;
    }

    @Override
    public void onBarLoaded(Measure measure) {
    }

    @Override
    public void onBarHit(Measure measure, DrumNote note) {
    }

    @Override
    public void onNoteEvent(Note note) {
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // Drawn with the stage paint, which refreshColorFilters tints; shipLayer is assigned
        // earlier in the same draw3 block, so it is set whenever shipForeground is.
        if (shipForeground != null) {
            canvas.drawBitmap(shipForeground, 0, shipLayer.bounds.bottom - shipForeground.getHeight(), paint);
        }
    }
    
    @Override
    public void onConductorStart(BaseGame game) {
        conductor.autoPlay = false;
        conductor.setState3(2);

        runIntroDialog();
    }

    @Override
    public void onNoteStart(Note note) {
        // Once the stats are finished, each note start sets preset 1 if any score was counted and
        // preset 0 otherwise.
        if (conductor.stats.finished) {
            if (lastScore > 0) {
                applyEffectPreset(1);
            } else {
                applyEffectPreset(0);
            }
        }
    }

    @Override
    public void onFinish() {
        conductor.showGameOver();
    }

    @Override
    public void onNoteEnd(Note note) {
    }

    /**
     * Without particles nothing happens. Preset 0 zeroes every flag and colour, 1 to 4 each set
     * their own timeline and arrays, and any other value, including 5 and negatives, falls through
     * to the white alternating pattern.
     */
    public void applyEffectPreset(int preset) {
        if (particles != null) {
            if (preset == 0) {
                particles.setTimeline(16, 0);
                particles.leftFlags = new int[1];
                particles.rightFlags = new int[1];
                particles.leftColors = new int[1];
                particles.rightColors = new int[1];
            } else if (preset == 1) {
                particles.setTimeline(16, 0, 4, 8, 12, 14);
                particles.leftFlags = new int[2];
                particles.rightFlags = new int[2];
                particles.leftColors = new int[]{0xFF6666FF, 0, 0};
                particles.rightColors = new int[]{0, 0xFF00FFFF, 0};
            } else if (preset == 2) {
                particles.setTimeline(16, 0, 4, 8, 12, 14);
                particles.leftFlags = new int[]{1, 0};
                particles.rightFlags = new int[]{0, 1};
                particles.leftColors = new int[]{0xFF00FF00, 0, 0xFF0099FF, 0};
                particles.rightColors = new int[]{0, 0xFF3333FF, 0, 0xFF00FFFF};
            } else if (preset == 3) {
                particles.setTimeline(16, 0, 4, 8, 10, 12, 14);
                particles.leftFlags = new int[]{1, 0, 1, 0};
                particles.rightFlags = new int[]{1, 1, 0, 0};
                particles.leftColors = new int[]{0xFF00FF00, 0, 0xFF00FF99, 0};
                particles.rightColors = new int[]{0xffffff00, 0xff99FF00, 0, 0};
            } else if (preset == 4) {
                particles.setTimeline(16, 0, 4, 6, 8, 10, 12);
                particles.leftFlags = new int[]{0, 1, 0, 1};
                particles.rightFlags = new int[]{1, 0, 1, 0};
                particles.leftColors = new int[]{0, 0xFF9900FF, 0, 0xffff0000};
                particles.rightColors = new int[]{0x00FF0066, 0, 0xFFFF22FF, 0};
            } else {
                particles.setTimeline(16, 0, 4, 6, 8, 12, 14);
                particles.leftFlags = new int[]{1, 0};
                particles.rightFlags = new int[]{0, 1};
                particles.leftColors = new int[]{0xffffffff, 0};
                particles.rightColors = new int[]{0, 0xffffffff};
            }
        }
    }

    /**
     * If the current lane is the CompletionTimer set up in the constructor, its visibility is the
     * completed flag, so the next planet is queued only after the finale starts.
     */
    @Override
    public RecycleBin createHandler() {
        RecycleBin game = new RecycleBin();

        if (getCurrentLane().isVisible()) {
            game.count = 1;
            game.recycle(PlanetRegistry.alpha6);
        } else {
            game.count = 0;
        }

        return game;
    }

    public AbstractAlien newRandomActor() {
        AbstractAlien result;
        // Math.random() is below 1, so the truncated product is 0, 1 or 2 with equal chances,
        // picking Giana, Gino or DizzyActor.
        int random = (int)(Math.random() * 3);

        if (random == 0) {
            result = new Giana(conductor);
        } else if (random == 1) {
            result = new Gino(conductor);
        } else {
            result = new DizzyActor(conductor);
        }

        return result;
    }

    /**
     * Copies the particle tint to the ship layer, to each BitmapInstrument joint of every alien's
     * body chain, to other actors' paint except speech bubbles and drum note renderers, to the
     * stage paint used by drawOverlay, and to the door.
     */
    public void refreshColorFilters() {
        if (particles != null) {
            shipLayer.getPaint().setColorFilter(particles.tintFilter);

            for (int i = 0; i < SpriteManager.instance.getActors().size(); i++) {
                Actor actor = (Actor) SpriteManager.instance.getActors().get(i);

                if (actor instanceof AbstractAlien) {
                    for (Instrument item : (List<Instrument>) ((AbstractAlien) SpriteManager.instance.getActors().get(i)).body.getChain().getJoints()) {
                        if (item instanceof BitmapInstrument) {
                            BitmapInstrument bitmap = (BitmapInstrument) item;

                            bitmap.colorFilter = particles.tintFilter;
                        }
                    }
                } else  {
                    if (!(actor instanceof SpeechBubble) && !(actor instanceof DrumNoteRenderer)) {
                        actor.getPaint().setColorFilter(particles.tintFilter);
                    }
                }
            }

            paint.setColorFilter(particles.tintFilter);

            doorSprite.getPaint().setColorFilter(particles.tintFilter);
        }
    }

    protected void runIntroDialog() {
        IntroDialogScript script = new IntroDialogScript(this, this);
        script.start();
    }

    /**
     * Guarded by completed so a repeated call does nothing; sets an all-white particle pattern,
     * then starts the ship-entry script with restoreFlag and showReady off.
     */
    protected void startFinale() {
        if (!completed) {
            completed = true;

            if (particles != null) {
                particles.setTimeline(16, 0, 4, 8, 12);
                particles.leftFlags = new int[] { 1 };
                particles.rightFlags = new int[] { 1 };

                particles.leftColors = new int[] { 0xffffffff };
                particles.rightColors = new int[] { 0xffffffff };
            }

            ShipEntryScript script = new ShipEntryScript(this, this);
            script.restoreFlag = false;
            script.showReady = false;
            script.start();
        }
    }
}
