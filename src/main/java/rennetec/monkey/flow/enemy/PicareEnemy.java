package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

/**
 * Enemy named "Picare". It has Pica's body with larger ears, smaller pupils, handType 2, hueStart
 * 195 and thinner stripes.
 */
public class PicareEnemy
  extends ModeBase
{
  public PicareEnemy(BaseGame paramBaseGame)
  {
    super(paramBaseGame);
    this.actor = new Actor();
    Settings2 localSettings2 = new Settings2();
    // Settings2 fields not assigned here, such as bodyType, headType, face and belly size, keep
    // their Settings2 values.
    localSettings2.bodyScale = 0.5F;
    localSettings2.bodyWidth = 0.9F;
    localSettings2.earType = 1;
    localSettings2.earSize = 0.32F;
    localSettings2.earRatio = 2.41F;
    localSettings2.earOffset = -0.44F;
    localSettings2.headSize = 0.345F;
    localSettings2.hueStart = 195;
    localSettings2.hueEnd = 360.0F;
    localSettings2.saturation = 0.0F;
    localSettings2.brightness = 2.0F;
    localSettings2.eyeOffset = -0.5F;
    localSettings2.eyeSize = 0.45F;
    localSettings2.pupilSize = 0.8F;
    localSettings2.mouthWidth = 0.0F;
    localSettings2.mouthCurve = 1.0F;
    localSettings2.noseSize = 0.0F;
    localSettings2.armLength = 0.38F;
    localSettings2.armWidth = 0.056F;
    localSettings2.legLength = 0.2F;
    localSettings2.legWidth = 0.036F;
    localSettings2.tailLength = 1.32F;
    localSettings2.tailCurl = 1.52F;
    localSettings2.tailOffset = -0.04F;
    localSettings2.handType = 2;
    localSettings2.footType = 1;
    localSettings2.bellyOffset = 0.0F;
    localSettings2.furLength = 0.235F;
    localSettings2.furDensity = 1.0F;
    localSettings2.furCurl = 0.85F;
    localSettings2.furHueStart = 0.0F;
    localSettings2.furHueEnd = 360.0F;
    localSettings2.stripeWidth = 0.01F;
    localSettings2.stripeSpacing = 0.69F;
    localSettings2.stripeNoise = 0.00205F;
    this.actor.applySettings(localSettings2);
    this.scale = 0.07F;
    this.name = "Picare";
    scaleThresholds(0.4F);
    // Picare uses the same Ranges.LOW to Ranges.HIGH bounds as Pica.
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
