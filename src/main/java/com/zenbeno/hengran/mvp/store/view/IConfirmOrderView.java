/*
 * Extends the base view with loading show and dismiss hooks, an item-ids string callback and an
 * order trade number result.
 */
package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;
import com.zenbeno.hengran.mvp.store.model.OrderTradeNoModel;

public interface IConfirmOrderView<M> extends BaseView<M> {

    void shouldShowLoading();

    void shouldDismissLoading();

    void onGainItemIds(String itemIds);

    void onOrderTradeNoSuccess(OrderTradeNoModel model);
}
