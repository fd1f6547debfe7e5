package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

/**
 * Enemy named "Qubot". It has a smooth body with handType 4, the longest legs here, scale 0.05 and
 * threshold factor 0.8.
 */
public class QubotEnemy
  extends ModeBase
{
  public QubotEnemy(BaseGame paramBaseGame)
  {
    super(paramBaseGame);
    this.actor = new Actor();
    Settings2 localSettings2 = new Settings2();
    localSettings2.bodyType = 0;
    localSettings2.headType = 0;
    localSettings2.bodyScale = 0.66F;
    localSettings2.bodyWidth = 0.6F;
    localSettings2.bodyRoundness = 0.1F;
    localSettings2.earType = 0;
    localSettings2.earSize = 0.69F;
    localSettings2.earRatio = 1.0F;
    localSettings2.earOffset = -0.04F;
    localSettings2.headSize = 0.405F;
    localSettings2.hueStart = 87;
    localSettings2.hueEnd = 183.0F;
    localSettings2.saturation = 0.7F;
    localSettings2.brightness = 0.68F;
    localSettings2.eyeOffset = -0.22F;
    localSettings2.eyeSize = 0.26F;
    localSettings2.pupilSize = 0.8F;
    localSettings2.mouthWidth = 0.26F;
    localSettings2.mouthCurve = 0.6F;
    localSettings2.noseSize = 0.0F;
    localSettings2.armLength = 0.78F;
    localSettings2.armWidth = 0.088F;
    localSettings2.legLength = 0.94F;
    localSettings2.legWidth = 0.084F;
    localSettings2.tailLength = 1.0F;
    localSettings2.tailCurl = 1.18F;
    localSettings2.tailOffset = 0.0F;
    localSettings2.handType = 4;
    localSettings2.footType = 1;
    localSettings2.bellyOffset = 0.0F;
    localSettings2.bellySize = 0.98F;
    localSettings2.bellyHueStart = 0.0F;
    localSettings2.bellyHueEnd = 360.0F;
    localSettings2.faceSize = 0.61F;
    localSettings2.faceRatio = 1.44F;
    localSettings2.hasBelly = true;
    // Fur, stripes and spots are all set to zero here. Among these enemies, only Qubot assigns the
    // spot fields at all.
    localSettings2.furLength = 0.0F;
    localSettings2.furDensity = 0.0F;
    localSettings2.furCurl = 0.0F;
    localSettings2.furHueStart = 0.0F;
    localSettings2.furHueEnd = 360.0F;
    localSettings2.stripeWidth = 0.0F;
    localSettings2.stripeSpacing = 0.0F;
    localSettings2.stripeNoise = 0.0F;
    localSettings2.spotSize = 0.0F;
    localSettings2.spotSpacing = 0.0F;
    localSettings2.spotNoise = 0.0F;
    this.actor.applySettings(localSettings2);
    this.scale = 0.05F;
    this.name = "Qubot";
    scaleThresholds(0.8F);
  }
  
  @Override
  public ScheduledAction createAction()
  {
    // This enemy schedules no action of its own.
    return null;
  }
}
