package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

/**
 * Enemy named "Onyo". It has a furred Settings2 body with ear, hand and foot type 1. No scale is
 * set here, so it keeps the one from ModeBase.
 */
public class OnyoEnemy
  extends ModeBase
{
  public OnyoEnemy(BaseGame paramBaseGame)
  {
    super(paramBaseGame);
    this.actor = new Actor();
    Settings2 localSettings2 = new Settings2();
    localSettings2.bodyType = 0;
    localSettings2.headType = 0;
    localSettings2.bodyScale = 1.0F;
    localSettings2.bodyWidth = 0.6F;
    localSettings2.bodyRoundness = 0.1F;
    localSettings2.earType = 1;
    localSettings2.earSize = 0.2F;
    localSettings2.earRatio = 2.08F;
    localSettings2.earOffset = -0.31F;
    localSettings2.headSize = 0.325F;
    localSettings2.hueStart = 241;
    localSettings2.hueEnd = 360.0F;
    localSettings2.saturation = 0.22F;
    // Brightness is 2.0 here, as in Pica and Picare. Qubot and Ony use about 0.7.
    localSettings2.brightness = 2.0F;
    localSettings2.eyeOffset = -0.23F;
    localSettings2.eyeSize = 0.075F;
    localSettings2.pupilSize = 1.0F;
    localSettings2.mouthWidth = 0.23F;
    localSettings2.mouthCurve = 1.0F;
    localSettings2.noseSize = 0.0F;
    localSettings2.armLength = 0.8F;
    localSettings2.armWidth = 0.072F;
    localSettings2.legLength = 0.52F;
    localSettings2.legWidth = 0.048F;
    localSettings2.tailLength = 1.98F;
    localSettings2.tailCurl = 1.0F;
    localSettings2.tailOffset = 0.0F;
    localSettings2.handType = 1;
    localSettings2.footType = 1;
    localSettings2.bellyOffset = 0.0F;
    localSettings2.bellySize = 0.86F;
    localSettings2.bellyHueStart = 0.0F;
    localSettings2.bellyHueEnd = 360.0F;
    localSettings2.faceSize = 0.5F;
    localSettings2.faceRatio = 1.32F;
    localSettings2.hasBelly = true;
    localSettings2.furLength = 0.275F;
    localSettings2.furDensity = 1.0F;
    localSettings2.furCurl = 1.0F;
    localSettings2.furHueStart = 0.0F;
    localSettings2.furHueEnd = 170.0F;
    localSettings2.stripeWidth = 0.035F;
    localSettings2.stripeSpacing = 0.73F;
    localSettings2.stripeNoise = 0.00125F;
    this.actor.applySettings(localSettings2);
    this.name = "Onyo";
    // Factor 1.1 is the largest here. Pica and Picare pass 0.4 and Qubot 0.8.
    scaleThresholds(1.1F);
  }
  
  @Override
  public ScheduledAction createAction()
  {
    // This enemy schedules no action of its own.
    return null;
  }
}
