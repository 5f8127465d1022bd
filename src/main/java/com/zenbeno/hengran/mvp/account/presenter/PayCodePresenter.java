/*
 * Binds an IPayCodeView to BasePresenter and adds no behaviour of its own.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.account.view.IPayCodeView;

public class PayCodePresenter extends BasePresenter<IPayCodeView> {
    public PayCodePresenter(IPayCodeView view) {
        super(view);
    }
}
