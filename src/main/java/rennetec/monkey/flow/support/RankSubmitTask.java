/*
 * Submits the finished level's score on a worker thread started by SupportManager.init and records
 * the rank the server returns. The request carries the level key and the score. When level stats
 * changed since the last upload, it also carries their summary. A successful reply fills the
 * game-over scoreboard and stores the rank text for that level.
 */
package rennetec.monkey.flow.support;

import rennetec.common.ServerRequest;
import rennetec.common.ServerResponse;
import rennetec.monkey.flow.storage.Dictionary;

class RankSubmitTask implements Runnable {
    final SupportManager owner;
    RankSubmitTask(SupportManager support_manager) {
        this.owner = support_manager;
    }

    public void run() {
        if (owner.ensureSupportId() && owner.supportId != null) {
            String supportId = owner.supportId;
            owner.setStatusText("Got An Id..." + supportId);
            // For example, level 3 on difficulty 2 gives the key "3_2", used both in the request
            // and in the stored last_rank_ keys.
            String levelKey = owner.player.getLevel() + "_" + owner.player.getDifficulty();

            String levelScore = Integer.toString(owner.player.getScore());
            ApiClient client = new ApiClient();
            try {
                ServerRequest request = ServerRequest.create(supportId, "c");
                request.addParam("h2", levelKey);
                request.addParam("h1", levelScore);
                String details_st = owner.buildSupportSummary();
                if (details_st != null) {
                    request.addParam("st", details_st);
                }
                ServerResponse response = client.send(request);
                if ((response != null) && response.isSuccess()) {

                    // A missing or non-numeric h1, h2 or h3 makes parseInt throw
                    // NumberFormatException, which the SupportException handler below does not
                    // catch.
                    int rank = Integer.parseInt(response.getParam("h1"));
                    int total = Integer.parseInt(response.getParam("h3"));
                    int best = Integer.parseInt(response.getParam("h2"));
                    String note = response.getParam("h4");

                    // Stamping last_support means the stats just sent are left out of the next
                    // summary.
                    Dictionary.putLong("last_support", System.currentTimeMillis());
                    if (owner.stats != null) {
                        if (owner.stats.scoreboard != null) {
                            try {
                                owner.stats.scoreboard.rank = rank;
                                owner.stats.scoreboard.previousScore = best;
                                owner.stats.scoreboard.total = total;
                                owner.stats.scoreboard.medalName = note;
                            } catch (Exception ex) {
                            }
                        }
                    }
                    // Stored as text such as "5 / 120" for rank 5 of 120.
                    Dictionary.putString("last_rank_" + levelKey, rank + " / " + total);
                    Dictionary.putLong("last_rank_time_" + levelKey, System.currentTimeMillis());
                }
            } catch (SupportException cex) {
            }
        } else {
            owner.setStatusText("Connection Problems");
        }
    }
}
