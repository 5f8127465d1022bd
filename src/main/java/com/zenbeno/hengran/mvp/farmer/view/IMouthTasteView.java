/*
 * View contract that only forwards its model type M to BaseView.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import com.zenbeno.hengran.base.BaseView;

public interface IMouthTasteView<M> extends BaseView<M> {
}
