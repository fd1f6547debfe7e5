package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

/**
 * Enemy named "Ony". It has a fixed Settings2 body, a mask on its head and a spear in its right
 * hand.
 */
public class MaskSpearEnemy extends ModeBase
{
  public boolean alerted = false;
  
  public MaskSpearEnemy(BaseGame paramBaseGame)
  {
    super(paramBaseGame);
    this.actor = new Actor();
    Settings2 localSettings2 = new Settings2();
    localSettings2.bodyType = 0;
    localSettings2.headType = 0;
    localSettings2.bodyScale = 0.82F;
    localSettings2.bodyWidth = 0.6F;
    localSettings2.bodyRoundness = 0.1F;
    localSettings2.earType = 0;
    localSettings2.earSize = 0.43F;
    localSettings2.earRatio = 2.93F;
    localSettings2.earOffset = 0.09F;
    localSettings2.headSize = 0.5F;
    localSettings2.hueStart = 149;
    localSettings2.hueEnd = 204.0F;
    localSettings2.saturation = 0.7F;
    localSettings2.brightness = 0.7F;
    localSettings2.eyeOffset = 0.0F;
    localSettings2.eyeSize = 0.15F;
    localSettings2.pupilSize = 1.0F;
    localSettings2.mouthWidth = 0.24F;
    localSettings2.mouthCurve = 1.04F;
    localSettings2.noseSize = 0.13F;
    localSettings2.armLength = 0.78F;
    localSettings2.armWidth = 0.082F;
    localSettings2.legLength = 0.56F;
    localSettings2.legWidth = 0.078F;
    localSettings2.tailLength = 1.0F;
    localSettings2.tailCurl = 1.0F;
    localSettings2.tailOffset = 0.0F;
    localSettings2.handType = 0;
    localSettings2.footType = 0;
    localSettings2.bellyOffset = 0.0F;
    localSettings2.bellySize = 1.0F;
    localSettings2.bellyHueStart = 0.0F;
    localSettings2.bellyHueEnd = 360.0F;
    localSettings2.faceSize = 0.5F;
    localSettings2.faceRatio = 1.0F;
    localSettings2.hasBelly = true;
    localSettings2.furLength = 0.0F;
    localSettings2.furDensity = 0.0F;
    localSettings2.furCurl = 0.0F;
    localSettings2.furHueStart = 0.0F;
    localSettings2.furHueEnd = 360.0F;
    localSettings2.stripeWidth = 0.05F;
    localSettings2.stripeSpacing = 0.82F;
    localSettings2.stripeNoise = 0.00085F;
    this.actor.applySettings(localSettings2);
    // The scale and name are set after applySettings(); the instruments below are attached to the
    // chain that applySettings() has built.
    this.scale = 0.05F;
    this.name = "Ony";
    BitmapInstrument localBitmapInstrument2 = new BitmapInstrument(Drawables.mask2);
    // The mask is turned 180 degrees, enlarged 1.2 times and moved by offsetY relative to the
    // head.
    localBitmapInstrument2.transform.setRotation(180.0F);
    localBitmapInstrument2.transform.setScale(1.2F);
    localBitmapInstrument2.offsetY = -0.58F;
    this.actor.getChain().getHead().attach(localBitmapInstrument2);
    BitmapInstrument localBitmapInstrument1 = new BitmapInstrument(Drawables.spear);
    localBitmapInstrument1.transform.setScale(1.4F);
    this.actor.getChain().getRightArm().getHand().attach(localBitmapInstrument1);
    this.color = -6684775;
  }
  

  @Override
  public ScheduledAction createAction()
  {
    // This enemy schedules no action of its own.
    return null;
  }
  
  /**
   * Resets the tracker, then loops SpiderAnimation.loop on this actor's chain with step size 8.
   */
  public void startAnimation()
  {
    this.tracker.reset();
    this.tracker.setStepSize(8);
    this.tracker.start(SpiderAnimation.loop.create(this.actor.getChain()));
  }
  
  // Plays the alert animation only the first time.
  public void alert()
  {
    if (!this.alerted)
    {
      // alerted is never cleared in this class, so every later call does nothing, even after the
      // animation ends.
      this.alerted = true;
      this.tracker.reset();
      // Set after reset(), so reset() cannot replace these values. The result is one pingPong loop
      // of duration 500.
      this.tracker.progressMode = 1;
      this.tracker.loopLimit = 1;
      this.tracker.duration = 500;
      this.tracker.pingPong = true;
      this.tracker.start(SpiderAnimation.alert.create(this.actor.getChain()));
    }
  }
}
