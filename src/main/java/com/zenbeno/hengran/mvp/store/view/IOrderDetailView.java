/*
 * Extends the base view with an order state change result and callbacks for picked picture paths
 * or a picking error.
 */
package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

import java.util.ArrayList;

public interface IOrderDetailView<M> extends BaseView<M> {

    // 申请售后成功或取消订单成功
    void onChangeOrderTypeResult(String oper, boolean isSuccess);

    void onSelectedPicture(ArrayList<String> imagePaths);

    void onSelectedPictureError();
}
