/*
 * Level whose createGame wraps a new TutorialScreen2, built with this planet, in a PausableGame
 * rather than a RhythmGame, starting at startLevel. The constructor only forwards to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.PausableGame;
import rennetec.monkey.flow.intro.TutorialScreen2;
import rennetec.monkey.flow.level.SoundTrack;

class Tutorial2Planet extends Level {

    Tutorial2Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new PausableGame(new TutorialScreen2(this), startLevel);
    }
}
