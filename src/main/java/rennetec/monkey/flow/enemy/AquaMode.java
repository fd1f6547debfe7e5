package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

/**
 * A mode with its own body settings and no HUD action.
 */
public class AquaMode extends ModeBase
{

    public AquaMode(BaseGame game)
    {
        super(game);
        this.body = new Actor();
        Settings2 settings = new Settings2();
        settings.shape = 0;
        settings.kindA = 0;
        settings.startAngle = 0.36F;
        settings.fillStyle = 0.9F;
        settings.taper = 0.1F;
        settings.strokeWidth = 0;
        settings.offsetX = 0.6F;
        settings.endAngleDeg = 0.75F;
        settings.wobbleRate = -0.04F;
        settings.baseAngle = 0.5F;
        settings.pulseRate = 0.0F;
        settings.pulseRange = 360.0F;
        settings.amplitude = 0.22F;
        settings.wave = 1.02F;
        settings.twistAmount = 0.5F;
        settings.pulseSpeed = 0.05F;
        settings.fadeInDuration = 0.72F;
        settings.maxStrength = 0.22F;
        settings.decayRate = 0.84F;
        settings.swayRate = 0.01F;
        settings.swayRange = 0.64F;
        settings.swayOffset = 0.06F;
        settings.swayCenter = 0.5F;
        settings.gap = 0.038F;
        settings.width = 1.32F;
        settings.height = 1.68F;
        settings.petalCount = 0.0F;
        settings.petalGap = 2;
        settings.width2 = 1;
        settings.kindB = 0.0F;
        settings.intensity = 1.0F;
        settings.hueFrom = 0.0F;
        settings.hueTo = 360.0F;
        settings.ratio = 0.5F;
        settings.kindC = 1.0F;
        settings.loop = true;
        settings.lineWidth = 0.16F;
        settings.lineSpacing = 0.96F;
        settings.accent = 0.65F;
        settings.gravity = 0.0F;
        settings.velocity = 180.0F;
        settings.jitter = 0.025F;
        settings.clockwise = 0.86F;
        settings.driftRate = 0.00135F;
        this.body.setSettings(settings);
        // Small draw scale. It also enters computeSpeedFactor through the alien's scale.
        this.scale = 0.06F;
        this.name = "Aqu";
        // A factor of 1 keeps the default thresholds of 2000 up to 32000.
        this.scaleThresholds(1.0F);
    }

    @Override
    public ScheduledAction getHud()
    {
        return null;
    }
}
