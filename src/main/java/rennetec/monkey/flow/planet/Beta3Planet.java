package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.AdaptiveGame;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.intro.SwampScene;
import rennetec.monkey.flow.level.SoundTrack;

/**
 * Level whose createGame builds a SwampScene for this planet and runs it in an AdaptiveGame, not a
 * RhythmGame, starting at startLevel. The constructor only forwards to Level.
 */
class Beta3Planet extends Level {

    Beta3Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new AdaptiveGame(new SwampScene(this), startLevel);
    }
}
