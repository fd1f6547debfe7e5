package rennetec.monkey.flow.support;

import android.content.Intent;
import android.net.Uri;

import rennetec.monkey.flow.GameActivity;

/**
 * Reads client.redirectUrl when run, not when built, and opens it in the app that views URLs.
 */
class OpenRedirectRunnable implements Runnable {
    final ApiClient client;

    OpenRedirectRunnable(final ApiClient client){
        this.client = client;
    }

    public void run() {
        GameActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(client.redirectUrl)));
    }
}
