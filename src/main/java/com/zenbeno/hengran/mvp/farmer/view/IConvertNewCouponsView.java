/*
 * View contract for converting new coupons; declares nothing beyond BaseView.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import com.zenbeno.hengran.base.BaseView;

public interface IConvertNewCouponsView extends BaseView {
}
