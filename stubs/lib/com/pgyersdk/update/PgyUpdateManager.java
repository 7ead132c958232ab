/* Stand-in for the Pgyer update SDK (com.pgyersdk.update), an app-update server that can't be had
 * here: with no server, register() reports "no update available" and downLoadApk() reports a failed
 * download, both on the main thread; installApk() only records the file it was given. */
package com.pgyersdk.update;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class PgyUpdateManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static DownloadFileListener downloadListener;
    private static String lastDownloadUrl;
    private static File lastInstallApk;

    public static class Builder {
        private boolean forced;
        private boolean userCanRetry;
        private boolean deleteHistoryApk;
        private UpdateManagerListener updateListener;
        private DownloadFileListener downloadFileListener;

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            this.userCanRetry = userCanRetry;
            return this;
        }

        public Builder setDeleteHistroyApk(boolean delete) {
            this.deleteHistoryApk = delete;
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.updateListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            this.downloadFileListener = listener;
            return this;
        }

        /** Checks for an update; there is no server, so no newer version is ever found. */
        public void register() {
            synchronized (PgyUpdateManager.class) {
                downloadListener = downloadFileListener;
            }
            final UpdateManagerListener listener = updateListener;
            if (listener != null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNoUpdateAvailable();
                    }
                });
            }
        }
    }

    public static synchronized void downLoadApk(String url) {
        lastDownloadUrl = url;
        final DownloadFileListener listener = downloadListener;
        if (listener != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.downloadFailed();
                }
            });
        }
    }

    public static synchronized void installApk(File apk) {
        lastInstallApk = apk;
    }

    public static synchronized String lastDownloadUrl() {
        return lastDownloadUrl;
    }

    public static synchronized File lastInstallApk() {
        return lastInstallApk;
    }
}
