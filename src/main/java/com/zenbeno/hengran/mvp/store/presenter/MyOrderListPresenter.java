/*
 * Binds an IMyOrderListView to the base presenter and adds no requests of its own.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.store.view.IMyOrderListView;

public class MyOrderListPresenter extends BasePresenter<IMyOrderListView> {

    public MyOrderListPresenter(IMyOrderListView view) {
        super(view);
    }
}
