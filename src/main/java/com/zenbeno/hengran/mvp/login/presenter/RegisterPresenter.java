/*
 * Binds an IRegisterView to BasePresenter and adds no behaviour of its own.
 */
package com.zenbeno.hengran.mvp.login.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.login.view.IRegisterView;

/**
 * 注册的
 */
public class RegisterPresenter extends BasePresenter<IRegisterView> {
    public RegisterPresenter(IRegisterView iRegisterView) {
        super(iRegisterView);
    }
}
