/*
 * View contract for the charge screen, adding nothing to BaseView.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import com.zenbeno.hengran.base.BaseView;

public interface IChargeView extends BaseView{
}
