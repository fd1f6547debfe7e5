/*
 * Level whose createGame wraps a new SignFlowLevel, built with this planet, in a RhythmGame that
 * starts at startLevel. The constructor passes everything straight to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.SignFlowLevel;
import rennetec.monkey.flow.level.SoundTrack;

class Alpha2Planet extends Level {

    Alpha2Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new SignFlowLevel(this), startLevel);
    }
}
