/*
 * Floating-text label that sets mode 2 in every constructor. One constructor shrinks the text to
 * fit a width-by-height box through SpeechBubble.fitTextSize, and one takes a fixed size. The
 * duration-based constructors set the text, colors, size and centered position from the current
 * game's color scheme and scaled screen size.
 */
package rennetec.monkey.flow.effects;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.scene.FloatingText;

public class Label extends FloatingText {

    public Label(String text, float x, float y, int align, float width, float height, int init) {
        super(text, x, y, align, SpeechBubble.fitTextSize(text, width, height), init);
        mode = 2;
    }

    public Label(String text, float x, float y, int align, float textSize) {
        super(text, x, y, align, textSize);
        mode = 2;
    }

    public Label(String text, int duration) {
        this(text, duration, 1f);
    }

    public Label(String text, int duration, float scale) {
        GameView game = GameActivity.instance.getGame();
        textColor = game.getColorScheme().colorWhite;
        shadowColor = game.getColorScheme().colorFirst;
        float boxSize = 0.58f * game.scaledHeight;
        float textSize = 0.1f * game.scaledWidth * scale;
        float x = game.scaledWidth * 0.5f;
        // The text is centered horizontally and raised by half its size from the middle of the
        // box. For example, scaledHeight 1000, scaledWidth 800 and scale 1 give boxSize 580,
        // textSize 80, x 400 and y 290 − 40 = 250.
        float y = boxSize * 0.5f - 0.5f * textSize;

        this.text = text;
        this.textSize = textSize;
        mode = 2;
        this.duration = duration;

        this.x = x;
        this.y = y;
        // The end time comes from the inherited startTime plus the given duration in the same time
        // units.
        endTime = startTime + duration;
    }

    public void setText(String text) {
        this.text = text;
    }
}
