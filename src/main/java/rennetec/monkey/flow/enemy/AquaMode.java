/*
 * Configures an enemy mode. The constructor replaces the body with a new Actor, fills a Settings2
 * with fixed tuning values and hands it to that actor, then sets the mode's scale and name. The
 * tier thresholds are left at their inherited values. The mode has no scheduled HUD action, so
 * getHud returns null.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

public class AquaMode extends ModeBase
{

    public AquaMode(BaseGame game)
    {
        super(game);
        this.body = new Actor();
        Settings2 settings = new Settings2();
        settings.shape = 0;
        settings.colorMode = 0;
        settings.baseScale = 0.36F;
        settings.damping = 0.9F;
        settings.spread = 0.1F;
        settings.frames = 0;
        settings.gravity = 0.6F;
        settings.bounceScale = 0.75F;
        settings.minAngle = -0.04F;
        settings.midpoint = 0.5F;
        settings.startOffset = 0.0F;
        settings.arcDegrees = 360.0F;
        settings.wobbleAmount = 0.22F;
        settings.swayAmount = 1.02F;
        settings.twistAmount = 0.5F;
        settings.fadeRate = 0.05F;
        settings.maxStrength = 0.72F;
        settings.friction = 0.22F;
        settings.decayRate = 0.84F;
        settings.tiltMin = 0.01F;
        settings.alphaStart = 0.64F;
        settings.alphaStep = 0.06F;
        settings.alphaEnd = 0.5F;
        settings.lengthStep = 0.038F;
        settings.sizeEnd = 1.32F;
        settings.sizeStart = 1.68F;
        settings.offsetX = 0.0F;
        settings.bladeCount = 2;
        settings.layerCount = 1;
        settings.wind = 0.0F;
        settings.windMax = 1.0F;
        settings.windMin = 0.0F;
        settings.windArc = 360.0F;
        settings.sizeRatio = 0.5F;
        settings.sizeScale = 1.0F;
        settings.loop = true;
        settings.tiltMax = 0.16F;
        settings.jitterRate = 0.96F;
        settings.jitter = 0.65F;
        settings.lift = 0.0F;
        settings.spinDegrees = 180.0F;
        settings.driftX = 0.025F;
        settings.driftY = 0.86F;
        settings.spinSpeed = 0.00135F;
        // The settings object is fully filled in before setSettings, so the actor receives every
        // value in one call.
        this.body.setSettings(settings);
        this.scale = 0.06F;
        this.name = "Aqu";
        // A factor of 1.0 leaves each threshold as it was; for example, tier1 stays (int)(2000 *
        // 1.0) = 2000.
        this.scaleThresholds(1.0F);
    }

    @Override
    public ScheduledAction getHud()
    {
        // Null means this mode supplies no scheduled HUD action.
        return null;
    }
}
