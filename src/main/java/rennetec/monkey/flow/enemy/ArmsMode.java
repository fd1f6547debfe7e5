/*
 * Drives two arm swings from timestamps. beginLeftSwing and beginRightSwing record the current
 * view time, snap that arm to its start pose and flash the Bongos paint with a fully saturated
 * colour of the given hue. On each update, the elapsed time since each stamp becomes a 0..1
 * progress, and that arm's three segments are re-posed relative to the torso angle. rightArmPaint
 * must be set before either begin call.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.Color;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Bongos;

public class ArmsMode extends ModeBase {
    public float rightArmTime;
    public Bongos rightArmPaint;
    public float leftArmTime;

    public ArmsMode(final BaseGame game) {
        super(game);
    }

    /**
     * Angles are offsets from the torso angle, so the arm follows the body. Swing 0 puts the upper
     * and middle segments at torso+90 and torso+165; swing 1 moves them to torso+80 and torso+105.
     * The lower segment stays at torso-90.
     */
    private void updateLeftArm(final float swing) {
        final float torsoAngle = body.getChain().getTorso().getAngleDegrees();
        body.getChain().getLeftArm().upperSegment.setRotation(torsoAngle + 90.0F - 10.0F * swing);
        body.getChain().getLeftArm().middleSegment.setRotation(torsoAngle + 165.0F - 60.0F * swing);
        body.getChain().getLeftArm().lowerSegment.setRotation(torsoAngle - 90.0F);
    }

    /**
     * Mirror of updateLeftArm. Swing 0 gives torso-90 and torso-165; swing 1 gives torso-80 and
     * torso-105. The lower segment stays at torso+90.
     */
    private void updateRightArm(final float swing) {
        final float torsoAngle = body.getChain().getTorso().getAngleDegrees();
        body.getChain().getRightArm().upperSegment.setRotation(torsoAngle - 90.0F + 10.0F * swing);
        body.getChain().getRightArm().middleSegment.setRotation(torsoAngle + -165.0F + 60.0F * swing);
        body.getChain().getRightArm().lowerSegment.setRotation(torsoAngle + 90.0F);
    }

    @Override
    public ScheduledAction getHud() {
        return null;
    }

    @Override
    public void update() {
        super.update();
        // Once more than 1.0 has passed since the last beginLeftSwing, the arm is no longer
        // re-posed and keeps its last pose.
        final float leftElapsed = game.view.currentTime - leftArmTime;
        // Progress is elapsed / (0.002 * beatSize), clamped to 1. For example, beatSize 250 gives
        // a duration of 0.5, so an elapsed time of 0.25 gives swing 0.5.
        float swingDuration = 0.002F * game.beatSize;
        if (leftElapsed <= 1.0F) {
            float leftProgress = leftElapsed / swingDuration;
            if (leftProgress > 1.0F) {
                leftProgress = 1.0F;
            }
            updateLeftArm(leftProgress);
        }
        final float rightElapsed = game.view.currentTime - rightArmTime;
        if (rightElapsed <= 1.0F) {
            float rightProgress = rightElapsed / swingDuration;
            if (rightProgress > 1.0F) {
                rightProgress = 1.0F;
            }
            updateRightArm(rightProgress);
        }
    }

    public void beginLeftSwing(final float hue) {
        leftArmTime = game.view.currentTime;
        updateLeftArm(0.0F);
        // Full saturation and value turn the hue into a bright colour for the paint's left hit.
        rightArmPaint.hitLeft(Color.HSVToColor(new float[]{hue, 1.0F, 1.0F}));
    }

    public void beginRightSwing(final float hue) {
        rightArmTime = game.view.currentTime;
        updateRightArm(0.0F);
        rightArmPaint.hitRight(Color.HSVToColor(new float[]{hue, 1.0F, 1.0F}));
    }
}
