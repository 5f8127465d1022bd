/*
 * Extends the base view with one callback reporting an operation name and whether it succeeded.
 */
package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

public interface IOrderListView<M> extends BaseView<M> {

    // 申请售后成功或取消订单成功
    void onChangeOrderTypeResult(String oper, boolean isSuccess);

}
