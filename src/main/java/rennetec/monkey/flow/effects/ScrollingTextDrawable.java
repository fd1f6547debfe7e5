/*
 * Draws four WaveLines, one for each of the kit's first four notes, plus a list of ScrollingText
 * items. Each draw advances every wave's phase by waveSpeed * deltaTime, draws the waves, then
 * draws the texts and drops the finished ones. Texts arrive through addText, which
 * WaveLine.advance calls. The first wave's phase is the clock that moves every text.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.drums.DrumKit;

public class ScrollingTextDrawable extends Drawable {

    /**
     * Shared by the waves and the texts, each of which sets style, color, size or stroke before
     * drawing.
     */
    Paint paint;
    public ArrayList<WaveLine> waves = new ArrayList<WaveLine>();
    public ArrayList texts = new ArrayList();

    public float waveSpeed = 8f;
    public float waveSpacing = 6f;
    public boolean visible = true;

    public ScrollingTextDrawable(DrumKit kit, float tempoUnit) {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);

        // Only controls whether WaveLine.advance adds texts; the waves are drawn either way.
        visible = GameActivity.instance.settings.fx;
        // The kit needs at least four notes; the phases are a quarter turn apart: 0, π/2, π and
        // 3π/2.
        waves.add(new WaveLine(this, kit.notes.get(0), tempoUnit, 0));
        waves.add(new WaveLine(this, kit.notes.get(1), tempoUnit, 1.5707964f));
        waves.add(new WaveLine(this, kit.notes.get(2), tempoUnit, 3.1415927f));
        waves.add(new WaveLine(this, kit.notes.get(3), tempoUnit, 4.712389f));
    }

    public ScrollingText addText(String text, String subText, int color, float y, float size, float subSize) {
        float startOffset = 0;
        if(waves.size() > 0){
            startOffset = waves.get(0).phase;
        }
        ScrollingText scrollingText = new ScrollingText(this);
        // Half of waveSpacing·π ahead of the current phase, which puts the new text at 1.25 times
        // the width.
        scrollingText.startOffset = (float)(startOffset + waveSpacing * 0.5 * Math.PI);
        scrollingText.text = text;
        scrollingText.subText = subText;
        scrollingText.color = color;
        scrollingText.textSize = size;
        scrollingText.subTextSize = subSize;
        scrollingText.baseY = y;

        texts.add(scrollingText);

        return scrollingText;
    }

    @Override
    public void draw(Canvas canvas){
        WaveLine waveLine;
        for(int i=0; i< waves.size(); i++){
            waveLine = waves.get(i);
            // Phase moves only when draw runs, scaled by deltaTime.
            waveLine.phase += waveSpeed*GameActivity.instance.getGame().deltaTime;
            waveLine.drawWave(canvas);
        }

        ScrollingText scrollingText;
        // Finished texts are collected and removed after the loop, so no index shifts during
        // iteration.
        ArrayList flaggedTexts = new ArrayList();
        for(int i=0; i<texts.size(); i++){
            scrollingText = (ScrollingText)texts.get(i);
            scrollingText.draw(canvas);

            if(scrollingText.finished){
                flaggedTexts.add(scrollingText);
            }
        }

        texts.removeAll(flaggedTexts);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
