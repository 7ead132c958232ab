/* Stand-in for AMap's track service SDK (com.amap.api.track), a location-trace service that can't be
 * had here: the callbacks AMapTrackClient reports each start/stop of the service and of gathering to. */
package com.amap.api.track;

public interface OnTrackLifecycleListener {
    void onBindServiceCallback(int status, String msg);

    void onStartTrackCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);
}
