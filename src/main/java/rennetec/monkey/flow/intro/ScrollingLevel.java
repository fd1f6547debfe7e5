/*
 * Runs a scrolling level: a gradient background, two particle layers that scroll side by side and
 * wrap at the screen width, hanging signs tied to five actors, and optional overlays. draw3 builds
 * all of this on its first call. On each later frame it eases scrollSpeed toward targetSpeed,
 * re-sorts the signs by angle, tints the paints and advances the scroll. Mastered bars raise the
 * target speed with the streak, notes recolour the background by hue, and onEnter changes colours
 * and particle mixes for each lane index. Lane 7 adds a moving hazard, and startFinale sets
 * exiting once and runs the final scene.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.DrumNoteRenderer;
import rennetec.monkey.flow.drums.EDrumKit5;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.effects.HangingSign;
import rennetec.monkey.flow.effects.ParticleDrawable2;
import rennetec.monkey.flow.effects.RainDrawable;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.effects.Rope;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.WobbleDrawable;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.AquaMode;
import rennetec.monkey.flow.enemy.EvelyneEtherActor;
import rennetec.monkey.flow.enemy.Giana;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.enemy.MonsterTemplate;
import rennetec.monkey.flow.enemy.SetiLevel;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.Psycho2Level;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.game.DrumPad;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.Sprite;
import rennetec.scene.SpriteManager;

public class ScrollingLevel extends BaseRenderer2
{
   protected WobbleDrawable overlay;
   protected ReflectedBitmapView background;
   protected ParticleDrawable2 frontLayer,backLayer;
   /**
    * These flags ask for a full rebuild of the front or back layer at that layer's next wrap in
    * updateScroll. Each flag is cleared after it is used.
    */
   protected boolean frontResetPending,pendingTailReset;
   protected Rope ball;
   protected Sprite hazard;
   protected List<HangingSign> sprites3=new ArrayList<HangingSign>();
   protected RainDrawable fadeOverlay;
   /**
    * Counts how many more wraps of the front layer still add particles through populateLayer. Each
    * wrap that adds particles lowers it by one, so onEnter's value of 6 gives six refills.
    */
   protected int frontRecycleCount=0;
   protected int backRecycleCount=0;
   /**
    * Holds the signs the hazard has already knocked loose, so each sign gets its velocity only
    * once.
    */
   protected HashMap triggeredSprites=new HashMap();
   /**
    * Links each actor created in draw3 to the sign made alongside it.
    */
   protected HashMap<AbstractAlien, HangingSign> actorSprites=new HashMap<AbstractAlien, HangingSign>();
   /**
    * When useLimit is set, the scroll offset may stop at limitX. The offset must first rise above
    * limitX, which sets limitReached. The next time it falls below limitX it is clamped there and
    * scrolling stops.
    */
   protected boolean useLimit=false;
   protected boolean limitReached=false;
   protected float limitX=-1;
   /**
    * This is the speed that draw3 eases scrollSpeed toward on every frame.
    */
   float targetSpeed;
   public ScrollingLevel(Level c)
   {
      super(c);
      
      scale=135;
      
      sprites=new EDrumKit5();
      sprites.enabled=false;
      pattern=new Psycho2Level(sprites);
      duration=255000;
      interactive=false;
      // The drum kit is disabled while the pattern is built on it and is turned back on
      // afterwards.
      sprites.enabled=true;
      columns=new int[]{SoundIds.fx_thunder,SoundIds.fx_chew};
      enabled=false;
      ExitGateTask t=new ExitGateTask(this,this,TextResourceIds.planet_beta1_goal1,210000,260000);
      // Both lanes share one ExitGateTask, so whichever lane is current reports visible only once
      // exiting is set; createHandler depends on this.
      lanes=new Descriptor[]{t,t};
   }
   float scrollSpeed=0;
   boolean exiting;
   boolean useAltTint=true;
   boolean bonusMode;
   boolean colorShifting=false;
   
   /**
    * An index outside the pad list is ignored, so in lane 5 the recolouring of pads 0 to 3 skips
    * any pad that does not exist.
    */
   private void applyEffectAt(int index,int color)
   {
      if (sprites.pads.size()>index && index>=0)
      {
         applyEffect((DrumPad) sprites.pads.get(index),color);   
      }
   }
   /**
    * Kills the pad's old renderer and recomputes the pad's colour, HSV, RGB and path. Only then
    * does it create and register the new DrumNoteRenderer, so the new renderer is built from the
    * updated pad.
    */
   private void applyEffect(DrumPad note,int color)
   {
      
      note.renderer.kill();
      note.color=color;
      note.computeHsv();
      note.computeRgbColor();
      note.getScaledPath();
      note.renderer=new DrumNoteRenderer(note);
      SpriteManager.instance.add(note.renderer);
   }
   public ColorGradientDrawable gradientBackground;
   /**
    * Acts only when bonusMode is off and laneIndex is above 3. While colour shifting, it stores
    * the note's hue and saturation with brightness .8 in currentHsv, which draw3 then fades.
    * Otherwise it sets gradient channel 0 to a dim version of the hue (saturation .5, value .3)
    * and queues a 500-long ColorShift. On lane 5 it also fires a starfield burst in the note's
    * hue.
    */
   private void applyBeatHue(DrumNote note)
   {
      if (!bonusMode && laneIndex>3)
      {
      float hue=note.hsv[0];
      if (colorShifting)
      {
         currentHsv[0]=hue;
         currentHsv[1]=note.hsv[1];
         currentHsv[2]=.8f;
      }
      else
      {
      gradientBackground.channels[0].base=new ColorValue(Color.HSVToColor(new float[]{hue,
            .5f,.3f}));
      
      gradientBackground.channels[0].shifts.add(new ColorShift(new float[]{0,.5f,.7f},500));
      }
      
      if (laneIndex==5)
      GameContext.instance.getView().getStarfield().applyBurst(0, new float[]{note.hsv[0]}, false);
      }
   }
   /**
    * Set once the front layer's offset goes below zero, so the back layer's refill runs once per
    * cycle. It is cleared when the front layer wraps.
    */
   private boolean tailWrapped;
   private void rebuildLayer(ParticleDrawable2 layer)
   {
      layer.resetLayers();
      populateLayer(layer);
   }
   /**
    * Chooses the particle mix by laneIndex. Any value outside 0 to 5 falls into the last branch,
    * which is the same mix as lane 6.
    */
   private void populateLayer(ParticleDrawable2 layer)
   {
      if (laneIndex==0)
      {
         layer.spawnStreaks(5);      
      }
      else if (laneIndex==1)
      {
         layer.spawnSparks(1);
      }
      else if (laneIndex==2)
      {
         layer.spawnMist(1);
         layer.spawnStreaks(1);
         layer.spawnDust(1);
      }
      else if (laneIndex==3)
      {
         layer.spawnStreaks(1);
         layer.spawnSparks(1);
         layer.spawnMist(1);
      }
      else if (laneIndex==4)
      {
         layer.spawnBubbles(2);
         layer.spawnLeaves(2);
         layer.spawnSparks(1);
         layer.spawnMist(1);
      }
      else if (laneIndex==5)
      {
        
         layer.spawnRipples(1);
         layer.spawnStreaks(1);
      }
      else if (laneIndex==6)
      {
         layer.spawnRipples(9);
         layer.spawnStreaks(6);
         layer.spawnLeaves(4);
      }
      else
      {
         layer.spawnRipples(9);
         layer.spawnStreaks(6);
         layer.spawnLeaves(4);
      }
   }
   
   /**
    * Moves the front layer left by deltaTime × width × scrollSpeed; for example, 0.016 × 1000 ×
    * 0.3 gives 4.8 pixels. The back layer always sits one screen width from the front layer. When
    * the front layer reaches -width it jumps to +width, and the back layer lands at 0. As the
    * front layer crosses 0, the back layer jumps from about -width to about +width. Each layer is
    * therefore rebuilt or refilled only right after it moves off-screen to the right.
    */
   private void updateScroll()
   {
      if (backLayer!=null && scrollSpeed!=0)
      {
         // the two layers scroll side by side and wrap around the screen width
         float offsetX=frontLayer.getBounds().left;
          
         offsetX-=conductor.view.deltaTime*conductor.width*scrollSpeed;
         
         if (useLimit)
         {
            if (!limitReached)
            {
               if (offsetX>limitX)
               {
                  limitReached=true;   
               }   
            }
            else if (offsetX<limitX)
            {
               offsetX=limitX;
               setScrollSpeed(0);
            }
         }
         
         if (offsetX<=-conductor.width)
         {
            // The front layer is now fully off-screen to the right, so rebuilding it here is never
            // seen.
            offsetX=conductor.width;
            // perform recycle here
            if (frontResetPending)
            {
               rebuildLayer(frontLayer);
               frontResetPending=false;
            }
            if (frontRecycleCount>0)
            {
               populateLayer(frontLayer);
              
               frontRecycleCount--;
            }
            tailWrapped=false;
         }
         else if (offsetX<0 && !tailWrapped)
         {
            tailWrapped=true;
            if (pendingTailReset)
            {
               rebuildLayer(backLayer);
               pendingTailReset=false;
            }
            if (backRecycleCount>0)
            {
               populateLayer(backLayer);
               backRecycleCount--;
            }
         }
         
         frontLayer.getBounds().offsetTo((int) offsetX, 0);
         
         if (offsetX>0)
         {
            // With the front layer at +300 on a 1000-wide screen, the back layer sits at -700;
            // with the front at -300, the back sits at +700.
            backLayer.getBounds().offsetTo((int) (offsetX-conductor.width), 0);
         }
         else
         {
            backLayer.getBounds().offsetTo((int) (offsetX+conductor.width), 0);
         }
         
         if (laneIndex==7 && hazard!=null)
         {
            if (hazard.getBitmap()!=null)
            {
               // signs ahead of the approaching hazard get knocked loose once
               for (int i=0;i<sprites3.size();i++)
               {
                  HangingSign h=sprites3.get(i);
                  // The threshold is 60% of one frame-independent scroll width ahead of the
                  // hazard. For width 1000 and speed 0.3, any sign with x greater than hazard.x -
                  // 180 is knocked loose.
                  if (h.x>hazard.x-conductor.width*scrollSpeed*.6f)
                  {
                     Boolean b=(Boolean) triggeredSprites.get(h);
                     if (b==null)
                     {
                        // The velocity is random, between 0.55 and 0.75 of the screen height.
                        h.setVelocity((float) (.55f+Math.random()*.2f)*conductor.height);
                        h.minInterval=1.0f/5f;
                        triggeredSprites.put(h,true);
                     }
                  }
               }
               
               // The hazard moves at the same rate as the particle layers, so it appears fixed to
               // the scrolling ground.
               hazard.x-=conductor.view.deltaTime*conductor.width*scrollSpeed;
               
               // The bitmap's bottom is placed at 58% of the height, the same line where draw3
               // ends the background image.
               hazard.y=0.58f*conductor.height;
               hazard.y-=hazard.getBitmap().getHeight();
               
               float rb=ball.segmentLength;
               // The ball is hit once the hazard has come within one segment length of the ball's
               // x. The sound plays and the ball stops swinging only once, guarded by hitPlayed.
               // After that, the ball is pushed along with the hazard every frame.
               if (ball.x-rb>hazard.x)
               {
                  if (!hitPlayed)
                  {
                     hitPlayed=true;
                     ball.swinging=false;
                     ball.sway=1.0f;
                     GameContext.instance.sounds.play(SoundIds.fx_hit);                  
                     ball.locked=true;   
                  }
                  
                  // attach the balls x to the hazard offset
                  ball.x=rb+hazard.x;
               }
               
               // Once the hazard has moved half a screen past the left edge, it and the ball are
               // killed and the bitmap is freed. Setting hazard to null skips this whole block on
               // later frames.
               if (hazard.x<-conductor.width*.5f)
               {
                  hazard.kill();
                  ball.kill();
                  
                  hazard.getBitmap().recycle();
                  hazard=null;
               }
            }
         }
      }
   }
   
   @Override
   public void onEnter()
   {
      // By default the next six wraps of each layer add particles. Lanes 6 and 7 instead set both
      // counts to zero and ask for full rebuilds. Lane 1 uses fadeOverlay and every lane uses
      // gradientBackground, both of which are created in draw3, so draw3 must have run first.
      backRecycleCount=6;
      frontRecycleCount=6;
      
      if (laneIndex==1)
      {
         fadeOverlay.interval=10000;
         gradientBackground.animateTo(2000,0xFF440033,0xFF778855);   
      }
      
      if (laneIndex==2)
      {
         backRecycleCount=6;
         frontRecycleCount=6;
         gradientBackground.animateTo(2000,0xFF003333,0xFF664477);   
      }
      
      if (laneIndex==3)
      {
         backRecycleCount=6;
         frontRecycleCount=6;
         
         gradientBackground.animateTo(2000, 0xFF000000, 0xFF004242);
      }
      else if (laneIndex==4)
      {
         gradientBackground.animateTo(2000,0xFF000000,0xFF224400);
         // Lane 4 gets a new RainDrawable on the current gradient channels, replacing the one
         // built in draw3.
         fadeOverlay=new RainDrawable(gradientBackground.channels);
         fadeOverlay.setBounds(new Rect(conductor.screenRect));
         backRecycleCount=6;
         frontRecycleCount=6;
         
         OpeningScene s=new OpeningScene(this,this);
         s.start();
      }
      else if (laneIndex==5)
      {
         backRecycleCount=6;
         frontRecycleCount=6;
         
         ScreenFlash flash=new ScreenFlash(Color.BLACK);
         flash.duration=700;
         SpriteManager.instance.add(flash);
         // Both layers are cleared and rebuilt at once with the lane 5 mix, under a black 700-long
         // flash, instead of waiting for the next wrap.
         frontLayer.resetLayers();
         backLayer.resetLayers();
         rebuildLayer(frontLayer);
         rebuildLayer(backLayer);
         
         applyEffectAt(0,0xFFFF0099);
         applyEffectAt(1,0xFF66FF00);
         applyEffectAt(2,0xFFFFFF00);
         applyEffectAt(3,Color.CYAN);
         gradientBackground.animateTo(1000, 0xff000000, 0xff000000);
         // Removing fadeOverlay also ends its drift updates in setScrollSpeed. With colorShifting
         // on, applyBeatHue writes to currentHsv, which draw3 uses only when useAltTint is false.
         fadeOverlay=null;
         colorShifting=true;
      }
      else if (laneIndex==6)
      {
         frontResetPending=true;
         pendingTailReset=true;
         backRecycleCount=0;
         frontRecycleCount=0;
         gradientBackground.animateTo(1000,0xFF331166,0xFF000000);
         colorShifting=false;
         
         frontLayer.setColorFilter(null);
         backLayer.setColorFilter(null);
         SpriteManager.instance.add(new ScreenFlash());
      }
      
      else if (laneIndex==7)
      {
         frontResetPending=true;
         pendingTailReset=true;
         backRecycleCount=0;
         frontRecycleCount=0;
         AsteroidScene s=new AsteroidScene(this,this);
         s.start();
      }
      
   }
   
   private float[] baseHsv={(180),.5f,(1f)};
   
   public void setTargetSpeed(float speed)
   {
      targetSpeed=speed;
   }
   
   /**
    * Chooses the actor by how many sprites are active: exactly 2 gives Giana, exactly 4 gives
    * EvelyneEtherActor, and any other count gives SetiLevel or AquaMode with equal odds. draw3
    * adds each actor before creating the next one, so starting from no active sprites, the actors
    * at i=2 and i=4 are the Giana and the EvelyneEtherActor that draw3's casts expect.
    */
   public AbstractAlien createActor()
   {
      boolean odd=conductor.getActiveSprites().size()==2;
      boolean even=conductor.getActiveSprites().size()==4;
      
      return odd ? new Giana(conductor) : even ? new EvelyneEtherActor(conductor) : (int) ( Math.random()*2)==0 ? new SetiLevel(conductor) : new AquaMode(conductor);
   }
   
   private boolean hitPlayed=false;
   
   protected EvelyneEtherActor targetActor;
   protected Giana secondaryActor;
   @Override
   public void onTouch(int tick)
   {
      // On lanes 6 and 7, before exiting, every fourth tick toggles colour shifting. Turning it
      // off clears the layer filters; turning it on queues a 250-long shift on channel 0.
      if (laneIndex>3)
      {
         if (laneIndex>=6 && !exiting)
         {
            if (tick%4==0)
            {
               if (colorShifting)
               {
                  frontLayer.setColorFilter(null);
                  backLayer.setColorFilter(null);
                  colorShifting=false;
               }
               else
               {
                  colorShifting=true;
                  ColorShift anim=new ColorShift(new float[]{0,-1,-1},250);
                  gradientBackground.channels[0].shifts.add(anim);   
               }
            }
         }
         
         // While exiting on lane 7, every fourth tick picks a new random hue. Every eighth tick
         // also flashes channel 1 at brightness .23, and in bonus mode every sixteenth tick
         // restarts all actors on a random wave. For example, tick 16 does all three, tick 8 does
         // two and tick 4 does only the hue.
         if (laneIndex==7 && exiting)
         {
            if (tick%4==0)
            {
               if (tick%8==0)
               {
                  // flash the background a different color
                  float hue=(float) (Math.random()*360.0f);
                  float sat=0.8f+.2f*(float) Math.random();
                  float bri=.23f;
                  ColorShift anim=new ColorShift(new float[]{hue,sat,bri},250);
                  gradientBackground.channels[1].shifts.add(anim);   
                  
                  if (bonusMode)
                  {
                     // add a whole wave of aliens
                     
                     if (tick%16==0)
                     for (int i=0;i<conductor.getActiveSprites().size();i++)
                     {
                        ModeBase a=(ModeBase) conductor.getActiveSprites().get(i);
                        a.killed=true;
                        a.locked=true;
                        a.startWaveWith(a.pickRandomWave(), 8192.0f, 16);
                     }
                  }
               }
               float hue=(float) (Math.random()*360.0f);
               float sat=0.1f+0.9f*(float) Math.random();
               if (colorShifting)
               {
                  currentHsv[0]=hue;
                  currentHsv[1]=sat;
                  currentHsv[2]=.8f;
               }
               
               else
               {
                  ColorShift anim=new ColorShift(new float[]{hue,sat,1},250);
                  gradientBackground.channels[0].shifts.add(anim);   
               }
            }
            
            if (bonusMode)
            {
               // In bonus mode, every touch after exiting asks for the round to finish until the
               // conductor has ended.
               if (!conductor.ended)
               conductor.finishRound();
            }
         }
      }
      // If the ball exists and no active sprites are left, the round finishes.
      if (ball!=null && conductor.getActiveSprites().size()==0)
      {
         conductor.finishRound();
      }
   }
   
   /**
    * Holds the tint used while colour shifting. draw3 multiplies its brightness by .9 each frame
    * down to a floor of .2, so starting at .8 it reaches .2034 after 13 frames and is clamped to
    * .2 on the 14th.
    */
   private float[] currentHsv={0,0,0};
   private float phase=0.0f;
   private Comparator depthComparator;
   protected ScrollingLevel self=this;
   
   @Override
   public void draw3(Canvas canvas)
   {
      
      
      // Whether background is null serves as the first-frame check: everything below is built
      // once, here rather than in the constructor.
      if (background==null)
      {
         depthComparator=new DepthComparator(this);
         conductor.getHud().spacingFraction=0.5f;
         conductor.getHud().spanFraction=0.5f;
         
         if (!GameActivity.instance.settings.transparentBackgrounds)
         background=new ReflectedBitmapView(Drawables.bg_speedtest, .58f,null,false);
         else
         {
         background=new ReflectedBitmapView(Drawables.bg_speedtest, .58f,null,false);
         }
         
         // The background covers the top 58% of the screen, the same ground line updateScroll uses
         // for the hazard.
         background.layout(new Rect(0,0,conductor.width,(int) (0.58f*conductor.height)));
         
         GameContext.instance.getView().getStarfield().setBounds(conductor.screenRect);
         GameContext.instance.getView().getStarfield().respawnAll();
         
         
         GameActivity.instance.getGame().palette.setFillColor(0xFF222222);
         GameActivity.instance.getGame().palette.setStrokeColor(0xFFFFFFFF);
         
         frontLayer=new ParticleDrawable2(conductor.screenRect.width(),conductor.screenRect.height());
         backLayer=new ParticleDrawable2(conductor.screenRect.width(),conductor.screenRect.height());
         frontLayer.setBounds(new Rect(conductor.screenRect));
         backLayer.setBounds(new Rect(conductor.screenRect));
         
         
         // Both layers are screen-sized and the back layer starts one width to the right, so the
         // two tile across the scroll.
         backLayer.getBounds().offsetTo(conductor.width, 0);
         
         frontLayer.hasFadeLayer=false;
         backLayer.hasFadeLayer=false;
         
         // The first spawns run while the layer's width is 30% of the screen and the next while it
         // is 60%. The width is then set back to full, so only these spawn calls use the narrower
         // values.
         frontLayer.width=(int) (conductor.width*0.3f);
         
         frontLayer.spawnDust(2);
         frontLayer.spawnMist(5);
         
         frontLayer.width=(int) (conductor.width*0.6f);
         frontLayer.spawnMist(7);
         frontLayer.spawnBubbles(11);
         frontLayer.spawnSparks(7);
         
         frontLayer.width=conductor.width;
         
         // The first front wrap replaces this starting mix with the current lane's mix.
         frontResetPending=true;
         
         gradientBackground=new ColorGradientDrawable(new int[]{0xFF004444,0xFFAA9977});
         gradientBackground.averageEnabled=GameActivity.instance.settings.transparentBackgrounds;
         
         
          
          
         tint=new float[]{0f,1f,2f};
         
         fadeOverlay=new RainDrawable(gradientBackground.channels);
         fadeOverlay.setBounds(new Rect(conductor.screenRect));
         fadeOverlay.interval=0;
         // Actor i starts at (0.1·i plus up to 0.05) of the width, and its sign at (0.5 + 0.1·i)
         // of the width. For example, i=3 gives an actor at 0.30 to 0.35 and a sign at 0.8. Each
         // sign is placed just before the ball in the SpriteManager.
         for (int i=0;i<5;i++)
         {
            AbstractAlien a=createActor();
            // These casts rely on createActor's count rule and on there being no active sprites
            // before the loop.
            if (i==4) targetActor=(EvelyneEtherActor) a;
            else if (i==2) secondaryActor=(Giana) a;
            
            conductor.addSprite(a, true);
            a.resumeTimer();
            a.x=(float) ((i*0.1f+Math.random()*0.05f)*conductor.width);
            
            // give each actor its own copy of the gear template
            MonsterTemplate at=new MonsterTemplate();
            at.primaryGear=a.anchor.primaryGear;
            at.secondaryGear=a.anchor.secondaryGear;
            at.leftGear=a.anchor.leftGear;
            at.rightGear=a.anchor.rightGear;
            at.headGear=a.anchor.headGear;
            at.backGear=a.anchor.backGear;
            
            a.anchor=at;
            HangingSign h=new TrailSprite(this);
            h.x=conductor.width*(.5f+i*.1f);
            h.swingRate=0;
            
            // The sign's halfWidth is set from the actor's scale times the screen width;
            // onNoteStart uses halfWidth to set the ball's hanging height.
            h.halfWidth=a.scale*conductor.width;
            h.minInterval=conductor.width*0.2f;
            SpriteManager.instance.insertBefore(h, ball);
            sprites3.add(h);
            actorSprites.put(a, h);
         }
      }
      
      
      // Speed rises by 0.1 per unit of deltaTime and falls three times as fast, without
      // overshooting the target. Going from 0 to 0.3 takes 3 units of deltaTime; coming back down
      // takes 1.
      if (targetSpeed!=scrollSpeed)
      {
         if (targetSpeed>scrollSpeed)
         {
            float newSpeed=scrollSpeed+conductor.view.deltaTime*0.1f;
            if (newSpeed>targetSpeed)
               newSpeed=targetSpeed;
            setScrollSpeed(newSpeed);
         }
         else
         {
            float newSpeed=scrollSpeed-conductor.view.deltaTime*0.1f*3f;
            if (newSpeed<targetSpeed)
               newSpeed=targetSpeed;
            setScrollSpeed(newSpeed);
         }
         
      }
      
      // Signs that have been removed are dropped first, so sorting and moving only touch live
      // sprites.
      ArrayList<HangingSign> toRemove=new ArrayList<HangingSign>();
      for (int i=0;i<sprites3.size();i++)
      {
         HangingSign s=sprites3.get(i);
         if (s.isRemoved())
         {
            toRemove.add(s);
         }
      }
      sprites3.removeAll(toRemove);
      Collections.sort(sprites3,depthComparator);
      for (int i=0;i<sprites3.size();i++)
      {
         // The slot before the ball is looked up again for each sign, because moving a sprite can
         // shift the ball's index.
         int size2=(ball!=null) ? SpriteManager.instance.getActors().indexOf(ball)-1 : 
               SpriteManager.instance.getActors().size()-1;
         HangingSign s=sprites3.get(i);
         SpriteManager.instance.move(s,size2);
      }
      gradientBackground.draw(canvas);
      
      
      if (useAltTint)
      {
         // Each frame the tint takes channel 1's hue, 90% of its saturation and a random
         // brightness from .6 to .9, which makes it flicker.
         float[] hsv=new float[]{gradientBackground.channels[1].base.hsv[0],gradientBackground.channels[1].base.hsv[1]*.9f,
               1.0f*(float)(.6f+.3f*Math.random())};
          
          
         applyTint(new LightingColorFilter(Color.HSVToColor(hsv),1),hsv);
      }
      else if (colorShifting)
      {
         currentHsv[2]*=.9f;
         if (currentHsv[2]<0.2f)
         currentHsv[2]=0.2f;
         applyTint(new LightingColorFilter(Color.HSVToColor(currentHsv),1),currentHsv);
      }
      
      if (laneIndex>4)
         GameContext.instance.getView().getStarfield().draw(canvas);
      // While an overlay is set, it replaces the particle layers and updateScroll does not run, so
      // scrolling and the hazard are paused.
      if (overlay!=null)
      {
         overlay.draw(canvas);
      }
      else
      {
         updateScroll();
         frontLayer.draw(canvas);
         if (!backLayer.released)
         backLayer.draw(canvas);
      }
      
      
      if (fadeOverlay!=null)
         fadeOverlay.draw(canvas);
   }
   
   /**
    * While colour shifting, SRC_IN paints every visible particle pixel in the single tint colour.
    * The same ColorFilter is then set on this renderer's paint and on the view palette's paint.
    */
   @Override
   public void applyTint(ColorFilter color, float[] animationTint)
   {
      super.applyTint(color, animationTint);
      if (colorShifting)
      {
         PorterDuffColorFilter tmp=new PorterDuffColorFilter(Color.HSVToColor(animationTint),PorterDuff.Mode.SRC_IN);
         frontLayer.setColorFilter(tmp);
         backLayer.setColorFilter(tmp);
      }
      paint.setColorFilter(color);
      conductor.view.palette.getPaint().setColorFilter(color);
   }
   
   
   
   @Override
   public void onHitsReady(DrumNote currentNote, List hits,int tick)
   {
   }
   
   /**
    * The actor is hung on the sign and removed from SpriteManager's own list.
    */
   protected void attachSprite(HangingSign s,AbstractAlien a)
   {
      s.child=a;
          SpriteManager.instance.remove(a);
   }
   @Override
   public void onBarLoaded(BaseGame game)
   {
      GameActivity.instance.getGame().setUseAliensBitmap(false);
      
       
      game.recycle2();
          game.autoPlay=true;
   }
   
   /**
    * Acts only when the current segment is mastered. The streak is capped at 10. With the ball,
    * the target speed is 0.3 + 0.04 × streak, for example 0.5 at streak 5 and at most 0.7. Without
    * the ball it is 0.2 + 0.02 × streak, at most 0.4. A streak of 0 sets the target speed to 0.
    */
   @Override
   public void onBarLoaded(Measure m)
   {
      BaseGame g=GameActivity.instance.getCurrentScreen();
      if (g.getGame().pattern.getCurrentSegment().mastered)
      {
         if (g.streak>=1)
         {
            if (g.streak==1)
            {
               
               for (int i=0;i<sprites3.size();i++)
               {
                  HangingSign s=sprites3.get(i);
                  s.startSwing();
                  // Each sign gets a random swing rate from 0 to 1.5.
                  s.swingRate=3*(float)Math.random()/2.0f;
               }
               
            }
            else if (g.streak>=4)
            {
               g.getHud().setSprites(SpiderAnimation.menubotIdle,SpiderAnimation.spiderDance11,SpiderAnimation.crawlerWalk2,SpiderAnimation.crawlerWalk3,SpiderAnimation.menubotTop,
                     SpiderAnimation.policeHit1,SpiderAnimation.spiderFall2,SpiderAnimation.spiderDance13);
            }
            
            
            
            int streak=g.streak;
            if (streak>10)
               streak=10;
            if (ball!=null)
            setTargetSpeed(0.3f+0.04f*streak);
            else
            setTargetSpeed(0.2f+0.02f*streak);
            
            if (laneIndex==7 && !exiting)
            {
               // On lane 7, the finale starts once the level position reaches stats.lengthMs;
               // startFinale ignores repeat calls.
               if (g.getLevel()>=g.stats.lengthMs)
               {
                  startFinale();
               }
            }
         }
         else
         {
            setTargetSpeed(0);
         }
      }
   }
   @Override
   public void onBarHit(Measure m,DrumNote currentNote)
   {
      applyBeatHue(currentNote);
   }
   @Override
   public void onNoteEvent(Note currentNote)
   {
      applyBeatHue(currentNote.key);
   }
   /**
    * The ball swings only while the speed is above zero, at 8 times the speed. The starfield moves
    * left at half the speed times the width; for example, 0.5 on a 1000-wide screen gives -250.
    * The rain drift mirrors the speed.
    */
   public void setScrollSpeed(float value)
   {
      scrollSpeed=value;
      
      // scrollspeed affects the amount the ball swings i.e. ball velocity
      if (ball!=null)
      {
         if (scrollSpeed>0)
         ball.swinging=true;
         else
         ball.swinging=false;
         ball.swingSpeed=8*value;
      }
      GameContext.instance.getView().getStarfield().setVelocityX(-0.5f*scrollSpeed*conductor.width);   
      
      if (fadeOverlay!=null)
      {
         fadeOverlay.drift=-scrollSpeed;
      }
   }
   
   @Override
   public void drawOverlay(Canvas c)
   {
      super.drawOverlay(c);
   }
   
   @Override
   public void onConductorStart(BaseGame conductor)
   {
      // Turns autoplay off and runs BlastScene through startEnding.
      this.conductor.autoPlay=false;
      this.conductor.setState3(2);
       
         startEnding();
      
   }
   /**
    * On a mastered note, all signs stop swinging and the target speed goes to 0. If the ball is
    * not yet attached, it hangs from the live sign with the smallest x. The EvelyneEtherActor's
    * sign is skipped unless the list holds just one sign. The hanging height is the sign's
    * halfWidth plus 0.6 of a segment length, and the ball attaches only when the sign's child is
    * an AbstractAlien.
    */
   @Override
   public void onNoteStart(Note n)
   {
      
      if (conductor.stats.mastered)
      {
         for (int i=0;i<sprites3.size();i++)
         {
            HangingSign s=sprites3.get(i);
            s.stopSwing();
         }
         
         if (ball!=null && !ball.attached)
         {
            // attach the ball to the closest sprite
            
            HangingSign closest=null;
            for (int i=0;i<sprites3.size();i++)
            {
               HangingSign s=sprites3.get(i);
               if (s.isRemoved())
                  continue;
               
               
               if (closest==null || closest.x>s.x)
               {
                  if (s.child!=null && s.child.equals(targetActor) && sprites3.size()!=1)
                     continue;
                  
                  closest=s;
               }
            }
            if (closest!=null)
            {
               
               if (closest.child!=null && closest.child instanceof AbstractAlien)
               {
                  AbstractAlien ac=(AbstractAlien) closest.child;
                  float height=closest.halfWidth+ball.segmentLength*.6f;
                  ball.attachTo(closest,height);
               }
            }
            
         }
         setTargetSpeed(0);
         
      }
      return;
   }
   
   @Override
   public void onFinish()
   {
      conductor.showGameOver();
   }
   @Override
   public void onNoteEnd(Note n)
   {
      applyBeatHue(n.key);
   }
   /**
    * The lanes are visible only after exiting, so before the finale the bin has count 0. After the
    * finale it has count 1 and recycles beta2 and beta3.
    */
   @Override
   public RecycleBin createHandler()
   {
      RecycleBin r=new RecycleBin();
      if (getCurrentLane().isVisible())
      {
         r.count=1;
         r.recycle(PlanetRegistry.beta2);
         r.recycle(PlanetRegistry.beta3);
      }
      else
      {
         r.count=0;   
      }
      
      
      return r;
   }
   
   protected void startEnding()
   {
      BlastScene blast=new BlastScene(this,this);
      blast.start();
   }   
   protected void startFinale()
   {
      // The exiting guard makes the finale start only once. Colour shifting is turned off and the
      // layer filters cleared first, because onTouch and applyTint depend on that flag.
      if (!exiting)
      {
         
         exiting=true;
         if (colorShifting)
         {
            frontLayer.setColorFilter(null);
            backLayer.setColorFilter(null);
            colorShifting=false;
         }
         LevelTransition s=new FinalScene(this,this);
         s.restoreFlag=false;
         s.showReady=false;
         s.start();
      }   
   }
}
