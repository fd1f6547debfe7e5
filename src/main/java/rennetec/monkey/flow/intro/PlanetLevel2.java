/*
 * Runs one planet level as a chain of stages selected by laneIndex: an intro ramp (0), a combo
 * stage (1), a password stage (2) and escalating server stages (3 to 7). onEnter sets up each
 * stage's backdrop colours, checkpoint beats and light frames, and onTouch runs once per tick to
 * flash lights, count hit enemies, run the lane-7 countdown and send idle enemies to the lever.
 * draw3 builds the intro scene on first call and then draws the branch for the current stage.
 * Fields such as gradient, leverOn, hudCenter and the energy bitmaps are created in loadStage3, so
 * stages 4 to 7 and the lane-3+ parts of onTouch rely on loadStage3 having run first.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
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
import rennetec.monkey.flow.drums.EDrumKit1;
import rennetec.monkey.flow.effects.BitmapShape;
import rennetec.monkey.flow.effects.BucketDispatcher;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.effects.FlipClockHand;
import rennetec.monkey.flow.effects.LayeredBitmapDrawable;
import rennetec.monkey.flow.effects.NoiseGridDrawable;
import rennetec.monkey.flow.effects.ParticleDrawable;
import rennetec.monkey.flow.effects.ParticleField;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.ServerLightsDrawable;
import rennetec.monkey.flow.effects.ShockGauge;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.effects.TurretSpeakersDrawable;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.BakaMode;
import rennetec.monkey.flow.enemy.ConservoActor;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.enemy.HackbeardEnemy;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.enemy.NoraEnemy;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.enemy.PutoEnemy;
import rennetec.monkey.flow.enemy.TargetingEnemy;
import rennetec.monkey.flow.enemy.WaruEnemy;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.PieceSelector;
import rennetec.monkey.flow.game.ProgressHud;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.password.PasswordLevel;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.ShowdownTrack;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.pose.Lightning;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.Sprite;
import rennetec.scene.SpriteManager;
import rennetec.ui.drawable.TextDrawable;

public class PlanetLevel2 extends PasswordLevel
{
	protected ReflectedBitmapView background;
	protected ServerLightsDrawable gradient;
	protected Sprite planetSprite,leverOn,leverOff;
	/**
	 * Per-tick scheduler filled by fillGrid and drained by grid.dispatch(tick) in onTouch, but
	 * only while laneIndex is 7.
	 */
	protected BucketDispatcher grid=new BucketDispatcher();
	protected ParticleField overlay3;
	protected ParticleDrawable invaderSprites;
	protected AnimatedSprite hudLeft,hudMidLeft,hudCenter,hudMidRight,hudRight;
	protected TextDrawable hudLabel;
	protected LayeredBitmapDrawable counter;
	protected TurretSpeakersDrawable leftPanel,rightPanel;
	protected ShockGauge progressBar;
	boolean finished,singleSide,paused3,skipAttacks;
	protected DrFlowActor leftActor;
	protected HackbeardEnemy centerActor;
	protected LeyaEnemy rightActor;
	protected KaosEnemy kaosActor;
	boolean animationDone,releaseReady,introReady,introComplete,hackbeardEnded,drFlowEnded;
	protected SpeechBubble messageTarget;
	protected NoraEnemy noraActor;
	protected int bonusTimer;
	protected RandomPositioner[] lanes2;
	protected long timerStart;
	protected NoiseGridDrawable noiseGrid;
	protected boolean exitPending,resetPending;
	/**
	 * Six HUD images for enemy counts 0 through 5, loaded in loadStage3; onTouch shows the one
	 * matching the current count in hudCenter.
	 */
	protected Bitmap energy0Bitmap,energy1Bitmap,energy2Bitmap,
		energy3Bitmap,energy4Bitmap,energy5Bitmap;
	/**
	 * Beat count at the moment createTarget last ran; demo play in onTouch waits for more than 128
	 * beats after it before spawning again.
	 */
	private int lastRoundTick;
	/**
	 * Target passed to onFailTarget
	 */
	PoliceMode pendingTarget;
	/**
	 * Positions inside one tickPeriod cycle at which onTouch calls gradient.pickFrame. While the
	 * array is empty the loop never matches, so gradient is not touched until a stage assigns
	 * checkpoints.
	 */
	protected int[] checkpoints=new int[0];
	/**
	 * Beat cycle length that the checkpoints are matched against
	 */
	protected int tickPeriod=32;
	/**
	 * Number of TargetingEnemy tracks with hitCount above zero, as counted on the previous tick;
	 * onTouch compares the new count with it to see whether anything changed.
	 */
	protected int enemiesAlive=0;
	protected boolean rampActive=false,invadersVisible=true;
	/**
	 * Length of the lane-7 countdown in seconds; onTouch compares elapsed milliseconds against
	 * secondsLimit*1000, so the default of 30 means 30000 ms.
	 */
	protected int secondsLimit=30;
	/**
	 * PointF entries that draw3 joins with lightning bolts during lane 7; each point links to a
	 * randomly chosen point from the same list.
	 */
	protected List trail=new ArrayList();
	boolean showArcs=false;
	/**
	 * Per-actor flags that buildScene checks before creating each actor; onHitsReady in lane 1
	 * clears a flag when that actor's state2 is 8, so a later rebuild leaves it out.
	 */
	private boolean kaosEnabled=true,centerEnabled=true,leftEnabled=true,rightEnabled=true,noraEnabled=true;
	/**
	 * timerArmed gates the lane-7 countdown, stage7Started makes triggerBonus run at most once,
	 * and endOnClear makes lane 7 finish the round on the next tick.
	 */
	boolean timerArmed=false,stage7Started=false,endOnClear=false;
	private boolean hideStage=false;
	public PieceSelector pieceSelector;
	protected ColorGradientDrawable backdrop;
	protected boolean starfieldEnabled;
	public PlanetLevel2(Level planet)
	{
		// The settings below replace defaults held by the superclass, so they must come after
		// super(planet).
		super(planet);
		scale=140;
		sprites=new EDrumKit1();
		pattern=new ShowdownTrack(sprites);
		this.duration=300000;
		pieceSelector=new PieceSelector(this);
		backdrop=new ColorGradientDrawable(new int[] { Color.BLACK, Color.BLACK});
		// The backdrop starts fully black and fades to grey over 3000, giving the intro its
		// fade-in.
		backdrop.animateTo(3000,Color.BLACK,0xff666666);
		backdrop.averageEnabled=GameActivity.instance.settings.fx&&
			GameActivity.instance.settings.extendedLighting;
		this.tint=new float[] {0,0.8f,2f };
		GameActivity.instance.getGame().renderThread.backgroundColor = Color.BLACK;
		this.columns=new int[] { SoundIds.fx_explode,
					SoundIds.ship_crash2, };
		showAttempts=false;
		this.showBanner=false;
		starfieldEnabled=GameActivity.instance.settings.fx;
		// With effects off, the invader particles never draw, because draw3 checks invadersVisible
		// before drawing them.
		if(!starfieldEnabled) invadersVisible=false;
		GatedCondition c1=new GatedCondition(this,this,
			TextResourceIds.planet_alpha8_goal1,250000,300000);
		// Both lanes share one condition object, so progress tracked by it holds across either
		// lane.
		this.lanes=new Descriptor[] {c1,c1 };
	}
	/**
	 * Schedules each hand twice: with the left bitmap at its start and with the right bitmap one
	 * step later, where the next hand's left entry also starts. With start 0, step 8 and hands a,
	 * b, c the entries are (0,a,left), (8,a,right), (8,b,left), (16,b,right), (16,c,left),
	 * (24,c,right). cycles must hold at least one hand, because cycles[0] is read first.
	 */
	void fillGrid(int start, int step, FlipClockHand[] cycles,
			Bitmap left, Bitmap right)
	{
		this.grid.schedule(start,cycles[0],left);
		for(int n=0;n<cycles.length-1;n++)
		{
			int newStart=start+step*(n+1);
			grid.schedule(newStart,cycles[n],right);
			grid.schedule(newStart,cycles[n+1],left);
		}
		grid.schedule(start+step*cycles.length,cycles[cycles.length-1],right);
	}
	/**
	 * Math.random()*4 cast to int gives 0 to 3, and each value maps to one of the four target
	 * classes in createTarget.
	 */
	public PoliceMode randomSpawn()
	{
		Math.min(4,this.laneIndex);
		return createTarget((int)(Math.random()*4));
	}
	protected void launchIntro()
	{
		new PlanetInfoSequence(this,this).start();
	}
	protected void launchStage1()
	{
		new MainSequence(this,this).start();
	}
	/**
	 * Tears down the stage-1 HUD sprites, starts a background bitmap preload and shows the
	 * password hint formatted with 0 and the password length before starting the stage-2 sequence.
	 */
	protected void resetHud()
	{
		SpriteManager.instance.remove(this.planetSprite);
		SpriteManager.instance.remove(this.progressBar);
		SpriteManager.instance.remove(this.leftPanel);
		SpriteManager.instance.remove(this.rightPanel);
		startLoader();
		String s=String.format(StringCache.getString(
				TextResourceIds.planet_alpha8_dg3),0,
				passwordAttempt.getSize());
		conductor.renderer.showText(s,1);
		// hintFormat keeps the raw format string, so later updates can fill in the current count
		// instead of the one formatted above.
		hintFormat=StringCache.getString(TextResourceIds.planet_alpha8_dg3);
		new IntroStage2(this, this).start();
	}
	/**
	 * Kills every AbstractAlien held by the sprite manager, then every active conductor sprite, so
	 * no enemy from an earlier stage survives into the next one.
	 */
	protected void clearSprites2()
	{
		for(int i=0;i<SpriteManager.instance.getActors().size();i++)
		{
			Actor sprite=(Actor) SpriteManager.instance.getActors().get(i);
			if(sprite instanceof AbstractAlien)
				sprite.kill();
		}
		for(int i=0;i<conductor.getActiveSprites().size();i++)
		{
			conductor.getActiveSprites().get(i).kill();
		}
	}
	/**
	 * Each call starts a new thread, so preloading runs off the calling thread; both resetHud and
	 * loadStage3 start one.
	 */
	protected void startLoader()
	{
		new Thread(new BitmapPreloader(this)).start();
	}
	/**
	 * Builds the server stage. It replaces the valley background, creates both lever sprites, the
	 * energy bitmaps, the light gradient, five HUD sprites and the tilted counter, and then starts
	 * the stage-3 sequence. Later stages use these objects without creating them again.
	 */
	protected void loadStage3()
	{
		clearSprites2();
		SpriteManager.instance.remove(this.planetSprite);
		SpriteManager.instance.remove(this.progressBar);
		SpriteManager.instance.remove(this.leftPanel);
		SpriteManager.instance.remove(this.rightPanel);
		background=new ReflectedBitmapView(Drawables.bg_server,
			0.29f,backdrop,false);
		SpriteManager.instance.add(
			new ScreenFlash(Color.RED));
		if(backdrop.averageEnabled) 
			backdrop.animateTo(3000,0xFF777777,0xFF222222);
		
		startLoader();		

		leverOn=new Sprite();
		// The lever is sized from the screen, 3.55% of width by 10.44% of height, and the off
		// lever reuses those pixel dimensions so the two images can swap in place.
		Bitmap lpic=BitmapCache.loadBitmap(Drawables.lever_on,(int) (0.0355f*conductor.width),
				(int) (0.1044f*conductor.height));
		leverOn.setBitmap(lpic);
		leverOff=new Sprite();
		Bitmap lpicoff=BitmapCache.loadBitmap(Drawables.lever_off,lpic.getWidth(),
				lpic.getHeight());
		leverOff.setBitmap(lpicoff);
		
		leverOn.x=0.777f*conductor.width;
		// 0.29f*1.544f puts the lever near 44.8% of screen height; on a 720-pixel screen that is
		// about 322.4.
		leverOn.y=conductor.height*0.29f*1.544f;
		leverOff.x=leverOn.x;
		leverOff.y=leverOn.y;
		energy0Bitmap=BitmapCache.loadBitmap(Drawables.energy_0_5);
		energy1Bitmap=BitmapCache.loadBitmap(Drawables.energy_1_5);
		energy2Bitmap=BitmapCache.loadBitmap(Drawables.energy_2_5);
		energy3Bitmap=BitmapCache.loadBitmap(Drawables.energy_3_5);
		energy4Bitmap=BitmapCache.loadBitmap(Drawables.energy_4_5);
		energy5Bitmap=BitmapCache.loadBitmap(Drawables.energy_5_5);
		gradient=new ServerLightsDrawable();
		hudLeft=new AnimatedSprite(new RectF(0.01f*conductor.width,
				0.32f*conductor.height,0.27f*conductor.width,0.42f*conductor.height));
		hudLeft.rotation=2f;
		hudLeft.stepSize=2;
		hudMidLeft=new AnimatedSprite(new RectF(0.28f*conductor.width,
				0.335f*conductor.height,0.44f*conductor.width,0.43f*conductor.height));		
		hudMidLeft.rotation=2f;
		hudMidLeft.stepSize=2;
		hudCenter=new AnimatedSprite(new RectF(0.45f*conductor.width,
				0.345f*conductor.height,0.61f*conductor.width,0.42f*conductor.height));		
		hudCenter.stepSize=2;
		hudMidRight=new AnimatedSprite(new RectF(0.63f*conductor.width,
				0.35f*conductor.height,0.78f*conductor.width,0.44f*conductor.height));		
		hudMidRight.rotation=-2f;
		hudMidRight.stepSize=2;
		hudRight=new AnimatedSprite(new RectF(0.82f*conductor.width,
				0.335f*conductor.height,0.98f*conductor.width,0.54f*conductor.height));
		hudRight.stepSize=5;
		hudRight.rotation=-2f;
		
		float left=0.82f*conductor.width;
		float top=0.305f*conductor.height;
		float width=0.18f*conductor.width;
		// The counter is 0.215*1.2987013 of screen height, about 27.9%; for a 720-pixel screen
		// that is 154.8*1.2987013, about 201 pixels.
		float height=0.215f*conductor.height*1.2987013f;
		counter=new LayeredBitmapDrawable();
		counter.setBounds(new Rect((int) left,(int) top,
				(int) (left+width),(int) (top+height)));
		// perspective tilt for the counter
		Matrix m=new Matrix();
		// Scales by 0.77, skews by -0.07 and shifts down by a quarter of the height lost to
		// scaling; for a 201-pixel counter that shift is (201-0.77*201)*0.25, about 11.6. The
		// -0.0011 term is the perspective component.
		m.setValues(new float[] { 0.77f,0,0,-0.07f,0.77f,
				(height-0.77f*height)*0.25f,-0.0011f,0,1 });
		this.counter.setMatrix(m);
		counter.setMinAlpha(128);
		counter.setAlphaRange(120);
		hudLabel=new TextDrawable();
		hudLabel.setColor(Color.CYAN);
		hudLabel.setPaintAlign(Paint.Align.RIGHT);
		hudLabel.setTextSize(0.05f*conductor.height);
		float textTop=0.03f*conductor.height;
		// The label shares the counter's horizontal bounds and starts 3% of screen height below
		// its top, with right alignment so the text lines up with the counter's right edge.
		hudLabel.setBounds(new Rect((int) left,(int) (textTop+top),(int) (left+width),(int) (top+height)));
		IntroSequence3 is3=new IntroSequence3(this, this);
		is3.start();
	}
	protected void loadStage4()
	{
		this.backdrop.animateTo(3000,0xFF222222,0xFF222244);
		// Eight checkpoints inside the 32-beat cycle; a tick whose tick%32 equals one of them, for
		// example tick 36 giving 4, picks a new light frame.
		checkpoints=new int[] { 4,12,16,20,24,26,28,30 };
		gradient.buildBlinkFrames(0x66FFFFFF);
		gradient.buildFlashFrames(0x99FFFFFF,0x6600FF00,0x6699FF99);
		SpriteManager.instance.add(
				new ScreenFlash());
		VirusBitmapSequence vrs=new VirusBitmapSequence(this,this);
		vrs.start();

	}
	
	protected void loadStage5()
	{
		this.backdrop.animateTo(3000,0xFF111111,0xFF114455);
		// The array has ten slots but writing starts at index 1, so index 0 stays 0 and cycle
		// position 0 also triggers a light frame, along with the nine listed beats.
		checkpoints=new int[5*2];
		int n=1;
		checkpoints[n++]=4;
		checkpoints[n++]=8;
		checkpoints[n++]=12;
		checkpoints[n++]=16;
		checkpoints[n++]=20;
		checkpoints[n++]=24;
		checkpoints[n++]=26;
		checkpoints[n++]=28;
		checkpoints[n++]=30;
		gradient.buildBlinkFrames(0x66FFFFFF,0x66FFFFFF,0x6699FF99,0x66DDFF66);
		gradient.buildFlashFrames(0x9900FF00,0x99FFFF00,0x99FF9900);
		SpriteManager.instance.add(
				new ScreenFlash());
	}

	/**
	 * Only fades the backdrop and flashes the screen; the lane-6 checkpoints and blink frames are
	 * set in onEnter before this is called.
	 */
	protected void loadStage6()
	{
		this.backdrop.animateTo(3000,0xFF000000,0xFF225500);
		SpriteManager.instance.add(
				new ScreenFlash());
	}

	protected void loadStage7()
	{
		this.backdrop.animateTo(3000,0xFF000000,0xFF552200);
		// Thirteen slots filled from index 1 leave index 0 at 0, giving beats 0, 4, 6, 8, 12, 14,
		// 16, 20, 22, 24, 26, 28 and 30. These replace the array onEnter assigns just before
		// calling this method.
		checkpoints=new int[12+1];
		int n=1;
		checkpoints[n++]=4;
		checkpoints[n++]=6;
		checkpoints[n++]=8;
		checkpoints[n++]=12;
		checkpoints[n++]=14;
		checkpoints[n++]=16;
		checkpoints[n++]=20;
		checkpoints[n++]=22;
		checkpoints[n++]=24;
		checkpoints[n++]=26;
		checkpoints[n++]=28;
		checkpoints[n++]=30;
		
		gradient.buildBlinkFrames(0xFF230091,0xFFFF0000,0xFF0000FF,
				0xFF00FF00);
		VirusEndSequence ves=new VirusEndSequence(this,this);
		ves.start();
	}

	/**
	 * Called from onTouch once the lane-7 countdown has run out with five enemies still hit. The
	 * stage7Started guard keeps it to one run even though onTouch keeps calling it on later ticks.
	 */
	protected void triggerBonus()
	{
		if(this.stage7Started) return;
		stage7Started=true;
		// Same beat layout as loadStage7, but with six blink colours instead of four.
		checkpoints=new int[12+1];
		int n=1;
		checkpoints[n++]=4;
		checkpoints[n++]=6;
		checkpoints[n++]=8;
		checkpoints[n++]=12;
		checkpoints[n++]=14;
		checkpoints[n++]=16;
		checkpoints[n++]=20;
		checkpoints[n++]=22;
		checkpoints[n++]=24;
		checkpoints[n++]=26;
		checkpoints[n++]=28;
		checkpoints[n++]=30;
		gradient.buildBlinkFrames(0xFF230091,0xFFFF0000,0xFF0000FF,
				0xFF00FF00,0xFF145104,0xFF000099);
		LevelTransition is=new IntroSequence2(this,this);
		is.restoreFlag=false;
		is.showReady=false;
		is.start();
	}
	protected void addPlanet()
	{
		leftPanel=new TurretSpeakersDrawable(false);
		leftPanel.setPosition(0,
				(int) (conductor.height*0.145f));
		rightPanel=new TurretSpeakersDrawable(true);
		// Subtracting the glow bitmap's width puts the right panel flush with the screen's right
		// edge; both panels sit at 14.5% of height.
		rightPanel.setPosition(conductor.width-rightPanel.glow.getBitmap()
				.getWidth(),(int) (conductor.height*0.145f));
		planetSprite=new Sprite();
		Bitmap planetpic=BitmapCache.loadBitmap(Drawables.planet_alpha8,
			(int) (conductor.height*0.15f),(int) (conductor.height*0.15f));
		planetSprite.setBitmap(planetpic);
		planetSprite.x=conductor.width*0.5f-planetSprite.getWidth()*0.5f;
		planetSprite.y=0.225f*conductor.height;
		planetSprite.depth=-2;
		SpriteManager.instance.add(planetSprite);
		SpriteManager.instance.add(leftPanel);
		SpriteManager.instance.add(rightPanel);
	}
	/**
	 * Rebuilds the valley scene and the boss actors for stage 1, creating only the actors whose
	 * enabled flag is still set. All of them are locked and placed at fixed fractions of the
	 * width, from 0.3 to 0.7.
	 */
	protected void buildScene()
	{
		// With effects off, an opaque valley image is used and a different value is passed as the
		// second argument, 0.58 instead of 0.1562.
		if(!GameActivity.instance.settings.fx)
			background=new ReflectedBitmapView(Drawables.bg_valley_opaque,
					0.58f,backdrop,false);
		else
			background=new ReflectedBitmapView(Drawables.bg_valley,
					0.1562f,backdrop,false);
		
		addPlanet();
		if(centerEnabled)
		{
			centerActor=new HackbeardEndFlag(this,conductor);
			centerActor.resumeTimer();
			centerActor.x=conductor.width*0.6f;
			centerActor.locked=true;
		}
		progressBar=new ShockGauge();
		int barY=(int) (0.23f*conductor.height);
		// The gauge sits at 23% of height, and its left edge is placed 15% of the width to the
		// left of the centre actor.
		progressBar.setup(barY,-0.15f*conductor.width,0);
		progressBar.setPosition(
			(int)(centerActor.x-0.15*conductor.width),
			 0.02f*conductor.height);
		
		SpriteManager.instance.add(progressBar);
		if(rightEnabled)
		{
			rightActor=new LeyaEnemy(conductor);
			rightActor.resumeTimer();
			rightActor.x=conductor.width*0.5f;
			rightActor.locked=true;
			conductor.addSprite(rightActor);
		}
		if(centerEnabled) conductor.addSprite(centerActor);
		if(kaosEnabled)
		{
			kaosActor=new KaosEnemy(conductor);
			kaosActor.resumeTimer();
			kaosActor.locked=true;
			kaosActor.x=conductor.width*0.4f;
			conductor.addSprite(kaosActor);
		}
		if(leftEnabled)
		{
			leftActor=new DrFlowEndFlag(this,conductor);
			leftActor.resumeTimer();
			leftActor.locked=true;
			leftActor.x=conductor.width*0.7f;
			conductor.addSprite(leftActor);
		}
		if(noraEnabled)
		{
			noraActor=new NoraEnemy(conductor);
			noraActor.resumeTimer();
			noraActor.locked=true;
			noraActor.x=conductor.width*0.3f;
			conductor.addSprite(noraActor);
		}
		
	}
	/**
	 * Dispatches on laneIndex when a lane is entered. Lane 2 does nothing here and lane 0 or any
	 * unlisted value falls through, so those lanes rely on other callbacks for their setup.
	 */
	@Override
	public void onEnter()
	{
		if(this.laneIndex==1)
		{
			launchStage1();
			return;
		}
		else  if (laneIndex==2)
		{
			return;
		}
		if(laneIndex==3)
		{
			loadStage3();
			return;
		}
		else if(laneIndex==4)
		{
			loadStage4();
			return;
		}
		else if(laneIndex==5)
		{
			loadStage5();
			return;
		}
		else if(laneIndex==6)
		{
			backdrop.animateTo(3000,0xFF000000,0xFF550033);
			// Ten slots filled from index 1 leave checkpoint 0 in place as well as the nine listed
			// beats. The blink frames are built before loadStage6, which does not set frames of
			// its own.
			checkpoints=new int[10];
			int n=1;
			checkpoints[n++]=4;
			checkpoints[n++]=8;
			checkpoints[n++]=12;
			checkpoints[n++]=16;
			checkpoints[n++]=20;
			checkpoints[n++]=24;
			checkpoints[n++]=26;
			checkpoints[n++]=28;
			checkpoints[n++]=30;
			gradient.buildBlinkFrames(0xFFFF00FF,0xFF99FF00,0xFF00FFFF,
					0xFFFFFF00);
			loadStage6();
			return;
		}
		if(laneIndex==7)
		{
			
			// Lane 7 sets the same checkpoints and frames as lane 6, but loadStage7 then replaces
			// both, so its own values are the ones in effect.
			backdrop.animateTo(3000,0xFF000000,0xFF550033);
			checkpoints=new int[10];
			int n=1;
			checkpoints[n++]=4;
			checkpoints[n++]=8;
			checkpoints[n++]=12;
			checkpoints[n++]=16;
			checkpoints[n++]=20;
			checkpoints[n++]=24;
			checkpoints[n++]=26;
			checkpoints[n++]=28;
			checkpoints[n++]=30;
			
			gradient.buildBlinkFrames(0xFFFF00FF,0xFF99FF00,0xFF00FFFF,
					0xFFFFFF00);
			loadStage7();
			return;
		}
		
	}
	/**
	 * Runs on every tick. In order it picks a light frame on checkpoint beats, spawns demo
	 * targets, finishes the round when a reset or exit is pending, recounts hit enemies and
	 * updates the HUD, runs lane-4 colour shifts and the lane-7 timer, and finally handles a
	 * failed target and sends idle enemies to the lever.
	 */
	@Override
	public void onTouch(int tick)
	{
		boolean autoPlay=conductor.autoPlay;
		// For example, tick 37 with a period of 32 gives cycle 5, which matches no checkpoint, so
		// no new frame is picked.
		int cycle=tick% this.tickPeriod;
		for(int n=0;n<this.checkpoints.length;n++)
		{
			if(checkpoints[n]==cycle)
			{	
				gradient.pickFrame(DrumNote.isInBeatWindowNow());
				break;
			}
		}
		// Caps the number of demo targets on screen at the lane index, up to 4; in lane 3 demo
		// play keeps at most three targets.
		int min=Math.min(laneIndex,4);
		// in demo play, keep spawning targets until enough are on screen
		if(autoPlay&&this.laneIndex!=2&&conductor.getBeatSprites().size()<min&&!this.paused3
			&&conductor.getState()!=5)
		{
			int tn=conductor.getTiming().getBeatCount();
			// A pending bonusTimer, armed by onNoteStart 64 beats ahead, takes priority. When its
			// beat is reached one target spawns and the timer resets to 0; otherwise a target
			// spawns only when more than 128 beats have passed since the last createTarget.
			if(bonusTimer>0)
			{
				if(conductor.getTiming().getBeatCount()>=bonusTimer)
				{
					PoliceMode t=randomSpawn();
					t.stance=99999;
					bonusTimer=0;
				}
			}
			else if(tn-this.lastRoundTick>128)
			{
				PoliceMode t=randomSpawn();
				t.stance=99999;
			}
		}
		// Each finishRound call in this method is skipped while the conductor state is 5, so a
		// pending reset or exit only ends a round that is still running.
		if((this.resetPending||exitPending)
			&&conductor.getState()!=5)
		{
			conductor.finishRound();
		}
		if(this.laneIndex>2)
		{
			// Counts HUD tracks that are TargetingEnemy with hitCount above zero. The cast to
			// AbstractAlien requires every track to be an AbstractAlien.
			int alive2=0;
			for(int n=0;n<conductor.getHud().getTracks().size();n++)
			{
				AbstractAlien alien=(AbstractAlien) conductor.getHud().getTracks().get(n);
				if(alien instanceof TargetingEnemy&&((TargetingEnemy) alien).hitCount>0) alive2++;
			}
			// With an unchanged count only the lane-7 countdown may start, and only once all five
			// enemies have been hit.
			if(alive2==this.enemiesAlive)
			{
				if(this.laneIndex==7&&this.timerArmed&&this.timerStart==0&&alive2==5)
				{
					this.timerStart=System.currentTimeMillis();
					logResource(TextResourceIds.planet_alpha8_dg7,
						Integer.toString(secondsLimit));
				}
			}
			else
			{
				logResource(TextResourceIds.planet_alpha8_dg5,
					new Object[] { alive2,5 });
				this.enemiesAlive=alive2;
				// In lane 7 the countdown starts when the count reaches exactly 5 and goes back to
				// 0 as soon as it drops below 5.
				if(laneIndex==7&&timerArmed)
				{
					if(timerStart==0)
					{
						if(alive2==5)
						{
							timerStart=System.currentTimeMillis();
							logResource(TextResourceIds.planet_alpha8_dg7,
								Integer.toString(secondsLimit));
						}
					}
					else if(alive2<5&&timerStart>0)
					{
						timerStart=0;
					}
				}
				// Shows the energy image for the count. A count of 0, or anything above 5, falls
				// to energy0Bitmap.
				if(alive2==5)
				{
					hudCenter.setFrames(new Bitmap[] {
							energy5Bitmap },false);
				}
				else if(alive2==4)
				{
					hudCenter.setFrames(new Bitmap[] {
							energy4Bitmap },false);
				}
				else if(alive2==3)
				{
					hudCenter.setFrames(new Bitmap[] {
							energy3Bitmap },false);
				}
				else if(alive2==2)
				{
					hudCenter.setFrames(new Bitmap[] {
							energy2Bitmap },false);
				}
				else if(alive2==1)
				{
					hudCenter.setFrames(new Bitmap[] {
							energy1Bitmap },false);
				}
				else 
				{
					hudCenter.setFrames(new Bitmap[] {
							energy0Bitmap },false);
				}
			}
		}
		// In lane 4 demo play, every fourth tick adds a colour shift to each backdrop channel.
		if(laneIndex==4)
			if(tick%4==0)
			{
				GameActivity.instance.getCurrentScreen();
				if(autoPlay)
				{
					for(int i=0;i<this.backdrop.channels.length;i++)
					{
						ColorShift cs5=new ColorShift(
								new float[] { 0,-1,1,
						},250);
						backdrop.channels[i].shifts.add(cs5);
					}
				}
			}
		if(laneIndex==7)
		{
			grid.dispatch(tick);		
			// endOnClear takes precedence. Otherwise triggerBonus fires once the running timer has
			// passed secondsLimit with five enemies still hit; at 30 seconds that means more than
			// 30000 ms since timerStart.
			if(endOnClear&&conductor.getState()!=5)
			{
				conductor.finishRound();
			}
			else if(this.timerStart>0&&enemiesAlive==5
				&&System.currentTimeMillis()-timerStart>secondsLimit*1000)
			{
				triggerBonus();
			}
		}
		// Runs only after stage 2, while the conductor is not paused and is in state 2.
		if(laneIndex>2&&!conductor.isPaused())
		if(this.conductor.getState()==2)
		{
			if(this.pendingTarget!=null)
			{
				// While a failed target is pending, the first tick runs onFailTarget. Once
				// finished is set and skipAttacks is on, the round ends and the rest of the tick
				// is skipped.
				if(!finished) onFailTarget(pendingTarget);
				else if(this.skipAttacks&&conductor.getState()!=5)
				{
					conductor.finishRound();
					return;
				}
			}
			for(int i=0;i<conductor.getBeatSprites().size();i++)
			{
				// The cast requires every beat sprite in these stages to be a TargetingEnemy.
				TargetingEnemy enemy=(TargetingEnemy) conductor.getBeatSprites().get(i);
				
				// Only enemies with no target, not in state2 3, not the pending failed one and not
				// already waiting are sent to the middle of the on-lever. leverOn is created in
				// loadStage3, so this step relies on that stage having run.
				if(enemy.getTarget()==null&&enemy.state2!=3
						&&!enemy.equals(pendingTarget)&&!enemy.waiting)
				{
					enemy.arriveAt(this.leverOn.x+
							leverOn.getWidth()*0.5f,
							new LeverBindTask(this,enemy));
				}
			}
		}
	}
	@Override
	public void draw3(Canvas g)
	{
		// A null background marks the first frame, so the intro scene is built here: backdrop
		// view, planet, five demo targets, shrunken boss actors and the invader particles. Later
		// calls skip this block.
		if(this.background==null)
		{
			if(!GameActivity.instance.settings.fx)
				background=new ReflectedBitmapView(Drawables.bg_valley_opaque,
					0.58f,backdrop,false);
			else
				background=new ReflectedBitmapView(Drawables.bg_valley,
					0.1562f,backdrop,false);
			GameContext.getView().getMyGradient().minValue=0.15f;
			GameContext.getView().getMyGradient().maxValue=0.5f;
			addPlanet();
			this.lanes2=new RandomPositioner[5];
			for(int n=0;n<this.lanes2.length;n++)
			{
				// Lane slots 0 and 4 get type 0, slots 1 and 3 get type 3, and slot 2 gets type 2,
				// giving a symmetric line of targets.
				int type=(n==0||n==4) ? 0 : (n==1||n==3) ? 3 : 2;
				PoliceMode m5=createTarget(type);
				// preferredRange runs 0.1, 0.3, 0.5, 0.7, 0.9, so on a 1000-pixel screen the
				// targets stand at x 100, 300, 500, 700 and 900. Their motion stays off until
				// onHitsReady starts the ramp.
				m5.preferredRange=0.1f+n*0.2f;
				m5.x=m5.preferredRange*conductor.width;
				m5.getMotion().animating=false;
				lanes2[n]=new RandomPositioner(m5);
			}
			leftActor=new DrFlowEndFlagAlt(this,conductor);
			leftActor.scale *= 0.2f;
			leftActor.x=conductor.width*0.275f;
			// Each boss is scaled to a fifth of its size and lifted by scale times width from 56%
			// of height, then locked and flagged killed.
			leftActor.y=conductor.height*0.56f-
				leftActor.scale*conductor.width;
			leftActor.locked=true;
			leftActor.killed=true;
			
			centerActor=new HackbeardEndFlagAlt(this,conductor);
			centerActor.scale *= 0.2f;
			centerActor.x=conductor.width*0.29f;
			centerActor.y=conductor.height*0.56f-
				centerActor.scale*conductor.width;
			centerActor.locked=true;
			centerActor.killed=true;
			
			rightActor=new LeyaEnemy(conductor);
			rightActor.scale *= 0.2f;
			rightActor.x=conductor.width*0.305f;
			rightActor.y=conductor.height*0.56f-
				rightActor.scale*conductor.width;
			rightActor.locked=true;
			rightActor.killed=true;
			
			kaosActor=new KaosEnemy(conductor);
			kaosActor.scale *= 0.2f;
			kaosActor.x=conductor.width*0.32f;
			kaosActor.y=conductor.height*0.56f-
				kaosActor.scale*conductor.width;
			kaosActor.locked=true;
			kaosActor.killed=true;
			
			noraActor=new NoraEnemy(conductor);
			noraActor.scale *= 0.2f;
			noraActor.x=conductor.width*0.26f;
			noraActor.y=conductor.height*0.56f-
				noraActor.scale*conductor.width;
			noraActor.locked=true;
			noraActor.killed=true;
			
			invaderSprites=new ParticleDrawable(new Bitmap[] { 
					BitmapCache.loadBitmap(Drawables.invader1_1),
					BitmapCache.loadBitmap(Drawables.invader1_2),
			});
			this.invaderSprites.setBounds(conductor.screenRect);
			invaderSprites.setCount(10);
			invaderSprites.setWindX(0);
			invaderSprites.setSpeedScale(1.2f);
			invaderSprites.setWindY(0.002f*conductor.height);
			GameContext.getView().getStarfield().setBounds(conductor.screenRect);
			GameContext.getView().getStarfield().respawnAll();
			GameContext.getView().getMyGradient().setBounds(conductor.screenRect);
		}
		// A noise grid, when present, replaces every other stage drawing. Lane 2 draws only the
		// particle overlay and the password unless hideStage is set.
		if(noiseGrid!=null)
		{
			noiseGrid.draw(g);
		}
		else if(this.laneIndex==2&&!this.hideStage)
		{
			if(overlay3!=null) overlay3.draw(g);
			this.drawPassword(g);
			return;
		}
		else if(this.laneIndex>2&&!paused3)
		{
			// Server stages draw back to front: backdrop, invaders, starfield and then the
			// reflected background. HUD sprites and the counter are drawn only while the level is
			// not finished, not paused and hudLabel exists.
			this.backdrop.draw(g);
			if(invadersVisible)
				invaderSprites.draw(g);
			if(this.starfieldEnabled) GameContext.getView().getStarfield().draw(g);
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(conductor.width*0.02f);
			
			background.draw2(g);
			if(!this.finished&&!paused3)  if(this.hudLabel!=null)
			{
				gradient.draw(g);
				this.hudLeft.draw4(g,paint);
				this.hudMidLeft.draw4(g,paint);
				this.hudCenter.draw4(g,paint);
				this.hudMidRight.draw4(g,paint);
				this.counter.draw(g);
			}
			if(this.laneIndex==7)
			{
				if(!endOnClear||conductor.getState()==5)
					if(this.timerStart>0&&this.enemiesAlive==5)
					{
						// Elapsed seconds are whole numbers. When stats are mastered, the display
						// counts down from secondsLimit and stops at 0; for example, 12.4 s
						// elapsed shows 18. Otherwise timerStart is reset every frame, so the full
						// limit stays on screen.
						int sec=(int)(System.currentTimeMillis()-timerStart)/1000;
						if(conductor.stats.mastered)
							sec=secondsLimit-sec;
						else
						{
							timerStart=System.currentTimeMillis();
							sec=secondsLimit;
						}
						if(sec<0) sec=0;
						String s=String.format(StringCache.getString(
								TextResourceIds.planet_alpha8_dg7), Integer.toString(sec));
						((ProgressHud)conductor.renderer).setMessageType(1);
						((ProgressHud)conductor.renderer).setText(s);
					}
				if(trail!=null&&trail.size()>0)
				{
					// Each point is joined by lightning to a randomly chosen trail point, which
					// may be the point itself, so the bolts change from frame to frame.
					for(int n=0;n<trail.size();n++)
					{
						PointF p0=(PointF) trail.get(n);
						PointF p1=(PointF) trail.get((int)(Math.random()*trail.size()));
						Lightning.drawLightning(g,paint,p0.x,p0.y,p1.x,p1.y,4,
								conductor.width*0.005f);
					}
				}
			}
		}
		else 
		{
			//intro scene
			
			if(starfieldEnabled)
			{
				GameContext.getView().getMyGradient().draw(g);
				GameContext.getView().getStarfield().draw(g);
			}
			// In lane 0, once the first hit has set rampActive, every frame repositions the intro
			// targets.
			if(this.laneIndex==0&&rampActive)
			{
				for(RandomPositioner p : this.lanes2)
				{
					p.reposition();
				}
			}
			if(paused3&&invaderSprites!=null) this.invaderSprites.draw(g);
			background.draw2(g);
			if(laneIndex >=1&&this.showArcs)
			{
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(0.006f * conductor.width);
				float minX=0.52f*conductor.width;
				float minY=progressBar.bounds.top;
				float maxY=0.576f*conductor.height;
				RectF r1,r2;
				// In single-side mode, fixed rectangles split at 52% of width are used; otherwise
				// the arcs run from that split to the chain points of the left and right actors.
				if(this.singleSide)
				{
					r1=new RectF(minX,minY,0.97f*
						conductor.width,maxY);
					r2=new RectF(0.03f*conductor.width,minY,
						minX,maxY);
				}
				else
				{
					r1=new RectF(minX,minY,
						leftActor.body.getChain().rightPoint.x,
						maxY);
					r2=new RectF(rightActor.body.getChain().leftPoint.x,
						minY,minX,maxY);
				}
				paint.setColor(0xFF104108);
				// Android measures angles clockwise from 3 o'clock, so sweeping 170 degrees from
				// 10 and sweeping -170 degrees from 170 both trace the lower half of each oval.
				g.drawArc(r1,10,170,false,paint);
				paint.setColor(0xFF431009);
				g.drawArc(r2,170,-170,false,paint);
			}
		}
		
	}
	/**
	 * Applies the filter to the background and both levers, if they exist, before passing it on to
	 * the superclass.
	 */
	@Override
	public void applyTint(ColorFilter f,float[] m)
	{
		if(background!=null) background.getPaint().setColorFilter(f);
		if(leverOn!=null)leverOn.setColorFilter2(f);
		if(leverOff!=null)leverOff.setColorFilter2(f);
		super.applyTint(f,m);
	}
	/**
	 * Queues a message only when no bubble is showing or the current one has been asked to
	 * dismiss, so messages do not stack.
	 */
	protected void showMessage(String s,int color)
	{
		if(this.messageTarget==null||messageTarget.isDismissRequested())
		{
			queueMessage(s,true,conductor.width*0.2f,
				conductor.height*0.5f,true,color,
				0.24f*conductor.width,0.505f*conductor.height);
		}
	}
	
	/**
	 * Runs once per failure because finished is set first. It swaps the on-lever for the
	 * off-lever, silences the pattern, disables beat input, plays two sounds and starts the fail
	 * sequence. The stored target is what onTouch keeps checking afterwards.
	 */
	protected void onFailTarget(PoliceMode killed)
	{
		if(finished==false)
		{
			finished=true;
			this.pendingTarget=killed;
			SpriteManager.instance.remove(this.leverOn);
			leverOff.depth=-1;
			SpriteManager.instance.add(leverOff);
			this.pattern.volume=0;
			this.pattern.stopAll();
			conductor.getBeatInput().active=false;
			GameContext.sounds.play(SoundIds.fx_fail); 
			GameContext.sounds.play(SoundIds.fx_hit);
			
			LevelTransition is=new Bla6Sequence(this,this);
			is.showReady=false;
			is.start();
		}
	}
	/**
	 * A flashing note lights both speaker panels. Otherwise the side is chosen by the note's left
	 * edge; on a 1280-pixel screen, a left edge of 600 is below 640 and lights the left panel.
	 */
	public void flashSpeakers(DrumNote key)
	{
		if(key.flashing)
		{
			this.leftPanel.flash(key.color);
			this.rightPanel.flash(key.color);
		}
		else 
		{
			if(
				key.getLogicalRect().left<0.5f*conductor.width)
			{
				this.leftPanel.flash(key.color);
			}
			else this.rightPanel.flash(key.color);
		}
	}
	@Override
	public void onHitsReady(DrumNote key,List measure,int level)
	{
		// In lane 0 the first hit starts the ramp and turns on motion for every beat sprite. The
		// rampActive guard keeps this from repeating.
		if(laneIndex==0)
		{
			if(!this.rampActive)
			{
				this.rampActive=true;
				for(int i=0;i<conductor.getBeatSprites().size();i++)
				{
					((PoliceMode) conductor.getBeatSprites().get(i))
						.getMotion().animating=true;
				}
			}
		}
		else if (this.laneIndex==1)
		{
			// A combo of 4 outside an active or overlaid password moves on to the password stage.
			// Before clearing sprites, it records which bosses are not in state2 8, so a later
			// buildScene recreates only those.
			if(conductor.combo>=4&&
				!this.active&&!showOverlay)
			{
				this.kaosEnabled=this.kaosActor.state2!=8;
				this.centerEnabled=this.centerActor.state2!=8;
				this.leftEnabled=this.leftActor.state2!=8;
				this.rightEnabled=this.rightActor.state2!=8;
				this.noraEnabled=this.noraActor.state2!=8;
				clearSprites2();
				((RhythmGame)conductor).levelUp();
				
				conductor.combo=0;
				startAttempt(4);
				resetHud();
				this.overlay3=new ParticleField(250);			
				overlay3.setBounds(0,0,conductor.width,conductor.height);
				hintFormat=StringCache.getString(TextResourceIds.planet_alpha8_dg3);
				prompt=StringCache.getString(TextResourceIds.planet_alpha8_dg6);
			}
			else
			{
			flashSpeakers(key);
			String s=String.format(StringCache.getString(
					TextResourceIds.planet_alpha8_dg2),conductor.combo,
					4);
			conductor.renderer.showText(s,1);
			}
		}
		else if(laneIndex==2&&pattern.getCurrentSegment().mastered
				&&this.active)
		{
			this.spawnParticles();
			this.overlay3.setFallSpeed((float)(-particles.speed*0.01));
			this.onBeat(key,measure,level);
			if(conductor.combo==this.passwordAttempt.getSize())
			{
				BitmapShape bitmapShape=new BitmapShape(particles);
				bitmapShape.bitmap=planetSprite.getBitmap();
				this.particles.attachParticle(bitmapShape,particles.currentIndex
					+10);
			}
		}
		int old=conductor.getBeatSprites().size();
		// Piece threshold by lane: lane 4 gives 2, lane 5 gives 3, lane 6 or higher gives 5, and
		// every other lane gives 1.
		int level2=this.laneIndex==4?2 : this.laneIndex==5?3 : this.laneIndex>=6?5 : 1;
		this.pieceSelector.setThreshold(level2);
		this.pieceSelector.setForced(laneIndex==1);
		this.pieceSelector.setEnabled(laneIndex>=3);
		this.pieceSelector.pickPieces(level);
		// In lane 0, any change in the number of beat sprites shows how many of 5 have been
		// removed; with 2 left that is 3 of 5. An empty field uses message type 2.
		if(conductor.getBeatSprites().size()!=old&&this.laneIndex==0)
		{
			int size=conductor.getBeatSprites().size();
			String msg=String.format(StringCache.getString(TextResourceIds.planet_alpha8_dg1),
					5-size,5);
			if(size==0)
			conductor.renderer.showText(msg,2);
			else
			conductor.renderer.showText(msg,1);
		}
		// The dance set depends on the enemy count: five hit enemies give five animations, three
		// or four give four, and fewer give three.
		if(this.enemiesAlive==5)
			conductor.getHud().setSprites(SpiderAnimation.spiderDance1,
				SpiderAnimation.spiderDance2,
				SpiderAnimation.spiderDance4,
				SpiderAnimation.spiderDance6,
				SpiderAnimation.spiderDance6);
		else if(enemiesAlive>2)
			conductor.getHud().setSprites(SpiderAnimation.spiderDance1,
				SpiderAnimation.spiderDance3,
				SpiderAnimation.spiderDance4,
				SpiderAnimation.spiderDance7);
		else conductor.getHud().setSprites(new SpiderAnimation[] { 
				SpiderAnimation.spiderDance1,
				SpiderAnimation.spiderDance4,
				SpiderAnimation.spiderDance5, });
		
		
	}
	/**
	 * Clears leftovers, turns off demo play and sets state 2 before the intro sequence begins.
	 */
	@Override
	public void onBarLoaded(BaseGame readyGame)
	{
		conductor.recycle2();
		conductor.autoPlay=false;
		conductor.setState3(2);
		launchIntro();
	}
	@Override
	public void onBarLoaded(Measure m)
	{
		boolean autoPlay=GameActivity.instance.getCurrentScreen().autoPlay;
	}
	@Override
	public void onBarHit(Measure m,DrumNote k)
	{
		// While the password overlay is up, every hit goes to password input and nothing else
		// happens.
		if(showOverlay)
		{
			onPasswordInput(m,k);
			return;
		}
		if(this.laneIndex==1)
		{
			flashSpeakers(k);
			progressBar.updateBar(null,0.7f,k);
		}
	}
	@Override
	public void onNoteEvent(Note key)
	{
	// In lanes above 4, each note shifts backdrop channel 0 toward the note colour's hue, with
	// fixed values of 1 and 0.4 for the other two HSV components.
	if(this.laneIndex>4)
	{
			ColorValue value=new ColorValue(key.key.color);
			ColorShift cs=new ColorShift(new float[] { value.hsv[0],1,0.4f },250);
			backdrop.channels[0].shifts.add(cs);
	}
	else if (this.laneIndex==1)
		{
			flashSpeakers(key.key);
			progressBar.updateBar(key,0.7f,null);
		}
	}
	@Override
	protected boolean shouldLock(Actor actor)
	{
		// Returns false for every actor.
		return false;
	}
	@Override
	public void drawOverlay(Canvas g){
	}
	@Override
	public void onConductorStart(BaseGame game)
	{
	}
	@Override
	public void onNoteStart(Note note)
	{
		// Once the current segment is mastered, hit enemies recover and the HUD sprite cycle is
		// reset. bonusTimer is armed 64 beats ahead unless it is already set, and a running lane-7
		// countdown is cancelled.
		if(pattern.getCurrentSegment().mastered)
		{
			for(int i=0;i<conductor.getBeatSprites().size();i++)
			{
				TargetingEnemy enemy=(TargetingEnemy) conductor.getBeatSprites().get(i);
				if(enemy.hitCount>0) enemy.recover();
			}
			conductor.getHud().setSpriteCycle(null,8,0f);
			if(bonusTimer==0)
				bonusTimer=conductor.getTiming().getBeatCount()+64;
			if(laneIndex==7&&timerStart>0)
				timerStart=0;
		}
	}
	@Override
	public void onFinish()
	{
		conductor.showGameOver();
	}
	@Override
	public void onNoteEnd(Note k)
	{
		if(this.laneIndex==1)
		{
			flashSpeakers(k.key);
			progressBar.updateBar(null,0.7f,k.key);
		}
	}
	
	/**
	 * Types 0, 1 and 2 select a specific class, and any other value gives a WaruEnemy. The new
	 * target starts 50 pixels left of the screen, is registered with the conductor and records the
	 * current beat in lastRoundTick.
	 */
	public PoliceMode createTarget(int type)
	{
		PoliceMode pm;
		if(type==0)
				pm=new BakaMode(conductor);
			else if(type==1)
				pm=new ConservoActor(conductor);
			else if(type==2)
				pm=new PutoEnemy(conductor);
			else pm=new WaruEnemy(conductor);
		pm.x=-50;
		
		pm.resumeTimer();
		conductor.addSprite(pm);
		this.lastRoundTick=conductor.getTiming().getBeatCount();
		return pm;
	}
	/**
	 * The count is 1 when the current lane is visible and 0 when it is not.
	 */
	@Override
	public RecycleBin createHandler()
	{
		RecycleBin rb=new RecycleBin();
		if(this.getCurrentLane().isVisible())
			rb.count=1;
		else rb.count=0;
		return rb;
	}
	/**
	 * Lane 0 is ready only when no beat sprites remain, and lanes 1 and 2 are never ready here.
	 * Lanes 3 to 6 need at least 1, 2, 3 and 5 hit enemies, so lane 5 with two is not ready. Lane
	 * 7 and any other lane are always ready.
	 */
	@Override
	public boolean isReady()
	{
		boolean isOkay=true;
		if(laneIndex==0)
		{
			if(this.conductor.getBeatSprites().size()!=0) isOkay=false;
		}
		else if(laneIndex==1)
		{
			isOkay=false;
		}
		else if(laneIndex==2)
		{
			isOkay=false;
		}
		else if(laneIndex==3)
		{
			if(this.enemiesAlive<1)  isOkay=false;
		}
		else if(laneIndex==4)
		{
			if(this.enemiesAlive<2) isOkay=false;
		}
		else if(laneIndex==5)
		{
			if(this.enemiesAlive<3) isOkay=false;
		}
		else if(laneIndex==6)
		{
			if(enemiesAlive<5) isOkay=false;
		}
		return isOkay;
	}
	@Override
	public void onResume()
	{
	// An active password refreshes its attempts. In lane 1, the combo text is shown again, using
	// message type 2 once the combo has reached 4.
	if(this.active)
		refreshAttempts();
		else if (this.laneIndex==1)
		{
			if(conductor.combo>=4)
			{
				String s=String.format(StringCache.getString(
					TextResourceIds.planet_alpha8_dg2),conductor.combo,
					4);
				conductor.renderer.showText(s,2);
			}
			else
			{
				String s=String.format(StringCache.getString(
						TextResourceIds.planet_alpha8_dg2),conductor.combo,
						4);
				conductor.renderer.showText(s,1);
			}
		}
	}
	
	@Override
	public void onUnlock()
	{
	}
	/**
	 * Steps the level down, rebuilds the stage-1 scene and resets the combo text to 0 of 4.
	 */
	@Override
	public void onRetry()
	{
		((RhythmGame)conductor).levelDown();
		buildScene(); 
		String s=String.format(StringCache.getString(
				TextResourceIds.planet_alpha8_dg2),0,
				4);
		conductor.renderer.showText(s,1);
	}
	@Override
	public void onPasswordCorrect()
	{
		// Hits and beat following are turned off before the scene is rebuilt, so no input lands
		// while the skip sequence runs.
		conductor.getBeatInput().hitEnabled=false;
		conductor.getBeatInput().followBeat=false;
		// hideStage stops draw3 from drawing the password stage in state 2, and the beat input
		// ignores taps and holds during the skip sequence.
		this.hideStage=true;
		buildScene();
		LevelTransition is=new Bla3Sequence(this,this);
		is.restoreFlag=false;
		is.start();
	}
}
