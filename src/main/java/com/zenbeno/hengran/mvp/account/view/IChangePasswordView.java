/*
 * View contract adding only a show-loading callback to BaseView.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IChangePasswordView<M> extends BaseView<M> {
    void shouldShowLoading();

}
