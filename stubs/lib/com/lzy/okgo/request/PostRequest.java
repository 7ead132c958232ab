/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: a POST request; params form its body (form-urlencoded, or multipart when a File is added). */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url).headers(buildHeaders()).post(generateBody()).build();
    }
}
