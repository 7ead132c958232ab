/* Stand-in for AMap's track service SDK (com.amap.api.track), a location-trace service that can't be
 * had here: which service/terminal (and trace) a track is started for, plus the foreground notification. */
package com.amap.api.track;

import android.app.Notification;

public class TrackParam {
    private final long serviceId;
    private final long terminalId;
    private long trackId;
    private Notification notification;

    public TrackParam(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public long getServiceId() {
        return serviceId;
    }

    public long getTerminalId() {
        return terminalId;
    }

    public long getTrackId() {
        return trackId;
    }

    public Notification getNotification() {
        return notification;
    }
}
