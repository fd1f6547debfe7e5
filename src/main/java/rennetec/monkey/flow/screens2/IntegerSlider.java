/*
 * Slider whose label shows its value cast to int, which truncates: a value of 123.7 reads 123,
 * with no percent sign.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.view.Slider;

class IntegerSlider extends Slider {
    final SettingsScreen2 screen;

    IntegerSlider(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public String getPercentText() {
        return "" + (int)getValue();
    }
}
