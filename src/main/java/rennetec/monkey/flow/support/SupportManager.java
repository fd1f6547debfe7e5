/*
 * Owns the device's support ID and starts the background tasks that talk to the server. The ID is
 * read from Dictionary at construction, and each worker task first calls ensureSupportId, which
 * fetches and saves an ID when none is held. The progressRunning and textsRunning flags stop a
 * second refresh of the same kind from starting while one is in flight; the worker tasks clear
 * them. buildSupportSummary serves both the rank submit and the sync task, which send stats
 * changed since last_support.
 */
package rennetec.monkey.flow.support;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rennetec.common.ServerRequest;
import rennetec.common.ServerResponse;
import rennetec.stats.StatsJoiner;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.GameOverScreen;
import rennetec.monkey.flow.screens2.StatsPanel;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.LevelStats;
import rennetec.monkey.storage.HighScore;

public class SupportManager {
    HighScore player;
    GameOverScreen stats;
    private boolean fetching = false;
    private String statusText;
    boolean progressRunning = false;
    StatsPanel progressListener;
    Runnable finishedCallback = null;
    private int progressValue;
    boolean textsRunning = false;

    public static String loadSupportId() {
        return Dictionary.getStringOrDefault("support_id", null);
    }

    /**
     * Collects level stats changed since the last successful upload (time 0 when none is stored)
     * and skips those whose summary is null. The rest are joined into one string. Returns null
     * when nothing remains, so callers can leave out the st parameter.
     */
    final String buildSupportSummary() {
        String details_st;

        long startTime = Dictionary.getLong("last_support", 0L);
        List<LevelStats> changedStats = LevelStats.findUpdatedSince(startTime);
        List<StatsJoiner> joiners = new ArrayList<StatsJoiner>();
        for (LevelStats levelStats : changedStats) {
            StatsJoiner joiner = LevelStats.toSummary(levelStats);
            if (joiner != null) {
                joiners.add(joiner);
            }
        }
        if ((joiners != null) && (joiners.size() > 0)) {
            details_st = StatsJoiner.join(joiners);
        } else {
            details_st = null;
        }
        return details_st;
    }

    public SupportManager() {
        supportId = loadSupportId();

        api = new ApiClient();

    }

    /**
     * maxAge is in milliseconds, and 0 or less always refreshes. With the last refresh at
     * 1,000,000 and maxAge 60,000, a task starts only once the clock reaches 1,060,000; before
     * that the flag is released at once.
     */
    public void refreshLoadingTexts(int maxAge) {
        if (!textsRunning) {
            textsRunning = true;
            boolean refresh = true;
            if (maxAge > 0) {
                long last = Dictionary.getLong("last_loading_texts_refresh", 0L);
                refresh = System.currentTimeMillis() >= (last + maxAge);
            }
            if (refresh) {
                new Thread(new LoadingTextsTask(this)).start();
            } else {
                textsRunning = false;
            }
        }
    }

    /**
     * onComplete is set before the thread starts so the task sees it, and it runs on that worker
     * thread.
     */
    public void runInBackground(Runnable onComplete) {
        CallbackTask backgroundTask = new SupportSyncTask(this);
        backgroundTask.onComplete = onComplete;
        new Thread(backgroundTask).start();

    }

    public void setStatusText(String text) {
        this.statusText = text;
    }

    protected ApiClient api;
    protected String supportId;

    /**
     * Player and screen are stored before the thread starts because RankSubmitTask reads them from
     * this manager.
     */
    public void init(HighScore note_player, GameOverScreen gameStats) {

        this.player = note_player;
        this.stats = gameStats;
        new Thread(new RankSubmitTask(this)).start();

    }

    public boolean refreshProgress(StatsPanel statsPanel, int stats_type, int maxage) {

        return refreshProgress(statsPanel, stats_type, maxage, null);
    }

    /**
     * Returns true only when a fetch thread was started. It returns false when a fetch is already
     * running or the stored data is younger than maxage milliseconds. The panel and callback are
     * kept on the manager for the task to notify.
     */
    public boolean refreshProgress(StatsPanel note_statsPanel, int stats_type, int maxage, Runnable finished) {
        boolean result = false;
        if (!progressRunning) {
            progressRunning = true;
            this.progressListener = note_statsPanel;
            this.progressValue = stats_type;
            this.finishedCallback = finished;
            boolean refresh = true;
            if (maxage > 0) {
                long last = Dictionary.getLong("last_progress_stats_refresh", 0L);
                refresh = System.currentTimeMillis() >= last + maxage;
            }
            if (refresh) {
                new Thread(new ProgressStatsTask(this)).start();
                result = true;
            } else {
                progressRunning = false;
            }
        }
        return result;
    }

    /**
     * Synchronized so concurrent tasks do not each request an ID. Returns true when an ID was
     * already held, or when a new one was obtained and saved under support_id.
     */
    public synchronized boolean ensureSupportId() {
        boolean result = false;
        if (supportId == null) {
            supportId = requestSupportId();
            if (supportId != null) {
                Dictionary.putString("support_id", supportId);
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Makes two round trips. A first "b" request returns the new ID in param z. A second "b"
     * request under that ID then sends device, screen, OS and locale details. The ID is returned
     * only if both succeed; any exception, or a call made while another fetch is in progress,
     * yields null.
     */
    protected String requestSupportId() {
        try {
            if (fetching) {
                return null;
            }
            fetching = true;
            ServerRequest sreq = ServerRequest.create(supportId, "b");
            ServerResponse resp = api.send(sreq);
            if ((resp != null) && (resp.getParams() != null) && resp.isSuccess()) {
                String id = (String) resp.getParams().get("z");
                if (id != null) {
                    String lang = Locale.getDefault().toString();
                    sreq = ServerRequest.create(id, "b");
                    sreq.addParam("d2", android.os.Build.MANUFACTURER);
                    sreq.addParam("d1", android.os.Build.MODEL);
                    sreq.addParam("d3", android.os.Build.PRODUCT);
                    sreq.addParam("d4", android.os.Build.HARDWARE);
                    sreq.addParam("d5", android.os.Build.CPU_ABI);
                    sreq.addParam("d6", android.os.Build.CPU_ABI2);
                    sreq.addParam("d7", "" + GameActivity.instance.getGame().getWidth() + "x" + GameActivity.instance.getGame().getHeight());
                    sreq.addParam("d8", android.os.Build.VERSION.RELEASE + " (SDK " + android.os.Build.VERSION.SDK_INT + ")");
                    sreq.addParam("d9", lang);
                    resp = api.send(sreq);
                    if ((resp != null) && (resp.getParams() != null) && resp.isSuccess()) {
                        fetching = false;
                        return id;
                    }
                }
            }
        } catch (Exception cex) {

        }
        fetching = false;
        return null;
    }

    public String getSupportId() {
        return supportId;
    }


}
