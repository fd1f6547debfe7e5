/*
 * Uploads the summary of level stats changed since the last upload; SupportManager.runInBackground
 * runs it on a worker thread. Nothing is sent without a support ID or without changes. A
 * successful reply stamps last_support so the next summary starts from now.
 */
package rennetec.monkey.flow.support;

import rennetec.common.ServerRequest;
import rennetec.common.ServerResponse;
import rennetec.monkey.flow.storage.Dictionary;

class SupportSyncTask extends CallbackTask {

    final SupportManager owner;

    SupportSyncTask(SupportManager owner) {
        this.owner = owner;
    }

    public void run() {
        if (owner.ensureSupportId()) {
            if (owner.supportId != null) {
                String details_st = owner.buildSupportSummary();
                if (details_st != null) {
                    ServerRequest request = ServerRequest.create(owner.supportId, "d");
                    request.addParam("st", details_st);
                    ApiClient client = new ApiClient();
                    try {
                        ServerResponse resp = client.send(request);
                        if ((resp != null) && resp.isSuccess()) {
                            Dictionary.putLong("last_support", System.currentTimeMillis());
                        }
                    } catch (SupportException cex) {
                        cex.printStackTrace();
                    }
                }
            }
        }
        // Runs whether or not anything was sent and whether or not the request succeeded.
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
