/*
 * View contract for address lists: reports a deleted row's position and toggles loading.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IAddressManagerView<M> extends BaseView<M> {
    void onDeleteAddressSuccess(int position);

    void shouldShowLoading();

    void shouldDismissLoading();
}
