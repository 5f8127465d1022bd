/*
 * Extends the base view with dialog show and dismiss hooks, a callback for a selected item-ids
 * array, and a share result.
 */
package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;
import com.zenbeno.hengran.mvp.store.model.GoodsShareModel;

public interface IGoodsDetailView<M> extends BaseView<M> {

    void showLDialog();

    void dismissLDialog();

    void onGoodsItemSelected(String[] itemIds);

    void onShareResult(GoodsShareModel model);
}
