/*
 * Binds an IChargeView to BasePresenter and adds no requests or behaviour of its own.
 */
package com.zenbeno.hengran.mvp.farmer.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.farmer.view.IChargeView;

public class ChargePresenter extends BasePresenter<IChargeView> {
    public ChargePresenter(IChargeView view) {
        super(view);
    }
}
