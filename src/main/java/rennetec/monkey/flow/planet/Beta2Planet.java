/*
 * Level whose game renderer is created by reflection rather than by direct construction.
 * createGame builds a RhythmGame starting at startLevel around that renderer, and returns null if
 * it cannot be built.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.level.SoundTrack;

class Beta2Planet extends Level {

    Beta2Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        try {
            // the level class is loaded by name
            Object[] params = new Object[] { this };
            // The first public constructor is called with this level as its only argument. Any
            // failure in loading the class, building the instance or the cast to BaseRenderer2 is
            // printed and falls through to null.
            BaseRenderer2 renderer = (BaseRenderer2) Class.forName("rennetec.monkey.flow.intro.IntroScreen").getConstructors()[0].newInstance(params);
            return new RhythmGame(renderer, startLevel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
