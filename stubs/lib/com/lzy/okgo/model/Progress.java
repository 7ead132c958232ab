/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: a snapshot of a download's progress (bytes so far, total bytes or -1 when the server gave no length). */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public long currentSize;
    public long totalSize;
    public String filePath;

    public Progress(long currentSize, long totalSize, String filePath) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.filePath = filePath;
    }
}
