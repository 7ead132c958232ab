/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: a request with a body (POST/PUT/DELETE); params go out as application/x-www-form-urlencoded, or as multipart/form-data once a File param is added. */
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    protected BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        fileKeys.add(key);
        files.add(file);
        return (R) this;
    }

    protected RequestBody generateBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) multi.addFormDataPart(e.getKey(), e.getValue());
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            String type = URLConnection.guessContentTypeFromName(f.getName());
            multi.addFormDataPart(fileKeys.get(i), f.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
        }
        return multi.build();
    }
}
