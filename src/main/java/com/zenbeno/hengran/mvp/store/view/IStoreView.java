package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * 描述:   商品展示
 * <p>
 */

public interface IStoreView<M> extends BaseView<M> {

}
