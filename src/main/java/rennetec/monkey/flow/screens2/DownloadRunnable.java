/*
 * Background-thread body that keeps calling downloadNext on its FileDownloader until
 * finishDownloads clears the downloader's started flag.
 */
package rennetec.monkey.flow.screens2;

class DownloadRunnable implements Runnable {

    final FileDownloader downloader;

    DownloadRunnable(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        while (downloader.started) {
            downloader.downloadNext();
        }
    }
}
