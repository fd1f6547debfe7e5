/*
 * Level whose createGame wraps a new level.PlanetLevel, not the intro one, in a PlayerShip game
 * starting at startLevel. The constructor only forwards to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.level.PlanetLevel;
import rennetec.monkey.flow.level.PlayerShip;
import rennetec.monkey.flow.level.SoundTrack;

class Fly2Planet extends Level {

    Fly2Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new PlayerShip(new PlanetLevel(this), startLevel);
    }
}
