/* Stand-in for the JPush SDK (cn.jpush.android), a push service that can't be had here:
 * the service the app subclasses and declares in its manifest; with no push connection to keep,
 * it is a plain unbound Service. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
