/*
 * View contract adding callbacks to show and dismiss a loading indicator.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IDefaultAddressView<M> extends BaseView<M> {
    void shouldShowLoading();

    void shouldDismissLoading();
}
