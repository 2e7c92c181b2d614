// Stand-in for gotev's upload service 4.x: UploadInfo, the state of an upload.
package net.gotev.uploadservice.data;

import java.util.List;

public class UploadInfo {
    private final String uploadId;
    private final long uploadedBytes;
    private final long totalBytes;
    private final List<String> successfullyUploadedFiles;

    public UploadInfo(String uploadId, long uploadedBytes, long totalBytes, List<String> successfullyUploadedFiles) {
        this.uploadId = uploadId;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
        this.successfullyUploadedFiles = successfullyUploadedFiles;
    }

    public String getUploadId() { return uploadId; }

    public long getUploadedBytes() { return uploadedBytes; }

    public long getTotalBytes() { return totalBytes; }

    public int getProgressPercent() {
        return totalBytes <= 0 ? 0 : (int) (uploadedBytes * 100 / totalBytes);
    }

    /** Paths of the files sent so far. */
    public List<String> getSuccessfullyUploadedFiles() { return successfullyUploadedFiles; }
}
