package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * 描述:   物流信息
 * <p>
 */

public interface ILogisticView<M> extends BaseView<M> {
}
