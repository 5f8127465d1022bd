/*
 * Score shop view contract, declaring nothing beyond BaseView with model M.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import com.zenbeno.hengran.base.BaseView;

public interface IScoreShopView<M> extends BaseView<M> {
}
