/*
 * Coupons view contract, forwarding its model type M to BaseView.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import com.zenbeno.hengran.base.BaseView;

public interface ICouponsView<M> extends BaseView<M> {

}
