/*
 * Creates the Pica enemy from a fresh Actor and a fixed Settings2 profile, then sets scale to
 * 0.07, the name, and scaleThresholds(0.4). PutoEnemy repeats this profile except for alphaEnd.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

public class PicaEnemy extends ModeBase
{
  public PicaEnemy(BaseGame game)
  {
    super(game);
    this.body = new Actor();
    // Only some tuning fields are assigned; shape, colorMode, spread and the wind range fields
    // keep a new Settings2's defaults, unlike MaskSpearEnemy, which sets them.
    Settings2 localSettings2 = new Settings2();
    localSettings2.baseScale = 0.5F;
    localSettings2.damping = 0.9F;
    localSettings2.frames = 1;
    localSettings2.gravity = 0.16F;
    localSettings2.bounceScale = 2.45F;
    localSettings2.minAngle = -0.5F;
    localSettings2.midpoint = 0.365F;
    localSettings2.startOffset = 37;
    localSettings2.arcDegrees = 360.0F;
    localSettings2.wobbleAmount = 0.0F;
    localSettings2.swayAmount = 2.0F;
    localSettings2.twistAmount = -0.5F;
    localSettings2.fadeRate = 0.475F;
    localSettings2.maxStrength = 0.94F;
    localSettings2.friction = 0.0F;
    localSettings2.decayRate = 1.0F;
    localSettings2.tiltMin = 0.0F;
    localSettings2.alphaStart = 0.38F;
    localSettings2.alphaStep = 0.056F;
    localSettings2.alphaEnd = 0.2F;
    localSettings2.lengthStep = 0.036F;
    localSettings2.sizeEnd = 1.32F;
    localSettings2.sizeStart = 1.4F;
    localSettings2.offsetX = 0.08F;
    localSettings2.bladeCount = 1;
    localSettings2.layerCount = 1;
    localSettings2.wind = 0.0F;
    localSettings2.tiltMax = 0.235F;
    localSettings2.jitterRate = 1.0F;
    localSettings2.jitter = 0.85F;
    localSettings2.lift = 0.0F;
    localSettings2.spinDegrees = 360.0F;
    localSettings2.driftX = 0.05F;
    localSettings2.driftY = 0.79F;
    localSettings2.spinSpeed = 0.00205F;
    this.body.setSettings(localSettings2);
    // scale is set after setSettings and before scaleThresholds, the same order PicareEnemy and
    // QubotEnemy use.
    this.scale = 0.07F;
    this.name = "Pica";
    scaleThresholds(0.4F);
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
