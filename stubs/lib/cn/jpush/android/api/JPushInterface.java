/* Stand-in for the JPush SDK (cn.jpush.android), a push service that can't be had here:
 * it keeps the alias, tags and stopped/resumed state the app asks for in memory (a test reads them
 * with currentAlias()/currentTags()). Pushes reach the app as broadcasts to its JPushMessageReceiver
 * subclass, using the actions and extras named below. */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    /** A custom message: extras EXTRA_TITLE, EXTRA_MESSAGE, EXTRA_EXTRA. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** A notification arrived (it is shown, and recorded by the receiver): extras EXTRA_TITLE, EXTRA_MESSAGE, EXTRA_EXTRA, EXTRA_NOTIFICATION_ID. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** The user opened a notification: same extras. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static boolean initialized;
    private static boolean debugMode;
    private static boolean stopped;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized String currentAlias() {
        return alias;
    }

    public static synchronized Set<String> currentTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    /** Forgets everything (for tests that share one process). */
    public static synchronized void reset() {
        initialized = false;
        debugMode = false;
        stopped = false;
        alias = null;
        tags.clear();
    }
}
