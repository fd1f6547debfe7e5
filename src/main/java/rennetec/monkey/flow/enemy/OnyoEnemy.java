/*
 * Creates the Onyo enemy: a fresh Actor gets a fixed Settings2 profile, the name is set, and
 * scaleThresholds is called with 1.1. Unlike the Pica, Picare and Qubot constructors, this one
 * never assigns scale, so scale keeps whatever value super(game) left.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

public class OnyoEnemy
  extends ModeBase
{
  public OnyoEnemy(BaseGame game)
  {
    super(game);
    this.body = new Actor();
    // Fields left out here, such as the pulseRate and glowAmount that QubotEnemy assigns, keep a
    // new Settings2's defaults.
    Settings2 localSettings2 = new Settings2();
    localSettings2.shape = 0;
    localSettings2.colorMode = 0;
    localSettings2.baseScale = 1.0F;
    localSettings2.damping = 0.6F;
    localSettings2.spread = 0.1F;
    localSettings2.frames = 1;
    localSettings2.gravity = 0.2F;
    localSettings2.bounceScale = 2.08F;
    localSettings2.minAngle = -0.31F;
    localSettings2.midpoint = 0.325F;
    localSettings2.startOffset = 241;
    localSettings2.arcDegrees = 360.0F;
    localSettings2.wobbleAmount = 0.22F;
    localSettings2.swayAmount = 2.0F;
    localSettings2.twistAmount = -0.23F;
    localSettings2.fadeRate = 0.075F;
    localSettings2.maxStrength = 1.0F;
    localSettings2.friction = 0.23F;
    localSettings2.decayRate = 1.0F;
    localSettings2.tiltMin = 0.0F;
    localSettings2.alphaStart = 0.8F;
    localSettings2.alphaStep = 0.072F;
    localSettings2.alphaEnd = 0.52F;
    localSettings2.lengthStep = 0.048F;
    localSettings2.sizeEnd = 1.98F;
    localSettings2.sizeStart = 1.0F;
    localSettings2.offsetX = 0.0F;
    localSettings2.bladeCount = 1;
    localSettings2.layerCount = 1;
    localSettings2.wind = 0.0F;
    localSettings2.windMax = 0.86F;
    localSettings2.windMin = 0.0F;
    localSettings2.windArc = 360.0F;
    localSettings2.sizeRatio = 0.5F;
    localSettings2.sizeScale = 1.32F;
    localSettings2.loop = true;
    localSettings2.tiltMax = 0.275F;
    localSettings2.jitterRate = 1.0F;
    localSettings2.jitter = 1.0F;
    localSettings2.lift = 0.0F;
    localSettings2.spinDegrees = 170.0F;
    localSettings2.driftX = 0.035F;
    localSettings2.driftY = 0.73F;
    localSettings2.spinSpeed = 0.00125F;
    this.body.setSettings(localSettings2);
    this.name = "Onyo";
    // Called last, after setSettings and the name; 1.1 is the largest factor among these enemies,
    // against 0.8 for Qubot and 0.4 for Pica and Picare.
    scaleThresholds(1.1F);
  }
  
  /**
   * Returns null, so no HUD ScheduledAction comes from this enemy.
   */
  @Override
  public ScheduledAction getHud()
  {
    return null;
  }
}
