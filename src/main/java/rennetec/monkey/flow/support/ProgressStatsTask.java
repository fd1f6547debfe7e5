/*
 * Downloads progress and medal-rank data on the worker thread started by
 * SupportManager.refreshProgress, sending a "d" request to the stats servlet. A successful reply
 * stores both objects and a refresh time. After that, whether the request worked or not, the
 * finished callback and the waiting panel are notified. Then progressRunning is cleared so another
 * refresh may start.
 */
package rennetec.monkey.flow.support;

import rennetec.common.ServerRequest;
import rennetec.common.ServerResponse;
import rennetec.monkey.flow.storage.Dictionary;

class ProgressStatsTask implements Runnable {
    final SupportManager owner;

    ProgressStatsTask(SupportManager supportManager) {
        this.owner = supportManager;
    }

    public void run() {
        if (owner.ensureSupportId() && owner.supportId != null) {
            ServerRequest request = ServerRequest.create(owner.supportId, "d");
            ApiClient client = new ApiClient();
            try {
                ServerResponse resp = client.send(request, "stats?a=" + 1);
                if ((resp != null) && resp.isSuccess()) {
                    Dictionary.putString("progress_stats_objects", resp.getParam("pso"));
                    String medals = resp.getParam("mro");
                    // A missing medal value is stored as an empty string rather than null.
                    if (medals == null) medals = "";
                    Dictionary.putString("medal_rank_objects", medals);
                    Dictionary.putLong("last_progress_stats_refresh", System.currentTimeMillis());
                }
            } catch (SupportException cex) {
                cex.printStackTrace();
            }
            // The callback and the panel refresh run on this worker thread, not the UI thread.
            if (owner.finishedCallback != null) {
                owner.finishedCallback.run();
            }
            if (owner.progressListener != null) {
                owner.progressListener.refresh(false);
                owner.progressListener = null;
            }
            owner.progressRunning = false;
        }
    }
}
