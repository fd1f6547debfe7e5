/*
 * Creates the Qubot enemy: a fresh Actor with a fixed Settings2 profile, scale 0.05, its name and
 * scaleThresholds(0.8).
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

public class QubotEnemy
  extends ModeBase
{
  public QubotEnemy(BaseGame game)
  {
    super(game);
    this.body = new Actor();
    // The only profile here that assigns pulseRate, glowAmount and glowRate, all to zero; it also
    // zeroes driftX, driftY and spinSpeed, which the other enemies set to positive values.
    Settings2 localSettings2 = new Settings2();
    localSettings2.shape = 0;
    localSettings2.colorMode = 0;
    localSettings2.baseScale = 0.66F;
    localSettings2.damping = 0.6F;
    localSettings2.spread = 0.1F;
    localSettings2.frames = 0;
    localSettings2.gravity = 0.69F;
    localSettings2.bounceScale = 1.0F;
    localSettings2.minAngle = -0.04F;
    localSettings2.midpoint = 0.405F;
    localSettings2.startOffset = 87;
    localSettings2.arcDegrees = 183.0F;
    localSettings2.wobbleAmount = 0.7F;
    localSettings2.swayAmount = 0.68F;
    localSettings2.twistAmount = -0.22F;
    localSettings2.fadeRate = 0.26F;
    localSettings2.maxStrength = 0.8F;
    localSettings2.friction = 0.26F;
    localSettings2.decayRate = 0.6F;
    localSettings2.tiltMin = 0.0F;
    localSettings2.alphaStart = 0.78F;
    localSettings2.alphaStep = 0.088F;
    // alphaEnd 0.94 exceeds alphaStart 0.78 here, while every other profile ends lower than it
    // starts.
    localSettings2.alphaEnd = 0.94F;
    localSettings2.lengthStep = 0.084F;
    localSettings2.sizeEnd = 1.0F;
    localSettings2.sizeStart = 1.18F;
    localSettings2.offsetX = 0.0F;
    // bladeCount 4 is the highest among these profiles; the others use 0, 1 or 2.
    localSettings2.bladeCount = 4;
    localSettings2.layerCount = 1;
    localSettings2.wind = 0.0F;
    localSettings2.windMax = 0.98F;
    localSettings2.windMin = 0.0F;
    localSettings2.windArc = 360.0F;
    localSettings2.sizeRatio = 0.61F;
    localSettings2.sizeScale = 1.44F;
    localSettings2.loop = true;
    localSettings2.tiltMax = 0.0F;
    localSettings2.jitterRate = 0.0F;
    localSettings2.jitter = 0.0F;
    localSettings2.lift = 0.0F;
    localSettings2.spinDegrees = 360.0F;
    localSettings2.driftX = 0.0F;
    localSettings2.driftY = 0.0F;
    localSettings2.spinSpeed = 0.0F;
    localSettings2.pulseRate = 0.0F;
    localSettings2.glowAmount = 0.0F;
    localSettings2.glowRate = 0.0F;
    this.body.setSettings(localSettings2);
    this.scale = 0.05F;
    this.name = "Qubot";
    // Factor 0.8 sits between Pica's 0.4 and Onyo's 1.1.
    scaleThresholds(0.8F);
  }
  
  /**
   * Returns null: no HUD ScheduledAction.
   */
  @Override
  public ScheduledAction getHud()
  {
    return null;
  }
}
