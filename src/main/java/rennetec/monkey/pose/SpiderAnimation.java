/*
 * Defines keyframed skeleton animations. Each subclass supplies its poses through createSkeletons,
 * which the constructor calls, and may set per-pose holdFrames and easings. Many instances are
 * created as static fields when the class initializes, so every pose array is built at that
 * moment. The animations array gathers a selection of those instances in a fixed order.
 * buildKeyframes turns an instance into a SegmentChain of PoseTweens driving a given skeleton. It
 * makes one tween per pose, each running from a copy of that pose to a copy of the next.
 */
package rennetec.monkey.pose;

public abstract class SpiderAnimation {
   /**
    * Names are not unique: several instances share "myname" and two share "spear_hit_ground2".
    * Look animations up by field or array position, not by name.
    */
   public String name;
   /**
    * Each entry is a keyframe; buildKeyframes hands tweens copies, never these objects.
    */
   public Skeleton[] poses;
   /**
    * Optional. When set it needs at least one entry per pose, or buildKeyframes throws
    * ArrayIndexOutOfBoundsException; entry i becomes the speed of the tween leaving pose i.
    */
   public int[] holdFrames;
   /**
    * Optional, with the same length rule as holdFrames; entry i becomes the amount of the tween
    * leaving pose i.
    */
   public float[] easings;
   public boolean flipped = false;
   /**
    * Static initializers run in textual order, so each field must be declared above the animations
    * array. A field declared below it would still be null when the array is built.
    */
   public static SpiderAnimation freeze = new DoublePoseSet("freeze");
   public static SpiderAnimation spiderWalk1 = new RollPoses("spiderwalk1");
   public static SpiderAnimation spiderWalkSneak = new PoseFourFramesBend("spiderwalk2-sneak");
   public static SpiderAnimation spiderWalk3 = new SpinAnimation("spiderwalk3");
   public static SpiderAnimation spiderWalk4 = new ClimbPoseB("spiderwalk4");
   public static SpiderAnimation spiderFall2 = new IdlePoseSet("spiderfall2");
   public static SpiderAnimation spiderGetUp2 = new JumpAnimation2("spidergetup2");
   public static SpiderAnimation work1 = new PickaxeSwingAnimation("work1");
   public static SpiderAnimation weld = new JumpAnimation3("weld");
   public static SpiderAnimation drag = new TriplePoseSet("drag");
   public static SpiderAnimation spiderDance1 = new QuadPoseSet("spiderdance1");
   public static SpiderAnimation spiderDance2 = new FourPartPoseA("spiderdance2");
   public static SpiderAnimation spiderDance3 = new TwoPartPoseB("spiderdance3");
   public static SpiderAnimation spiderDance4 = new FourPartPoseC("spiderdance4");
   public static SpiderAnimation spiderDance5 = new TwoPartPoseD("spiderdance5");
   public static SpiderAnimation spiderDance6 = new FourPartPoseE("spiderdance6");
   public static SpiderAnimation spiderDance7 = new FourPartPoseF("spiderdance7");
   public static SpiderAnimation spiderDance8 = new FourPartPoseG("spiderdance8");
   public static SpiderAnimation spiderDance9 = new ArmSwingPoses("spiderdance9");
   public static SpiderAnimation spiderDance10 = new CrouchPoses("spiderdance10");
   public static SpiderAnimation spiderDance11 = new ShortHopPoses("spiderdance11");
   public static SpiderAnimation spiderDance12 = new LungePoses("spiderdance12");
   public static SpiderAnimation spiderDance13 = new WavePoses("spiderdance13");
   public static SpiderAnimation spiderDance14 = new SpinPoses("spiderdance14");
   public static SpiderAnimation spiderDance15 = new PoseTwoFrames("spiderdance15");
   public static SpiderAnimation spiderDance16 = new PoseFourFramesSymmetric("spiderdance16");
   public static SpiderAnimation spiderDance17 = new PoseFourFramesStride("spiderdance17");
   public static SpiderAnimation spiderDance18 = new PoseSevenFrames("spiderdance18");
   public static SpiderAnimation spiderTumble = new PoseFourFramesTwist("spidertumble");
   public static SpiderAnimation spiderStrange1 = new SpriteSequenceFour("spider_strange1");
   public static SpiderAnimation spiderStrange2 = new SpriteSequenceFourB("spider_strange2");
   public static SpiderAnimation spiderStrange3 = new SpriteSequenceEight("spider_strange3");
   public static SpiderAnimation spiderJump = new SpriteSequenceThree("spiderjump");
   public static SpiderAnimation myName1 = new SpriteSequenceTwo("myname");
   public static SpiderAnimation myName2 = new JumpAnimation("myname");
   public static SpiderAnimation spiderSleep = new FallAnimation("spidersleep");
   public static SpiderAnimation spiderSleepWakeup1 = new ClimbAnimation("spidersleep_wakeup1");
   public static SpiderAnimation spiderSleepWakeup2 = new ReachAnimation("spidersleep_wakeup2");
   public static SpiderAnimation spiderDrum1 = new SitAnimation("spiderdrum1");
   public static SpiderAnimation spiderDrum2 = new CrouchAnimation("spiderdrum2");
   public static SpiderAnimation myName3 = new LeanAnimation("myname");
   public static SpiderAnimation crawlerWalk2 = new PoseSet3A("crawlerwalk2");
   public static SpiderAnimation crawlerWalk3 = new PoseSet4A("crawlerwalk3");
   public static SpiderAnimation crawlerWalk4 = new PoseSet4B("crawlerwalk4");
   public static SpiderAnimation crawlerWalk5 = new PoseSet4C("crawlerwalk5");
   public static SpiderAnimation crawlerDance1 = new PoseSet2A("crawlerdance1");
   public static SpiderAnimation crawlerDance2 = new PoseSet4D("crawlerdance2");
   public static SpiderAnimation crawlerDance3 = new PoseSet2B("crawlerdance3");
   public static SpiderAnimation crawlerDance4 = new ClimbPoseA("crawlerdance4");
   public static SpiderAnimation crawlerDance5 = new ReachPoseA("crawlerdance5");
   public static SpiderAnimation menubotRight = new JumpPoseA("menubot right");
   public static SpiderAnimation menubotTop = new JumpPoseB("menubot top");
   public static SpiderAnimation menubotIdle = new LandPoseA("menubot idle");
   public static SpiderAnimation myName4 = new SwingPoseA("myname");
   public static SpiderAnimation myName5 = new SwingPoseB("myname");
   public static SpiderAnimation myName6 = new JumpPoseSet("myname");
   public static SpiderAnimation myName7 = new AttackPoseSet("myname");
   public static SpiderAnimation flute = new HurtPoseSet("flute");
   public static SpiderAnimation sax = new FallPoseSet("sax");
   public static SpiderAnimation mc1 = new RunPoseSet("mc1");
   public static SpiderAnimation myName8 = new SequenceA("myname");
   public static SpiderAnimation sing1 = new SequenceB("sing1");
   public static SpiderAnimation sing2 = new SequenceC("sing2");
   public static SpiderAnimation typing1 = new SequenceD("typing1");
   public static SpiderAnimation typing2 = new SequenceE("typing2");
   public static SpiderAnimation typing3 = new SequenceF("typing3");
   public static SpiderAnimation hack1 = new ArmRaiseAnimation("hack1");
   public static SpiderAnimation spearguard = new IdleAnimation("spearguard");
   public static SpiderAnimation spearguardCross = new WaveAnimation("spearguard_Cross");
   public static SpiderAnimation spearInTheAir = new CrouchAnimation2("spear_in_the_air");
   public static SpiderAnimation spearHitGround2 = new CrouchTimedAnimation("spear_hit_ground2");
   public static SpiderAnimation spearHitGround2B = new WalkAnimation("spear_hit_ground2");
   public static SpiderAnimation spearHitGround2Short = new TurnAnimation("spear_hit_ground2_short");
   public static SpiderAnimation spearDance1 = new FourFramePoseA("spear_dance1");
   public static SpiderAnimation spearDance2 = new FourFramePoseB("spear_dance2");
   public static SpiderAnimation wormride1 = new TwoFramePose("wormride1");
   public static SpiderAnimation nudance1 = new FiveFramePoseA("nudance1");
   public static SpiderAnimation nudance2 = new FiveFramePoseB("nudance2");
   public static SpiderAnimation nudance3 = new WalkCycleAnimation("nudance3");
   public static SpiderAnimation nudance4 = new RunCycleAnimation("nudance4");
   public static SpiderAnimation nudance5 = new DeathAnimation("nudance5");
   public static SpiderAnimation nudance6 = new PoseSequenceOne("nudance6");
   public static SpiderAnimation nudance7 = new PoseSequenceTwo("nudance7");
   public static SpiderAnimation nudance8 = new PoseSequenceThree("nudance8");
   public static SpiderAnimation nudance9 = new PoseSequenceFour("nudance9");
   public static SpiderAnimation nudance10 = new FivePoseSequence("nudance10");
   public static SpiderAnimation nudance11 = new ThreePoseSequence("nudance11");
   public static SpiderAnimation nudance12 = new SevenPoseSequence("nudance12");
   public static SpiderAnimation nudance13 = new EightPoseSequence("nudance13");
   public static SpiderAnimation nudance14 = new RunAnimation("nudance14");
   public static SpiderAnimation nudance15 = new AttackAnimation("nudance15");
   public static SpiderAnimation nudance16 = new SpinAnimation2("nudance16");
   public static SpiderAnimation nudance17 = new FirstPoseSet("nudance17");
   public static SpiderAnimation nudance18 = new SecondPoseSet("nudance18");
   public static SpiderAnimation nudance19 = new ThirdPoseSet("nudance19");
   public static SpiderAnimation transformer = new FullCyclePoseSet("transformer");
   public static SpiderAnimation policeHit1 = new FrameSetA("police_hit1");
   public static SpiderAnimation policeSpray1 = new FrameSetB("police_spray1");
   public static SpiderAnimation policeMegaphone = new FrameSetC("police_megaphone");
   /**
    * Holds only some of the fields above; policeSpray1 and spiderDrum2, for example, are absent.
    * Code that indexes into the array depends on this order.
    */
   public static SpiderAnimation[] animations = new SpiderAnimation[] {
      nudance1, nudance2, nudance3, nudance4, nudance5,
      nudance6, nudance7, nudance8, nudance9, nudance10,
      nudance11, nudance12, nudance13, nudance14, nudance15,
      nudance16, nudance17, nudance18, nudance19,
      spiderSleep, spiderSleepWakeup1 , spiderSleepWakeup2 , spearguard ,
      spearguardCross , spearHitGround2 , spearHitGround2B , spearHitGround2Short ,
      spearDance1 , spearDance2 , spearInTheAir , work1 ,
      spiderWalk1, spiderWalkSneak, spiderWalk3, spiderWalk4,
      spiderFall2, spiderGetUp2,freeze,spiderWalk1, spiderDance1, spiderDance2, spiderDance3,
      spiderDance4, spiderDance5, spiderDance6, spiderDance7, spiderDance8,
      spiderDance9, spiderDance10, spiderDance11, spiderDance12, spiderDance13,
      spiderDance14, spiderDance15, spiderDance16, spiderDance17, spiderDance18, 
      spiderJump, myName1, myName2, myName3, crawlerWalk2, crawlerWalk3, crawlerWalk4,
      crawlerWalk5, crawlerDance1, crawlerDance2, crawlerDance3, crawlerDance4, crawlerDance5,
      menubotIdle, menubotRight, menubotTop,
      policeHit1, policeMegaphone,
      flute,sax,mc1,
      myName8, sing1,sing2,
      typing1,typing2,typing3,hack1,
      transformer,
      spiderStrange1,spiderStrange2,spiderStrange3,
      spiderTumble,
      spiderDrum1,
      wormride1
   };

   /**
    * createSkeletons runs inside this constructor, before any subclass field initializer or
    * constructor body. It must therefore build the poses without relying on subclass instance
    * fields.
    */
   public SpiderAnimation(String s) {
      this.name = s;
      this.poses = createSkeletons();
   }

   /**
    * Must return a non-null array, because buildKeyframes reads its length. An empty array yields
    * a chain with no tweens, and a single pose yields one tween from that pose to a copy of
    * itself.
    */
   protected abstract Skeleton[] createSkeletons();

   public SegmentChain buildKeyframes(Skeleton s) {
      SegmentChain chain = new SegmentChain(s);
      int i = 0;

      // each pose tweens to the following one; the last wraps around to the first
      while(i < this.poses.length) {
         Skeleton current = new Skeleton(this.poses[i]);
         // With three poses this makes tweens 0 to 1, 1 to 2 and 2 to 0. Both ends are new
         // Skeleton copies, so the tween is never handed the stored pose objects.
         Skeleton next = i == this.poses.length - 1 ? new Skeleton(this.poses[0]) : new Skeleton(this.poses[i + 1]);
         PoseTween pt = new PoseTween(s);
         if(this.holdFrames != null) {
            // The int hold count is widened to float when stored in speed.
            pt.speed = this.holdFrames[i];
         }

         if(this.easings != null) {
            pt.amount = this.easings[i];
         }

         pt.setPoses(current, next);
         // Tweens are appended in pose order, so the chain's order matches poses.
         chain.segments.add(pt);
         ++i;
      }

      return chain;
   }
}
