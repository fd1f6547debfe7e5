/*
 * Level whose createGame wraps a new intro.PlanetLevel, made for this planet, in a RhythmGame from
 * startLevel. The constructor only forwards to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.PlanetLevel;
import rennetec.monkey.flow.level.SoundTrack;

class Alpha7Planet extends Level {

    Alpha7Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new PlanetLevel(this), startLevel);
    }
}
