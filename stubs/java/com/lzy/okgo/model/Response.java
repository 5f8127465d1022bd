package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response (OkGo is not served): holds the reply body that
 * com.zenbeno.libs.http.HttpHelper read over OkHttp.
 */
public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
