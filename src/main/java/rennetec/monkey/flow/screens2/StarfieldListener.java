package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.ui.callback.ValueCallback;
import rennetec.scene.view.SceneNode;

/**
 * The slider value arrives as a Float. Any other type fails the cast.
 */
class StarfieldListener extends ValueCallback {
    final SettingsScreen2 screen;

    StarfieldListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onValue(SceneNode btn, Object value) {
        // Unboxed and then rounded. For example, 123.7 stores 124 stars, and the 199.99998 that
        // refreshControls gives back for 200 stays 200.
        screen.settings.numberOfStars = Math.round((Float)value);
        // Applied to the live starfield immediately, not only stored.
        GameActivity.instance.getGame().getStarfield().setParticleCount(screen.settings.numberOfStars);
    }
}
