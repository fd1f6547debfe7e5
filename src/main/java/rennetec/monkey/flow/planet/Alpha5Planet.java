/*
 * Level that answers createGame with a new RhythmGame over an IntroStage for this planet, starting
 * at startLevel. The constructor only forwards its arguments to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.IntroStage;
import rennetec.monkey.flow.level.SoundTrack;

class Alpha5Planet extends Level {

    Alpha5Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new IntroStage(this), startLevel);
    }
}
