/*
 * When tapped, shares a fixed subject and a localized text as plain text.
 */
package rennetec.monkey.flow.screens2;

import android.content.Intent;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ShareClickListener extends EventCallback
{
    final HomeScreen home;

    ShareClickListener(HomeScreen home)
    {
        this.home = home;
    }
    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_SUBJECT, "FLOW - A Space Drum Saga");
        i.putExtra(Intent.EXTRA_TEXT,
            StringCache.getString(TextResourceIds.more_share_text)
        );
        i.setType("text/plain");

        // Wrapping the intent in a chooser shows a picker with a localized title, so the user
        // picks the target app each time.
        GameActivity.instance.startActivity(Intent.createChooser(
            i, StringCache.getString(TextResourceIds.more_share_title)
        ));
    }
}
