/*
 * Fetches the loading texts on a worker thread started by SupportManager.refreshLoadingTexts,
 * after making sure a support ID exists. A successful "lt" reply is parsed and stored as
 * loading_texts. The refresh time recorded with it is what later maxAge checks in
 * refreshLoadingTexts compare against.
 */
package rennetec.monkey.flow.support;

import rennetec.common.ServerRequest;
import rennetec.common.ServerResponse;
import rennetec.common.Strings;
import rennetec.monkey.flow.storage.Dictionary;

class LoadingTextsTask implements Runnable {
    final SupportManager owner;

    LoadingTextsTask(SupportManager supportManager) {
        this.owner = supportManager;
    }

    @Override
    public void run() {
        if (owner.ensureSupportId() && owner.supportId != null) {
            ServerRequest loadTextsRequest = ServerRequest.create(owner.supportId, "lt");
            ApiClient client = new ApiClient();
            try {
                ServerResponse loadTextsResponse = client.send(loadTextsRequest);
                if ((loadTextsResponse != null) && loadTextsResponse.isSuccess()) {
                    Dictionary.putString("loading_texts", Strings.parseTexts(loadTextsResponse.getParam("lto")));
                    Dictionary.putLong("last_loading_texts_refresh", System.currentTimeMillis());
                }
            } catch (SupportException cex) {
                cex.printStackTrace();
            }
            // Reset even when the request threw, so a later refresh can start.
            owner.textsRunning = false;
        }
    }
}
