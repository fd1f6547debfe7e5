/*
 * Draws one sine line across the owner's bounds. Its strength, progress, is raised by advance,
 * capped at 1, and decays in drawWave. drawWave eases the shown amplitude toward progress and
 * builds a 100-point path. It strokes the path twice: a wide translucent line in the note's color,
 * then a thin line that is white at full progress and gains saturation as progress falls. advance
 * also spawns a ScrollingText at the wave's current height.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.FloatMath;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.drums.DrumNote;

public class WaveLine {

    final ScrollingTextDrawable owner;

    protected float progress;
    protected float displayedProgress;
    protected float phase;
    protected DrumNote hitTarget;
    protected float amplitude;

    public WaveLine(ScrollingTextDrawable owner, DrumNote hitTarget, float amplitude, float phase) {
        this.owner = owner;

        this.amplitude = 100;
        this.phase = phase;
        this.amplitude = amplitude;
        this.hitTarget = hitTarget;
    }

    public void advance(float currentTime, String hitText, String hiTextSub){
        float y = 0;

        // The currentTime argument is added as an amount; 0.3 followed by 0.9 caps at 1.
        progress += currentTime;
        progress = Math.min(1, progress);

        // Uses the full amplitude, not displayedProgress, so the text appears at the wave's peak
        // height for this phase.
        y = (float)(owner.getBounds().centerY() + Math.sin(phase) * amplitude);

        if (owner.visible)
            owner.addText(hitText, hiTextSub, hitTarget.color, y, GameActivity.instance.getGame().scaledWidth * 0.04f, GameActivity.instance.getGame().scaledWidth * 0.025f);
    }

    public void drawWave(Canvas canvas){
        float dt = GameActivity.instance.getGame().deltaTime;

        int lineCount = 100;
        int left = owner.getBounds().left;
        int top = owner.getBounds().top;
        int w = owner.getBounds().width();
        int h = owner.getBounds().height();
        float waveX = 0;
        float waveY = 0;
        float xIncrement = (float)(w) / lineCount;
        float lineXAmount = (float)(owner.waveSpacing * Math.PI / lineCount);
        float baseY = top + h * 0.5f;
        float baseX = left + w * 0.5f;

        // ease the shown amplitude towards the current progress
        if (displayedProgress < progress) {
            // Eases at 2 per unit of deltaTime, clamped; from 0 to 1 with dt 0.1 it takes five
            // frames.
            displayedProgress += dt * 2;
            displayedProgress = Math.min(progress, displayedProgress);
        }
        else if (displayedProgress > progress) {
            displayedProgress -= dt * 2;
            displayedProgress = Math.max(progress, displayedProgress);
        }

        Path linePath = new Path();
        for (int i = 0; i < lineCount; i++) {
            waveX = left + i * xIncrement;
            // sin(π·i/100) tapers the line to zero at the left end and peaks in the middle. The
            // second factor spans waveSpacing·π radians across the width, which is three full
            // cycles for spacing 6.
            waveY = (float) (displayedProgress * amplitude * FloatMath.sin(3.1415927f * i / lineCount) * Math.sin(phase + i * lineXAmount)) + baseY;

            if(i==0){
                linePath.moveTo(waveX, waveY);
            }
            else{
                linePath.lineTo(waveX, waveY);
            }
        }

        owner.paint.setStyle(Paint.Style.STROKE);
        // At progress 0 nothing is drawn.
        if (progress > 0) {
            owner.paint.setColor(hitTarget.color);
            // The wide stroke narrows from 3.5% of the width at progress 0 to 0.5% at 1, and its
            // alpha is 128 times progress.
            owner.paint.setStrokeWidth(w * (0.005f + 0.03f * (1 - progress)));
            owner.paint.setAlpha((int) (128 * progress));
            canvas.drawPath(linePath, owner.paint);
            owner.paint.setColor(Color.HSVToColor(new float[]{hitTarget.hsv[0], 1 - progress, 1}));
            owner.paint.setStrokeWidth(w * 0.005f);
            owner.paint.setAlpha((int) (255 * progress));
            canvas.drawPath(linePath, owner.paint);
        }

        // Decay happens after drawing, so full strength fades to zero over one unit of deltaTime.
        progress -= dt;
        if (progress < 0) progress = 0;
    }
}
