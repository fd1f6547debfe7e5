/*
 * When the restart button's pendulum reaches bottom, presses the session's pad at index 0. Any
 * exception, such as an empty pad list or an entry that is not a DrumPad, is printed and ignored.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.screens2.BottomListener;
import rennetec.monkey.flow.screens2.Pendulum;
import rennetec.monkey.game.DrumPad;
import rennetec.scene.view.SceneNode;

class RestartActionListener extends BottomListener {

	final GameOverScreen owner;
	RestartActionListener(GameOverScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onHitBottom(Pendulum effect, SceneNode node) {
		try {
            ((DrumPad)owner.session.game.sprites.pads.get(0)).press();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
	}

}
