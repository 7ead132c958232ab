/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: delivers the response body as a String (also on an HTTP error, in onError's Response.body()). */
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? "" : response.body().string();
    }

    @Override
    public String errorBody(String text) {
        return text;
    }
}
