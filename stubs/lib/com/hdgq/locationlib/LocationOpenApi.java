/* Stand-in for the freight platform's location-reporting SDK (com.hdgq.locationlib), a service that
 * can't be had here: it records the shipping notes whose reporting was started and stopped (a test
 * reads them with startedNotes()/stoppedNotes()) and answers the listener on the main thread.
 * start/stop fail with code "NOT_INITIALIZED" until init has been called. */
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationOpenApi {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initialized;
    private static final List<ShippingNoteInfo> started = new ArrayList<>();
    private static final List<ShippingNoteInfo> stopped = new ArrayList<>();

    public static synchronized void init(Context context, OnResultListener listener) {
        initialized = true;
        answer(listener, true);
    }

    public static synchronized void start(Context context, ShippingNoteInfo[] notes, OnResultListener listener) {
        if (initialized && notes != null) {
            started.addAll(Arrays.asList(notes));
        }
        answer(listener, initialized && notes != null);
    }

    public static synchronized void stop(Context context, ShippingNoteInfo[] notes, OnResultListener listener) {
        if (initialized && notes != null) {
            stopped.addAll(Arrays.asList(notes));
        }
        answer(listener, initialized && notes != null);
    }

    private static void answer(final OnResultListener listener, final boolean ok) {
        if (listener == null) {
            return;
        }
        final boolean wasInitialized = initialized;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onSuccess();
                } else if (!wasInitialized) {
                    listener.onFailure("NOT_INITIALIZED", "LocationOpenApi.init has not been called");
                } else {
                    listener.onFailure("NO_SHIPPING_NOTE", "no shipping notes given");
                }
            }
        });
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized List<ShippingNoteInfo> startedNotes() {
        return new ArrayList<>(started);
    }

    public static synchronized List<ShippingNoteInfo> stoppedNotes() {
        return new ArrayList<>(stopped);
    }

    /** Forgets everything (for tests that share one process). */
    public static synchronized void reset() {
        initialized = false;
        started.clear();
        stopped.clear();
    }
}
