/*
 * Level transition that waits 3 s, shows one dialogue message and then passes the follow-up
 * dialogue text to the renderer's showText with argument 1.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class SecondDialogueScene extends LevelTransition {

    SecondDialogueScene(final IndustryScreen screen, final BaseRenderer2 renderer) {
        super(renderer);
        this.screen = screen;
    }

    final IndustryScreen screen;

    @Override
    public void prepare() {
        sleep(3000);

        showMessage(StringCache.getString(TextResourceIds.planet_alpha4_bla2_1));

        // Goes to the renderer directly, not through showMessage, the same call PlanetIntroScene
        // makes for its closing text.
        String message = StringCache.getString(TextResourceIds.planet_alpha4_dg1);
        screen.conductor.renderer.showText(message, 1);
    }
}
