/*
 * Implemented by EditAddressActivity; adds show and dismiss loading callbacks to BaseView.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IEditAddressView<M> extends BaseView<M> {
    void shouldShowLoading();

    void shouldDismissLoading();
}
