/*
 * Level that answers createGame with a RhythmGame around a fresh PlanetLevel2 for this planet,
 * starting at startLevel. The constructor simply forwards to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.PlanetLevel2;
import rennetec.monkey.flow.level.SoundTrack;

class Alpha8Planet extends Level {

    Alpha8Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new PlanetLevel2(this), startLevel);
    }
}
