package rennetec.monkey.flow.actors;

import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.enemy.ScheduledAction;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;

/**
 * A tutorial prop: a plain figure that walks in and stands by. The flags only record what the
 * tutorial script set it to do.
 */
public class TapActor extends ModeBase {

	public boolean looping;
	public boolean walking;
	public boolean busy;

	public TapActor(BaseGame game) {
		super(game);

		body = new Actor();
	}

	// A prop plays no part of the beat
	@Override
	public ScheduledAction getHud() {
		return null;
	}
}
