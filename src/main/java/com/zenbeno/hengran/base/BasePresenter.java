/*
 * The view sits in a public field that detachView sets to null, so any later callback finds null.
 */
package com.zenbeno.hengran.base;

/**
 * 持有页面引用；view 同时是网络请求的 tag，页面销毁时由基类调用 detachView
 */
public class BasePresenter<V> {

    public V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
