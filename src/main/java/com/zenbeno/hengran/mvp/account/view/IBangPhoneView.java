/*
 * View contract adding a callback for when a verification code was sent.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IBangPhoneView<M> extends BaseView<M> {
    void onVerifyCodeSent();
}
