/*
 * Per-file download state: the URL, success and failure flags, and an attempt counter that starts
 * at zero.
 */
package rennetec.monkey.flow.screens2;

class DownloadEntry {

    final FileDownloader downloader;
    String url;
    boolean succeeded;
    boolean failed;
    int retryCount;

    DownloadEntry(FileDownloader downloader) {
        this.downloader = downloader;
        retryCount = 0;
    }
}
