/* Stand-in for the Pgyer update SDK (com.pgyersdk.update), an app-update server that can't be had
 * here: the progress and result of an APK download. */
package com.pgyersdk.update;

import java.io.File;

public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(File file);

    void onProgressUpdate(Integer... progress);
}
