/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: saves the response body to a file (the folder and name given, else the app's external files dir and the URL's last path segment), reporting downloadProgress on the main thread. */
package com.lzy.okgo.callback;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir;
        if (destFileDir != null) {
            dir = new File(destFileDir);
        } else {
            Context ctx = OkGo.getInstance().getContext();
            dir = ctx == null ? new File(System.getProperty("java.io.tmpdir"))
                    : ctx.getExternalFilesDir(null) != null ? ctx.getExternalFilesDir(null) : ctx.getFilesDir();
        }
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            java.util.List<String> segs = response.request().url().pathSegments();
            name = segs.isEmpty() || segs.get(segs.size() - 1).isEmpty() ? "download" : segs.get(segs.size() - 1);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File file = new File(dir, name);
        final long total = response.body().contentLength();
        long done = 0, lastPost = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (now - lastPost >= 100) {
                    lastPost = now;
                    postProgress(new Progress(done, total, file.getPath()));
                }
            }
        }
        postProgress(new Progress(done, total < 0 ? done : total, file.getPath()));
        return file;
    }

    private void postProgress(final Progress progress) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
