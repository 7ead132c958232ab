/* Stand-in for the freight platform's location-reporting SDK (com.hdgq.locationlib), a service that
 * can't be had here: the result of init/start/stop. */
package com.hdgq.locationlib.listener;

public interface OnResultListener {
    void onSuccess();

    void onFailure(String code, String message);
}
