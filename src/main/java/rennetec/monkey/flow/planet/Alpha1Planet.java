/*
 * Level whose createGame builds a new RhythmGame around a TutorialLevel made for this planet,
 * starting at the given level. The constructor only forwards its arguments to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.TutorialLevel;
import rennetec.monkey.flow.level.SoundTrack;

class Alpha1Planet extends Level {

    Alpha1Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new TutorialLevel(this), startLevel);
    }
}
