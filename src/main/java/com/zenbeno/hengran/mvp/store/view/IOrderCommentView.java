package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * 描述:   订单评论
 * <p>
 */

public interface IOrderCommentView extends BaseView {
}
