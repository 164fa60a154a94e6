/*
 * Plain mutable holder for one table_download row, with one field for each column except _id.
 */
package com.app.download;

/** One row of table_download. */
public class DownloadInfo {
    /**
     * PhotoDownloader sets this to the download URL, so each URL maps to one row.
     */
    private String downloadId;
    /**
     * PhotoDownloader fills this from OkHttp's contentLength(), which is -1 when the server sends
     * no length.
     */
    private long totalSize;
    private long completedSize;
    private String saveDirPath;
    private String url;
    private String fileName;
    /**
     * Holds one of PhotoDownloader's STATUS_ values: 1 while downloading, 2 when completed, 3 on
     * error.
     */
    private int downloadStatus;

    public String getDownloadId() { return downloadId; }
    public void setDownloadId(String downloadId) { this.downloadId = downloadId; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public long getCompletedSize() { return completedSize; }
    public void setCompletedSize(long completedSize) { this.completedSize = completedSize; }
    public String getSaveDirPath() { return saveDirPath; }
    public void setSaveDirPath(String saveDirPath) { this.saveDirPath = saveDirPath; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public int getDownloadStatus() { return downloadStatus; }
    public void setDownloadStatus(int downloadStatus) { this.downloadStatus = downloadStatus; }
}
