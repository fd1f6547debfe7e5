/*
 * Builds a scale effect whose background must be a GradientPainter; all four of its stroke colors
 * are set to zero.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.effects2.GradientPainter;
import rennetec.monkey.flow.motion.ScaleEffect;

class MenuBackgroundScreen extends ScaleEffect
{
    public MenuBackgroundScreen()
    {
        GradientPainter painter = (GradientPainter)getBackground();
        painter.setStrokeColors(0, 0, 0, 0);
    }
}
