/*
 * Renderer for a non-interactive stage that runs 270000 ms over a drum kit and song, with
 * laneIndex choosing the spark effects, spawns and scripted sequences. onBarLoaded(BaseGame) loads
 * the word-sign bitmaps and starts OpeningTask, and the first draw3 creates the gradient,
 * background and three flip signs. buildSignLayout then mounts the signs on three ships and
 * schedules their faces in a BucketDispatcher that onTouch drives. Note callbacks store the note
 * lane in colorIndex, which draw3 turns into a tint while waving is on. startOutro sets introDone
 * once, which makes the goal visible and lets createHandler grant the alpha3 reward.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.monkey.game.GradientBackground;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.CabocheActor;
import rennetec.monkey.flow.enemy.JukoEnemy;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.enemy.MeezEnemy;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.enemy.OnyoEnemy;
import rennetec.monkey.flow.enemy.PicaEnemy;
import rennetec.monkey.flow.enemy.SeymiLevel;
import rennetec.monkey.flow.enemy.SetiLevel;
import rennetec.monkey.flow.enemy.SumiLevel;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.TwilightDrumKit;
import rennetec.monkey.flow.effects.BucketDispatcher;
import rennetec.monkey.flow.effects.FlipClockHand;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.effects.Spark2;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.level.Electro1Song;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;

public class SignFlowLevel extends BaseRenderer2 {

	protected boolean outroStarted;
	/**
	 * Lane of the latest note or drum hit; draw3 uses it to choose a gradient corner.
	 */
	protected int colorIndex=0;
	protected Bitmap signMachines;
	protected Bitmap signThe;
	protected Bitmap signFight;
	protected Bitmap signCrew;
	protected Bitmap signOur;
	protected Bitmap signPainting;
	protected Bitmap signYou;
	protected Bitmap signJoin;
	protected Bitmap signFlow;
	protected Bitmap signDoctor;
	protected Bitmap signKnow;
	protected Bitmap signDo;
	protected Bitmap signQuestion;
	protected Bitmap signArrow;
	protected Bitmap signRennetec;
	protected Bitmap signParty;
	protected Bitmap signDance;
	protected AbstractAlien leftShip;
	protected AbstractAlien rightShip;
	protected LeyaEnemy tutorialShip;
	protected FlipClockHand leftSign;
	protected FlipClockHand centerSign;
	protected KaosEnemy playerShip;
	protected ReflectedBitmapView background;
	protected FlipClockHand rightSign;
	/**
	 * Sparks created on entering lane 1 and then repositioned, ignited or flashed by the note,
	 * touch and finish callbacks.
	 */
	private List<Spark2> particles=new ArrayList<Spark2>();
	/**
	 * Starts non-null, so onTouch dispatches to it from the first touch; buildSignLayout replaces
	 * it with the scheduled sign flips.
	 */
	protected BucketDispatcher particleGrid=new BucketDispatcher();
	
	/**
	 * Set once by startOutro and read by GoalCondition.isVisible.
	 */
	protected boolean introDone;
	/**
	 * While true, draw3 recolours the scene from the corner chosen by colorIndex.
	 */
	protected boolean waving;
	protected GradientBackground gradient;
	/**
	 * Filled by OpeningTask with the tutorial ship's chain-head instrument.
	 */
	protected BitmapInstrument starfieldRenderer;

	public SignFlowLevel(Level level) {
		super(level);
		scale=120;
		sprites = new TwilightDrumKit();
		sprites.enabled=true;
		pattern= new Electro1Song(sprites);
		duration = 270000;
		interactive = false;
		waving = false;
		// The same GoalCondition fills both lanes, so getCurrentLane().isVisible() in
		// createHandler follows introDone on either lane.
		GoalCondition goal=new GoalCondition(this, this,
				TextResourceIds.planet_alpha2_goal1, 200000,
				250000);
		lanes = new Descriptor[] { goal, goal };
	}

	/**
	 * The note and drum callbacks call this only from lane 2 on, passing the note hue as
	 * clipAmount. A spark fires when (i*random*4096)%33 exceeds 31-laneIndex. At lane 2 the cut is
	 * 29, so about 4/33 of the sparks ignite per call. Spark 0 never fires, because its product is
	 * 0. Higher lanes lower the cut and fire more sparks.
	 */
	private void updateParticles(float clipAmount) {
		if (laneIndex<5){
			for (int i=0;i<particles.size();i++){
				if ((i*Math.random()*4096)%33>31-laneIndex){
					particles.get(i).ignite(0.7f, 333, clipAmount);
				}
			}
		}
		else if (laneIndex>=5){
			// From lane 5 on, the sparks are laid out again in two rows on every call; only lane 5
			// also flashes some of them, with a cut of 26, about 7/33.
			Spark2.layoutTwoRows(new RectF(0,0.14f*conductor.height,0.8f*conductor.width,0.5f*conductor.height), particles);
			if (laneIndex==5){
				for (int i=0;i<particles.size();i++){
					if ((i*Math.random()*4096)%33>31-laneIndex){
						particles.get(i).startFlash(0.7f, 333, clipAmount,false,false);
					}
				}
			}
		}
	}

	@Override
	public void onEnter() {
		// Lane 1 builds 17 sparks on the line at 58% height with hues from 250 to 280. sizeFactor
		// grows with i and is at least 1; on an 800 px wide screen it is 2.4 for i=0 and 4.96 for
		// i=16.
		if (laneIndex==1){
			for (int i=0;i<17;i++){
				Spark2 particle=new Spark2();
				particle.hueBase = (float) (250+Math.random()*30);
				particle.sizeFactor=Math.max(1f,(0.003f+i*0.0002f)*conductor.width);
				particle.x=(float) (Math.random()*conductor.width);
				particle.y=conductor.height*0.58f;
				particle.scale=0.6f;
				particle.minScale=0.6f;
				particle.depth=-1;
				// Each spark is registered with SpriteManager.instance and also kept in particles
				// for the callbacks here.
				SpriteManager.instance.add(particle);
				particles.add(particle);
			}
			logResource(TextResourceIds.level_tutorial1_dg2);
		}
		else if (laneIndex==2){
			// The warning is logged before the setup sequence starts and the resource after, so
			// both bracket start().
			logWarning(TextResourceIds.level_tutorial1_dg2);
			TutorialSetupSequence setup=new TutorialSetupSequence(this, this);
			setup.startAnimation = false;
			setup.start();
			logResource(TextResourceIds.level_tutorial1_dg2);
		}
		else if (laneIndex==4){
			logResource(TextResourceIds.level_tutorial1_dg2);
		}
		else if (laneIndex==5){
			// Lane 5 starts Bla5Sequence; lanes 0 and 3, and any lane above 5, do nothing on
			// entry.
			Bla5Sequence sequence=new Bla5Sequence(this, this);
			sequence.start();
		}
	}

	@Override
	public void onTouch(int id) {

		if (particleGrid!=null){
			particleGrid.dispatch(id);
		}
		else if (id % 16 == 0) {
			centerSign.reset();
		}
		// When a player ship exists, a touch after the outro has begun ends the round unless the
		// conductor is already in state 5. Otherwise, a removed player ship starts the outro.
		if (playerShip != null) {
			if (outroStarted && conductor.getState() != 5) {
				conductor.finishRound();
			} else if (playerShip.isRemoved()) {
				startOutro();
			}
		}
		// In lane 6, every fourth id flashes half the sparks with one random hue. For example, id
		// 8 flashes indices 1, 3, 5 and onward, and id 12 flashes 0, 2, 4 and onward.
		if (laneIndex == 6 && id % 4 == 0) {
			boolean integral = id % 8 == 0;
			float hue = (float) (360 * Math.random());
			// every other particle flashes, alternating between the two halves
			for (int i = integral ? 1 : 0; i < particles.size(); i += 2) {
				particles.get(i).startFlash(1, 333, hue, false, false);
			}
		}
	}

	@Override
	public void draw3(Canvas canvas) {
		float value=0f;
		// A null background marks the first frame. Gradient, background and all three signs are
		// created here, so applyTint and buildSignLayout need one draw first.
		if (background==null){
			if (conductor.overlay!=null) conductor.overlay.visible=false;
			GameActivity.instance.getGame().setUseAliensBitmap(false);
			GameActivity.instance.getGame().palette.setStrokeColor(-16777216);
			GameActivity.instance.getGame().palette.setFillColor(-1);
			gradient=GameContext.getView().getMyGradient();
			gradient.setBounds(conductor.screenRect);
			gradient.minValue=0.15f;
			gradient.maxValue=0.5f;
			GameContext.getView().getStarfield().setBounds(conductor.screenRect);
			GameContext.getView().getStarfield().respawnAll();
			background=new ReflectedBitmapView(Drawables.bg_wood, 0.29f, null, true);
			leftSign=new FlipClockHand();
			centerSign=new FlipClockHand();
			rightSign=new FlipClockHand();
			GameContext.getView().getStarfield().respawnAll();
		}
		gradient.draw(canvas);
		GameContext.getView().getStarfield().draw(canvas);
		if (waving){
			// colorIndex 1 to 3 picks corners 2 to 4; 0 or any other value picks corner 1.
			float[] hsv;
			if (colorIndex==3){
				hsv=gradient.corner4Hsv;
			}
			else if (colorIndex==2){
				hsv=gradient.corner3Hsv;
			}
			else if (colorIndex==1){
				hsv=gradient.corner2Hsv;
			}
			else{
				hsv=gradient.corner1Hsv;
			}
			// Worked cases: with S 0.6 and V 0.35, brightness is 1.4 and the tint saturation is
			// 0.2. With V 0.5, brightness is 2, the saturation would drop to -0.4, and value stays
			// 0. The brightness passed to applyHsvTint is not clamped, so it can exceed 1.
			float saturation=hsv[1];
			float brightness=hsv[2]*4f;
			// brightness overflowing 1 is taken off the saturation
			if (brightness>1f){
				saturation-=brightness-1f;
				if (!(saturation<0f)){
					value=saturation;
				}
			}
			else{
				value=saturation;
			}
			applyHsvTint(new float[]{hsv[0], value, brightness});
		}
		background.draw2(canvas);
	}

	@Override
	public void applyTint(ColorFilter filter, float[] hsv) {
		super.applyTint(filter, hsv);
		// These fields are null until the first draw3 has run.
		background.setColorFilter2(filter);
		leftSign.paint.setColorFilter(filter);
		centerSign.paint.setColorFilter(filter);
		rightSign.paint.setColorFilter(filter);
	}

	@Override
	public void onNoteStart(Note note) {
		// Only lanes 2 to 4 lay out the sparks per note. While getBeatInBar()%32 is 16 to 31 they
		// form a ring in the top 58% of the screen; otherwise they scatter. For example, beat 20
		// forms a ring and beat 40 (which gives 8) scatters. From lane 5 every note releases them.
		if (laneIndex>1 && laneIndex<5){
			if ((conductor.getTiming().getBeatInBar()%32)>15 ){
				Spark2.layoutRing(new RectF(0,0,conductor.width,0.58f*conductor.height), particles);
			}
			else{
				Spark2.scatterInRing(particles);
			}
		}
		else if (laneIndex>=5){
			Spark2.releaseAll(particles);
		}
	}

	@Override
	public void onFinish() {
		Spark2.releaseAll(particles);
		conductor.showGameOver();
	}

	@Override
	public void onNoteEnd(Note note) {
		// Each note and drum callback stores its lane for draw3's tint and, from lane 2 on, feeds
		// the note's hue into updateParticles.
		colorIndex=note.key.getLane();
		if (laneIndex>1){
			updateParticles(note.key.getHsv()[0]);
		}
	}

	@Override
	public void onNoteEvent(Note note) {
		colorIndex=note.key.getLane();
		if (laneIndex>1){
			updateParticles(note.key.getHsv()[0]);
		}
	}

	@Override
	public void onBarHit(Measure measure, DrumNote note) {
		colorIndex=note.getLane();
		if (laneIndex>1){
			updateParticles(note.getHsv()[0]);
		}
		
	}
	protected void startOutro(){
		// Repeat calls, such as later touches while the player ship stays removed, start
		// FinishSequence only once. The flag is set before the sequence starts.
		if (introDone==false){
			introDone=true;
			logWarning(TextResourceIds.level_alpha2_dg1);
			LevelTransition sequence=new FinishSequence(this, this);
			sequence.showReady = false;
			sequence.restoreFlag = false;
			sequence.start();
		}
	}
	@Override
	public void onHitsReady(DrumNote note, List arrivalTimes, int beat) {
	}

	@Override
	public void onConductorStart(BaseGame view) {
		// Auto play is switched off here; onBarLoaded(BaseGame) switches it back on.
		view.autoPlay=false;
		view.setState3(2);
	}


	@Override
	public void onBarLoaded(Measure measure) {
		// Spawning happens only on a mastered segment and is capped at 2*laneIndex+2 active
		// sprites, at most 10. Lane 1 allows 4 and lane 4 allows 10; lane 5 would allow 12 but is
		// held at 10. Lane 0 never spawns.
		if (conductor.getGame().pattern.getCurrentSegment().mastered) {
			int maxTargets=laneIndex*2+2;
			if (maxTargets>10){
				maxTargets=10;
			}
			if (laneIndex>0 && conductor.getActiveSprites().size()<maxTargets) {
				AbstractAlien enemy6=spawnRandomItem();
				// New enemies start at x=-50, left of the screen, and slide in.
				enemy6.x=-50f;
				enemy6.resumeTimer();
				conductor.addSprite(enemy6);
				enemy6.setStateSlide();
			}
		}
	}

	@Override
	public RecycleBin createHandler() {
		RecycleBin bin = new RecycleBin();
		if (getCurrentLane().isVisible()) {
			// With the goal reached, the bin gets count 1 and unlocks alpha3. Otherwise it
			// gets 0 and no reward.
			bin.count=1;
			bin.recycle(PlanetRegistry.alpha3);
		} else {
			bin.count=0;
		}

		return bin;
	}


	/**
	 * Lanes 0 and 1 always give a MeezEnemy. Later lanes take an index from 0 to 7, because
	 * Math.random() is below 1, and choose evenly among eight types.
	 */
	public AbstractAlien spawnRandomItem() {
		ModeBase item;
		if (laneIndex<2){
			item=new MeezEnemy(conductor);
		}
		else{
			int index=(int) (8*Math.random());
			item=index==0?new JukoEnemy(conductor):index==1?new SetiLevel(conductor):index==2?new MeezEnemy(conductor):index==3?new SumiLevel(conductor):
			index==4?new CabocheActor(conductor):index==5?new SeymiLevel(conductor):index==6?new OnyoEnemy(conductor):new PicaEnemy(conductor);
		}
		return item;
	}



	@Override
	public void onBarLoaded(BaseGame bar) {
		// Signs are 10% of the screen width and three quarters as tall, for example 80x60 on an
		// 800 px wide screen.
		int signWidth = (int) (0.1f * conductor.width);
		int height=(int) (0.75f*signWidth);
		signDo = BitmapCache.loadBitmap(Drawables.sign_flow_do,signWidth,height);
		signDoctor = BitmapCache.loadBitmap(Drawables.sign_flow_doctor,signWidth,height);
		signKnow = BitmapCache.loadBitmap(Drawables.sign_flow_know,signWidth,height);
		signQuestion = BitmapCache.loadBitmap(Drawables.sign_flow_question,signWidth,height);
		signYou = BitmapCache.loadBitmap(Drawables.sign_flow_you,signWidth,height);
		signFlow = BitmapCache.loadBitmap(Drawables.sign_flow_flow,signWidth,height);
		signPainting = BitmapCache.loadBitmap(Drawables.sign_flow_painting,signWidth,height);
		signJoin = BitmapCache.loadBitmap(Drawables.sign_flow_join,signWidth,height);
		signOur = BitmapCache.loadBitmap(Drawables.sign_flow_our,signWidth,height);
		signCrew = BitmapCache.loadBitmap(Drawables.sign_flow_crew,signWidth,height);
		signFight = BitmapCache.loadBitmap(Drawables.sign_flow_fight,signWidth,height);
		signThe = BitmapCache.loadBitmap(Drawables.sign_flow_the,signWidth,height);
		signMachines = BitmapCache.loadBitmap(Drawables.sign_flow_machines,signWidth,height);
		signArrow=BitmapCache.loadBitmap(Drawables.sign_flow_arrow,signWidth,height);
		signDance=BitmapCache.loadBitmap(Drawables.sign_flow_dance,signWidth,height);
		signParty=BitmapCache.loadBitmap(Drawables.sign_flow_party,signWidth,height);
		signRennetec=BitmapCache.loadBitmap(Drawables.sign_flow_rennetec,signWidth,height);
		
		conductor.recycle2();
		conductor.autoPlay=true;
		OpeningTask onload=new OpeningTask(this, this);
		onload.start();
	}

	/**
	 * Does nothing until both side ships are in state2 2. It needs leftShip, rightShip,
	 * tutorialShip and the three signs from the first draw3 to be non-null. The side signs copy
	 * the centre sign's face, so all three start on the same side.
	 */
	protected void buildSignLayout() {
		if (leftShip.state2==2 && rightShip.state2==2){
			tutorialShip.startWaveWith(SpiderAnimation.hack1, 2.0f, 16);
			centerSign.setFrontBitmap(signYou);
			centerSign.setBackBitmap(signFlow);
			tutorialShip.body.getChain().getHead().setInstrument(
					centerSign);

			leftSign.setFrontBitmap(signDo);
			leftSign.setBackBitmap(signDoctor);
			leftShip.body.getChain().getHead().setInstrument(
					leftSign);
			leftSign.setFrontVisible(centerSign.isFrontVisible());
			
			rightSign.setFrontBitmap(signKnow);
			rightSign.setBackBitmap(signQuestion);
			rightShip.body.getChain().getHead().setInstrument(
					rightSign);
			rightSign.setFrontVisible(centerSign.isFrontVisible());
		// A fresh 128-bucket dispatcher replaces the default one, and each schedule call pairs a
		// bucket with a sign and a bitmap. Buckets 0 to 24 stagger the signs 4 apart, while 32 and
		// 48 switch all three together. From 64 to 88 the signs are staggered again, and from 96
		// on they mostly switch together.
		particleGrid=new BucketDispatcher();
		particleGrid.bucketCount=128;
		particleGrid.schedule(0, leftSign, signDo);
		particleGrid.schedule(4, centerSign, signYou);
		particleGrid.schedule(8, rightSign, signKnow);
		particleGrid.schedule(16, leftSign, signDoctor);
		particleGrid.schedule(20, centerSign, signFlow);
		particleGrid.schedule(24, rightSign, signQuestion);

		particleGrid.schedule(32, leftSign, signDo);
		particleGrid.schedule(32, centerSign, signYou);
		particleGrid.schedule(32, rightSign, signKnow);
		particleGrid.schedule(48, leftSign, signDoctor);
		particleGrid.schedule(48, centerSign, signFlow);
		particleGrid.schedule(48, rightSign, signQuestion);
		
		
		particleGrid.schedule(64, leftSign,signQuestion);
		particleGrid.schedule(68, centerSign,signPainting);
		particleGrid.schedule(72, rightSign,signQuestion);
		
		particleGrid.schedule(80, leftSign,signPainting);
		particleGrid.schedule(84, centerSign,signQuestion);
		particleGrid.schedule(88, rightSign,signPainting);
		
		particleGrid.schedule(96, leftSign,signArrow);
		particleGrid.schedule(96, centerSign,signPainting);
		particleGrid.schedule(96, rightSign,signQuestion);
		
		particleGrid.schedule(100, leftSign,signPainting);
		particleGrid.schedule(100, centerSign,signPainting);
		particleGrid.schedule(100, rightSign,signPainting);
		
		particleGrid.schedule(104, leftSign,signQuestion);
		particleGrid.schedule(104, centerSign,signQuestion);
		particleGrid.schedule(104, rightSign,signQuestion);
		
		particleGrid.schedule(108, leftSign,signPainting);
		particleGrid.schedule(108, centerSign,signPainting);
		particleGrid.schedule(108, rightSign,signPainting);
		
		particleGrid.schedule(112, leftSign,signQuestion);
		particleGrid.schedule(112, centerSign,signQuestion);
		particleGrid.schedule(112, rightSign,signQuestion);
		
		particleGrid.schedule(114, leftSign,signPainting);
		particleGrid.schedule(114, centerSign,signFlow);
		particleGrid.schedule(114, rightSign,signPainting);
		
		particleGrid.schedule(116, leftSign,signFlow);
		particleGrid.schedule(116, centerSign,signPainting);
		particleGrid.schedule(116, rightSign,signFlow);
		
		particleGrid.schedule(120, leftSign,signPainting);
		particleGrid.schedule(124, centerSign,signQuestion);
		particleGrid.schedule(120, rightSign,signPainting);
	
		}
	}
}
