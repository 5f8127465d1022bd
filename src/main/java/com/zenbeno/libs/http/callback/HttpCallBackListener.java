/*
 * Receives an HttpHelper result together with the requestCode the caller passed, so one listener
 * can tell its requests apart.
 */
package com.zenbeno.libs.http.callback;

import com.lzy.okgo.model.Response;

/**
 * 请求回调（主线程）；onError 的 response 可能为 null
 */
public interface HttpCallBackListener<T> {

    void onSuccess(Response<T> response, int requestCode);

    void onError(Response<T> response, int requestCode);
}
