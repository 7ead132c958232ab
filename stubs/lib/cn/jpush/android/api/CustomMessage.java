/* Stand-in for the JPush SDK (cn.jpush.android), a push service that can't be had here:
 * a custom (in-app) message as JPushMessageReceiver hands it to the app. */
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String title;
    public String message;
    /** JSON text sent along with the message. */
    public String extra;
}
