/*
 * When tapped, opens a Twitter profile through an ACTION_VIEW intent started from the game
 * activity.
 */
package rennetec.monkey.flow.screens2;

import android.content.Intent;
import android.net.Uri;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class TwitterClickListener extends EventCallback
{
    final HomeScreen home;

    TwitterClickListener(HomeScreen home)
    {
        this.home = home;
    }
    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        Uri uri = Uri.parse("https://www.twitter.com/example_studio");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app can view the URI, Android throws ActivityNotFoundException, which is
        // not caught here.
        GameActivity.instance.startActivity(intent);
    }
}
