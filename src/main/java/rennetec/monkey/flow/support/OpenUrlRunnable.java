package rennetec.monkey.flow.support;

import rennetec.monkey.flow.GameActivity;

/**
 * Reads client.redirectUrl when run, not when built, and shows that content page in a dialog.
 */
class OpenUrlRunnable implements Runnable {
    final ApiClient client;

    OpenUrlRunnable(final ApiClient client){
        this.client = client;
    }

    public void run() {
        GameActivity.instance.getGame().showTextMessage(client.redirectUrl, null);
    }
}
