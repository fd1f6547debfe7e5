/*
 * Draws one statistic row in white, with the label aligned left and the value aligned right, at
 * 60% of the row height; an int value is formatted through ScoreHud.formatScore.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import rennetec.monkey.flow.ScoreHud;
import rennetec.scene.view.SceneNode;

/**
 * Has a string and a value component on the button line  
 */
public class TextRowItem extends SceneNode {

    protected String leftText;
    protected String rightText;

    public TextRowItem(String leftText, int rightValue) {
        this(leftText, ScoreHud.formatScore(rightValue));
    }

    public TextRowItem(String leftText, String rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public void draw(Canvas canvas) {
        float w = localBounds.width();
        float h = localBounds.height();
        paint.setTextSize(h * 0.6f);

        //
        // Draw left
        //
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        // Both texts sit 2% of the width in from the edges, with the baseline 0.35 of the text
        // size below center; a 40-pixel row gives 24-pixel text and a baseline 8.4 pixels down.
        canvas.drawText(leftText, screenBounds.left + w * 0.02f,
            screenBounds.centerY() + paint.getTextSize() * 0.35f, paint);

        //
        // Draw right
        //
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(rightText, screenBounds.right - w * 0.02f,
            screenBounds.centerY() + paint.getTextSize() * 0.35f, paint);
    }
}
