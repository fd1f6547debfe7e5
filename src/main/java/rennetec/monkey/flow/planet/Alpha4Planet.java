/*
 * Level whose createGame returns a new RhythmGame driven by an IndustryScreen built with this
 * planet, starting at startLevel. The constructor just hands its arguments to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.IndustryScreen;
import rennetec.monkey.flow.level.SoundTrack;

class Alpha4Planet extends Level {

    Alpha4Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new IndustryScreen(this), startLevel);
    }
}
