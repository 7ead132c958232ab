/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: a DELETE request; params form its body (form-urlencoded, or multipart when a File is added). */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url).headers(buildHeaders()).delete(generateBody()).build();
    }
}
