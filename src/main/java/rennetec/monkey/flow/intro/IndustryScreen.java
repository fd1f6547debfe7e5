/*
 * Runs a rhythm level with a password mode whose behaviour switches on laneIndex: onEnter starts a
 * scene or transition for several lanes, while onTouch, onHitsReady and onNoteEvent change
 * colours, sparks, HUD sprites and level progress per lane. The gradient flowGraph is the shared
 * colour source; it is handed to the backdrop, and lanes animate it, push ColorShift entries onto
 * its channels or replace channel bases. draw3 loads its bitmaps and layout on its first call,
 * then each frame draws gradient, starfield, sparks, backdrop, beat-cycled sign and tube. The
 * welders that onBarLoaded(BaseGame) puts in actors are shared with IndustryIntroTask.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.EDrumKit4;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.effects.ParticleField;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.effects.SparkEmitter;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.CabocheActor;
import rennetec.monkey.flow.enemy.Giana;
import rennetec.monkey.flow.enemy.JukoEnemy;
import rennetec.monkey.flow.enemy.KizzEnemy;
import rennetec.monkey.flow.enemy.KonchuEnemy;
import rennetec.monkey.flow.enemy.PicareEnemy;
import rennetec.monkey.flow.enemy.PutoEnemy;
import rennetec.monkey.flow.enemy.SaxobotLevel;
import rennetec.monkey.flow.enemy.SeymiLevel;
import rennetec.monkey.flow.enemy.SetiLevel;
import rennetec.monkey.flow.enemy.SquabLevel;
import rennetec.monkey.flow.enemy.TikiLevel;
import rennetec.monkey.flow.enemy.WeldoEnemy;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.password.PasswordLevel;
import rennetec.monkey.flow.level.Dance2Track;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.game.DrumPadRenderer;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;

public class IndustryScreen extends PasswordLevel
{
	
	/**
	 * Created on the first draw3 call; its null check is what triggers the one-time loading of
	 * signs, tube and layout values.
	 */
	protected ReflectedBitmapView backdrop;
	protected Bitmap signMore, signWork, signGrow, signBuy, signWaste, signFaster;
	protected Bitmap signError1, signError2, signError3;
	protected Bitmap signOverride1, signOverride2;
	protected Bitmap signDance1, signDance2;
	protected Bitmap signLooting1, signLooting2;
	protected Bitmap tubeBitmap;
	protected BitmapDrawable tubeDrawable;
	protected int tubeIndex = 0;
	/**
	 * Frames the sign cycles through by beat: draw3 fills it with sixteen slogan frames, and
	 * onEnter or onTouch replace it per lane. It must be non-empty, since draw3 takes a modulo by
	 * its length.
	 */
	protected Bitmap[] signFrames;
	protected ParticleField overlay2;
	/**
	 * The first hit in lane 7 sets this and starts the third dialogue; later hits go on to the
	 * gate check.
	 */
	private boolean introDone;
	/**
	 * gateOpen is set at most once, from onHitsReady in lane 7 once introReady is true; it also
	 * drives IndustryDelayTask.isVisible and through it the count in createHandler.
	 */
	boolean introReady, gateOpen;
	private float signX, signY;
	private int signWidth, signHeight;
	Bitmap gateBitmap;
	
	/**
	 * Filled with three welders by onBarLoaded(BaseGame); IndustryIntroTask reads indexes 0 and 2,
	 * and draw3 scans the list for a flashing speaker.
	 */
	protected List<WeldoEnemy> actors = new ArrayList<WeldoEnemy>();
	protected List<PutoEnemy> items = new ArrayList<PutoEnemy>();
	
	protected boolean useDetail = true;
	
	/**
	 * Holds SparkEmitter objects added by spawnSpark; draw3 updates, draws and prunes them each
	 * frame.
	 */
	protected List sparks = new ArrayList();
	
	/**
	 * Keeps the electrocute thread and the release scene to a single start, even if lane 2 is
	 * entered more than once.
	 */
	private boolean threadStarted = false;
	
	/**
	 * Gradient built from two colours and drawn first in the scene; lanes animate it and push
	 * ColorShift entries onto its channels.
	 */
	protected ColorGradientDrawable flowGraph;

	public IndustryScreen(Level p_level)
	{
		super(p_level);
		
		scale = 125;
		sprites = new EDrumKit4();
		pattern = new Dance2Track(sprites);
		
		flowGraph = new ColorGradientDrawable(new int[] { Color.BLACK, 0xFF696142 });
		flowGraph.setGradientType(0);
		flowGraph.lockedChannel = 1;
		
		flowGraph.averageEnabled = GameActivity.instance.settings.extendedLighting;
		
		duration = 315000;
		
		GameActivity.instance.getGame().palette.setFillColor(Color.BLACK);
		GameActivity.instance.getGame().palette.setStrokeColor(Color.WHITE);
		
		this.useDetail = GameActivity.instance.settings.extendedLighting;
		
		// One goal object serves as both lanes entries; the text id and the two numbers pass
		// straight to ScoreGoal.
		IndustryDelayTask goal = new IndustryDelayTask(this, this, TextResourceIds.planet_alpha4_goal1, 250000, 333000);
		
		lanes = new Descriptor[] {goal, goal};
		
		hintFormat = StringCache.getString(TextResourceIds.planet_alpha8_dg3);
		
		prompt = StringCache.getString(TextResourceIds.planet_alpha8_dg6);
	}
	
	// Hands the channel colours on by one channel; the first channel takes the last one's.
	private void shiftTubeColors()
	{
		// With a single channel the loop does nothing and channel 0 gets colour value 0.
		int idx = 0;
		
		for(int i = 0; i < flowGraph.channels.length; i ++)
		{
			if(i > 0)
			{
				idx = flowGraph.channels[i].base.argb;
				flowGraph.channels[i].base = new ColorValue(flowGraph.channels[i - 1].base.argb);
			}
		}
		
		flowGraph.channels[0].base = new ColorValue(idx);
	}
	
	private void spawnSpark(float p_adjust, float p_angle, float p_size)
	{
		SparkEmitter emitter = new SparkEmitter(7, 400);
		emitter.minAngle = (float)Math.PI;
		emitter.maxAngle = (float)Math.PI * 2;
		// x is a fraction of the width. y and the clip bottom both sit at 58% of the height, the
		// same line the tube's bottom edge uses, so sparks are cut off below it.
		emitter.x = conductor.width * p_adjust;
		emitter.y = conductor.height * 0.58F;
		emitter.followCenter = true;
		emitter.radius = 1.4F * conductor.width;
		emitter.setTimeline(16, 0, 4, 8, 12);
		
		emitter.baseRadialSpeed = emitter.radius * 0.3F;
		emitter.radialSpeedJitter = 1.0F;
		emitter.baseAngularSpeed = 0.01F;
		emitter.angularSpeedJitter = 0.5F;
		emitter.resetSparks();
		emitter.angle = p_angle;
		emitter.arcMode = true;
		
		emitter.sizeScale = 0.4F * p_size;
		
		emitter.clipBounds = new RectF(0.0F, 0.0F, conductor.width, conductor.height * 0.58F);

		sparks.add(emitter);
	}
	
	public AbstractAlien randomScene()
	{
		// Math.random() stays below 1, so choice runs from 0 to 10 and each of the eleven types is
		// equally likely; for example 0.95 gives 10.45, cast to 10, which falls through to
		// KizzEnemy.
		int choice = (int)(Math.random() * 11);
		
		return choice == 0 ? new KonchuEnemy(conductor) :
			choice == 1 ? new Giana(conductor) :
				choice == 2 ? new JukoEnemy(conductor) :
					choice == 3 ? new CabocheActor(conductor) :
						choice == 4 ? new SquabLevel(conductor) :
							choice == 5 ? new TikiLevel(conductor) :
								choice == 6 ? new SetiLevel(conductor) :
									choice == 7 ? new SaxobotLevel(conductor) :
										choice == 8 ? new PicareEnemy(conductor) :
											choice == 9 ? new SeymiLevel(conductor) :
												new KizzEnemy(conductor);
	}
	
	@Override
	public void onEnter()
	{
		// Every entry starts this animation; the branches below add their own, and lanes 0 and 3
		// keep only this one.
		flowGraph.animateTo(3000, 0, 0xFF598939);
		
		if(laneIndex == 1)
		{
			new SecondDialogueScene(this, this).start();
		}
		else if(laneIndex == 2)
		{
			GameContext.getView().getStarfield().applyBurst(1.0F, new float[]{ 160.0F }, true);
			
			// The error signs load at the size draw3 computed on its first frame.
			signError1 = BitmapCache.loadBitmap(Drawables.industry_sign_error1, signWidth, signHeight);
			signError2 = BitmapCache.loadBitmap(Drawables.industry_sign_error2, signWidth, signHeight);
			signError3 = BitmapCache.loadBitmap(Drawables.industry_sign_error3, signWidth, signHeight);
			
			signFrames = new Bitmap[] { signError1, signError2, signError3 };
			
			flowGraph.animateTo(3000, 0xFF000000, 0xFF225980);

			if(!threadStarted)
			{
				new Thread(new ElectrocuteEffectTask(this)).start();
				new ReleaseHudScene(this, this).start();
				threadStarted = true;
			}
		}
		else if(laneIndex == 4)
		{
			signOverride1 = BitmapCache.loadBitmap(Drawables.industry_sign_override1, signWidth, signHeight);
			signOverride2 = BitmapCache.loadBitmap(Drawables.industry_sign_override2, signWidth, signHeight);
			
			signFrames = new Bitmap[] { signOverride1, signOverride2 };
			
			flowGraph.animateTo(3000, 0xFF000100, 0xFF22967F);

			new TutorialEndScene(this, this).start();
		}
		else if(laneIndex == 5)
		{
			flowGraph.animateTo(3000, 0xFF440044, 0xFF009999);
			new IndustryIntroTask(this, this).start();
		}
		else if(laneIndex == 6)
		{
			signLooting1 = BitmapCache.loadBitmap(Drawables.industry_sign_looting1, signWidth, signHeight);
			signLooting2 = BitmapCache.loadBitmap(Drawables.industry_sign_looting2, signWidth, signHeight);
			
			signFrames = new Bitmap[] { signLooting1, signLooting2 };
		
			// low lies in [120, 300) and hi is low plus 120 to 180, wrapped into 0..360; for
			// example low 280 with an offset of 150 gives 430, then 70. The low hue becomes a dark
			// colour (value 0.1), the high one a bright colour (value 0.6).
			float low = (float)(Math.random() * 180.0F + 120.0F);
			float hi = (float)(low + (Math.random() * 60.0F + 120.0F));
			hi = hi % 360.0F;
			
			int int1 = Color.HSVToColor(new float[] { low, 1.0F, 0.1F });
			int int2 = Color.HSVToColor(new float[] { hi, 1.0F, 0.6F });
			
			flowGraph.animateTo(2000, int2, int1);
			
			LevelTransition tran = new IndustryOutroTask(this, this);
			tran.startAnimation = false;
			tran.start();
		}
		else if(laneIndex == 7)
		{
			conductor.streak = 0;
			
			flowGraph.animateTo(100, 0x00550000, 0xFF000055);
			flowGraph.setGradientType(1);
			
			new PlanetIntroScene(this, this).start();
		}
	}
	
	@Override
	public void onTouch(int p_state)
	{
		// No colour reactions happen while active is set.
		if(active)
		{
			return;
		}
		
		if(laneIndex == 5)
		{
			// Only every fourth state reacts: 0, 4, 8 and so on.
			if(p_state % 4 != 0)
			{
				return;
			}
			
			if(GameContext.instance.getKit().findRecentPad() != null)
			{
				// The dance signs and DeferredReleaseTask start once, on the first pad hit; later
				// hits only add the colour shift.
				if(signDance1 == null)
				{
					signDance1 = BitmapCache.loadBitmap(Drawables.industry_sign_dance1, signWidth, signHeight);
					signDance2 = BitmapCache.loadBitmap(Drawables.industry_sign_dance2, signWidth, signHeight);
					
					signFrames = new Bitmap[] { signDance1, signDance2 };
					
					new Thread(new DeferredReleaseTask(this)).start();
				}
				
				ColorShift shift = new ColorShift(new float[] { -100, -0.8F, -1.0F }, 250);

				flowGraph.channels[1].shifts.add(shift);
			}
		}
		else if(laneIndex == 6)
		{
			// position within a 32-step pattern
			int step = p_state % 32;
			
			// Steps 6, 8, 10 and 14 shift every channel by a random hue in [-50, 50). A negative
			// p_state yields a negative step and matches neither branch.
			if(step == 6 || step == 8 || step == 10 || step == 14)
			{
				int durationMs = step == 26 ? 500 : 250;
					
				for(int i = 0; i < flowGraph.channels.length; i ++)
				{
					ColorShift shift = new ColorShift(new float[] { (float)(Math.random() * 100.0F - 50.0F), -1.0F, 1.0F }, durationMs);
					
					flowGraph.channels[i].shifts.add(shift);
				}
			}
			else if(step == 22 || step == 24 || step == 26 || step == 30)
			{
				// Only step 26 gets the longer 500 duration.
				int durationMs = step == 26 ? 500 : 250;
				
				ColorShift shift = new ColorShift(new float[] { 0, 1.0F, -0.8F }, durationMs);

				flowGraph.channels[1].shifts.add(shift);
				
				if(step == 30)
				{
					// On step 30 both channel bases are re-rolled with the same hue scheme as lane
					// 6 in onEnter, bright on channel 1 and dark on channel 0.
					float hue = (float)(Math.random() * 180.0F + 120.0F);
					
					int int1 = Color.HSVToColor(new float[] { hue, 1.0F, 0.6F });
					flowGraph.channels[1].base = new ColorValue(int1);
					
					int int2 = Color.HSVToColor(new float[] { (float)(hue + (Math.random() * 60.0F + 120.0F)) % 360.0F, 1.0F, 0.1F });
					flowGraph.channels[0].base = new ColorValue(int2);
				}
				
				// The burst hue is channel 1's current hue plus up to 120, and it is also passed
				// as the spark angle.
				float burstHue = (float)(flowGraph.channels[1].base.hsv[0] + Math.random() * 120.0F);
				
				GameContext.getView().getStarfield().applyBurst(3F, new float[] {burstHue}, true);
				
				// The four steps place sparks at 1/8, 3/8, 5/8 and 7/8 of the width, left to right
				// as the pattern advances.
				if(step == 22)
				{
					spawnSpark(0.125F, burstHue, 1.0F);
				}
				else if(step == 24)
				{
					spawnSpark(0.375F, burstHue, 1.0F);
				}
				else if(step == 26)
				{
					spawnSpark(0.625F, burstHue, 1.0F);
				}
				else if(step == 30)
				{
					spawnSpark( 0.875F, burstHue, 1.0F);
				}
			}
			
		}
		else if(laneIndex == 7)
		{
			if(p_state % 4 != 0)
			{
				return;
			}
			
			GameActivity.instance.getCurrentScreen();
			// On each fourth state the channel colours are shifted along and every channel gets
			// the same ColorShift {0, 0, 1} over 400.
			shiftTubeColors();
			
			ColorShift shift;
			
			for(int i = 0; i < flowGraph.channels.length; i ++)
			{
				shift = new ColorShift(new float[] { 0, 0, 1.0F }, 400);
				
				flowGraph.channels[i].shifts.add(shift);
			}
		}
	}
	
	@Override
	public void draw3(Canvas p_canvas)
	{	
		// While active or while the password overlay shows, only the optional particle overlay and
		// the password are drawn, and none of the scene below.
		if(active || showOverlay)
		{
			if(overlay2 != null)overlay2.draw(p_canvas);
			
			drawPassword(p_canvas);
			return;
		}
		
		flowGraph.draw(p_canvas);
		
		// Runs once, on the first frame drawn outside the password view, and sizes everything from
		// the conductor's width and height.
		if(backdrop == null)
		{
			backdrop = new ReflectedBitmapView(Drawables.bg_industry, 0.29F, flowGraph, false);
		
			GameContext.getView().getStarfield().setBounds(conductor.screenRect);

			// At width 960 this gives a 232 by 105 sign.
			signWidth = (int)(conductor.width * 0.2416667F);
			signHeight = (int)(conductor.width * 0.1101F);
			
			signMore = BitmapCache.loadBitmap(Drawables.industry_sign_more, signWidth, signHeight);
			signFaster = BitmapCache.loadBitmap(Drawables.industry_sign_faster, signWidth, signHeight);
			
			signWork = BitmapCache.loadBitmap(Drawables.industry_sign_work, signWidth, signHeight);
			signGrow = BitmapCache.loadBitmap(Drawables.industry_sign_grow, signWidth, signHeight);
			signBuy = BitmapCache.loadBitmap(Drawables.industry_sign_buy, signWidth, signHeight);
			signWaste = BitmapCache.loadBitmap(Drawables.industry_sign_waste, signWidth, signHeight);
	
			this.conductor.getHud().spacingFraction = 0.17F;
			this.conductor.getHud().spanFraction = 0.67F;
			
			// Sixteen frames, one per four beats, so the slogan loop repeats every 64 beats.
			signFrames = new Bitmap[] { signWork, signFaster, signGrow, signMore, signBuy, signMore, signWaste, signMore, signWork, signMore, signGrow, signFaster, signBuy, signMore, signWaste, signFaster };
			
			signX = conductor.width * 0.1081F;
			
			// With extended lighting the sign aligns to the backdrop's top edge, otherwise to its
			// vertical centre.
			if(GameActivity.instance.settings.extendedLighting)
			{
				signY = backdrop.bounds.top + conductor.width * 0.003F;
			}
			else
			{
				signY = backdrop.bounds.centerY() + conductor.width * 0.003F;
			}
			
			// At 960 by 540 the tube is 300 by 60 pixels, with bounds from y 253 to 313, so its
			// bottom sits at 58% of the height.
			int tube_width = (int)(conductor.width * 300.0F / 960.0F);
			int tube_height = (int)(0.29F * conductor.height * 70.0F / 180.0F);
			
			tubeBitmap = BitmapCache.loadBitmap(Drawables.industry_tube, tube_width, tube_height);
			tubeDrawable = new BitmapDrawable(tubeBitmap);
			tubeDrawable.setBounds(new Rect(0, (int)(conductor.height * 0.58F - tube_height), tube_width, (int)(conductor.height * 0.58F)));
			
			// Default grey multiply; applyTint or the talking flicker later replace this filter.
			tubeDrawable.setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
			
			tint = new float[] { 0.0F, 0.5F, 1.42F };
			
			this.flowGraph.averageEnabled = this.useDetail;
		}
		
		// The starfield only appears from lane 2 on.
		if(laneIndex > 1)
		{
			GameContext.getView().getStarfield().draw(p_canvas);		
		}
		
		{
			if(this.sparks != null)
			{
				// Dead emitters are collected and removed after the loop, so removal does not
				// shift indexes while iterating.
				List deadEmitters = new ArrayList();
				SparkEmitter emitter;
				
				for(int i = 0; i < sparks.size(); i ++)
				{
					emitter = (SparkEmitter)sparks.get(i);
					emitter.update();
					emitter.draw2(p_canvas);
					
					if(emitter.isDead())
					{
						deadEmitters.add(emitter);
					}
				}
				
				sparks.removeAll(deadEmitters);
			}
		}

		this.backdrop.draw2(p_canvas);
		
		// The sign advances every four beats; for example beat 37 with the sixteen-frame cycle
		// gives 9 % 16 = 9, a signMore frame.
		int	frame = (conductor.getTiming().getBeatCount() / 4) % this.signFrames.length;
		
		// Skips frames whose bitmap has been recycled, such as the dance signs freed by
		// IndustryOutroTask.
		if(!this.signFrames[frame].isRecycled())
		{
			p_canvas.drawBitmap(this.signFrames[frame], this.signX, this.signY, this.paint);
		}
		
		// When nobody is flashing, the filter keeps whatever value it last had.
		if(laneIndex < 2)
		{
			boolean talking = false;
			
			for(int i = 0; i < actors.size(); i ++)
			{
				if(actors.get(i).speaker.flashing)
				{
					talking = true;
					break;
				}
			}
			
			// flicker the tube while someone is talking
			if(talking)
			{
				tubeDrawable.setColorFilter(Color.HSVToColor(new float[] { 0F, 0.0F, (float)(0.7F + Math.random() * 0.30F) }), PorterDuff.Mode.MULTIPLY);
			}
		}
		
		tubeDrawable.draw(p_canvas);
	}
	
	@Override
	public void applyTint(ColorFilter p_filter, float[] p_hsv)
	{
		// backdrop and tubeDrawable exist only after the first draw3 call, so a tint before then
		// reaches only super.
		if(backdrop != null)
		{
			backdrop.getPaint().setColorFilter(p_filter);
		}
		
		if(tubeDrawable != null)
		{
			tubeDrawable.setColorFilter(p_filter);
		}
		
		super.applyTint(p_filter, p_hsv);
	}
	
	@Override
	public void onHitsReady(DrumNote p_note, List p_noteTree, int p_randomSeed)
	{
		// Lane 6 gets a seven-frame dance cycle; every other lane gets the last three frames.
		if(laneIndex == 6)
		{
			conductor.getHud().setSprites(SpiderAnimation.spiderDance1, SpiderAnimation.spiderDance2, SpiderAnimation.spiderDance1, SpiderAnimation.spiderDance2, SpiderAnimation.spiderDance7, SpiderAnimation.spiderDance8, SpiderAnimation.spiderDance9);
		}
		else
		{
			conductor.getHud().setSprites(SpiderAnimation.spiderDance7, SpiderAnimation.spiderDance8, SpiderAnimation.spiderDance9);
		}

		if(laneIndex == 1)
		{
			// In lane 1 a single combo is enough, but only when beatStep is 4; combo resets before
			// the level goes up.
			if(conductor.combo >= 1 && conductor.beatStep == 4)
			{	
				conductor.combo = 0;
				((RhythmGame)conductor).levelUp();
			}
		}
		else if(laneIndex == 2)
		{
			// Four combos in lane 2 start a password attempt: this creates the particle overlay
			// that draw3 shows in the password view, then calls startAttempt(3) and levelUp.
			if(conductor.combo >= 4)
			{
				overlay2 = new ParticleField(250);
				overlay2.setBounds(0, 0, conductor.width, conductor.height);
				
				conductor.combo = 0;
				
				startAttempt(3);
				
				((RhythmGame)conductor).levelUp();
			}
		}
		else if(laneIndex == 3)
		{
			// Lane 3 forwards beats only while active.
			if(!this.active)
			{
				return;
			}
			
			onBeat(p_note, p_noteTree, p_randomSeed);
			
			particles.queueAnimation(0, 150, 0, 0, 300);
			
		}
		else if(laneIndex == 7)
		{
			if(!this.introDone)
			{
				// The first PutoEnemy in items is put down and the third dialogue starts; items
				// must hold at least one entry, or get(0) throws.
				this.introDone = true;
				
				PutoEnemy puto = items.get(0);
				puto.active = false;
				puto.killed = true;
				puto.setStateHold();
				puto.update();
				puto.adjustHealth(1);
				
				LevelTransition v1 = new ThirdDialogueScene(this, this);
				v1.startAnimation = false;
				v1.start();
			}
			else if(!this.gateOpen && this.introReady)
			{
				// Opening the gate makes IndustryDelayTask visible; introReady must already be
				// true, and the gate opens at most once.
				this.gateOpen = true;
				
				LevelTransition v1 = new ProbeSpawnScene(this, this);
				v1.restoreFlag = false;
				v1.showReady = false;
				v1.start();
			}
		}
	}
	
	@Override
	public void onBarLoaded(BaseGame p_game)
	{
		// Three welders sit at 5%, 15% and 25% of the width, for example 48, 144 and 240 at width
		// 960; IndustryIntroTask relies on their order in actors for indexes 0 and 2.
		for(int i = 0; i < 3; i ++)
		{
			WeldoEnemy welder = new WeldoEnemy(conductor);
			welder.x = conductor.width * (0.05F + 0.1F * i);
			
			welder.resumeTimer();
			
			welder.body.getSettings().kindA = 0xFFFF6666;
			welder.body.getTimer().enabled = false;
			
			welder.health = -10000;
			welder.startAnimation();
			
			conductor.addSprite(welder);
			actors.add(welder);
		}
		
		conductor.recycle2();
		
		// autoPlay stays on for the opening dialogue; onConductorStart turns it off again.
		conductor.autoPlay = true;
		
		new OpeningDialogueScene(this, this).start();
	}
	
	@Override
	public void onBarLoaded(Measure p_downbeat)
	{
		int maxAliens = 7;
		if(laneIndex >= 5)
		{
			// For any lane from 5 upward the formula gives at least 12, so the cap of 7 always
			// applies; for example lane 5 gives 12, capped to 7.
			int alienLimit = laneIndex * 2 + 2;
			alienLimit = alienLimit <= maxAliens ? alienLimit : maxAliens; 
			
			// At most one alien is added per bar, and only while the conductor has fewer than
			// alienLimit active sprites.
			if(conductor.getActiveSprites().size() < alienLimit)
			{
				AbstractAlien alien = randomScene();
				// Placed left of the screen edge at x -50 before entering its slide state.
				alien.x = -50.0F;
				alien.resumeTimer();
				conductor.addSprite(alien);
				alien.setStateSlide();
			}
		}
	}

	@Override
	public void onBarHit(Measure p_task, DrumNote p_shot)
	{
		// Hits only matter here while the password overlay shows.
		if(this.showOverlay)
		{
			this.onPasswordInput(p_task, p_shot);
			return;
		}
	}

	@Override
	public void onNoteEvent(Note p_event)
	{
		// Colouring is skipped while active, but only once particles exist.
		if(active && particles != null)
		{
			return;
		}
		
		if(laneIndex >= 5)
		{
			for(WeldoEnemy welder : actors)
			{
				// Dead or non-acting welders keep their last speaker colour.
				if(welder.dead2 || !welder.canAct())
				{
					continue;
				}

				// Each note sets the hue of every acting welder's speaker to that of the note's
				// key colour, then flashes it.
				ColorValue keyColor = new ColorValue(p_event.key.color);
				welder.speaker.hue = keyColor.hsv[0];
				welder.speaker.flash();
			}
		}
	}

	@Override
	protected boolean shouldLock(Actor p_actor)
	{
		// Every actor except the drum pad renderer is locked.
		if(p_actor instanceof DrumPadRenderer)
			return false;
		
		return true;
	}
	
	@Override
	public void onConductorStart(BaseGame p_game)
	{
		p_game.autoPlay = false;
		p_game.setState3(2);
	}
		
	@Override
	public void onNoteStart(Note p_task)
	{
		if(GameContext.instance.getKit().findRecentPad() != null)
		{
			conductor.getHud().setSpriteCycle(null, 8, 0.0F);
		}
	}
	
	@Override
	public void onFinish()
	{
		conductor.showGameOver();
	}

	@Override
	public void onNoteEnd(Note p_event)
	{
	}
	
	@Override
	public RecycleBin createHandler()
	{
		RecycleBin bin = new RecycleBin();
		
		// count is 1 only when the current lane reports visible, which for IndustryDelayTask means
		// gateOpen is set; only then is alpha5 added to the bin.
		int count = getCurrentLane().isVisible() ? 1 : 0;
		
		bin.count = count;
		
		if(count != 0)
		{
			bin.recycle(PlanetRegistry.alpha5);
		}
		
		return bin;
	}
	
	@Override
	protected void createParticles()
	{
		gateBitmap = BitmapCache.loadBitmap(Drawables.gate);
		
		particles = new PlanetTextureShape(this, new RectF(0, 0, conductor.width, conductor.height));
		particles.zoom = 1.0F;
		particles.count = 10;
		particles.depthOffset = 4;
		particles.autoPlay = true;
		
	}	
	
	@Override
	public boolean isReady()
	{
		// Lanes 1 and 2 are never ready, and no lane is ready while active.
		return laneIndex != 1 && laneIndex != 2 && !active;
	}
	
	@Override
	public void onResume()
	{
		if(active)
		{
			refreshAttempts();
		}
		else if(laneIndex == 2)
		{
			// Both branches show the same combo-of-4 text, for example 5 and 4 for combo 5; only
			// the second showText argument differs, 2 once combo reaches 4.
			if(conductor.combo >= 4)
			{
				String p_adjust = String.format(StringCache.getString(TextResourceIds.planet_alpha4_dg3), conductor.combo, 4);
				
				conductor.renderer.showText(p_adjust, 2);
			}
			else
			{	
				String p_adjust = String.format(StringCache.getString(TextResourceIds.planet_alpha4_dg3), conductor.combo, 4);
				
				conductor.renderer.showText(p_adjust, 1);
			}
		}
	}
	
	@Override
	public void onUnlock() {};
	
	@Override
	public void onRetry()
	{
		// Shows the combo text with the same format as onResume before stepping the level down.
		String p_adjust = String.format(StringCache.getString(TextResourceIds.planet_alpha4_dg3), conductor.combo, 4);
		
		conductor.renderer.showText(p_adjust, 1);
		
		((RhythmGame)conductor).levelDown();
	}
	
	@Override
	public void onPasswordCorrect()
	{
		((RhythmGame)conductor).levelUp();
	}
}
