/*
 * View contract using BaseView as a raw type, adding no callbacks.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IPayCodeView extends BaseView {
}
