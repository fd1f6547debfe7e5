/*
 * Downloads the files of one pack on a background thread and records each fetched file in the
 * owning PackageScreen's pack. The constructor wraps each path in a DownloadEntry, and start
 * launches a DownloadRunnable that calls downloadNext while started is true. downloadNext picks
 * the next unattempted entry and fetches it into the DiskCache through downloadFile. It calls
 * finishDownloads once an entry has used its attempt or none remain. finishDownloads clears
 * started, which ends the loop, and reports completion, saving the pack, only when every entry
 * completed.
 */
package rennetec.monkey.flow.screens2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rennetec.monkey.flow.storage.SpacePack;
import rennetec.monkey.flow.storage.SpacePackItem;
import rennetec.net.CacheEntry;
import rennetec.net.DiskCache;
import rennetec.net.NetworkClient;

class FileDownloader {

    boolean started;

    private PackageScreen owner;
    private List pending;
    private List completed;

    public FileDownloader(PackageScreen owner, List paths) {
        this.owner = owner;

        pending = new ArrayList();
        completed = new ArrayList();

        for (Object p : paths) {
            DownloadEntry item = new DownloadEntry(this);
            item.url = (String) p;
            pending.add(item);
        }
    }

    /**
     * Relative paths get the NetworkClient base URL prepended, while anything starting with "http"
     * is used unchanged; the cache key is always the original entry.url. A stored stream marks the
     * entry succeeded, appends a SpacePackItem linking the cache entry to the owner's pack and
     * returns the file. A null cache result or an I/O error raises retryCount and returns null.
     */
    public CacheEntry downloadFile(DownloadEntry entry) {

        try {

            String url = entry.url;
            if (!url.startsWith("http")) {
                url = NetworkClient.instance.getBaseUrl() + url;
            }
            URL tmp = new URL(url);
            URLConnection cs = tmp.openConnection();

            CacheEntry file = DiskCache.instance.putStream(entry.url, cs.getInputStream());
            if (file != null) {
                entry.succeeded = true;
                entry.failed = false;

                SpacePackItem item = new SpacePackItem();
                item.spacePackId = owner.item.id;
                item.cacheItem = file;
                item.cacheItemId = file.id;
                item.path = file.path;

                owner.item.items.add(item);

                completed.add(entry);

                return file;
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        entry.failed = false;

        entry.failed = false;
        entry.retryCount++;
        return null;
    }

    public void start() {
        if (!started) {
            started = true;

            Thread t = new Thread(new DownloadRunnable(this));
            t.start();
        }
    }

    public void downloadNext() {

        DownloadEntry entry = null;

        //
        // Find next
        //
        for (Iterator i = pending.iterator(); i.hasNext();) {
            DownloadEntry e = (DownloadEntry) i.next();
            // With retryCount below 1 as the test, each entry gets exactly one attempt.
            if (!e.succeeded && !e.failed && e.retryCount < 1) {
                entry = e;
                break;
            }
        }

        if (entry != null) {
            owner.sizeLabel.setText("Downloading File " + (completed.size() + 1) + " / "
                + pending.size());
            downloadFile(entry);

            // An entry whose attempt failed ends the whole run here, so later entries are not
            // tried and the run reports failure.
            if (entry.retryCount >= 1) {
                finishDownloads();
            }

        } else {
            finishDownloads();
        }
    }

    public void finishDownloads() {
        started = false;

        if (completed.size() == pending.size()) {
            onDownloadComplete();
        } else {
            onDownloadFailed();
        }
    }

    public void onDownloadComplete() {
        owner.installed = true;
        owner.updateAvailable = false;
        owner.refreshLabels();

        owner.sizeLabel.setText("Download Complete!");

        SpacePack.save(owner.item);
    }

    public void onDownloadFailed() {
        owner.refreshLabels();

        owner.sizeLabel.setText("Download Failed!");
    }
}
