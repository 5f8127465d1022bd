package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * 描述:   商品评论，对应商家，商品
 * <p>
 */

public interface ICommentView<M> extends BaseView<M> {
}
