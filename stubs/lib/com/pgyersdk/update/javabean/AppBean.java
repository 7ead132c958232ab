/* Stand-in for the Pgyer update SDK (com.pgyersdk.update), an app-update server that can't be had
 * here: a newer version the server offers (the stand-in never finds one). */
package com.pgyersdk.update.javabean;

public class AppBean {
    private final String releaseNote;
    private final String downloadURL;

    public AppBean(String releaseNote, String downloadURL) {
        this.releaseNote = releaseNote;
        this.downloadURL = downloadURL;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
