/*
 * Level whose createGame builds a ScrollingLevel for this planet and runs it in a new RhythmGame
 * from startLevel. The constructor passes its arguments unchanged to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.ScrollingLevel;
import rennetec.monkey.flow.level.SoundTrack;

class Beta1Planet extends Level {

    Beta1Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new ScrollingLevel(this), startLevel);
    }
}
