/* Stand-in for AMap's track service SDK (com.amap.api.track), a location-trace service that can't be
 * had here: the client records the intervals, location mode, track param, trace id and whether the
 * service and gathering run (a test reads them, e.g. through AMapTrackClient.lastCreated()), and
 * reports each start/stop to the listener on the main thread with the codes the app checks; with no
 * network a start fails with a code the app doesn't list. */
package com.amap.api.track;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AMapTrackClient {
    static final int START_TRACK_OK = 2005;
    static final int TRACK_ALREADY_STARTED = 2007;
    static final int GATHER_ALREADY_STARTED = 2009;
    static final int START_GATHER_OK = 2010;
    static final int STOP_TRACK_OK = 2014;
    static final int SERVICE_NOT_STARTED = 2019;
    static final int NETWORK_UNAVAILABLE = 2100;

    private static AMapTrackClient lastCreated;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private int gatherInterval;
    private int packInterval;
    private int locationMode;
    private long trackId;
    private TrackParam trackParam;
    private boolean trackStarted;
    private boolean gathering;

    public AMapTrackClient(Context context) {
        synchronized (AMapTrackClient.class) {
            lastCreated = this;
        }
        this.context = context.getApplicationContext();
    }

    /** The client the app created most recently (null before any). */
    public static synchronized AMapTrackClient lastCreated() {
        return lastCreated;
    }

    public void setInterval(int gatherIntervalSeconds, int packIntervalSeconds) {
        gatherInterval = gatherIntervalSeconds;
        packInterval = packIntervalSeconds;
    }

    public void setLocationMode(int mode) {
        locationMode = mode;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public synchronized void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        final int code;
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            code = NETWORK_UNAVAILABLE;
        } else if (trackStarted) {
            code = TRACK_ALREADY_STARTED;
        } else {
            trackStarted = true;
            trackParam = param;
            trackId = param.getTrackId();
            code = START_TRACK_OK;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onBindServiceCallback(0, "service bound");
                listener.onStartTrackCallback(code, code == START_TRACK_OK ? "track service started"
                        : code == NETWORK_UNAVAILABLE ? "network unavailable" : "track service already started");
            }
        });
    }

    public synchronized void stopTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        trackStarted = false;
        gathering = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStopTrackCallback(STOP_TRACK_OK, "track service stopped");
            }
        });
    }

    public synchronized void startGather(final OnTrackLifecycleListener listener) {
        final int code;
        if (!trackStarted) {
            code = SERVICE_NOT_STARTED;
        } else if (gathering) {
            code = GATHER_ALREADY_STARTED;
        } else {
            gathering = true;
            code = START_GATHER_OK;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStartGatherCallback(code, code == SERVICE_NOT_STARTED ? "track service not started"
                        : code == START_GATHER_OK ? "gathering started" : "gathering already started");
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    public int getGatherInterval() {
        return gatherInterval;
    }

    public int getPackInterval() {
        return packInterval;
    }

    public int getLocationMode() {
        return locationMode;
    }

    public long getTrackId() {
        return trackId;
    }

    public synchronized TrackParam getTrackParam() {
        return trackParam;
    }

    public synchronized boolean isTrackStarted() {
        return trackStarted;
    }

    public synchronized boolean isGathering() {
        return gathering;
    }
}
