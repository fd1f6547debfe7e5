/*
 * Level whose createGame builds a PhonesDownLevel for this planet and returns it inside a new
 * RhythmGame starting at startLevel. The constructor just forwards to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.PhonesDownLevel;
import rennetec.monkey.flow.level.SoundTrack;

class Phono2Planet extends Level {

    Phono2Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new PhonesDownLevel(this), startLevel);
    }
}
