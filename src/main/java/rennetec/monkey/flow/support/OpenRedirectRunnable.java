package rennetec.monkey.flow.support;

import rennetec.monkey.flow.GameActivity;

/**
 * Reads client.redirectUrl when run, not when built.
 */
class OpenRedirectRunnable implements Runnable {
    final ApiClient client;

    OpenRedirectRunnable(final ApiClient client){
        this.client = client;
    }

    public void run() {
        GameActivity.instance.getGame().openRedirect(client.redirectUrl, null);
    }
}
