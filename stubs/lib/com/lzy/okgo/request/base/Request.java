/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: a request being built (URL, headers, string params) and executed through OkHttp's own thread pool, with every callback posted to the main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {
    protected final String url;
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    /** String params in insertion order; a later value for the same key replaces the earlier one. */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value == null ? "" : value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** Headers as OkHttp checks them (it rejects non-ASCII values, which then end in onError). */
    protected Headers buildHeaders() {
        Headers.Builder b = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) b.set(e.getKey(), e.getValue());
        return b.build();
    }

    /** Builds the OkHttp request; throws (e.g. IllegalArgumentException for a malformed URL) when it cannot. */
    protected abstract okhttp3.Request generateRequest();

    public void execute(final AbsCallback<T> callback) {
        final Handler main = OkGo.getInstance().getDelivery();
        if (Looper.myLooper() == Looper.getMainLooper()) callback.onStart(this);
        else main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(null, -1, e), false);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(null, -1, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (raw.code() >= 400) {
                        String text = raw.body() == null ? null : raw.body().string();
                        deliver(callback, Response.error(callback.errorBody(text), raw.code(),
                                new IOException("HTTP " + raw.code() + " " + raw.message())), false);
                    } else {
                        T body = callback.convertResponse(raw);
                        deliver(callback, Response.success(body, raw.code()), true);
                    }
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(null, raw.code(), t), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response, final boolean ok) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (ok) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
