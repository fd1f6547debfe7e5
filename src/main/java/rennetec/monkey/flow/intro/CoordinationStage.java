/*
 * Runs a stage built from a sound track. The constructor adopts the track's song and bpm, tints
 * the game palette from the fourth pad, and installs one score goal. draw3 does one-time setup on
 * its first call, then draws the gradient, scrolling text and starfield each frame. The bar and
 * note callbacks add text and wave updates to scrollingText, which is created in draw3, so they
 * depend on draw3 having run first. onEnter spawns a randomly chosen, randomly tinted alien
 * through createRandomSprite.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.List;

import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.game.DrumPad;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.ScoreHud;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.JukoEnemy;
import rennetec.monkey.flow.enemy.KonchuEnemy;
import rennetec.monkey.flow.enemy.MeezEnemy;
import rennetec.monkey.flow.enemy.SaxobotLevel;
import rennetec.monkey.flow.enemy.SetiLevel;
import rennetec.monkey.flow.enemy.TiviLevel;
import rennetec.monkey.flow.enemy.TutorialBotLevel;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.effects.DrumHitEffect;
import rennetec.monkey.flow.effects.ScrollingTextDrawable;
import rennetec.monkey.flow.effects.WaveLine;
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

public class CoordinationStage extends BaseRenderer2 {

	protected ScrollingTextDrawable scrollingText;
	private boolean initialized;

	public CoordinationStage(Level planet, SoundTrack track) {
		
		super(planet);

		ready = true;
		pattern = track;
		sprites = track.getSong();
		scale = track.bpm;

		duration = 210000;
		
		// tint the recorder with the hue of the fourth pad
		float h = ((DrumPad) sprites.pads.get(3)).getHsv()[0];

		// Uses full saturation and half value, so a pad hue of 120 gives a medium green
		// (0xFF008000).
		GameActivity.instance.getGame().palette.setFillColor(Color.HSVToColor(new float[] {h, 1f, 0.5f}));
		GameActivity.instance.getGame().palette.setStrokeColor(Color.WHITE);

		enabled = false;
		// One goal object fills both lane slots; its label uses 200000, the same score at which
		// CoordinationScoreGoal becomes visible.
		Descriptor goalA = new CoordinationScoreGoal(this, this, TextResourceIds.planet_goal_score, 250000, 300000);
		goalA.label = String.format(StringCache.getString(TextResourceIds.planet_goal_score), ScoreHud.formatScore(200000));
		lanes = new Descriptor[] {goalA,goalA};
	}

	public CoordinationStage(SoundTrack track, int challenge, Slot slot) {
		
		// The planet is named "Coordination_" followed by the track name.
		this(new FactoryPlanet(PlanetRegistry.rootSystem, "Coordination_" + track.getTrackName(), slot), track);
	}
	
	@Override
	public void onEnter() {
		
		AbstractAlien boss = createRandomSprite();
		// The x of -50 puts the alien left of the zero coordinate before setStateSlide runs.
		boss.x = -50;
        
        // The timer is resumed before the alien is handed to the conductor.
        boss.resumeTimer();
		conductor.addSprite(boss);

		boss.setStateSlide();
	}

	@Override
	public void onTouch(int lane) {

		// Acts only when laneIndex exceeds 2, and then only for lanes divisible by 4 (0, 4, 8 and
		// so on), bursting the starfield with a random value in [0, 360).
		if (laneIndex > 2) {
			if (lane % 4 == 0) {
                
                GameContext.instance.getView().getStarfield().burst(0.5f, new float[] {(float) (360d * Math.random())});
			}
		}
	}

	@Override
	public void draw3(Canvas canvas) {

		// The flag limits this setup to the first frame; clearing it would add a new leader and
		// scrolling text on every draw.
		if (!initialized) {
			initialized = true;

			conductor.getHud().spacingFraction = 0.1f;
			conductor.getHud().spanFraction = 0.8f;

			TutorialBotLevel leader = new TutorialBotLevel(conductor);
			leader.x = 0.5f * conductor.width;
			leader.resumeTimer();        
			// killed and locked are cleared before the leader is added to the conductor.
			leader.killed = false;
			leader.locked = false;

			conductor.addSprite(leader);
			leader.setStateIdle();

	        // The text height is 20% of the conductor height, and its bounds cover the whole
	        // screen rectangle.
	        scrollingText = new ScrollingTextDrawable(this.sprites, 0.2F * this.conductor.height);
	        scrollingText.setBounds(this.conductor.screenRect);
		}

		// The gradient is drawn first so the scrolling text and starfield paint over it.
		if (laneIndex > 2) {
			GameContext.instance.getView().getMyGradient().draw(canvas);
		}

        this.scrollingText.draw(canvas);

        GameContext.instance.getView().getStarfield().draw(canvas);
	}

 	@Override
	public void onHitsReady(DrumNote note, List children, int laneIndex) {
		
	}

	@Override
	public void onBarLoaded(BaseGame game) {

		// autoPlay is switched on here; onConductorStart switches it back off.
		game.recycle2();
		game.autoPlay = true;
	}

	@Override
	public void onBarLoaded(Measure measure) {

		String streak = this.conductor.streak + " Beats";
		// The cast truncates the multiplier, so a scaleFactor of 2.5 shows as "(x2)"; a streak of
		// 12 shows as "12 Beats".
		String result = "+" + ScoreHud.formatScore(measure.gain) + " (x" + (int)this.conductor.scaleFactor + ")";

		// A color of -1 is 0xFFFFFFFF, opaque white; the two sizes are 5% and 3% of the width.
		this.scrollingText.addText(streak, result, -1, this.scrollingText.getBounds().centerY(), 0.05F * this.conductor.width, 0.03F * this.conductor.width);
	}

	@Override
	public void onBarHit(Measure measure, DrumNote currentItem) {

	}

	@Override
	public void onNoteEvent(Note note) {

		// Only lanes 0 to 3 update a wave line, and duration must be a valid index into
		// judgementLabels.
		if (note.key.getLane() < 4) {
            
            String word = DrumHitEffect.judgementLabels[note.duration];
            // The index is negated for display, so an index of 12 shows as "(-12ms)".
            String label = "(" + -note.index + "ms)";
            
            WaveLine line = this.scrollingText.waves.get(note.key.getLane());
            
            line.advance(1.0F, word, label);
		}
	}

	@Override
	public void onNoteStart(Note note) {

		// Adds a red entry only when duration is 4 and the stats are mastered.
		if (note.duration == 4 && this.conductor.stats.mastered) {

			String result = ScoreHud.formatScore(note.measure.gain) + "";
            int color = 0xFFFF0000;

			this.scrollingText.addText("0 Beats", result, color, this.scrollingText.getBounds().centerY(), 0.05F * this.conductor.width, 0.03F * this.conductor.width);
		}			
	}

	@Override
	public void onConductorStart(BaseGame game) {
		
		game.autoPlay = false;

		game.setState3(2);
	}

	@Override
	public void onNoteEnd(Note note) {

	}

	@Override
	public void onFinish() {

		conductor.showGameOver();
	}

	@Override
	public RecycleBin createHandler() {
		return null;
	}

	@Override
	public void onPause() {
		
		// With a streak of 4 or more, a laneIndex above 3 selects the twelve-frame set and
		// anything lower selects the seven-frame set; a shorter streak clears the cycle instead.
		if (conductor.streak >= 4) {
			
			if (laneIndex > 3) {
				conductor.getHud().setSprites(SpiderAnimation.spiderWalk4, SpiderAnimation.spiderWalkSneak, SpiderAnimation.spiderWalk3, SpiderAnimation.spiderWalk1, SpiderAnimation.spiderWalk3, SpiderAnimation.spiderFall2, SpiderAnimation.spiderSleep, SpiderAnimation.spiderSleep, SpiderAnimation.spiderJump, SpiderAnimation.freeze, SpiderAnimation.spiderGetUp2, SpiderAnimation.spiderGetUp2);
			} else {
				conductor.getHud().setSprites(SpiderAnimation.menubotIdle, SpiderAnimation.spiderWalk1, SpiderAnimation.spiderTumble, SpiderAnimation.spiderSleep, SpiderAnimation.freeze, SpiderAnimation.freeze, SpiderAnimation.spiderSleepWakeup2);
			}
		} else {
			// DEFAULT ANIMATION
			conductor.getHud().setSpriteCycle(null, 8, 0.0f);
		}
	}

	public AbstractAlien createRandomSprite() {
		
		AbstractAlien sprite;
		
		// Truncating 6 * random gives 0 to 5, so 0.55 becomes 3.3 and then 3, which selects
		// KonchuEnemy; 5 falls through to the final branch.
		int index = (int) (6d * Math.random());

		if (index == 0) {
			sprite = new TiviLevel(conductor);
		} else if (index == 1) {
			sprite = new MeezEnemy(conductor);
		} else if (index == 2) {
			sprite = new JukoEnemy(conductor);
		} else if (index == 3) {
			sprite = new KonchuEnemy(conductor);
		} else if (index == 4) {
			sprite = new SetiLevel(conductor);
		} else {
			sprite = new SaxobotLevel(conductor);
		}
		
		// tint with the hue of a random one of the first four pads
		int color = (int) (4d * Math.random());

		float p = ((DrumPad) sprites.pads.get(color)).getHsv()[0];
	
		sprite.body.getSettings().kindA =  Color.HSVToColor(new float[] {p, 1f, 0.5f});
		
		// Scale grows by 1.7 while the body zoom shrinks by the same factor, so 1 becomes 1.7 and
		// about 0.588.
		sprite.scale *= 1.7f;
		
		sprite.body.zoom /= 1.7f;
		
		return sprite;
	}
}
