/* Stand-in for the JPush SDK (cn.jpush.android), a push service that can't be had here:
 * a notification push as JPushMessageReceiver hands it to the app. */
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON text sent along with the notification. */
    public String notificationExtras;
}
