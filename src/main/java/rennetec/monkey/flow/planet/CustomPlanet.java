package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.level.SoundTrack;

/**
 * Level that reports itself as special and builds no game: createGame always returns null, so
 * callers must not expect a game from this planet.
 */
class CustomPlanet extends Level {

    CustomPlanet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return null;
    }
}
