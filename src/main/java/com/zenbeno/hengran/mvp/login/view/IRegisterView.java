package com.zenbeno.hengran.mvp.login.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * @ Description :  注册界面View
 */
public interface IRegisterView<M> extends BaseView<M> {
}
