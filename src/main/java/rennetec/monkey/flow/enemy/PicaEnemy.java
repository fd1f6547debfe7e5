package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

/**
 * Enemy named "Pica". Its body matches Puto's except for legLength, which is 0.2 here and 0.35
 * there.
 */
public class PicaEnemy extends ModeBase
{
  public PicaEnemy(BaseGame paramBaseGame)
  {
    super(paramBaseGame);
    this.actor = new Actor();
    Settings2 localSettings2 = new Settings2();
    // Settings2 fields not assigned here, such as bodyType, headType, face and belly size, keep
    // their Settings2 values.
    localSettings2.bodyScale = 0.5F;
    localSettings2.bodyWidth = 0.9F;
    localSettings2.earType = 1;
    localSettings2.earSize = 0.16F;
    localSettings2.earRatio = 2.45F;
    localSettings2.earOffset = -0.5F;
    localSettings2.headSize = 0.365F;
    localSettings2.hueStart = 37;
    localSettings2.hueEnd = 360.0F;
    localSettings2.saturation = 0.0F;
    localSettings2.brightness = 2.0F;
    localSettings2.eyeOffset = -0.5F;
    localSettings2.eyeSize = 0.475F;
    localSettings2.pupilSize = 0.94F;
    localSettings2.mouthWidth = 0.0F;
    localSettings2.mouthCurve = 1.0F;
    localSettings2.noseSize = 0.0F;
    localSettings2.armLength = 0.38F;
    localSettings2.armWidth = 0.056F;
    localSettings2.legLength = 0.2F;
    localSettings2.legWidth = 0.036F;
    localSettings2.tailLength = 1.32F;
    localSettings2.tailCurl = 1.4F;
    localSettings2.tailOffset = 0.08F;
    localSettings2.handType = 1;
    localSettings2.footType = 1;
    localSettings2.bellyOffset = 0.0F;
    localSettings2.furLength = 0.235F;
    localSettings2.furDensity = 1.0F;
    localSettings2.furCurl = 0.85F;
    localSettings2.furHueStart = 0.0F;
    localSettings2.furHueEnd = 360.0F;
    localSettings2.stripeWidth = 0.05F;
    localSettings2.stripeSpacing = 0.79F;
    localSettings2.stripeNoise = 0.00205F;
    this.actor.applySettings(localSettings2);
    this.scale = 0.07F;
    this.name = "Pica";
    scaleThresholds(0.4F);
    // Pica and Picare are the only enemies here that bound range, both from Ranges.LOW to
    // Ranges.HIGH.
    this.range.min = Ranges.LOW;
    this.range.max = Ranges.HIGH;
  }
  
  @Override
  public ScheduledAction createAction()
  {
    // This enemy schedules no action of its own.
    return null;
  }
}
