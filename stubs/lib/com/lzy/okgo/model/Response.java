/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: the outcome of a request as a callback sees it (converted body, HTTP status, failure). */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    private Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, code, null);
    }

    /** A failed request: body is the error body text for a StringCallback (null otherwise or on a network failure), code is -1 when no response came. */
    public static <T> Response<T> error(T body, int code, Throwable exception) {
        return new Response<>(body, code, exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
