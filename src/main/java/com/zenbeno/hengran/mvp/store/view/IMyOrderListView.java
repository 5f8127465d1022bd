package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * 描述:   我的订单
 * <p>
 */

public interface IMyOrderListView<M> extends BaseView<M> {

}
