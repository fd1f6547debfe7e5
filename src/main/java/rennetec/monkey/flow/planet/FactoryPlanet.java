/*
 * Level that takes its sound track and drum kit as null and gets its game from the Slot passed in,
 * by returning that Slot's getBounds result.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.screens2.Slot;

public class FactoryPlanet extends Level {

    protected Slot factory;

    public FactoryPlanet(LevelGroup parent, String name, Slot factory) {
        super(parent, name, null, null);
        this.factory = factory;
    }

    @Override
    public BaseGame createGame(int startLevel) {
        return factory.getBounds();
    }

}
