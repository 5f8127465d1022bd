package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * 描述:  商品搜索
 * <p>
 */

public interface ISearchView<M> extends BaseView<M> {
}
