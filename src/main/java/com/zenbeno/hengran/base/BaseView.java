/*
 * Callback contract a view implements to receive a typed result or an error message.
 */
package com.zenbeno.hengran.base;

public interface BaseView<M> {
    void onSuccess(M entity);
    void onError(String content);
}
