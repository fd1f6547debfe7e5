/*
 * Level whose createGame builds a TutorialScreen for this planet and wraps it in a new RhythmGame
 * starting at startLevel. The constructor passes its arguments unchanged to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.TutorialScreen;
import rennetec.monkey.flow.level.SoundTrack;

class Alpha6Planet extends Level {

    Alpha6Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new TutorialScreen(this), startLevel);
    }
}
