/*
 * Implemented by EditPasswordActivity: code-sent, reset-done and show/dismiss loading callbacks on
 * BaseView.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IEditPasswordView<M> extends BaseView<M> {
    void onVerifyCodeSent();

    void onReset();

    void shouldShowLoading();

    void shouldDismissLoading();
}
