/*
 * Level that, on each createGame call, makes a fresh TutorialLevel3 for this planet and runs it in
 * a RhythmGame from startLevel. The constructor only forwards to Level.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.TutorialLevel3;
import rennetec.monkey.flow.level.SoundTrack;

class Alpha3Planet extends Level {

    Alpha3Planet(LevelGroup parent, String name, SoundTrack soundTrack, DrumKit drumkit) {
        super(parent, name, soundTrack, drumkit);
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return new RhythmGame(new TutorialLevel3(this), startLevel);
    }
}
