/*
 * Level whose createGame builds a TutorialLevel2 for this planet and runs it in a new RhythmGame
 * from startLevel. The constructor only forwards its arguments to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.TutorialLevel2;
import rennetec.monkey.flow.level.SoundTrack;

class Tutorial1Planet extends Level {

    Tutorial1Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new TutorialLevel2(this), startLevel);
    }
}
