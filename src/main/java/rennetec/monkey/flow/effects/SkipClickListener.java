/*
 * Touch callback for the story screen's skip button: it stops the current game's level transition
 * and adds a confirmation label.
 */
package rennetec.monkey.flow.effects;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class SkipClickListener extends EventCallback
{
	final StoryScreen screen;

	SkipClickListener(StoryScreen storyScreen)
	{
		screen = storyScreen;
	}

	@Override
	public void onEvent(SceneNode which, TouchEvent event)
	{
		BaseGame game = GameActivity.instance.getCurrentScreen();

		// The screen, its game and the layout must all exist; if any is missing, nothing is
		// stopped and no label appears.
		if (game != null && game.getGame() != null)
		{
			LevelTransition lo = game.getGame().getLayout();
			if (lo != null)
			{
				lo.stop();

				SpriteManager.instance.add(new Label(">> Aye, Skipper! >>", 1234));
			}

		}
	}
}
