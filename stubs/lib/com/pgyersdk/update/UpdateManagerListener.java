/* Stand-in for the Pgyer update SDK (com.pgyersdk.update), an app-update server that can't be had
 * here: the result of an update check. */
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {
    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}
