/*
 * Builds a spear-carrying enemy. The constructor gives a new Actor a fixed Settings2 profile, then
 * fits a mask bitmap to the chain's head and a spear bitmap to the right hand. After construction,
 * startAnimation plays spearDance1 on the inherited mover, and alert switches to a spearInTheAir
 * sequence. Both build keyframes from this body's chain, so they rely on the constructor having
 * set body first.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

public class MaskSpearEnemy extends ModeBase
{
  /**
   * Set by the first alert call and never cleared here, so later alerts leave the current
   * animation alone.
   */
  public boolean alerted = false;
  
  public MaskSpearEnemy(BaseGame game)
  {
    super(game);
    this.body = new Actor();
    // Fields not assigned below, such as the pulseRate and glowAmount that QubotEnemy sets, keep a
    // new Settings2's defaults.
    Settings2 localSettings2 = new Settings2();
    localSettings2.shape = 0;
    localSettings2.colorMode = 0;
    localSettings2.baseScale = 0.82F;
    localSettings2.damping = 0.6F;
    localSettings2.spread = 0.1F;
    localSettings2.frames = 0;
    localSettings2.gravity = 0.43F;
    localSettings2.bounceScale = 2.93F;
    localSettings2.minAngle = 0.09F;
    localSettings2.midpoint = 0.5F;
    localSettings2.startOffset = 149;
    localSettings2.arcDegrees = 204.0F;
    localSettings2.wobbleAmount = 0.7F;
    localSettings2.swayAmount = 0.7F;
    localSettings2.twistAmount = 0.0F;
    localSettings2.fadeRate = 0.15F;
    localSettings2.maxStrength = 1.0F;
    localSettings2.friction = 0.24F;
    localSettings2.decayRate = 1.04F;
    localSettings2.tiltMin = 0.13F;
    localSettings2.alphaStart = 0.78F;
    localSettings2.alphaStep = 0.082F;
    localSettings2.alphaEnd = 0.56F;
    localSettings2.lengthStep = 0.078F;
    localSettings2.sizeEnd = 1.0F;
    localSettings2.sizeStart = 1.0F;
    localSettings2.offsetX = 0.0F;
    localSettings2.bladeCount = 0;
    localSettings2.layerCount = 0;
    localSettings2.wind = 0.0F;
    localSettings2.windMax = 1.0F;
    localSettings2.windMin = 0.0F;
    localSettings2.windArc = 360.0F;
    localSettings2.sizeRatio = 0.5F;
    localSettings2.sizeScale = 1.0F;
    localSettings2.loop = true;
    localSettings2.tiltMax = 0.0F;
    localSettings2.jitterRate = 0.0F;
    localSettings2.jitter = 0.0F;
    localSettings2.lift = 0.0F;
    localSettings2.spinDegrees = 360.0F;
    localSettings2.driftX = 0.05F;
    localSettings2.driftY = 0.82F;
    localSettings2.spinSpeed = 0.00085F;
    this.body.setSettings(localSettings2);
    // The scale and name are set after setSettings(); the instruments below are attached to the
    // body's chain.
    this.scale = 0.05F;
    this.name = "Ony";
    BitmapInstrument localBitmapInstrument2 = new BitmapInstrument(Drawables.mask2);
    localBitmapInstrument2.pose.setRotation(180.0F);
    localBitmapInstrument2.pose.setScale(1.2F);
    localBitmapInstrument2.tilt = -0.58F;
    this.body.getChain().getHead().setInstrument(localBitmapInstrument2);
    BitmapInstrument localBitmapInstrument1 = new BitmapInstrument(Drawables.spear);
    localBitmapInstrument1.pose.setScale(1.4F);
    this.body.getChain().getRightArm().getHand().setInstrument(localBitmapInstrument1);
    this.color = -6684775;
  }
  

  /**
   * Returns null, so this enemy offers no ScheduledAction for a HUD.
   */
  @Override
  public ScheduledAction getHud()
  {
    return null;
  }
  
  /**
   * Resets the tracker, then loops SpiderAnimation.spearDance1 on this actor's chain with step size 8.
   */
  public void startAnimation()
  {
    // Calling this after alert restarts the dance on the same mover; alerted stays true, so alert
    // will not play again.
    this.mover.reset();
    this.mover.setStepSize(8);
    this.mover.start(SpiderAnimation.spearDance1.buildKeyframes(this.body.getChain()));
  }
  
  // Plays the alert animation only the first time.
  public void alert()
  {
    // The flag is set before the mover is touched, so a second call returns at once even while the
    // first animation still runs.
    if (!this.alerted)
    {
      this.alerted = true;
      this.mover.reset();
      // Set after reset and before start, so they are in place when the spearInTheAir keyframes
      // begin.
      this.mover.progressMode = 1;
      this.mover.loopLimit = 1;
      this.mover.duration = 500;
      this.mover.pingPong = true;
      this.mover.start(SpiderAnimation.spearInTheAir.buildKeyframes(this.body.getChain()));
    }
  }
}
