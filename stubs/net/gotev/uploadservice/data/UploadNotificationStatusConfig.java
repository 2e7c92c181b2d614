// Stand-in for gotev's upload service 4.x: UploadNotificationStatusConfig.
package net.gotev.uploadservice.data;

public class UploadNotificationStatusConfig {
    public final String title;
    public final String message;

    public UploadNotificationStatusConfig(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
