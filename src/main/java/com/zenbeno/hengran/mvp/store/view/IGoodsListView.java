package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * 描述:   商品列表
 * <p>
 */

public interface IGoodsListView<M> extends BaseView<M> {

}
