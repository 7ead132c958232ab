/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: base of the callbacks; convertResponse turns the HTTP response into T on OkHttp's thread, the on* methods run on the main thread. */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed: " + response.code(), response.getException());
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Runs on OkHttp's thread for a response with status below 400. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** What Response.body() holds when the status is 400 or more, given the error body text. */
    public T errorBody(String text) {
        return null;
    }
}
