/*
 * Slides a line of text, plus an optional smaller subText below it, from right to left across the
 * owner's bounds. It moves in step with the first wave's phase and flags itself finished once it
 * is a full width past the left edge.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ScrollingText {
    public float startOffset;
    public float baseY;
    public String text;
    public String subText;
    public int color;
    public float textSize;
    public float subTextSize;
    public boolean finished;

    final ScrollingTextDrawable owner;

    public ScrollingText(ScrollingTextDrawable owner) {
        this.owner = owner;
    }

    public void draw(Canvas canvas){
        float waveStart = 0;

        if(owner.waves.size() > 0){
            waveStart = owner.waves.get(0).phase;
        }

        int w = owner.getBounds().width();
        // addText sets startOffset to phase + waveSpacing·π/2, so a new text starts at 1.25w and
        // moves left w/2 for every waveSpacing·π of phase. It passes -w after 4.5·waveSpacing·π;
        // with spacing 6 and speed 8 that is about 10.6 units of deltaTime.
        float x = (float)(w - 0.5 * ((waveStart - startOffset) / (owner.waveSpacing * Math.PI) * w));
        if(x < -w){
            // The text is still drawn in the frame in which it is flagged.
            finished = true;
        }

        owner.paint.setStyle(Paint.Style.FILL);
        owner.paint.setColor(color);
        owner.paint.setTextSize(textSize);
        canvas.drawText(text, x, baseY, owner.paint);

        if (subText != null) {
            owner.paint.setTextSize(subTextSize);
            // The subText baseline sits one subTextSize below baseY.
            canvas.drawText(subText, x, baseY + owner.paint.getTextSize(), owner.paint);
        }
    }
}
